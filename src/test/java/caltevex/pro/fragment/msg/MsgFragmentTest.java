/*
 * Exercises the main screen's messages tab for doctor 1001, who is logged in before each test. The
 * first test follows a consultation from the list into MsgInfoActivity, sends an answer, and
 * checks the request, the toast and the answered thread. It then switches to the right-hand list,
 * opens a YZActivity chat and sends a message there. The second test drives MsgFragment paging
 * through sliding and the push listener. It counts requests to the consult endpoint to know when
 * each reply has come. Static helpers lay out a RecyclerView to reach a row, read a TextView's
 * text, and find the tab's fragment.
 */
package caltevex.pro.fragment.msg;

import static caltevex.pro.activity.main.MainScreens.click;
import static caltevex.pro.activity.main.MainScreens.clickRow;
import static caltevex.pro.activity.main.MainScreens.login;
import static caltevex.pro.activity.main.MainScreens.open;
import static caltevex.pro.activity.main.MainScreens.requests;
import static caltevex.pro.activity.main.MainScreens.started;
import static caltevex.pro.activity.main.MainScreens.waitFor;
import static caltevex.pro.activity.main.MainScreens.waitForReply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import caltevex.pro.R;
import caltevex.pro.activity.main.MainActivity;
import caltevex.pro.activity.manage.yazhou.YZActivity;
import caltevex.pro.activity.msginfo.MsgInfoActivity;

/** J8: the messages tab, a consultation answered, a dental-method message sent; the tab's paging. */
@RunWith(RobolectricTestRunner.class)
public class MsgFragmentTest {

    private static final String CONSULTS = "/api/doctor/pageQueryConsult";

    @Before
    public void setUp() {
        login("1001", "a1001c0ffee");
    }

    /**
     * RecyclerView creates view holders only during a layout pass, so the list is measured and
     * laid out at 480 by 4000 pixels first; a position that does not fit in that height, or is
     * past the item count, gives no holder and a NullPointerException.
     */
    static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Returns the most recent recorded request; an empty list throws IndexOutOfBoundsException.
     */
    static String last(List<String> requests) {
        return requests.get(requests.size() - 1);
    }

    /** The main screen as the splash starts it, switched to the messages tab. */
    static MainActivity messagesTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home footer button selects the messages tab, which starts loading the first page of
        // consultations.
        click(main.findViewById(R.id.foot_bar_home));
        return main;
    }

    static MsgFragment fragment(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MsgFragment) {
                return (MsgFragment) f;
            }
        }
        throw new AssertionError("no messages tab");
    }

    @Test
    public void consultationIsAnsweredAndDentalMethodMessageIsSent() {
        MainActivity main = messagesTab();
        RecyclerView list = main.findViewById(R.id.msg_recyclerview);
        // The first page comes back asynchronously, so the list is polled until the adapter has
        // rows.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("王小明", text(row(list, 0), R.id.item_msg_text_name));
        assertEquals("待回答", text(row(list, 0), R.id.item_msg_text_state));

        clickRow(list, 0);
        MsgInfoActivity info = open(MsgInfoActivity.class, started(main, MsgInfoActivity.class));
        RecyclerView thread = info.findViewById(R.id.msginfo_recyclerview);
        waitFor(() -> thread.getAdapter() != null);
        assertEquals("孩子刷牙时牙龈出血，需要来诊所看看吗？", text(row(thread, 0), R.id.item_patient_text_str));
        // Counting before sending lets waitForReply wait for this answer's request only.
        int answers = requests("/api/doctor/answerDoctorMsg").size();
        ((EditText) info.findViewById(R.id.msginfo_edit_msg)).setText("先换软毛牙刷，周末来诊所检查。");
        click(info.findViewById(R.id.msginfo_bt_send));
        waitForReply("/api/doctor/answerDoctorMsg", answers);
        String answer = last(requests("/api/doctor/answerDoctorMsg"));
        // Both form fields must appear in the recorded request; the whole request is the failure
        // message.
        assertTrue(answer, answer.contains("msgId=101") && answer.contains("answer=先换软毛牙刷，周末来诊所检查。"));
        assertEquals("回答成功", ShadowToast.getTextOfLatestToast());
        assertEquals("先换软毛牙刷，周末来诊所检查。", text(row(thread, 0), R.id.item_doctor_text_str));
        // Once answered, the thread hides its bottom input bar, so no second answer can be typed.
        assertEquals(View.GONE, info.findViewById(R.id.msginfo_layout_bottom).getVisibility());

        // The right-hand tab switches the same RecyclerView to the dental-method list, whose rows
        // use the item_yz views.
        click(main.findViewById(R.id.msg_tab_text_right));
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        assertEquals("王建国", text(row(list, 0), R.id.item_yz_text_name));
        clickRow(list, 0);
        YZActivity yz = open(YZActivity.class, started(main, YZActivity.class));
        ListView chat = yz.findViewById(R.id.yazhou_listView);
        waitFor(() -> chat.getCount() > 0);
        // The note is looked up from the whole window rather than from the chat list.
        assertEquals("王叔叔", text(yz.getWindow().getDecorView(), R.id.ya_user_note));
        int sent = requests("/api/doctor/addDentalMethodMsg").size();
        ((EditText) yz.findViewById(R.id.yz_edit_msg)).setText("这周牙龈还肿吗？");
        click(yz.findViewById(R.id.yz_bt_send));
        waitForReply("/api/doctor/addDentalMethodMsg", sent);
        String message = last(requests("/api/doctor/addDentalMethodMsg"));
        assertTrue(message, message.contains("dentalMethodId=301") && message.contains("content=这周牙龈还肿吗？"));
        // The last bubble is built directly from the adapter, so no layout pass of the ListView is
        // needed to read it.
        View bubble = chat.getAdapter().getView(chat.getCount() - 1, null, chat);
        assertEquals("这周牙龈还肿吗？", text(bubble, R.id.ya_msg_right));
    }

    /** Load-more appends the next page until none is left; a push or a pull reloads the first page alone. */
    @Test
    public void loadMoreAppendsTheNextPageUntilNoneIsLeft() {
        MainActivity main = messagesTab();
        RecyclerView list = main.findViewById(R.id.msg_recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // A first page holds 10 consultations.
        assertEquals(10, list.getAdapter().getItemCount());

        int pages = requests(CONSULTS).size();
        // sliding(1) is load-more: page 2 is requested and its two rows are appended, 10 + 2 = 12.
        fragment(main).sliding(1);
        waitForReply(CONSULTS, pages);
        assertTrue(last(requests(CONSULTS)).contains("pageNo=2"));
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("陈丽", text(row(list, 11), R.id.item_msg_text_name));

        // A third page has nothing left: the toast reports it and the list keeps its 12 rows.
        fragment(main).sliding(1);
        // pages + 1 because the count now includes the page-2 request.
        waitForReply(CONSULTS, pages + 1);
        assertEquals("╮(╯ε╰)╭再怎么找也没有啦", ShadowToast.getTextOfLatestToast());
        assertEquals(12, list.getAdapter().getItemCount());

        MsgModel.mOnMsgPushListener.onReceive(); // a push reloads the first page in place of the rows
        waitForReply(CONSULTS, pages + 2);
        assertTrue(last(requests(CONSULTS)).contains("pageNo=1"));
        assertEquals(10, list.getAdapter().getItemCount());

        // sliding(0) is the pull: page 1 is requested again and its rows replace the list, so the
        // count is 10, not 10 + 12 = 22.
        fragment(main).sliding(0);
        waitForReply(CONSULTS, pages + 3);
        assertTrue(last(requests(CONSULTS)).contains("pageNo=1"));
        assertEquals(10, list.getAdapter().getItemCount());
    }
}
