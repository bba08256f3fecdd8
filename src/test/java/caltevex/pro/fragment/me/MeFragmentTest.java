/*
 * Drives the main screen's me tab under Robolectric for two seeded doctors and checks what the tab
 * shows and which activity each entry starts. Each test logs a doctor in through MeScreens, builds
 * the main screen, waits for the statistics request it triggers to be answered, then switches to
 * the me tab. It then finds the MeFragment among the attached support fragments to read its views.
 * The first test covers a clinic doctor's texts, rating, colour and every entry, including three
 * web pages whose URL must carry the member id. The second checks that a hospital doctor gets a QR
 * code entry.
 */
package caltevex.pro.fragment.me;

import static caltevex.pro.activity.main.MainScreens.click;
import static caltevex.pro.activity.main.MainScreens.requests;
import static caltevex.pro.activity.main.MainScreens.started;
import static caltevex.pro.activity.main.MainScreens.waitForReply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import caltevex.pro.R;
import caltevex.pro.activity.main.MainActivity;
import caltevex.pro.activity.user.MeScreens;
import caltevex.pro.activity.user.qrcode.GenerateCodeActivity;
import caltevex.pro.activity.user.scanner.ScannerActivity;
import caltevex.pro.activity.user.set.SetActivity;
import caltevex.pro.activity.user.userinfo.UserInfo;
import caltevex.pro.activity.user.userstate.StateActivity;
import caltevex.pro.activity.web.SharedWeb;
import caltevex.pro.util.WebUrl;

/** J9: the me tab shows the stored doctor and opens each of its screens. */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {

    private static final String STATISTICS = "/api/doctor/getMyCustomerStatistics";

    /** The main screen on its me tab, once the families tab has fetched the me tab's counts. */
    static MainActivity openMeTab() {
        // The count is taken before the activity is built, so the wait below is for the reply to
        // the request this launch sends, not one left by an earlier test.
        int asked = requests(STATISTICS).size();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Switching tabs only after the reply has come means the counts and rating are already
        // filled in when the assertions read them.
        waitForReply(STATISTICS, asked);
        click(main.findViewById(R.id.foot_mine));
        return main;
    }

    static MeFragment meTab(MainActivity main) {
        // The first MeFragment found is returned; if the tab was never attached, the
        // AssertionError fails the test with a clear message.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                return (MeFragment) f;
            }
        }
        throw new AssertionError("no me tab");
    }

    @Test
    public void showsTheDoctorAndOpensEachEntry() {
        MeScreens.login("1001");
        MainActivity main = openMeTab();
        MeFragment me = meTab(main);

        assertEquals("王明", me.tvName.getText().toString());
        assertEquals("每天认真刷牙两次。", me.meId.getText().toString());
        // serviceStatus 1 of the seed: only special clients, in blue
        assertEquals("仅特别关心客户", me.rlMyTextState.getText().toString());
        // An opaque ARGB colour, compared as an int with the text's current colour, so even a
        // small change of shade fails the test.
        assertEquals(0xff00a0e9, me.rlMyTextState.getCurrentTextColor());
        // the seed's consultations of 1001 rated 5 and 4
        assertEquals(4.5f, me.rbStar.getRating(), 0.01f);
        assertEquals("4.5分", me.meScore.getText().toString());
        assertEquals("12", me.meNumberClient.getText().toString());
        // a clinic doctor (type 1) has no QR code entry
        assertEquals(View.GONE, me.qrMyQrCode.getVisibility());

        click(me.rlMyFamily);
        started(main, UserInfo.class);
        click(me.rlMyState);
        started(main, StateActivity.class);
        click(me.rlMyBinding);
        started(main, ScannerActivity.class);
        click(me.rlSet);
        started(main, SetActivity.class);
        // Each row holds a view id name, the expected title extra and the URL base; the ids are
        // resolved by name at run time through getIdentifier.
        String[][] pages = {{"rl_my_shopping", "32teeth商城", WebUrl.shopping},
                {"rl_my_order", "我的订单", WebUrl.myorder}, {"rl_cj", "收货地址", WebUrl.ads}};
        for (String[] page : pages) {
            click(me.getView().findViewById(main.getResources().getIdentifier(page[0], "id", main.getPackageName())));
            Intent web = started(main, SharedWeb.class);
            assertEquals(page[1], web.getStringExtra("title"));
            // The URL must start with the base, then the logged-in doctor's memberId, then more
            // parameters after the ampersand; the full URL is the failure message.
            assertTrue(web.getStringExtra("url"), web.getStringExtra("url").startsWith(page[2] + "?memberId=1001&"));
        }
    }

    /** An approved hospital doctor (type 2) has the QR code entry, which opens her code. */
    @Test
    public void hospitalDoctorOpensHisQrCode() {
        MeScreens.login("1003");
        MainActivity main = openMeTab();
        MeFragment me = meTab(main);

        assertEquals(View.VISIBLE, me.qrMyQrCode.getVisibility());
        click(me.qrMyQrCode);
        started(main, GenerateCodeActivity.class);
    }
}
