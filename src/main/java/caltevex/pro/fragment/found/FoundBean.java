/*
 * Holds one activity home answer as three parts: a list of carousel slides, one activity summary,
 * and one article card. Any of the three is null if the answer leaves it out. The nested types are
 * static, so each can be built on its own without a FoundBean.
 */
package caltevex.pro.fragment.found;

import java.util.List;

/**
 * The doctor's activity home that getDoctorActivityHome answers: the carousel, the current
 * brushing activity and the featured blog article.
 */
public class FoundBean {
    /**
     * Null rather than empty when the answer has no carousel, so check it before building pages
     * from it.
     */
    private List<CarouselListBean> carouselList;
    private BrushingActivityBean brushingActivity;
    private BlogArticleBean blogArticle;

    public List<CarouselListBean> getCarouselList() {
        return carouselList;
    }

    public void setCarouselList(List<CarouselListBean> carouselList) {
        this.carouselList = carouselList;
    }

    public BrushingActivityBean getBrushingActivity() {
        return brushingActivity;
    }

    public void setBrushingActivity(BrushingActivityBean brushingActivity) {
        this.brushingActivity = brushingActivity;
    }

    public BlogArticleBean getBlogArticle() {
        return blogArticle;
    }

    public void setBlogArticle(BlogArticleBean blogArticle) {
        this.blogArticle = blogArticle;
    }

    /**
     * One carousel slide: an image address and a link address, both kept as the strings sent.
     */
    public static class CarouselListBean {
        private String pic;
        private String linkurl;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getLinkurl() {
            return linkurl;
        }

        public void setLinkurl(String linkurl) {
            this.linkurl = linkurl;
        }
    }

    /**
     * The int fields here (type, memberCount, activityType, status, isShowChampionHead) read 0
     * when the answer leaves them out, which cannot be told apart from a 0 the server sent.
     */
    public static class BrushingActivityBean {
        private String activityId;
        private int type;
        private String name;
        private int memberCount;
        /**
         * Kept as the server's strings; nothing here parses them, so ordering or comparing times
         * needs parsing first.
         */
        private String startTime;
        private String endTime;
        private String ruleName;
        private int activityType;
        private String championHeadPic;
        private String championDescription;
        private int status;
        /**
         * An int flag, so a missing key reads 0, the same as a 0 the server sent.
         */
        private int isShowChampionHead;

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

        public int getMemberCount() {
            return memberCount;
        }

        public void setMemberCount(int memberCount) {
            this.memberCount = memberCount;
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

        public String getRuleName() {
            return ruleName;
        }

        public void setRuleName(String ruleName) {
            this.ruleName = ruleName;
        }

        public int getActivityType() {
            return activityType;
        }

        public void setActivityType(int activityType) {
            this.activityType = activityType;
        }

        public String getChampionHeadPic() {
            return championHeadPic;
        }

        public void setChampionHeadPic(String championHeadPic) {
            this.championHeadPic = championHeadPic;
        }

        public String getChampionDescription() {
            return championDescription;
        }

        public void setChampionDescription(String championDescription) {
            this.championDescription = championDescription;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getIsShowChampionHead() {
            return isShowChampionHead;
        }

        public void setIsShowChampionHead(int isShowChampionHead) {
            this.isShowChampionHead = isShowChampionHead;
        }
    }

    /**
     * The featured article card; every field is a String and stays null when its key is absent.
     */
    public static class BlogArticleBean {
        private String pic;
        private String title;
        private String author;
        /**
         * Kept as sent, with no parsing.
         */
        private String addtime;
        private String url;

        public String getPic() {
            return pic;
        }

        public void setPic(String pic) {
            this.pic = pic;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getAuthor() {
            return author;
        }

        public void setAuthor(String author) {
            this.author = author;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
