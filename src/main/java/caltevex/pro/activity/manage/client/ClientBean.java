/*
 * Nested data holder for a page of clients. The top level adds a family name and remark to the
 * page. The page holds a total count, a has-next flag and the rows, and each row holds one
 * member's id, name, picture, star and three int figures. It has only fields with getters and
 * setters and no checks, so strings stay null and ints 0 until set.
 */
package caltevex.pro.activity.manage.client;

import java.util.List;

/**
 * A page of clients; for a family's list also the family's name and remark.
 */
public class ClientBean {
    /**
     * The two family strings are independent of pageFinderVo; either may be set without the other.
     */
    private String familyName;
    private String familyRemark;
    private PageFinderVoBean pageFinderVo;

    public String getFamilyName() {
        return familyName;
    }

    public void setFamilyName(String familyName) {
        this.familyName = familyName;
    }

    public String getFamilyRemark() {
        return familyRemark;
    }

    public void setFamilyRemark(String familyRemark) {
        this.familyRemark = familyRemark;
    }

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
         * As a boolean bean property, hasNext is read through isHasNext, not getHasNext.
         */
        private boolean hasNext;
        /**
         * Null until setDataList runs.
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
         * One client with the level (0 to 3) and score of his brushing; isUseDevice 1 means no device in use.
         */
        public static class DataListBean {
            private String memberId;
            private String memberName;
            private String memberHeadPic;
            /**
             * All four int fields default to 0 when unset, which cannot be told apart from a real
             * 0.
             */
            private int star;
            /**
             * No range is enforced here: setBrushTeethSimpleLevel and setBrushTeethFraction store
             * any int.
             */
            private int brushTeethSimpleLevel;
            private int brushTeethFraction;
            /**
             * An int flag, not a boolean, so its getter is getIsUseDevice and any value is stored
             * as given.
             */
            private int isUseDevice;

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

            public int getIsUseDevice() {
                return isUseDevice;
            }

            public void setIsUseDevice(int isUseDevice) {
                this.isUseDevice = isUseDevice;
            }
        }
    }
}
