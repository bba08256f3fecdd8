/*
 * Carries the server's counts of unfinished contests and challenges the user has created;
 * EventType blocks creating more once either count reaches 10.
 */
package caltevex.pro.activity.event.eventtype;

public class EventtypeBean {

    private int activityCount;
    private int challengeCount;

    public int getActivityCount() {
        return activityCount;
    }

    public void setActivityCount(int activityCount) {
        this.activityCount = activityCount;
    }

    public int getChallengeCount() {
        return challengeCount;
    }

    public void setChallengeCount(int challengeCount) {
        this.challengeCount = challengeCount;
    }
}
