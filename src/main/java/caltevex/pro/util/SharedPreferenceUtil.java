package caltevex.pro.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Cached values (the screens' last answers as JSON text, the guide flag as a number).
 */
public class SharedPreferenceUtil {
    private static final String FILE_NAME = "share_data";

    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE).edit();
        // Only an Integer keeps its type; anything else, Boolean and null included, is stored as
        // its text, e.g. "true" or "null".
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else {
            editor.putString(key, String.valueOf(value));
        }
        editor.apply();
    }

    /**
     * Reads the value with the type of defaultValue, which is also returned when the key is absent.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        }
        // defaultValue must be a String or null. A key stored as an int and read with a String
        // default throws ClassCastException.
        return sp.getString(key, (String) defaultValue);
    }
}
