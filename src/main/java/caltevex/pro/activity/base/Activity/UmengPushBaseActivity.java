/*
 * Base activity that starts Umeng push in onCreate. It logs the launch intent's extras, enables
 * push with a register callback, and copies the device registration id into YMToken. Status is
 * re-read through updateStatus at three points, each time via the shared handler: one second after
 * registration, 100 ms after unregistration, or when CallbackReceiver gets its action.
 * AddAliasTask binds an alias to the device off the main thread.
 */
package caltevex.pro.activity.base.Activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.umeng.common.message.UmengMessageDeviceConfig;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.IUmengUnregisterCallback;
import com.umeng.message.PushAgent;

import java.util.Set;

import caltevex.pro.util.LogUtils;

public class UmengPushBaseActivity extends BaiduBaseActivity {
    /**
     * Created with the activity on the main thread, so posted status updates run there.
     */
    public Handler handler = new Handler();
    PushAgent mPushAgent;
    /**
     * Starts empty and is overwritten with whatever registration id updateStatus reads, each time
     * it runs.
     */
    public String YMToken = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUmengPush();
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    private void initUmengPush() {
        Log.i("umeng", " init umeng");
        printKeyValue();
        mPushAgent = PushAgent.getInstance(this);
        mPushAgent.setNotificationPlaySound(1);// 1 播放声音

        // 应用开启后的一些操作，比如开启推送服务,统计推送打开率，打开后而不是设备登陆后(不是代码中执行的register方法)
        mPushAgent.onAppStart();

        mPushAgent.enable(mRegisterCallback);//注册推送服务，每次调用register方法都会回调该接口

        // Reads the token right away; it is read again after the register callback fires.
        updateStatus();
    }

    private void updateStatus() {
        // Guards against calls from the callbacks or the receiver arriving before initUmengPush
        // has set the agent.
        if(mPushAgent!=null){
            String pkgName = getApplicationContext().getPackageName();
            String info = String.format("enabled:%s\nisRegistered:%s\nDeviceToken:%s\n" + "SdkVersion:%s\nAppVersionCode:%s\nAppVersionName:%s",
                    mPushAgent.isEnabled(), mPushAgent.isRegistered(),
                    mPushAgent.getRegistrationId(), "2.8.1L_Beta",
                    UmengMessageDeviceConfig.getAppVersionCode(this), UmengMessageDeviceConfig.getAppVersionName(this));
            Log.i("now", "应用包名：" + pkgName + "\n" + info);
            YMToken = mPushAgent.getRegistrationId();
        }

    }

    public class CallbackReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Only the action callback_receiver_action triggers a refresh, which runs on the main
            // thread through the handler.
            if (intent.getAction().equals("callback_receiver_action")) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        updateStatus();
                    }
                });
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    private void printKeyValue() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            Set<String> keySet = bundle.keySet();
            for (String key : keySet) {
                // Non-string extras come back null from getString and are logged as null.
                String value = bundle.getString(key);
                Log.i("now", key + ":" + value);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    public IUmengUnregisterCallback mUnregisterCallback = new IUmengUnregisterCallback() {
        @Override
        public void onUnregistered(String registrationId) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateStatus();
                }
            }, 100);
        }
    };


    public IUmengRegisterCallback mRegisterCallback = new IUmengRegisterCallback() {
        @Override
        public void onRegistered(String registrationId) {
            // Posting to the handler moves the status read onto the main thread, one second after
            // the callback.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    updateStatus();
                }
            }, 1000);
        }
    };

    class AddAliasTask extends AsyncTask<Void, Void, Boolean> {
        String alias;
        String aliasType;

        public AddAliasTask(String aliasString, String aliasTypeString) {
            this.alias = aliasString;
            this.aliasType = aliasTypeString;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            try {
                // Any exception is printed and counted as failure, so the task returns false.
                return mPushAgent.addAlias(alias, aliasType);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            // Only success is logged; a false or failed result stays silent.
            if (Boolean.TRUE.equals(result))
                LogUtils.i("alias was set successfully.");
        }
    }

}
