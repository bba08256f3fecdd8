package caltevex.pro.util;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import caltevex.pro.R;

/**
 * Input checks of the forms and the button states that follow from them.
 */
public class CheckUtil {

    /**
     * A mainland mobile number: 11 digits starting with 1 and 3 to 9.
     */
    private static boolean isPhone(String str) {
        // matches must cover the whole text. "13812345678" passes, while "12812345678", a "+86"
        // prefix, or spaces fail.
        return str != null && str.matches("1[3-9]\\d{9}");
    }

    /**
     * True when the text holds more than blanks.
     */
    public static boolean checkNullStr(String str) {
        // Blanks only, such as "   ", count as empty.
        return str != null && str.trim().length() > 0;
    }

    public static boolean checkNullStr(TextView view) {
        return checkNullStr(view.getText().toString());
    }

    /**
     * The text, or "" for null.
     */
    public static String getString(String str) {
        return str == null ? "" : str;
    }

    /**
     * The clear button shows only while its field holds text.
     */
    public static void checkEditChangeBt(EditText edit, Button clear) {
        // INVISIBLE, not GONE, keeps the button's space so the field does not shift as text comes
        // and goes.
        clear.setVisibility(TextUtils.isEmpty(edit.getText()) ? View.INVISIBLE : View.VISIBLE);
    }

    /**
     * The get-code button works only for a valid phone number.
     */
    public static void checkPhoneChangeBt(EditText phone, Button codeBt) {
        codeBt.setEnabled(isPhone(phone.getText().toString()));
    }

    /**
     * The login button works only with a valid phone number and a code.
     */
    public static void checkLoginNullChangeBt(EditText phone, EditText code, Button login) {
        setRoundBtState(isPhone(phone.getText().toString()) && checkNullStr(code), login);
    }

    /**
     * The button works only while the field holds text.
     */
    public static void checkNullChangeBt(EditText edit, Button button) {
        setBtState(checkNullStr(edit), button);
    }

    public static void setBtState(boolean enabled, Button button) {
        button.setEnabled(enabled);
        // A disabled button also turns gray, so its state is visible as well as enforced.
        button.setBackgroundResource(enabled ? R.color.app_blue : R.color.c25);
    }

    public static void setRoundBtState(boolean enabled, Button button) {
        button.setEnabled(enabled);
        button.setBackgroundResource(enabled ? R.drawable.bt_bg_rounded_blue : R.drawable.bt_bg_rounded_gray);
    }
}
