package caltevex.pro.application.base;

import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

import caltevex.pro.util.LogUtils;

/**
 * Registers the device for push once the process starts; screens read the registration id later
 * (UmengPushBaseActivity.YMToken).
 */
public class UmengPushApplication extends BaiduBaseApplication {

    @Override
    public void onCreate() {
        // The parent's setup runs before push is enabled.
        super.onCreate();
        PushAgent.getInstance(this).enable(new IUmengRegisterCallback() {
            @Override
            public void onRegistered(String registrationId) {
                // The id is only logged; nothing in this class keeps it.
                LogUtils.i("umeng", "device registered: " + registrationId);
            }
        });
    }
}
