package caltevex.pro.activity.user.userstate;

import static caltevex.pro.activity.main.MainScreens.click;
import static caltevex.pro.activity.main.MainScreens.clickRow;
import static caltevex.pro.activity.main.MainScreens.open;
import static caltevex.pro.activity.main.MainScreens.requests;
import static caltevex.pro.activity.main.MainScreens.started;
import static caltevex.pro.activity.main.MainScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import caltevex.pro.R;
import caltevex.pro.activity.main.MainActivity;
import caltevex.pro.activity.user.MeScreens;

/** J11: the doctor chooses a service state; the stand-in stores it and the me tab shows it. */
@RunWith(RobolectricTestRunner.class)
public class StateActivityTest {

    /**
     * Backend path that stores the service state; its request count finds the request this test
     * sends.
     */
    private static final String STATE = "/api/doctor/updateServiceStatus";

    /**
     * True when the tick image of the given row is visible.
     */
    private static boolean marked(StateActivity screen, int row) {
        // A RecyclerView has no view holders until measured and laid out; without this
        // findViewHolderForAdapterPosition returns null and the next line throws.
        screen.stateList.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        screen.stateList.layout(0, 0, 480, 800);
        return screen.stateList.findViewHolderForAdapterPosition(row).itemView
                .findViewById(R.id.item_state_img_gou).getVisibility() == View.VISIBLE;
    }

    @Test
    public void pausedServiceIsSavedAndShownInRed() {
        MeScreens.login("1002");
        ActivityController<MainActivity> main = MeScreens.mainOnMeTab();
        View me = MeScreens.meTab(main.get());
        TextView shown = me.findViewById(R.id.rl_my_text_state);
        // The me tab shows the state stored for member 1002 before anything changes.
        assertEquals("仅特别关心客户", shown.getText().toString());

        click(me.findViewById(R.id.rl_my_state));
        StateActivity screen = open(StateActivity.class, started(main.get(), StateActivity.class));
        // Row 1 carries the tick at first, matching the state shown on the me tab.
        assertTrue(marked(screen, 1));
        clickRow(screen.stateList, 2);
        // Choosing row 2 moves the tick: only one row is marked at a time.
        assertTrue(marked(screen, 2) && !marked(screen, 1));
        // Requests counted before the click, so the entry at this index is the one the click
        // sends.
        int asked = requests(STATE).size();
        click(screen.tvFunction);
        waitFor(screen::isFinishing);
        assertTrue(requests(STATE).get(asked).contains("status=9"));
        assertEquals(9, MeScreens.doctor("1002").get("serviceStatus").getAsInt());
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        // back on the me tab
        MeScreens.backTo(main);
        assertEquals("暂停服务", shown.getText().toString());
        // The paused state is shown in red, colour 0xffef3f2f, on the same text view read at the
        // start.
        assertEquals(0xffef3f2f, shown.getCurrentTextColor());
    }
}
