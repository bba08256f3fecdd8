// Stand-in for the Umeng push SDK (com.umeng.message, no registry serves it): registering with the
// push service. The first enable() gives the device a token (44 characters, kept in the app's
// preferences, as the SDK keeps it); enable() and disable() answer their callbacks on the main
// thread. No pushes arrive here.
package com.umeng.message;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

public class PushAgent {

    private static PushAgent instance;

    private final Context app;
    private final SharedPreferences store;
    private final Handler main = new Handler(Looper.getMainLooper());
    private int notificationPlaySound;
    private long appStartTime;

    private PushAgent(Context context) {
        app = context.getApplicationContext();
        store = app.getSharedPreferences("umeng_push", Context.MODE_PRIVATE);
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null || instance.app != context.getApplicationContext())
            instance = new PushAgent(context);
        return instance;
    }

    /** 1 plays a sound on a notification, 2 does not, 0 leaves it to the server. */
    public void setNotificationPlaySound(int mode) {
        // Only kept; no notification ever arrives here, unlike the SDK, which uses this setting.
        notificationPlaySound = mode;
    }

    /** Marks the app as started, which the SDK counts for its open rate. */
    public void onAppStart() {
        appStartTime = System.currentTimeMillis();
    }

    public void enable(final IUmengRegisterCallback callback) {
        store.edit().putBoolean("enabled", true).apply();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!isRegistered()) {
                    // The token is made at random on the device; the SDK gets it from Umeng's push
                    // server.
                    String token = (UUID.randomUUID().toString() + UUID.randomUUID()).replace("-", "").substring(0, 44);
                    store.edit().putString("device_token", token).apply();
                }
                if (callback != null)
                    callback.onRegistered(getRegistrationId());
            }
        });
    }

    public void disable(final IUmengUnregisterCallback callback) {
        store.edit().putBoolean("enabled", false).apply();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null)
                    callback.onUnregistered(getRegistrationId());
            }
        });
    }

    public boolean isEnabled() {
        return store.getBoolean("enabled", false);
    }

    public boolean isRegistered() {
        return !getRegistrationId().isEmpty();
    }

    /** The device token, or "" before the first registration has finished. */
    public String getRegistrationId() {
        return store.getString("device_token", "");
    }

    /** Binds the user's alias of a type to this device; false while the device has no token. */
    public boolean addAlias(String alias, String aliasType) {
        if (!isRegistered())
            return false;
        store.edit().putString("alias_" + aliasType, alias).apply();
        return true;
    }
}
