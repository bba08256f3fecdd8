/*
 * Holds the payload for a list screen as a list of inner lists of per-member rows, where each row
 * carries member identity, a checkbox flag, a reminder id and brushing figures.
 * NoetstdPresenter.getNoetstd hands one instance to the view, and NoetstdPresenter.updateList
 * moves rows between the first two inner lists by their checkbox flag. All members are plain
 * accessors with no validation or copying.
 */
package caltevex.pro.activity.manage.noetstd;

import java.util.ArrayList;
import java.util.List;

public class NoetstdBean {

    /**
     * Starts as an empty list, so getDataList returns null only after setDataList(null);
     * NoetstdPresenter.updateList reads inner lists 0 and 1, so that method needs at least two
     * inner lists here.
     */
    private List<List<DataListBean>> dataList = new ArrayList<>();

    public List<List<DataListBean>> getDataList() {
        return dataList;
    }

    public void setDataList(List<List<DataListBean>> dataList) {
        this.dataList = dataList;
    }

    /**
     * One member row; its int fields are primitives, so on an object that was only constructed
     * they read 0 rather than null.
     */
    public static class DataListBean {
        private String memberId;
        /**
         * Checked state read by NoetstdPresenter.updateList: rows with true move from inner list 0
         * to the end of inner list 1, and rows with false stay in list 0.
         */
        private boolean boolBox;
        private String memberName;
        private String memberHeadPic;
        private int sex;
        /**
         * Held as a String, matching the remindId String parameter of
         * NoetstdPresenter.sendReminder.
         */
        private String remindId;
        private int brushTeethSimpleLevel;
        private int brushTeethFraction;
        private int leakedBrushCount;
        private int oneWeekNotBrushTeethDay;
        private int oneWeekBrushUnqualifiedCount;
        /**
         * Plain int with no range check; any value set is returned unchanged by getStar.
         */
        private int star;

        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public boolean isBoolBox() {
            return boolBox;
        }

        public void setBoolBox(boolean boolBox) {
            this.boolBox = boolBox;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public String getMemberHeadPic() {
            return memberHeadPic;
        }

        public void setMemberHeadPic(String memberHeadPic) {
            this.memberHeadPic = memberHeadPic;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getBrushTeethSimpleLevel() {
            return brushTeethSimpleLevel;
        }

        public void setBrushTeethSimpleLevel(int brushTeethSimpleLevel) {
            this.brushTeethSimpleLevel = brushTeethSimpleLevel;
        }

        public int getBrushTeethFraction() {
            return brushTeethFraction;
        }

        public void setBrushTeethFraction(int brushTeethFraction) {
            this.brushTeethFraction = brushTeethFraction;
        }

        public int getLeakedBrushCount() {
            return leakedBrushCount;
        }

        public void setLeakedBrushCount(int leakedBrushCount) {
            this.leakedBrushCount = leakedBrushCount;
        }

        public int getOneWeekNotBrushTeethDay() {
            return oneWeekNotBrushTeethDay;
        }

        public void setOneWeekNotBrushTeethDay(int oneWeekNotBrushTeethDay) {
            this.oneWeekNotBrushTeethDay = oneWeekNotBrushTeethDay;
        }

        public int getOneWeekBrushUnqualifiedCount() {
            return oneWeekBrushUnqualifiedCount;
        }

        public void setOneWeekBrushUnqualifiedCount(int oneWeekBrushUnqualifiedCount) {
            this.oneWeekBrushUnqualifiedCount = oneWeekBrushUnqualifiedCount;
        }

        public String getRemindId() {
            return remindId;
        }

        public void setRemindId(String remindId) {
            this.remindId = remindId;
        }
    }
}
