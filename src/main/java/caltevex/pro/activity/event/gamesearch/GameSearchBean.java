/*
 * Plain holder for a search result: a wrapper with one page object, whose dataList holds the
 * matching people, each with an id, name, head picture, sex and age. There is no logic. Object
 * fields stay null and ints 0 until their setters run.
 */
package caltevex.pro.activity.event.gamesearch;

import java.util.List;

/**
 * Clients whose name matches the search, as activityConsumerSearch answers them.
 */
public class GameSearchBean {
    private PageFinderVoBean pageFinderVo;

    public PageFinderVoBean getPageFinderVo() {
        return pageFinderVo;
    }

    public void setPageFinderVo(PageFinderVoBean pageFinderVo) {
        this.pageFinderVo = pageFinderVo;
    }

    /**
     * Unlike the page classes in the other beans here, this one carries no row count or next-page
     * flag, only the list.
     */
    public static class PageFinderVoBean {
        /**
         * Null until setDataList is called; an absent list and an empty one are different states
         * for a caller.
         */
        private List<DataListBean> dataList;

        public List<DataListBean> getDataList() {
            return dataList;
        }

        public void setDataList(List<DataListBean> dataList) {
            this.dataList = dataList;
        }

        public static class DataListBean {
            private String memberId;
            private String memberName;
            private String memberHeadPic;
            /**
             * sex and age are primitives, so a value that was never set reads as 0, not null.
             */
            private int sex;
            private int age;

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

            public int getSex() {
                return sex;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public int getAge() {
                return age;
            }

            public void setAge(int age) {
                this.age = age;
            }
        }
    }
}
