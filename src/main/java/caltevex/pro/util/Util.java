package caltevex.pro.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Screen starts and the list of open screens that a sign-out or a finished registration closes.
 */
public class Util {

    /**
     * One list for the whole process; screens stay referenced until they are removed or all
     * finished together.
     */
    private static final IntentUtil openActs = new IntentUtil();

    public static void addAct(Activity activity) {
        openActs.addAct(activity);
    }

    public static void removeAct(Activity activity) {
        openActs.removeAct(activity);
    }

    /**
     * Finishes every open screen that was added.
     */
    public static void actListfinish() {
        openActs.actListfinish();
    }

    public static void startActivity(Context context, Class<?> cls, Object... keyValues) {
        IntentUtil.startActivity(context, cls, keyValues);
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, String key, Object value, int requestCode) {
        IntentUtil.startActivityForResult(activity, cls, key, value, requestCode);
    }

    /**
     * Returns the key, value pairs (texts) as the screen's OK result and closes it.
     */
    public static void returnResult(Activity activity, String... keyValues) {
        Intent data = new Intent();
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            // A last key without a value is dropped.
            data.putExtra(keyValues[i], keyValues[i + 1]);
        }
        // The result is set before finish, so the caller receives it in onActivityResult.
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
