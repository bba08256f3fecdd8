/*
 * Holds a parsed race detail as plain fields with accessors: race-level id, name, status and
 * counts, plus one MemberRankVoListBean per member. Nothing here sorts or validates; the member
 * list is returned as the same object that was set, and memberCount is stored separately from the
 * list's size.
 */
package caltevex.pro.activity.event.gameinfo;

import java.util.List;

/**
 * One race with its members in ranking order, as getBrushingActivityDetails answers it.
 */
public class GameInfoBean {
    private String activityId;
    private String activityName;
    /**
     * status and isAllCustomer are bare ints whose values this class neither defines nor checks.
     */
    private int status;
    private int memberCount;
    private int isAllCustomer;
    private List<MemberRankVoListBean> memberRankVoList;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getActivityName() {
        return activityName;
    }

    public void setActivityName(String activityName) {
        this.activityName = activityName;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public int getIsAllCustomer() {
        return isAllCustomer;
    }

    public void setIsAllCustomer(int isAllCustomer) {
        this.isAllCustomer = isAllCustomer;
    }

    public List<MemberRankVoListBean> getMemberRankVoList() {
        return memberRankVoList;
    }

    public void setMemberRankVoList(List<MemberRankVoListBean> memberRankVoList) {
        this.memberRankVoList = memberRankVoList;
    }

    /**
     * One member: status 0 in the race, 1 left; isSyn 0 has not synced a brushing yet.
     */
    public static class MemberRankVoListBean {
        private String memberId;
        private String name;
        /**
         * headPic and the other strings stay null when not set.
         */
        private String headPic;
        /**
         * sex, age and star are stored as given, with no range checks.
         */
        private int sex;
        private int age;
        private int star;
        /**
         * An unset status or isSyn reads as 0, so such a member counts as still in the race and as
         * not yet synced.
         */
        private int status;
        private int isSyn;
        /**
         * orderNum is stored per member and is not checked against the member's position in
         * memberRankVoList.
         */
        private int orderNum;
        /**
         * score is text, so ordering by it needs parsing first: compared as strings, "10" sorts
         * before "9".
         */
        private String score;

        public String getMemberId() {
            return memberId;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getHeadPic() {
            return headPic;
        }

        public void setHeadPic(String headPic) {
            this.headPic = headPic;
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

        public int getIsSyn() {
            return isSyn;
        }

        public void setIsSyn(int isSyn) {
            this.isSyn = isSyn;
        }

        public int getOrderNum() {
            return orderNum;
        }

        public void setOrderNum(int orderNum) {
            this.orderNum = orderNum;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }
}
