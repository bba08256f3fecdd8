package caltevex.pro.activity.manage.giveback;

import static caltevex.pro.activity.main.MainScreens.app;
import static caltevex.pro.activity.main.MainScreens.click;
import static caltevex.pro.activity.main.MainScreens.login;
import static caltevex.pro.activity.main.MainScreens.requests;
import static caltevex.pro.activity.main.MainScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import caltevex.pro.R;
import caltevex.pro.util.IntentUtil;
import standin.Backend;

/** J6, device give-back: the code is looked up, then the device is given back. */
@RunWith(RobolectricTestRunner.class)
public class GivebackTest {

    /**
     * The give-back request is found by counting these before the click.
     */
    private static final String GIVE_BACK = "/api/doctor/giveBackDriftingTail";

    private Giveback screen;

    @Before
    public void setUp() {
        // A login is needed before the screen is built, since the screen is set up at once.
        login("1001", "a1001c0ffee");
        // as the families tab starts it
        screen = Robolectric.buildActivity(Giveback.class, IntentUtil.getIntent(app(), Giveback.class)).setup().get();
    }

    /** Types the code and looks it up; returns once the answer shows (the device or a toast). */
    private void lookUp(String code) {
        ((EditText) screen.findViewById(R.id.scanner_editor)).setText(code);
        // Without the reset, a toast from an earlier look-up would end the wait at once.
        ShadowToast.reset();
        click(screen.findViewById(R.id.scanner_bt_discern));
        // Wait for either answer: a toast or the device row shown.
        waitFor(() -> ShadowToast.getLatestToast() != null || screen.givebackRlMac.getVisibility() == View.VISIBLE);
    }

    /** J6: a typed code of a lent device is found, given back, and the screen closes. */
    @Test
    public void typedCodeIsLookedUpAndTheDeviceGivenBack() {
        lookUp("B8:27:EB:01:00:02");
        assertEquals(View.VISIBLE, screen.findViewById(R.id.giveback_rl_mac).getVisibility());
        assertEquals("设备编码：B8:27:EB:01:00:02", ((TextView) screen.findViewById(R.id.giveback_tv_mac)).getText().toString());

        // get(before) is then the request this click sent.
        int before = requests(GIVE_BACK).size();
        click(screen.findViewById(R.id.scan_bind));
        waitFor(screen::isFinishing);
        assertTrue(requests(GIVE_BACK).get(before).contains("macAddress=B8:27:EB:01:00:02"));
        assertEquals("设备 B8:27:EB:01:00:02 已收回", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        // The backend's record of the device must show no holder after give-back.
        for (JsonElement e : Backend.data().getAsJsonArray("driftingTails")) {
            JsonObject tail = e.getAsJsonObject();
            if (tail.get("mac").getAsString().equals("B8:27:EB:01:00:02")) {
                assertTrue(tail.get("holder").isJsonNull());
            }
        }
    }

    /** The look-up button waits for a code; an unknown or returned code shows the server's message. */
    @Test
    public void emptyUnknownOrReturnedCodeGoesNoFurther() {
        Button discern = (Button) screen.findViewById(R.id.scanner_bt_discern);
        // With the code field empty the look-up button stays disabled.
        assertFalse(discern.isEnabled());

        // This code is not listed by the backend at all.
        lookUp("00:00:00:00:00:00");
        assertEquals("未找到该设备，请核对设备编码", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.giveback_rl_mac).getVisibility());

        // This code is listed but already returned, which is a different message from unknown.
        lookUp("B8:27:EB:01:00:03");
        assertEquals("该设备已收回，不在漂流中", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, screen.findViewById(R.id.giveback_rl_mac).getVisibility());
        // Neither failed look-up closes the screen.
        assertFalse(screen.isFinishing());
    }
}
