/*
 * Holds a parsed challenge detail as plain fields with accessors: challenge-level id, template
 * name, status and counts, plus one ChallengeMemberListBean per member. Nothing here validates;
 * the member list is returned as the same object that was set, so edits through it change the
 * bean, and memberCount is kept apart from the list's size.
 */
package caltevex.pro.activity.event.challengeinfo;

import java.util.List;

/**
 * One challenge with its members' progress, as getBrushingChallengeDetails answers it.
 */
public class ChallengeInfoBean {
    private String challengeId;
    private String templateName;
    /**
     * status and isAllCustomer are bare ints whose values this class neither defines nor checks.
     */
    private int status;
    private int memberCount;
    private int isAllCustomer;
    private List<ChallengeMemberListBean> challengeMemberList;

    public String getChallengeId() {
        return challengeId;
    }

    public void setChallengeId(String challengeId) {
        this.challengeId = challengeId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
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

    public List<ChallengeMemberListBean> getChallengeMemberList() {
        return challengeMemberList;
    }

    public void setChallengeMemberList(List<ChallengeMemberListBean> challengeMemberList) {
        this.challengeMemberList = challengeMemberList;
    }

    /**
     * One member: status 0 failed; done of days brushing days reached.
     */
    public static class ChallengeMemberListBean {
        /**
         * memberId is the member's only identifier, kept as text.
         */
        private String memberId;
        private String name;
        /**
         * headPic and name stay null when they were never set.
         */
        private String headPic;
        /**
         * sex, age and star are stored as given, with no range checks.
         */
        private int sex;
        private int age;
        private int star;
        /**
         * An unset status reads as 0, which under the rule above marks the member as failed.
         */
        private int status;
        /**
         * done and days are independent ints: with days 7 and done 3 the member has reached 3 of 7
         * days; nothing here stops done from exceeding days.
         */
        private int days;
        private int done;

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

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public int getDone() {
            return done;
        }

        public void setDone(int done) {
            this.done = done;
        }
    }
}
