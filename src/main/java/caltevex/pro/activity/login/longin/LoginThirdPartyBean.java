package caltevex.pro.activity.login.longin;

/**
 * Third-party profile sent to the server; every field defaults to an empty string rather than
 * null.
 */
public class LoginThirdPartyBean {

    /**
     * "weixin" until UMShareLogin sets the platform it signed in with.
     */
    public String platformName = "weixin";
    public String openId = "";
    public String token = "",userName="",sex="",headPic="";

    public String age="";
    public String country="";
    public String province="";
    public String city="";
    public String unionid="";
}
