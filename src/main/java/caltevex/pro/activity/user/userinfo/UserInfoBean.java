/*
 * Plain holder for the authpic, certPic and headPic strings, each with a getter and setter and no
 * checks.
 */
package caltevex.pro.activity.user.userinfo;

public class UserInfoBean {

    private String authpic;
    private String certPic;
    private String headPic;

    public String getAuthpic() {
        return authpic;
    }

    public void setAuthpic(String authpic) {
        this.authpic = authpic;
    }

    public String getCertPic() {
        return certPic;
    }

    public void setCertPic(String certPic) {
        this.certPic = certPic;
    }

    public String getHeadPic() {
        return headPic;
    }

    public void setHeadPic(String headPic) {
        this.headPic = headPic;
    }
}
