/*
 * Wraps one page of consultation rows in two levels, the page object and its row list. Either
 * level may be null, so callers check both before walking getPageFinderVo().getDataList(). Each
 * row holds the asker's name and picture, the question, a star count, a status and a read marker.
 */
package caltevex.pro.fragment.msg;

import java.util.List;

/**
 * A page of the doctor's consultations (pageQueryConsult): one row per consultation.
 */
public class MsgBean {

    /**
     * Null if the answer has no page object at all.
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
             * An int, so a row whose answer lacks the id reads 0.
             */
            private int msgId;
            private String uName;
            private String headPic;
            /**
             * Reads 0 when the key is absent, the same as a sent 0.
             */
            private int star;
            /**
             * The consultation's state, see MsgUtil.
             */
            private int status;
            private String ask;
            /**
             * Below 1 while the doctor has not opened the consultation.
             */
            private int disread;

            public int getMsgId() {
                return msgId;
            }

            public void setMsgId(int msgId) {
                this.msgId = msgId;
            }

            public String getUName() {
                return uName;
            }

            public void setUName(String uName) {
                this.uName = uName;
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

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getAsk() {
                return ask;
            }

            public void setAsk(String ask) {
                this.ask = ask;
            }

            /**
             * The field defaults to 0, so a row whose answer lacks the key counts as unopened.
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
