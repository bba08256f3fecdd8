package caltevex.pro.util;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Small view and device helpers the screens share.
 */
public class UiCommon {

    /**
     * Hides the soft keyboard of the screen's focused view.
     */
    public static void closeKeyboard(Activity activity) {
        View focus = activity.getCurrentFocus();
        // Without a focused view there is no window token, so nothing is hidden.
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Puts the cursor after the field's text.
     */
    public static void setCursor(EditText edit) {
        // For an empty field the cursor goes to 0.
        edit.setSelection(edit.getText().length());
    }

    /**
     * The provinces and their cities (assets/city.json) as JSON text, in the shape of CityBean.
     */
    public static String getCityJson(Context context) {
        try (InputStream in = context.getAssets().open("city.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            // All bytes are gathered before decoding, so a multi-byte UTF-8 character split across
            // two reads still decodes whole.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            // The file ships with the app, so its absence is a build error, not a case to recover
            // from.
            throw new IllegalStateException("assets/city.json missing", e);
        }
    }

    public static boolean isWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // There is no active network when the result is null; only TYPE_WIFI counts, so ethernet
        // does not.
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * A linear list in the given orientation (LinearLayoutManager.HORIZONTAL or VERTICAL).
     */
    public static void setRecyclerManager(Context context, RecyclerView recyclerView, int orientation) {
        // false keeps the items in their natural order, not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, orientation, false));
    }

    /**
     * The doctor's kind: type 1 works in a clinic, any other type in a hospital.
     */
    public static void setType(TextView view, Integer type) {
        // null is checked first, since comparing a null Integer with 1 would throw when unboxed;
        // null counts as a hospital.
        view.setText(type != null && type == 1 ? "诊所医生" : "医院医生");
    }
}
