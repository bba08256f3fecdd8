// Stand-in for the Umeng share SDK (com.umeng.socialize, no registry serves it): third-party
// sign-in without the platforms' apps. Authorizing a configured platform always succeeds, and the
// profile is a stand-in account of that platform, with the keys the platform's SDK gives:
// WeChat openid/unionid/nickname/headimgurl/sex, QQ openid/screen_name/profile_image_url/gender,
// Sina its user JSON under "result" (idstr, screen_name, profile_image_url, gender).
// Answers reach the listener on the main thread, as the SDK's do.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UMShareAPI {

    private static UMShareAPI instance;

    private final Context app;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Set<SHARE_MEDIA> authorized = EnumSet.noneOf(SHARE_MEDIA.class);

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null || instance.app != context.getApplicationContext())
            instance = new UMShareAPI(context.getApplicationContext());
        return instance;
    }

    private UMShareAPI(Context app) {
        this.app = app;
    }

    public void doOauthVerify(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> data = new HashMap<>();
        data.put("uid", uid(platform));
        data.put("access_token", "standin-token-" + platform.name().toLowerCase());
        answer(platform, UMAuthListener.ACTION_AUTHORIZE, data, listener);
    }

    public boolean isAuthorize(Activity activity, SHARE_MEDIA platform) {
        return authorized.contains(platform);
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        answer(platform, UMAuthListener.ACTION_GET_PROFILE, profile(platform), listener);
    }

    /** The stand-in answers without opening another app, so no result is waited for here. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private void answer(final SHARE_MEDIA platform, final int action, final Map<String, String> data,
                        final UMAuthListener listener) {
        listener.onStart(platform);
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!PlatformConfig.isConfigured(platform)) {
                    listener.onError(platform, action, new IllegalStateException("no app id set for " + platform));
                    return;
                }
                authorized.add(platform);
                if (Config.DEBUG)
                    Log.d("UMShareAPI", platform + " action " + action + ": " + data.keySet());
                listener.onComplete(platform, action, data);
            }
        });
    }

    /** The stand-in account's id on the platform. */
    private static String uid(SHARE_MEDIA platform) {
        return platform == SHARE_MEDIA.SINA ? "5800000001" : "standin-" + platform.name().toLowerCase() + "-openid";
    }

    private static Map<String, String> profile(SHARE_MEDIA platform) {
        String name = platform.name().toLowerCase();
        Map<String, String> info = new HashMap<>();
        switch (platform) {
            case SINA:
                try {
                    info.put("result", new JSONObject().put("idstr", uid(platform)).put("screen_name", "Stand-in Sina user")
                            .put("profile_image_url", "http://img.example/sina.png").put("gender", "m").toString());
                } catch (JSONException e) {
                    throw new IllegalStateException(e);
                }
                break;
            case QQ:
            case QZONE:
                info.put("openid", uid(platform));
                info.put("screen_name", "Stand-in QQ user");
                info.put("profile_image_url", "http://img.example/qq.png");
                info.put("gender", "男");
                break;
            default:
                info.put("openid", uid(platform));
                info.put("unionid", "standin-" + name + "-unionid");
                info.put("nickname", "Stand-in " + name + " user");
                info.put("headimgurl", "http://img.example/" + name + ".png");
                info.put("sex", "1");
        }
        return info;
    }
}
