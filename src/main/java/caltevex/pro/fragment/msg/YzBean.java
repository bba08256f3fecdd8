/*
 * Holds one page of threads as the JSON nests it: pageFinderVo wraps dataList, and each
 * DataListBean row carries the thread id, the member's name, head picture and star value, and the
 * newest message with its time and read flag. Only getters and setters appear, so a JSON parser
 * such as the fastjson that GetJsonData uses can fill the fields by name. Nothing here computes or
 * checks a value, so callers must handle absent keys themselves.
 */
package caltevex.pro.fragment.msg;

import java.util.List;

/**
 * A page of the doctor's dental-method (periodontal treatment) threads (getDentalMethodList): one
 * row per thread with its newest message.
 */
public class YzBean {

    /**
     * Stays null when the JSON has no pageFinderVo key, so callers reach dataList through two
     * possible nulls.
     */
    private PageFinderVoBean pageFinderVo;

    public PageFinderVoBean getPageFinderVo() {
        return pageFinderVo;
    }

    public void setPageFinderVo(PageFinderVoBean pageFinderVo) {
        this.pageFinderVo = pageFinderVo;
    }

    public static class PageFinderVoBean {
        /**
         * Null when the page holds no rows.
         */
        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        public static class DataListBean {
            /**
             * Being an int, a missing key reads as 0 rather than null, so 0 cannot be told apart
             * from an absent id.
             */
            private int dentalMethodId;
            private String memberName;
            private String headPic;
            private int star;
            /**
             * The newest message's text.
             */
            private String msg;
            /**
             * The newest message's time, "yyyy-MM-dd HH:mm:ss".
             */
            private String createTime;
            /**
             * Below 1 while the thread holds a message the doctor has not seen.
             */
            private int disread;

            public int getDentalMethodId() {
                return dentalMethodId;
            }

            public void setDentalMethodId(int dentalMethodId) {
                this.dentalMethodId = dentalMethodId;
            }

            public String getMemberName() {
                return memberName;
            }

            public void setMemberName(String memberName) {
                this.memberName = memberName;
            }

            public String getHeadPic() {
                return headPic;
            }

            public void setHeadPic(String headPic) {
                this.headPic = headPic;
            }

            public int getStar() {
                return star;
            }

            public void setStar(int star) {
                this.star = star;
            }

            public String getMsg() {
                return msg;
            }

            public void setMsg(String msg) {
                this.msg = msg;
            }

            /**
             * The text can go straight to DateUtil.getNewChatTime, whose first pattern matches
             * this format.
             */
            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            /**
             * A primitive, so a row whose JSON lacks the key reads 0 and therefore counts as
             * holding an unseen message under the rule on the field.
             */
            public int getDisread() {
                return disread;
            }

            public void setDisread(int disread) {
                this.disread = disread;
            }
        }
    }
}
