/*
 * Gives three sign-in platforms the names sent to the server. The one-argument constructor sets
 * only type and leaves header unset.
 */
package caltevex.pro.activity.login.longin;

public enum ThirdLoginConfig {
    SINA("sina"),
    QQ("qq"),
    WECHAT("weixin");

    public String type;
    public String  header;
    private ThirdLoginConfig(String header,String type ) {
        this.header = header;
        this.type = type;
    }
    private ThirdLoginConfig( String type) {

        this.type = type;
    }
}
