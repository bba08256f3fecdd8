package caltevex.pro.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts screens with extras given as key, value pairs; an instance also keeps a list of screens
 * of one flow so that the flow's end can close them all.
 */
public class IntentUtil {

    /**
     * Listed screens stay referenced until removeAct or actListfinish.
     */
    private final List<Activity> acts = new ArrayList<>();

    public void addAct(Activity activity) {
        acts.add(activity);
    }

    public void removeAct(Activity activity) {
        acts.remove(activity);
    }

    /**
     * Finishes every listed screen and empties the list.
     */
    public void actListfinish() {
        // Iterates over a copy, so a removeAct reached while finishing cannot break the loop with
        // a ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(acts)) {
            activity.finish();
        }
        acts.clear();
    }

    /**
     * The intent for cls with extras from key, value pairs: a value is put as a String, int,
     * boolean or string list by its own type.
     */
    public static Intent getIntent(Context context, Class<?> cls, Object... keyValues) {
        Intent intent = new Intent(context, cls);
        // Reads two items at a time; a last key without a value is dropped. Keys must be Strings,
        // or the cast throws.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            String key = (String) keyValues[i];
            Object value = keyValues[i + 1];
            // Checked in this order; any other value, null included, is put as a String, so
            // another type throws ClassCastException.
            if (value instanceof Integer) {
                intent.putExtra(key, (int) (Integer) value);
            } else if (value instanceof Boolean) {
                intent.putExtra(key, (boolean) (Boolean) value);
            } else if (value instanceof List) {
                // Copied because putStringArrayListExtra needs an ArrayList; the items must be
                // Strings.
                intent.putStringArrayListExtra(key, new ArrayList<String>((List<String>) value));
            } else {
                intent.putExtra(key, (String) value);
            }
        }
        return intent;
    }

    public static void startActivity(Context context, Class<?> cls, Object... keyValues) {
        context.startActivity(getIntent(context, cls, keyValues));
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, String key, Object value, int requestCode) {
        activity.startActivityForResult(getIntent(activity, cls, key, value), requestCode);
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, String key, Object value,
                                              String key2, Object value2, int requestCode) {
        activity.startActivityForResult(getIntent(activity, cls, key, value, key2, value2), requestCode);
    }

    /**
     * Marks the screen's result as OK (the caller reloads); the screen finishes itself.
     */
    public static void returnResult(Activity activity) {
        // Puts no data and does not finish, unlike Util.returnResult, which does both.
        activity.setResult(Activity.RESULT_OK);
    }
}
