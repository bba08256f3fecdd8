/*
 * Drives the return-visit choice in a YZActivity thread. The test opens thread 301 and finds the
 * newest row whose msgType is 4. It taps that row's yes button and waits until the visit request
 * has its reply. It then checks four things: the last visit request carried isReturnVisit=1, the
 * toast text, that the row's button layout is gone, and that a freshly opened thread still hides
 * the buttons and ends with the notice row. The request count is read before the tap, so the wait
 * and the last-request check cover only what this tap sent.
 */
package caltevex.pro.activity.manage.yazhou;

import static caltevex.pro.activity.main.MainScreens.app;
import static caltevex.pro.activity.main.MainScreens.click;
import static caltevex.pro.activity.main.MainScreens.login;
import static caltevex.pro.activity.main.MainScreens.open;
import static caltevex.pro.activity.main.MainScreens.requests;
import static caltevex.pro.activity.main.MainScreens.waitFor;
import static caltevex.pro.activity.main.MainScreens.waitForReply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import caltevex.pro.R;
import caltevex.pro.util.IntentUtil;

/** The dental-method thread's return-visit decision: sent, the buttons gone, the notice in the thread. */
@RunWith(RobolectricTestRunner.class)
public class YZActivityTest {

    private static final String VISIT = "/api/doctor/sendReturnVisitMsg";

    @Before
    public void setUp() {
        // Runs before each test, so every test starts with doctor 1001 stored as logged in before
        // any screen is opened.
        login("1001", "a1001c0ffee");
    }

    /** The thread as the messages tab opens it. */
    private static ListView thread(String dmId) {
        // The intent carries the two extras, title and dmId, that the messages tab passes.
        YZActivity yz = open(YZActivity.class, IntentUtil.getIntent(app(), YZActivity.class, "title", "牙周治疗反馈", "dmId", dmId));
        ListView chat = yz.findViewById(R.id.yazhou_listView);
        // The rows arrive after the screen starts, so callers get the list only once it holds at
        // least one row.
        waitFor(() -> chat.getCount() > 0);
        return chat;
    }

    /** The row of the last feedback that asks about a return visit. */
    private static View askingFeedback(ListView chat) {
        // Walks from the bottom, so the latest asking row wins; with msgType 4 at rows 1 and 4 of
        // six, row 4 is returned.
        for (int i = chat.getCount() - 1; i >= 0; i--) {
            if (((YZBean.PageFinderVoBean.DataListBean) chat.getAdapter().getItem(i)).getMsgType() == 4) {
                // A null convertView makes the adapter build a fresh row from the item's current
                // state, so calling this again after the tap shows the updated buttons.
                return chat.getAdapter().getView(i, null, chat);
            }
        }
        throw new AssertionError("no feedback asking about a return visit");
    }

    @Test
    public void returnVisitDecisionHidesTheButtonsAndShowsTheNotice() {
        ListView chat = thread("301");
        View feedback = askingFeedback(chat);
        assertEquals(View.VISIBLE, feedback.findViewById(R.id.tv_layout_bt).getVisibility());
        // Counting first lets waitForReply wait for the reply to the request at index sent, the
        // one this click makes.
        int sent = requests(VISIT).size();
        click(feedback.findViewById(R.id.tv_bt_yes));
        waitForReply(VISIT, sent);
        List<String> visits = requests(VISIT);
        assertTrue(visits.get(visits.size() - 1).contains("isReturnVisit=1"));
        assertEquals("提醒成功", ShadowToast.getTextOfLatestToast());
        // The row is fetched again because the view from the earlier lookup was bound before the
        // decision.
        assertEquals(View.GONE, askingFeedback(chat).findViewById(R.id.tv_layout_bt).getVisibility());

        ListView reopened = thread("301");
        assertEquals(View.GONE, askingFeedback(reopened).findViewById(R.id.tv_layout_bt).getVisibility());
        // The notice is expected as the thread's last row.
        View notice = reopened.getAdapter().getView(reopened.getCount() - 1, null, reopened);
        assertEquals("医生建议您尽快回诊复查", ((TextView) notice.findViewById(R.id.ya_msg_right)).getText().toString());
    }
}
