/*
 * Plain nested data holders with no logic: NoactivatedClientBean holds one PageFinderVoBean, and
 * that holds a list of DataListBean devices. Nothing is checked on the way in. A field the
 * response leaves out keeps its Java default: null for strings, objects and lists, 0 for isRemark,
 * and false for hasNext.
 */
package caltevex.pro.activity.manage.noactivated;

import java.util.List;

/**
 * A page of devices not yet activated (pageQueryToActivationConsumer).
 */
public class NoactivatedClientBean {
    /**
     * Null until it is set; a reader must check it before reading the page.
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
         * False when the response omits it, so a missing flag reads as the last page.
         */
        private boolean hasNext;
        /**
         * May be null rather than empty when there are no rows.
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
         * One device, named by its remark if it has one.
         */
        public static class DataListBean {
            private String deviceId;
            /**
             * Stored as the text received; no format check is made on it.
             */
            private String mac;
            private String name;
            /**
             * An int, not a boolean, and it is 0 when the response omits it. This class gives the
             * value no meaning of its own.
             */
            private int isRemark;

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

            public int getIsRemark() {
                return isRemark;
            }

            public void setIsRemark(int isRemark) {
                this.isRemark = isRemark;
            }
        }
    }
}
