/*
 * Nested data holder for device search results: a wrapper with one page, holding a total count, a
 * has-next flag and a list of rows. Each row is a device with its member, star and remark flag,
 * plus a boolean that starts false. The row shape matches ActivatedBean's rows but has no
 * activation time or date flag, and the classes are distinct types, so a row of one cannot be
 * passed where the other is expected.
 */
package caltevex.pro.activity.manage.clientelesearch;

import java.util.List;

/**
 * The devices that deveiceSearch found.
 */
public class SearchDeviceBean {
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
        /**
         * An int, so an unset count reads as 0.
         */
        private int rowCount;
        /**
         * Read through isHasNext, following the bean rule for boolean properties.
         */
        private boolean hasNext;
        /**
         * Null until setDataList runs; check it before iterating.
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
         * One device; boolBox (ticked) is set on the screen.
         */
        public static class DataListBean {
            private String deviceId;
            /**
             * Stored as a plain string; no format is checked here.
             */
            private String mac;
            private String name;
            private String memberId;
            private String memberHeadPic;
            /**
             * star defaults to 0 when unset, the same as a real 0.
             */
            private int star;
            /**
             * An int, not a boolean, so any value is stored as given.
             */
            private int isRemark;
            /**
             * Starts false for each new row; only setBoolBox changes it.
             */
            private boolean boolBox;

            public String getDeviceId() {
                return deviceId;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public String getMac() {
                return mac;
            }

            public void setMac(String mac) {
                this.mac = mac;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getMemberId() {
                return memberId;
            }

            public void setMemberId(String memberId) {
                this.memberId = memberId;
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

            public int getIsRemark() {
                return isRemark;
            }

            public void setIsRemark(int isRemark) {
                this.isRemark = isRemark;
            }

            public boolean isBoolBox() {
                return boolBox;
            }

            public void setBoolBox(boolean boolBox) {
                this.boolBox = boolBox;
            }
        }
    }
}
