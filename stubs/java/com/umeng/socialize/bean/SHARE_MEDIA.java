// Stand-in for the Umeng share SDK (com.umeng.socialize, no registry serves it): the platforms the
// app configures, signs in with and shares to.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE, SINA, YIXIN, TWITTER, ALIPAY, LAIWANG, PINTEREST
}
