/*
 * Tests MainActivity with a doctor already stored as logged in (member 1001, auth status 9) and
 * the Backend started before each test. The network helper sets the active network on the shadow
 * ConnectivityManager, and the two tests differ in whether the version request is sent on start.
 * The wifi test covers the update dialog, tab switching checked through shown, and the push token
 * upload after a delay. The mobile test checks that no version request is sent and covers the
 * double back press.
 */
package caltevex.pro.activity.main;

import static caltevex.pro.activity.main.MainScreens.app;
import static caltevex.pro.activity.main.MainScreens.click;
import static caltevex.pro.activity.main.MainScreens.login;
import static caltevex.pro.activity.main.MainScreens.requests;
import static caltevex.pro.activity.main.MainScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.TextView;

import com.umeng.message.PushAgent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import caltevex.pro.R;
import caltevex.pro.fragment.family.FamilyFragment;
import caltevex.pro.fragment.found.FoundFragment;
import caltevex.pro.fragment.me.MeFragment;
import caltevex.pro.fragment.msg.MsgFragment;
import standin.Backend;

/** J5: the main screen, its four tabs, the version check and the push token upload. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * These are request paths as the Backend logs them; requests matches each one as a prefix
     * followed by a space.
     */
    private static final String VERSION = "/api/doctor/getNewDoctorAppVersion";
    private static final String TOKEN = "/api/doctor/updateMemberYMDeviceToken";

    @Before
    public void setUp() {
        login("1001", "a1001c0ffee");
    }

    /**
     * Makes a connected network of the given ConnectivityManager type the active one, and is
     * called before the activity is built so MainActivity sees it when it starts.
     */
    private static void network(int type) {
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The one tab fragment shown; the others are hidden. */
    private static Fragment shown(MainActivity main) {
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (!f.isHidden()) {
                // Fails when a second fragment is also visible, so the helper both finds the
                // visible tab and checks that it is the only one.
                assertEquals(null, shown);
                shown = f;
            }
        }
        // Returns null when every fragment is hidden or none has been added.
        return shown;
    }

    /** J5: the families tab first, each footer tab shows its fragment, version and token reach the stand-in. */
    @Test
    public void opensOnFamiliesTabSwitchesTabsAndReportsVersionAndPushToken() {
        network(ConnectivityManager.TYPE_WIFI);
        int versions = requests(VERSION).size();
        int tokens = requests(TOKEN).size();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until any dialog exists, which here is the update dialog checked below.
        waitFor(() -> ShadowDialog.getLatestDialog() != null);

        Fragment family = shown(main);
        assertTrue(family instanceof FamilyFragment);
        // versions was counted before the activity was built, so get(versions) is the first
        // version request this activity sent.
        assertTrue(requests(VERSION).get(versions).contains("versionType=1"));
        // the stand-in's version 2 is above the installed 1: the update dialog tells what is new
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        assertEquals("新增设备收回；发现页显示进行中的活动",
                ((TextView) update.findViewById(R.id.dialog_message)).getText().toString());
        update.dismiss();

        // Each footer id shows one fragment; foot_bar_home, for example, shows MsgFragment, not
        // the families tab.
        click(main.findViewById(R.id.foot_bar_found));
        assertTrue(shown(main) instanceof FoundFragment);
        click(main.findViewById(R.id.foot_bar_home));
        assertTrue(shown(main) instanceof MsgFragment);
        click(main.findViewById(R.id.foot_mine));
        assertTrue(shown(main) instanceof MeFragment);
        click(main.findViewById(R.id.foot_bar_family));
        // assertSame shows the family fragment is reused, and a total of four fragments means each
        // tab is added once and then only hidden or shown.
        assertSame(family, shown(main));
        assertEquals(4, main.getSupportFragmentManager().getFragments().size());

        // the push token goes up 15 s after start, with the token the push service gave
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16));
        // After the simulated 16 s, waitFor gives the posted request real time to reach the
        // Backend.
        waitFor(() -> requests(TOKEN).size() > tokens);
        String token = PushAgent.getInstance(main).getRegistrationId();
        assertTrue(requests(TOKEN).get(tokens).contains("ymDeviceAndroidToken=" + token));
        // The Backend keeps tokens under the member id, here 1001 from setUp, so the stored value
        // must equal the token that was posted.
        assertEquals(token, Backend.data().getAsJsonObject("pushTokens").getAsJsonObject("1001")
                .get("ymDeviceAndroidToken").getAsString());
    }

    /** Off wifi there is no version check; back leaves the app only when pressed twice within 3 s. */
    @Test
    public void noVersionCheckOffWifiAndBackTwiceLeaves() {
        network(ConnectivityManager.TYPE_MOBILE);
        int versions = requests(VERSION).size();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the family total to change from 0 as a sign that the first data reply was
        // handled; only after that does an unchanged version count show that no request was sent.
        waitFor(() -> !"0".equals(((TextView) main.findViewById(R.id.tv_service_family_total)).getText().toString()));
        assertEquals(versions, requests(VERSION).size());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press only shows the exit toast.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals("再按一次退出牙医助手", ShadowToast.getTextOfLatestToast());
        // Idling 4 s, beyond the 3 s window, lets the window lapse, so the next press counts as a
        // first press again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // Two presses within the window finish the activity and start an intent with the home
        // category.
        assertTrue(main.isFinishing());
        Intent home = shadowOf(main).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
    }
}
