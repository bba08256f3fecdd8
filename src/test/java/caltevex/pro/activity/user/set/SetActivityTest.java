/*
 * Checks the settings screen with a doctor logged in as member 1001: each settings row is clicked,
 * the intent it starts is checked, and the about screen is opened from that intent to read its
 * name and version. Logout goes through a confirm dialog, found as the latest dialog shown.
 * Confirming clears the stored doctor, starts login and finishes both settings and main;
 * cancelling keeps both the doctor and the settings screen.
 */
package caltevex.pro.activity.user.set;

import static caltevex.pro.activity.main.MainScreens.click;
import static caltevex.pro.activity.main.MainScreens.open;
import static caltevex.pro.activity.main.MainScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import caltevex.pro.R;
import caltevex.pro.activity.login.longin.LoginActivity;
import caltevex.pro.activity.main.MainActivity;
import caltevex.pro.activity.user.MeScreens;
import caltevex.pro.activity.user.about.AboutActivity;
import caltevex.pro.activity.web.SharedWeb;

/** J12: the settings open the feedback page and about; logout forgets the doctor. */
@RunWith(RobolectricTestRunner.class)
public class SetActivityTest {

    @Test
    public void opensFeedbackAndAboutAndLogsOut() {
        MeScreens.login("1001");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();

        click(set.setFeedback);
        Intent feedback = started(set, SharedWeb.class);
        assertEquals("意见反馈", feedback.getStringExtra("title"));
        // The trailing "&" makes the check exact on the id: a URL carrying memberId=10010 would
        // not match "memberId=1001&".
        assertTrue(feedback.getStringExtra("url").contains("/h5/feedback?memberId=1001&"));
        click(set.rlAbout);
        AboutActivity about = open(AboutActivity.class, started(set, AboutActivity.class));
        assertEquals("TeethPro", ((TextView) about.findViewById(R.id.about_name)).getText().toString());
        assertEquals("版本 1.0", ((TextView) about.findViewById(R.id.about_version)).getText().toString());

        click(set.userSetBtExit);
        // The latest dialog is the one the exit click just showed, since nothing else opens a
        // dialog between the click and this line.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("您确定退出当前账号?", ((TextView) confirm.findViewById(R.id.dialog_message)).getText().toString());
        click(confirm.findViewById(R.id.dialog_confirm));
        // A null stored doctor is what shows the logout really forgot member 1001.
        assertNull(MeScreens.stored());
        started(set, LoginActivity.class);
        // Both must be finishing: logout closes the whole task behind it, not only the settings
        // screen.
        assertTrue(set.isFinishing() && main.isFinishing());
    }

    /** Cancelling the logout keeps the doctor logged in and the settings open. */
    @Test
    public void cancelledLogoutKeepsTheDoctor() {
        MeScreens.login("1001");
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        click(set.userSetBtExit);
        // The cancel button of the same dialog, so the assertions below check that nothing was
        // cleared or closed.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_cancel));
        assertNotNull(MeScreens.stored());
        assertFalse(set.isFinishing());
    }
}
