/*
 * Holds the parsed rule list as a plain list of DataListBean rows with no logic; the list is
 * stored and returned as the same object and is null when never set.
 */
package caltevex.pro.activity.event.gamecreate;

import java.util.List;

/**
 * The race rules a doctor can pick, as getBrushingActivityRuleList answers them.
 */
public class GameTypeBean {
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * One rule: all three fields are strings kept as given, and null when not set.
     */
    public static class DataListBean {
        private String activityRuleId;
        private String name;
        private String ruleDetails;

        public String getActivityRuleId() {
            return activityRuleId;
        }

        public void setActivityRuleId(String activityRuleId) {
            this.activityRuleId = activityRuleId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getRuleDetails() {
            return ruleDetails;
        }

        public void setRuleDetails(String ruleDetails) {
            this.ruleDetails = ruleDetails;
        }
    }
}
