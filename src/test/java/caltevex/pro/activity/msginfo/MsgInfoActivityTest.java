/*
 * Checks three rules of MsgInfoActivity, each time opening it with a msgId extra and waiting until
 * its RecyclerView has an adapter. First, the send button stays disabled for empty or
 * whitespace-only text and turns on for real text. Second, rated consultation 105 hides the bottom
 * reply bar and lists two items, the second showing the rated state and a five-star rating. Third,
 * an answer typed on consultation 102 is posted against msgId 112, appears below the earlier
 * message, and then hides the reply bar.
 */
package caltevex.pro.activity.msginfo;

import static caltevex.pro.activity.main.MainScreens.app;
import static caltevex.pro.activity.main.MainScreens.click;
import static caltevex.pro.activity.main.MainScreens.login;
import static caltevex.pro.activity.main.MainScreens.open;
import static caltevex.pro.activity.main.MainScreens.requests;
import static caltevex.pro.activity.main.MainScreens.waitFor;
import static caltevex.pro.activity.main.MainScreens.waitForReply;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import caltevex.pro.R;
import caltevex.pro.util.IntentUtil;

/** The consultation screen's rules: a blank answer, a closed consultation, a follow-up question. */
@RunWith(RobolectricTestRunner.class)
public class MsgInfoActivityTest {

    private static final String ANSWER = "/api/doctor/answerDoctorMsg";

    @Before
    public void setUp() {
        login("1001", "a1001c0ffee");
    }

    /** The consultation screen as the messages tab opens it for the row's msgId. */
    private static MsgInfoActivity consultation(String msgId) {
        MsgInfoActivity info = open(MsgInfoActivity.class, IntentUtil.getIntent(app(), MsgInfoActivity.class, "msgId", msgId));
        RecyclerView thread = info.findViewById(R.id.msginfo_recyclerview);
        // An adapter on the list marks that the consultation has loaded; reading rows before that
        // would find nothing.
        waitFor(() -> thread.getAdapter() != null);
        return info;
    }

    private static View row(MsgInfoActivity info, int position) {
        RecyclerView list = info.findViewById(R.id.msginfo_recyclerview);
        // findViewHolderForAdapterPosition only returns holders for laid-out children, so the list
        // is measured and laid out at 480 by 4000 px first; a position that does not fit yields
        // null and fails on itemView.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void blankAnswerCannotBeSent() {
        MsgInfoActivity info = consultation("107");
        EditText edit = info.findViewById(R.id.msginfo_edit_msg);
        View send = info.findViewById(R.id.msginfo_bt_send);
        assertEquals(View.VISIBLE, info.findViewById(R.id.msginfo_layout_bottom).getVisibility());
        assertFalse(send.isEnabled());
        // Three spaces count as blank, so the button stays disabled.
        edit.setText("   ");
        assertFalse(send.isEnabled());
        edit.setText("用牙线更干净");
        assertTrue(send.isEnabled());
    }

    @Test
    public void ratedConsultationShowsItsStateAndRatingInsteadOfTheReplyBar() {
        MsgInfoActivity info = consultation("105");
        assertEquals(View.GONE, info.findViewById(R.id.msginfo_layout_bottom).getVisibility());
        RecyclerView list = info.findViewById(R.id.msginfo_recyclerview);
        // Two items: the message and the footer carrying the state and rating.
        assertEquals(2, list.getAdapter().getItemCount());
        View footer = row(info, 1);
        assertEquals("已评价", text(footer, R.id.item_msg_info_button_state));
        // A delta of 0 demands exactly five stars.
        assertEquals(5f, ((RatingBar) footer.findViewById(R.id.rb_star)).getRating(), 0f);
    }

    @Test
    public void followUpQuestionIsAnsweredOnTheNewestMessage() {
        MsgInfoActivity info = consultation("102");
        assertEquals(View.VISIBLE, info.findViewById(R.id.msginfo_layout_bottom).getVisibility());
        int answers = requests(ANSWER).size();
        ((EditText) info.findViewById(R.id.msginfo_edit_msg)).setText("需要，每晚用一次。");
        click(info.findViewById(R.id.msginfo_bt_send));
        waitForReply(ANSWER, answers);
        List<String> sent = requests(ANSWER);
        // The screen was opened for 102, yet the answer is sent for msgId 112, the newest message
        // in that consultation.
        assertTrue(sent.get(sent.size() - 1).contains("msgId=112"));
        assertEquals("早晚各一次，饭后最好再漱口。", text(row(info, 0), R.id.item_doctor_text_str));
        // Row 0 keeps the earlier message; row 1 is the answer just sent.
        assertEquals("需要，每晚用一次。", text(row(info, 1), R.id.item_doctor_text_str));
        assertEquals(View.GONE, info.findViewById(R.id.msginfo_layout_bottom).getVisibility());
    }
}
