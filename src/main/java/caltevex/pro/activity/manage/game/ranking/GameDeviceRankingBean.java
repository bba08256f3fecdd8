/*
 * Carries a title, the list of games with the devices in each, a flat list of brushing records,
 * and a list of active-day strings. The record list is not nested inside the games; the only key
 * it shares with them is deviceId. Every class here implements Serializable so the whole graph can
 * be written through Java serialization as one object. All fields are mutable and unchecked.
 */
package caltevex.pro.activity.manage.game.ranking;

import java.io.Serializable;
import java.util.List;

/**
 * 线下比赛 (getBrushingOfflineGameHomePage / HistoryList): the games with their devices, and the
 * brushing records that GameDeviceDispose places into each game.
 */
public class GameDeviceRankingBean implements Serializable {

    private String title;
    private List<DataListBean> dataList;
    private List<DeviceRecordListBean> deviceRecordList;
    /**
     * Each entry is a plain string whose format nothing here fixes. The list object itself must
     * also be serializable, as ArrayList is, or writing the bean fails.
     */
    private List<String> activeDaysArry;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    public List<DeviceRecordListBean> getDeviceRecordList() {
        return deviceRecordList;
    }

    public void setDeviceRecordList(List<DeviceRecordListBean> deviceRecordList) {
        this.deviceRecordList = deviceRecordList;
    }

    public List<String> getActiveDaysArry() {
        return activeDaysArry;
    }

    public void setActiveDaysArry(List<String> activeDaysArry) {
        this.activeDaysArry = activeDaysArry;
    }

    /**
     * Each nested class must implement Serializable too; if one did not, serializing the outer
     * bean would throw NotSerializableException when it reached that list.
     */
    public static class DataListBean implements Serializable {

        private String gameId;
        private String name;
        /**
         * Times are kept as strings, so comparing or sorting games by time works on text unless a
         * caller parses them.
         */
        private String startTime;
        private String endTime;
        private String createTime;
        /**
         * An int, not a boolean; it reads 0 when unset.
         */
        private int isShowHighMark;
        private List<DeviceVosBean> deviceVos;

        public String getGameId() {
            return gameId;
        }

        public void setGameId(String gameId) {
            this.gameId = gameId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getIsShowHighMark() {
            return isShowHighMark;
        }

        public void setIsShowHighMark(int isShowHighMark) {
            this.isShowHighMark = isShowHighMark;
        }

        public List<DeviceVosBean> getDeviceVos() {
            return deviceVos;
        }

        public void setDeviceVos(List<DeviceVosBean> deviceVos) {
            this.deviceVos = deviceVos;
        }

        public static class DeviceVosBean implements Serializable {

            private String deviceId;
            private String name;
            private String memberHeadPic;
            private int star;
            private int isRemark;
            /**
             * time is text and score is an int. A device with no result reads null and 0, and that
             * 0 looks the same as a real score of 0.
             */
            private String time;
            private int score;

            public String getDeviceId() {
                return deviceId;
            }

            public void setDeviceId(String deviceId) {
                this.deviceId = deviceId;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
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

            public String getTime() {
                return time;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public int getScore() {
                return score;
            }

            public void setScore(int score) {
                this.score = score;
            }

        }
    }

    public static class DeviceRecordListBean implements Serializable {

        /**
         * deviceId is the only field shared with DeviceVosBean, so matching on it is how a record
         * can be tied to a game's device. Nothing stops two records from carrying the same id.
         */
        private String deviceId;
        private String brushTeethTime;
        /**
         * A whole-number score; 0 is both the default and a possible real value.
         */
        private int overallScore;

        public String getDeviceId() {
            return deviceId;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }

        public String getBrushTeethTime() {
            return brushTeethTime;
        }

        public void setBrushTeethTime(String brushTeethTime) {
            this.brushTeethTime = brushTeethTime;
        }

        public int getOverallScore() {
            return overallScore;
        }

        public void setOverallScore(int overallScore) {
            this.overallScore = overallScore;
        }

    }
}
