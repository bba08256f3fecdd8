/*
 * Holds a client list as a dataList of DataListBean records. Each record carries member, family,
 * device and brushing data together with three fields set by the client: the checked flag, the
 * sort letter and whether that letter's header is shown. ClientList reads the name, head picture,
 * age, sex and star for display, and collects memberId from checked records on confirm.
 */
package caltevex.pro.activity.event.clientlist;

import java.util.List;

public class ClientListBean {

    /**
     * consumerId : string
     * doctorId : string
     * memberId : string
     * memberName : string
     * sex : 0
     * deviceId : string
     * createTime : string
     * brushingMethodId : string
     * careMethodId : string
     * age : 0
     * brushTeethSimpleLevel : 0
     * brushTeethFraction : 0
     * leakedBrushCount : 0
     * brushingMethodSort : 0
     * star : 0  是否标星  0否  1 是
     * careMethodSort : 0
     */

    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * One client row. Getters and setters only store and return values, with no checks or defaults
     * beyond Java's zero, false and null.
     */
    public static class DataListBean {
        private String consumerId;
        private String doctorId;
        /**
         * The value collected from every checked record when the user confirms.
         */
        private String memberId;
        private String memberName;
        /**
         * ClientList shows the female icon for 0 and the male icon for any other value.
         */
        private int sex;
        private String deviceId;
        private String createTime;
        private String brushingMethodId;
        private String careMethodId;
        /**
         * Shown in the list as text by prefixing an empty string, e.g. 34 becomes "34".
         */
        private int age;
        private int brushTeethSimpleLevel;
        private int brushTeethFraction;
        private int leakedBrushCount;
        private int brushingMethodSort;
        /**
         * Read by ClientList as starred only when exactly 1; any other value shows no star marker.
         */
        private int star;
        private int careMethodSort;
        /**
         * Passed to the row's head view in the main list, the search results and the head strip.
         */
        private String memberHeadPic;
        private String familyId;
        private String maemberRemark;
        private String familyRemark;
        /**
         * Its getter and setter are named getSortLetters and setSortLetters despite the
         * capitalised field name; the text appears in the row's letter header.
         */
        private String SortLetters;

        /**
         * Picked state kept only on this object. Search rows, the main list, the head strip and
         * the confirm step all read this one flag.
         */
        private boolean boolBox;

        public boolean isSortLettersBool() {
            return sortLettersBool;
        }

        public void setSortLettersBool(boolean sortLettersBool) {
            this.sortLettersBool = sortLettersBool;
        }

        /**
         * Only when true does the main list show the SortLetters header above this row.
         */
        private boolean sortLettersBool;

        public boolean isBoolBox() {
            return boolBox;
        }

        public void setBoolBox(boolean boolBox) {
            this.boolBox = boolBox;
        }

        public String getSortLetters() {
            return SortLetters;
        }

        public void setSortLetters(String sortLetters) {
            this.SortLetters = sortLetters;
        }

        public String getConsumerId() {
            return consumerId;
        }

        public void setConsumerId(String consumerId) {
            this.consumerId = consumerId;
        }

        public String getDoctorId() {
            return doctorId;
        }

        public void setDoctorId(String doctorId) {
            this.doctorId = doctorId;
        }

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getMemberName() {
            return memberName;
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getBrushingMethodId() {
            return brushingMethodId;
        }

        public void setBrushingMethodId(String brushingMethodId) {
            this.brushingMethodId = brushingMethodId;
        }

        public String getCareMethodId() {
            return careMethodId;
        }

        public void setCareMethodId(String careMethodId) {
            this.careMethodId = careMethodId;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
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

        public int getBrushingMethodSort() {
            return brushingMethodSort;
        }

        public void setBrushingMethodSort(int brushingMethodSort) {
            this.brushingMethodSort = brushingMethodSort;
        }

        public int getStar() {
            return star;
        }

        public void setStar(int star) {
            this.star = star;
        }

        public int getCareMethodSort() {
            return careMethodSort;
        }

        public void setCareMethodSort(int careMethodSort) {
            this.careMethodSort = careMethodSort;
        }

        public String getMemberHeadPic() {
            return memberHeadPic;
        }

        public void setMemberHeadPic(String memberHeadPic) {
            this.memberHeadPic = memberHeadPic;
        }

        public String getFamilyId() {
            return familyId;
        }

        public void setFamilyId(String familyId) {
            this.familyId = familyId;
        }

        public String getMaemberRemark() {
            return maemberRemark;
        }

        public void setMaemberRemark(String maemberRemark) {
            this.maemberRemark = maemberRemark;
        }

        public String getFamilyRemark() {
            return familyRemark;
        }

        public void setFamilyRemark(String familyRemark) {
            this.familyRemark = familyRemark;
        }
    }
}
