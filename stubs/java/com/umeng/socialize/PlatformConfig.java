// Stand-in for the Umeng share SDK (com.umeng.socialize, no registry serves it): the app id given
// for each platform. Sign-in and sharing answer only for platforms that have one, as the SDK does.
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.Map;

public class PlatformConfig {

    private static final Map<SHARE_MEDIA, String> appIds = new EnumMap<>(SHARE_MEDIA.class);

    /**
     * Secrets and redirect URLs are dropped; the SDK keeps them to sign in with each platform.
     */
    public static void setWeixin(String appId, String appSecret) {
        appIds.put(SHARE_MEDIA.WEIXIN, appId);
        appIds.put(SHARE_MEDIA.WEIXIN_CIRCLE, appId);
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
        appIds.put(SHARE_MEDIA.SINA, appKey);
    }

    public static void setQQZone(String appId, String appKey) {
        appIds.put(SHARE_MEDIA.QQ, appId);
        appIds.put(SHARE_MEDIA.QZONE, appId);
    }

    public static void setYixin(String appId) {
        appIds.put(SHARE_MEDIA.YIXIN, appId);
    }

    public static void setTwitter(String consumerKey, String consumerSecret) {
        appIds.put(SHARE_MEDIA.TWITTER, consumerKey);
    }

    public static void setAlipay(String appId) {
        appIds.put(SHARE_MEDIA.ALIPAY, appId);
    }

    public static void setLaiwang(String appId, String appSecret) {
        appIds.put(SHARE_MEDIA.LAIWANG, appId);
    }

    public static void setPinterest(String appId) {
        appIds.put(SHARE_MEDIA.PINTEREST, appId);
    }

    static boolean isConfigured(SHARE_MEDIA platform) {
        return appIds.get(platform) != null;
    }
}
