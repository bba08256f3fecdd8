/*
 * Both methods use the app's default SharedPreferences file, separate from SharedPreferenceUtil's
 * share_data file. apply() commits in memory at once and writes to disk in the background.
 */
package caltevex.pro.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * Flags in the app's default preferences.
 */
public class PreferenceUtils {

    public static boolean getPrefBoolean(Context context, String key, boolean defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(key, defaultValue);
    }

    public static void setPrefBoolean(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
