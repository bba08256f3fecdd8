// Stand-in for the Baidu map SDK's SDKInitializer (com.baidu.mapapi, no registry serves it): the
// SDK is set up once with the application context. The stand-in has no map to show.
package com.baidu.mapapi;

import android.content.Context;

public class SDKInitializer {

    private static Context context;

    public static void initialize(Context appContext) {
        context = appContext.getApplicationContext();
    }
}
