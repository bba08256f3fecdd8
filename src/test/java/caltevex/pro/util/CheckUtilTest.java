/*
 * Checks CheckUtil's login-screen button rules under Robolectric. One EditChangedUtil watcher runs
 * all three checks on each edit of either field, so every setText updates the buttons before the
 * next assertion reads them. A second test covers whitespace-only text and null input.
 */
package caltevex.pro.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CheckUtilTest {

    /**
     * The Robolectric application context is enough to build plain views without an activity.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void loginButtonsFollowEveryEditOfBothFields() {
        final EditText phone = new EditText(context);
        final EditText code = new EditText(context);
        final Button clear = new Button(context);
        final Button codeBt = new Button(context);
        final Button login = new Button(context);
        // the login screen's checks, run by one watcher on both fields
        EditChangedUtil watcher = new EditChangedUtil(new EditChangedUtil.EditListener() {
            @Override
            public void onChanged() {
                CheckUtil.checkEditChangeBt(phone, clear);
                CheckUtil.checkPhoneChangeBt(phone, codeBt);
                CheckUtil.checkLoginNullChangeBt(phone, code, login);
            }
        });
        // Both fields share one watcher, so an edit to the code field also re-checks the login
        // button, which depends on both fields.
        phone.addTextChangedListener(watcher);
        code.addTextChangedListener(watcher);

        // Ten digits show the clear button but leave the code button disabled; the eleventh digit
        // set next is what enables it.
        phone.setText("1381234567");
        assertEquals(View.VISIBLE, clear.getVisibility());
        assertFalse("ten digits are no phone number", codeBt.isEnabled());
        phone.setText("13812345678");
        assertTrue(codeBt.isEnabled());
        assertFalse("no code yet", login.isEnabled());
        code.setText("4821");
        assertTrue(login.isEnabled());
        // A valid length with a leading 2 disables the code button, and the test expects login to
        // go off as well, even though the code field still holds 4821.
        phone.setText("23812345678");
        assertFalse("mobile numbers start with 13 to 19", codeBt.isEnabled());
        assertFalse(login.isEnabled());
        phone.setText("");
        assertEquals(View.INVISIBLE, clear.getVisibility());
    }

    @Test
    public void blankTextCountsAsEmpty() {
        EditText edit = new EditText(context);
        Button send = new Button(context);
        // Three spaces must leave the button disabled, so blank text counts the same as no text.
        edit.setText("   ");
        CheckUtil.checkNullChangeBt(edit, send);
        assertFalse(send.isEnabled());
        assertFalse(CheckUtil.checkNullStr((String) null));
        // Any non-blank character between the spaces is enough to enable the button.
        edit.setText(" 牙 ");
        CheckUtil.checkNullChangeBt(edit, send);
        assertTrue(send.isEnabled());
        assertEquals("", CheckUtil.getString(null));
    }
}
