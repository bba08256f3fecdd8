/*
 * Plain nested data holders with no logic: InsuranceBean holds one PageFinderVoBean, and that
 * holds the list of DataListBean rows. No setter checks its value. A field the response leaves out
 * keeps its Java default: null for strings, objects and lists, 0 for star, and false for hasNext
 * and dateBoolean.
 */
package caltevex.pro.activity.manage.insurance;

import java.util.List;

/**
 * A page of clients' insurance policies (pageQueryPolicyConsumer, policyConsumerSearch).
 */
public class InsuranceBean {
    /**
     * Null until it is set, so a reader must check it before asking for the page.
     */
    private PageFinderVoBean pageFinderVo;

    public PageFinderVoBean getPageFinderVo() {
        return pageFinderVo;
    }

    public void setPageFinderVo(PageFinderVoBean pageFinderVo) {
        this.pageFinderVo = pageFinderVo;
    }

    /**
     * One page: the total row count, whether a later page exists, and this page's rows.
     */
    public static class PageFinderVoBean {
        private int rowCount;
        /**
         * False by default, so a response without this flag reads as the last page.
         */
        private boolean hasNext;
        /**
         * Can be null as well as empty, and a reader must handle both before iterating.
         */
        private List<DataListBean> dataList;

        public int getRowCount() {
            return rowCount;
        }

        public void setRowCount(int rowCount) {
            this.rowCount = rowCount;
        }

        public boolean isHasNext() {
            return hasNext;
        }

        public void setHasNext(boolean hasNext) {
            this.hasNext = hasNext;
        }

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        /**
         * One policy; dateBoolean marks the first row of its start date and is set by the presenter.
         */
        public static class DataListBean {
            private String memberId;
            private String memberName;
            private String memberHeadPic;
            /**
             * Stays 0 when the response omits it, which looks the same as a real rating of 0.
             */
            private int star;
            private String policyHolder;
            /**
             * Kept as the text received; nothing here parses it as a date.
             */
            private String policyStarttime;
            /**
             * False until the presenter sets it, so a freshly read row never counts as the first
             * row of its date.
             */
            private boolean dateBoolean;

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

            public String getMemberHeadPic() {
                return memberHeadPic;
            }

            public void setMemberHeadPic(String memberHeadPic) {
                this.memberHeadPic = memberHeadPic;
            }

            public int getStar() {
                return star;
            }

            public void setStar(int star) {
                this.star = star;
            }

            public String getPolicyHolder() {
                return policyHolder;
            }

            public void setPolicyHolder(String policyHolder) {
                this.policyHolder = policyHolder;
            }

            public String getPolicyStarttime() {
                return policyStarttime;
            }

            public void setPolicyStarttime(String policyStarttime) {
                this.policyStarttime = policyStarttime;
            }

            public boolean isDateBoolean() {
                return dateBoolean;
            }

            public void setDateBoolean(boolean dateBoolean) {
                this.dateBoolean = dateBoolean;
            }
        }
    }
}
