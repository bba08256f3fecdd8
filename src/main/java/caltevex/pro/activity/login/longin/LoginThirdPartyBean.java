package caltevex.pro.activity.login.longin;

/**
 * Third-party profile sent to the server; every field defaults to an empty string rather than
 * null.
 */
public class LoginThirdPartyBean {

    /**
     * Always "weixin"; the platform detected in UMShareLogin is not copied here.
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
