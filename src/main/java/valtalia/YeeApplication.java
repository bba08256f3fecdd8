/*
 * Holds the Application in a static field set in onCreate, so getContext returns null before then
 * and logs each call.
 */
package valtalia;

import android.app.Application;
import android.content.Context;

import caltevex.pro.util.LogUtils;

public class YeeApplication extends Application {

    public static YeeApplication instance;
    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }


    public static Context getContext(){
        LogUtils.i("instance--"+instance);
        return instance;
    }
}
