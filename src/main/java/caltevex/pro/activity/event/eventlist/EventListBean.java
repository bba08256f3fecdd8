/*
 * Holds a parsed event-list response as plain fields with accessors and no logic, one DataListBean
 * per row. Lists are stored and returned as the same object, so editing a returned list changes
 * the bean, and a list that was never set stays null rather than empty.
 */
package caltevex.pro.activity.event.eventlist;

import java.util.List;

/**
 * The doctor's races and challenges, one page as getDoctorAllBrushingActivityList answers it.
 */
public class EventListBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * One event: type 1 race, 2 challenge; status 0 ended, 1 running, 2 not started. isExpanded is
     * screen state (whether the row's details are unfolded), not sent by the server.
     */
    public static class DataListBean {
        /**
         * activityId is kept as text and is the only identifier on the row.
         */
        private String activityId;
        private int type;
        private String name;
        /**
         * An int that was never set reads as 0, so a row with no status counts as ended and a row
         * with no type matches neither race nor challenge.
         */
        private int status;
        /**
         * startTime and endTime are stored as raw strings, with no parsing and no check that the
         * start comes first.
         */
        private String startTime;
        private String endTime;
        private int memberCount;
        /**
         * memberCount and loserCount are independent values; nothing here keeps loserCount at or
         * below memberCount.
         */
        private int loserCount;
        private String ruleName;
        private String ruleDetails;
        /**
         * championHeadPic, like the other text fields, stays null when not set, so code that shows
         * it has to handle null.
         */
        private String championHeadPic;
        private int isShowChampionHead;
        private String championDescription;
        private String activityDescribe;
        private List<String> activityPrizePicList;
        /**
         * Starts false on every new object, so each freshly parsed row begins folded until
         * setIsExpanded(true) is called.
         */
        private boolean isExpanded;

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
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

        public int getMemberCount() {
            return memberCount;
        }

        public void setMemberCount(int memberCount) {
            this.memberCount = memberCount;
        }

        public int getLoserCount() {
            return loserCount;
        }

        public void setLoserCount(int loserCount) {
            this.loserCount = loserCount;
        }

        public String getRuleName() {
            return ruleName;
        }

        public void setRuleName(String ruleName) {
            this.ruleName = ruleName;
        }

        public String getRuleDetails() {
            return ruleDetails;
        }

        public void setRuleDetails(String ruleDetails) {
            this.ruleDetails = ruleDetails;
        }

        public String getChampionHeadPic() {
            return championHeadPic;
        }

        public void setChampionHeadPic(String championHeadPic) {
            this.championHeadPic = championHeadPic;
        }

        public int getIsShowChampionHead() {
            return isShowChampionHead;
        }

        public void setIsShowChampionHead(int isShowChampionHead) {
            this.isShowChampionHead = isShowChampionHead;
        }

        public String getChampionDescription() {
            return championDescription;
        }

        public void setChampionDescription(String championDescription) {
            this.championDescription = championDescription;
        }

        public String getActivityDescribe() {
            return activityDescribe;
        }

        public void setActivityDescribe(String activityDescribe) {
            this.activityDescribe = activityDescribe;
        }

        public List<String> getActivityPrizePicList() {
            return activityPrizePicList;
        }

        public void setActivityPrizePicList(List<String> activityPrizePicList) {
            this.activityPrizePicList = activityPrizePicList;
        }

        public boolean isExpanded() {
            return isExpanded;
        }

        public void setIsExpanded(boolean isExpanded) {
            this.isExpanded = isExpanded;
        }
    }
}
