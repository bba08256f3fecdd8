package caltevex.pro.activity.event;

import static caltevex.pro.activity.event.EventScreens.click;
import static caltevex.pro.activity.event.EventScreens.last;
import static caltevex.pro.activity.event.EventScreens.login;
import static caltevex.pro.activity.event.EventScreens.next;
import static caltevex.pro.activity.event.EventScreens.requests;
import static caltevex.pro.activity.event.EventScreens.row;
import static caltevex.pro.activity.event.EventScreens.start;
import static caltevex.pro.activity.event.EventScreens.text;
import static caltevex.pro.activity.event.EventScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCanvas;

import caltevex.pro.R;
import caltevex.pro.activity.event.challengecreate.Challengecreate;
import caltevex.pro.activity.event.challengeinfo.Challengeinfo;
import caltevex.pro.activity.event.challengetype.ChallengeType;
import caltevex.pro.activity.event.clientlist.ClientList;
import caltevex.pro.activity.event.eventlist.EventListActivity;
import caltevex.pro.activity.event.eventtype.EventType;
import caltevex.pro.util.DateUtil;

/** J14: brushing challenges, from the templates to the created challenge and its progress. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeEventTest {

    @Before
    public void setUp() {
        // Runs before each test because login also clears the static slots that an earlier test's
        // screens may still hold.
        login();
    }

    /** J14: a challenge made from a template, with the template's clients chosen, reaches the stand-in and the list. */
    @Test
    public void challengeCreatedFromATemplateReachesTheStandInAndTheEventList() {
        // The "from", 0 pair is passed as an intent extra, the way IntentUtil builds it.
        EventType types = start(EventType.class, "from", 0);
        RecyclerView typeList = (RecyclerView) types.findViewById(R.id.game_type_recyclerview);
        // The type list becomes visible only after its data is handled. waitFor runs the main
        // looper until then, for at most 10 s.
        waitFor(() -> typeList.getVisibility() == View.VISIBLE);
        // Row 1 leads to the template screen. In the race test, row 0 leads to the client picker
        // instead.
        row(typeList, 1).performClick();

        ChallengeType templates = next(types, ChallengeType.class);
        RecyclerView list = (RecyclerView) templates.findViewById(R.id.challenge_recyclerview);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        // a type's header shows on its first template only
        assertEquals("巴氏挑战", text(row(list, 0), R.id.itme_category));
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.item_linearLayout).getVisibility());
        assertEquals("圆弧挑战", text(row(list, 2), R.id.itme_category));
        // The button stays disabled until a template is chosen, which the next two assertions
        // show.
        assertFalse(templates.findViewById(R.id.challenge_type_bt).isEnabled());
        // The create request checked below carries challengeTemplateId=t2, so row 1 is the seed's
        // template t2.
        row(list, 1).findViewById(R.id.item_relativeLayout).performClick();
        assertTrue(templates.findViewById(R.id.challenge_type_bt).isEnabled());
        click(templates, R.id.challenge_type_bt);

        // a Bass template chooses the standard and the beginner Bass clients (7 of the seed's 12)
        ClientList picker = next(templates, ClientList.class);
        // The button's label gets its count only after the clients load, so the test waits for the
        // "确定(" prefix before checking the number.
        waitFor(() -> text(picker.getWindow().getDecorView(), R.id.tv_function).startsWith("确定("));
        assertEquals("确定(7)", text(picker.getWindow().getDecorView(), R.id.tv_function));
        click(picker, R.id.tv_function);

        Challengecreate form = next(picker, Challengecreate.class);
        View screen = form.getWindow().getDecorView();
        assertEquals("7天巴氏入门挑战", text(screen, R.id.create_challenge_target));
        assertEquals("7 人", text(screen, R.id.create_challenge_bt_client));
        // The expected cycle runs from DateUtil's day offset 1 to offset 7, from 00:00 on the
        // first day to 23:59 on the last.
        assertEquals(DateUtil.getDate("MM-dd", 1) + " 00:00 至 " + DateUtil.getDate("MM-dd", 7) + " 23:59",
                text(screen, R.id.create_challenge_cycle));
        click(form, R.id.create_challenge_bt_create);

        EventListActivity events = next(form, EventListActivity.class);
        // The create request can arrive after the list screen has started, so the test waits for
        // it before reading it.
        waitFor(() -> !requests("/api/doctor/createBrushingChallenge").isEmpty());
        String created = last("/api/doctor/createBrushingChallenge");
        // The request text is the failure message, so a mismatch shows what was sent.
        assertTrue(created, created.contains("challengeTemplateId=t2")
                && created.contains("startTime=" + DateUtil.getDate("yyyy-MM-dd", 1) + " 00:00:00"));
        RecyclerView rows = (RecyclerView) events.findViewById(R.id.gamelist_game_recyclerview);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // The new challenge's position in the list is not fixed, so every row is checked and shown
        // records any match.
        boolean shown = false;
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = row(rows, i);
            shown |= text(row, R.id.item_name).equals("7天巴氏入门挑战") && text(row, R.id.item_numbers).equals("7");
        }
        assertTrue(shown);
    }

    /** A running challenge's members show their days done as a bar and a count; a failed one says so. */
    @Test
    public void challengeDetailsShowEachMembersProgress() {
        Challengeinfo info = start(Challengeinfo.class, "id", "h1");
        View screen = info.getWindow().getDecorView();
        waitFor(() -> text(screen, R.id.tv_title).equals("21天巴氏刷牙挑战"));
        // "(3)" is the member count of the seed's challenge h1.
        assertEquals("(3)", text(screen, R.id.tv_size));
        // only a challenge that has not started takes more clients
        assertEquals(View.GONE, info.findViewById(R.id.tv_function).getVisibility());

        RecyclerView members = (RecyclerView) info.findViewById(R.id.challengeinfo_recyclerview);
        View first = row(members, 0);
        assertEquals("王小明", text(first, R.id.item_name));
        assertEquals("5/21", text(first, R.id.item_state));
        // 5 of 21 days: the bar's track, then its filled part over 5/21 of a 210 px wide bar
        ShadowCanvas bar = draw(first.findViewById(R.id.item_spring_progress_view));
        // Exactly two round rects are drawn: index 0 is the full track and index 1 is the filled
        // part.
        assertEquals(2, bar.getRoundRectPaintHistoryCount());
        assertEquals(210f, bar.getDrawnRoundRect(0).right, 0.01f);
        // 210 × 5 / 21 = 50, so the fill ends at x = 50.
        assertEquals(50f, bar.getDrawnRoundRect(1).right, 0.01f);
        // The member in row 2 is shown as failed instead of with a day count.
        assertEquals("挑战失败", text(row(members, 2), R.id.item_state));
    }

    /** What the view draws when it is 210 px wide. */
    private static ShadowCanvas draw(View view) {
        // The view is measured and laid out at exactly 210 × 10 before drawing, so the bar's
        // widths are in known pixels. The ShadowCanvas then lists the round rects drawn.
        view.measure(View.MeasureSpec.makeMeasureSpec(210, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 210, 10);
        Canvas canvas = new Canvas(Bitmap.createBitmap(210, 10, Bitmap.Config.ARGB_8888));
        view.draw(canvas);
        return shadowOf(canvas);
    }
}
