package valtalia.util;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtil {

    /** A short toast with the text. */
    public static void showToast(Context context, String text) {
        // Call this on a Looper thread, normally the UI thread, because makeText needs one.
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
