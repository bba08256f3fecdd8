package caltevex.pro.util;

import android.util.Log;

/**
 * Info logging under the app's tag, or under the caller's own tag.
 */
public class LogUtils {
    private static final String TAG = "TeethPro";

    /**
     * The shared tag lets every line of the app be filtered together.
     */
    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
