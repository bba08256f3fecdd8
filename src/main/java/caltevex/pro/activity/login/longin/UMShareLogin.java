/*
 * Runs third-party sign-in through Umeng's UMShareAPI. login either starts authorization or, for
 * an already authorized Sina account, asks for the profile directly. Once authorization succeeds,
 * a profile request follows. The profile listener reads each platform's own keys into fields,
 * copies them into loginThirdPartyBean and calls the presenter's thirdPartyLogin. The parsed
 * fields are never reset, so they keep values from earlier attempts.
 */
package caltevex.pro.activity.login.longin;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import java.util.Set;

import caltevex.pro.R;
import caltevex.pro.httprequest.bean.SinaBean;
import caltevex.pro.util.GetJsonData;

public class UMShareLogin {
    String openId = "";
    String unionId = "";
    /**
     * 1 means male for Sina and QQ, and anything else gives 0; for WeChat the platform's own
     * number is parsed.
     */
    private int sex;
    private UMAuthListener umAuthListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

            Toast.makeText(act, "授权成功", Toast.LENGTH_SHORT).show();
            // Authorization alone does not give the profile data (openid, nickname, picture), so a
            // second request fetches them.
            mShareAPI.getPlatformInfo(act, platform, umGetInfoListener);
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(act, "授权失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {

            Toast.makeText(act, "授权取消", Toast.LENGTH_SHORT).show();
        }

    };
    private UMAuthListener umGetInfoListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> info) {
            Log.i("action","："+action);
            Log.i("platform","："+platform.toString());
            if (info != null) {
                StringBuilder sb = new StringBuilder();
                Set<String> keys = info.keySet();
                // only key names are logged, values may hold access tokens
                for (String key : keys) {
                    sb.append(key + "\n");
                }
                Log.i("TestData", sb.toString());
                try {
                    // Each platform is matched by the text of its enum constant, and each platform
                    // sends its profile under different keys.
                    if(TextUtils.equals(platform.toString(), SHARE_MEDIA.SINA.toString())) {
                        //新浪授权回调部分API方法不同
                        type= ThirdLoginConfig.SINA.type;
                        // Sina sends its profile as one JSON string under "result". If that key is
                        // missing, toString throws, and the catch below ends the parsing.
                        SinaBean mSinaBean = GetJsonData.get(info.get("result").toString(), SinaBean.class);
                        if(mSinaBean!=null){
                            nickName=mSinaBean.getScreen_name();
                            headUrl=mSinaBean.getProfile_image_url();
                            openId=mSinaBean.getIdstr();
                            // A gender of "m" gives 1; any other value, including none, gives 0.
                            sex=TextUtils.equals(mSinaBean.getGender(),"m")?1:0;
                        }

                    }else if(TextUtils.equals(platform.toString(), SHARE_MEDIA.WEIXIN.toString())) {
                        type=ThirdLoginConfig.WECHAT.type;
                        if(keys.contains("nickname"))
                            nickName=info.get("nickname").toString();
                        if(keys.contains("headimgurl"))
                            headUrl=info.get("headimgurl").toString();
                        if(keys.contains("openid"))
                            openId=info.get("openid").toString();
                        if(keys.contains("unionid"))
                            unionId=info.get("unionid").toString();
                        // The value is parsed only when it is not empty. A non-numeric value
                        // throws, and the catch leaves sex as it was.
                        if(keys.contains("sex")&&!TextUtils.isEmpty(info.get("sex").toString()))
                            sex=Integer.parseInt(info.get("sex").toString());

                    }else if(TextUtils.equals(platform.toString(), SHARE_MEDIA.QQ.toString())) {
                        type=ThirdLoginConfig.QQ.type;
                        if(keys.contains("screen_name"))
                            nickName=info.get("screen_name").toString();
                        if(keys.contains("profile_image_url"))
                            headUrl=info.get("profile_image_url").toString();
                        if(keys.contains("openid"))
                            openId=info.get("openid").toString();
                        if(keys.contains("gender")&&!TextUtils.isEmpty(info.get("gender").toString()))
                            sex=TextUtils.equals(act.getResources().getString(R.string.male),info.get("gender").toString())?1:0;
                    }
                    Log.i("TestData", "nickName："+nickName+ "headUrl："+headUrl+"sex："+sex+ "openId："+openId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }else
                Log.i("TestData", "发生错误："+action);
            // Without an openId the server login is not called, and the user gets no message for
            // this case.
            if(info!=null&&!TextUtils.isEmpty(openId)){
                loginThirdPartyBean.platformName=type;
                loginThirdPartyBean.openId=openId;
                loginThirdPartyBean.userName=nickName;
                // The int is turned into text, so 1 becomes "1".
                loginThirdPartyBean.sex=sex+"";
                // Only the WeChat branch sets unionId, so for other platforms it stays empty or
                // keeps a value from an earlier WeChat attempt.
                loginThirdPartyBean.unionid=unionId;
                loginThirdPartyBean.headPic=headUrl;
                loginPresenter.thirdPartyLogin();
                Log.i("headUrl",":"+headUrl);
            }
        }


        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(act, "Authorize fail", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(act, "Authorize cancel", Toast.LENGTH_SHORT).show();
        }
    };

    Activity act;
    String nickName = "";
    String headUrl = "";
    public LoginThirdPartyBean loginThirdPartyBean;
    private UMShareAPI mShareAPI;
    /**
     * Holds the type name of the platform that was parsed, copied into the bean as platformName.
     */
    private String type = "";
    LoginPresenter loginPresenter;

    UMShareLogin(Activity act, LoginPresenter loginPresenter) {
        this.act = act;
        this.loginPresenter = loginPresenter;
        // One bean lives as long as this helper and is overwritten on each successful sign-in; the
        // presenter reads this same object.
        loginThirdPartyBean = new LoginThirdPartyBean();
        mShareAPI = UMShareAPI.get(act);
    }


    public void login(SHARE_MEDIA platform) {
        // Platforms other than Sina always go through authorization again; a Sina account that is
        // already authorized goes straight to the profile request.
        if (!TextUtils.equals(platform.toString(), SHARE_MEDIA.SINA.toString())) {
            mShareAPI.doOauthVerify(act, platform, umAuthListener);
        } else {
            if (!mShareAPI.isAuthorize(act, platform))
                mShareAPI.doOauthVerify(act, platform, umAuthListener);
            else
                mShareAPI.getPlatformInfo(act, platform, umGetInfoListener);
        }
    }
}
