package caltevex.pro.activity.event.challengetype;

import java.util.List;

/**
 * Challenge templates, grouped by type, as getBrushingChallengeTemplateList answers them.
 */
public class ChallengeTypeBean {
    /**
     * dataList stays null when the answer sets none, so check it before iterating.
     */
    private List<DataListBean> dataList;

    public List<DataListBean> getDataList() {
        return dataList;
    }

    public void setDataList(List<DataListBean> dataList) {
        this.dataList = dataList;
    }

    /**
     * One template: type 0 Bass, 1 arc, 2 morning and evening; days is the challenge's length.
     */
    public static class DataListBean {
        /**
         * Fields the answer does not set stay 0, or null for the strings.
         */
        private String challengeTemplateId;
        private int type;
        private String name;
        private int difficulty;
        /**
         * days gives the challenge's length in days: a template with days 21 runs for 21 days.
         */
        private int days;
        /**
         * Screen state: toggled when the row's radio button is tapped; not sent by the server.
         */
        public boolean selected;

        public String getChallengeTemplateId() {
            return challengeTemplateId;
        }

        public void setChallengeTemplateId(String challengeTemplateId) {
            this.challengeTemplateId = challengeTemplateId;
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

        public int getDifficulty() {
            return difficulty;
        }

        public void setDifficulty(int difficulty) {
            this.difficulty = difficulty;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }
    }
}
