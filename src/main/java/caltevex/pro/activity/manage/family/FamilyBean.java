/*
 * Holds one decoded page of families: the outer object wraps a PageFinderVoBean, which carries a
 * total count, a next-page flag and the rows for that page. It is plain mutable data with no
 * checks. A reader must expect pageFinderVo and dataList to be null when unset, and the numeric
 * and boolean fields to read 0 or false.
 */
package caltevex.pro.activity.manage.family;

import java.util.List;

/**
 * A page of the families the doctor serves (pageQueryServiceFamily, serviceFamilySearch).
 */
public class FamilyBean {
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
        private boolean hasNext;
        /**
         * May be null or empty. Nothing ties rowCount to this list's size, so a page of 10 rows
         * can report a rowCount of 37.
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
         * One family and how many members it has.
         */
        public static class DataListBean {
            private String familyId;
            private String familyName;
            /**
             * Reads 0 when unset, which cannot be told apart from a family that truly has no
             * members.
             */
            private int memberCount;

            public String getFamilyId() {
                return familyId;
            }

            public void setFamilyId(String familyId) {
                this.familyId = familyId;
            }

            public String getFamilyName() {
                return familyName;
            }

            public void setFamilyName(String familyName) {
                this.familyName = familyName;
            }

            public int getMemberCount() {
                return memberCount;
            }

            public void setMemberCount(int memberCount) {
                this.memberCount = memberCount;
            }
        }
    }
}
