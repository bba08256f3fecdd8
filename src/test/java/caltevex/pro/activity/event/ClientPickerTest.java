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
import static caltevex.pro.activity.event.EventScreens.waitForRequests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import caltevex.pro.R;
import caltevex.pro.activity.event.challengeinfo.Challengeinfo;
import caltevex.pro.activity.event.clientlist.ClientList;
import caltevex.pro.activity.event.eventtype.EventType;
import caltevex.pro.activity.event.gameinfo.GameinfoActivity;
import caltevex.pro.widget.SideBar;

/** J15: the client picker, opened from a race or a challenge or to start one. */
@RunWith(RobolectricTestRunner.class)
public class ClientPickerTest {

    /**
     * The join path is counted before confirming, so the wait below is for one more request than
     * there already was.
     */
    private static final String JOIN_RACE = "/api/doctor/joinBrushingActivity";

    @Before
    public void setUp() {
        login();
    }

    /**
     * J15: from a running race the picker lists the clients not in it under their pinyin letters,
     * the side index jumps to a letter, and the client chosen joins that race.
     */
    @Test
    public void pickerGroupsByPinyinJumpsByLetterAndJoinsTheRaceItWasOpenedFor() {
        GameinfoActivity race = start(GameinfoActivity.class, "id", "a3");
        View raceScreen = race.getWindow().getDecorView();
        // "(2)" shows that race a3's details have loaded before the add button is tapped.
        waitFor(() -> text(raceScreen, R.id.tv_size).equals("(2)"));
        click(race, R.id.tv_function);

        ClientList picker = next(race, ClientList.class);
        RecyclerView clients = (RecyclerView) picker.findViewById(R.id.creategame_add_client_recyclerview);
        waitFor(() -> clients.getAdapter().getItemCount() > 0);
        // the seed's 12 clients less the race's 王建国 and 张磊, in letter groups C L W Z
        List<String> names = new ArrayList<>();
        List<String> letters = new ArrayList<>();
        for (int i = 0; i < clients.getAdapter().getItemCount(); i++) {
            View row = row(clients, i);
            names.add(text(row, R.id.item_name));
            if (row.findViewById(R.id.item_zm).getVisibility() == View.VISIBLE) {
                letters.add(text(row, R.id.item_zm));
            }
        }
        // 12 − 2 = 10 clients are offered.
        assertEquals(10, names.size());
        assertEquals("[C, L, W, Z]", letters.toString());
        assertEquals("陈杰", names.get(0));
        // Index 6 falls in the W group, after C and L.
        assertEquals("王小明", names.get(6));

        SideBar index = (SideBar) picker.findViewById(R.id.creategame_add_client_sideBar);
        assertEquals(View.VISIBLE, index.getVisibility());
        // Touching L should scroll the list so its first visible row is the L group's first row,
        // at position 2.
        touch(index, "L");
        waitFor(() -> ((LinearLayoutManager) clients.getLayoutManager()).findFirstVisibleItemPosition() == 2);
        assertEquals(2, ((LinearLayoutManager) clients.getLayoutManager()).findFirstVisibleItemPosition());

        // The client in row 6 is ticked, and the join request below must name c01 as the player.
        row(clients, 6).findViewById(R.id.item_client_list_checkbox).performClick();
        int joins = requests(JOIN_RACE).size();
        click(picker, R.id.tv_function);
        // Waits for the new request and gives its reply time to be handled before the toast and
        // the finish are checked.
        waitForRequests(JOIN_RACE, joins + 1);
        assertTrue(last(JOIN_RACE), last(JOIN_RACE).contains("activityId=a3") && last(JOIN_RACE).contains("playerId=c01"));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // The picker closes after a join succeeds.
        assertTrue(picker.isFinishing());
        // the race's screen reloads and counts the new member
        waitFor(() -> text(raceScreen, R.id.tv_size).equals("(3)"));
        assertEquals("(3)", text(raceScreen, R.id.tv_size));
    }

    /** Opened from a challenge that has not started, the picker joins the chosen clients to that challenge. */
    @Test
    public void pickerOpenedFromAChallengeJoinsItsClientsToThatChallenge() {
        Challengeinfo challenge = start(Challengeinfo.class, "id", "h2");
        View screen = challenge.getWindow().getDecorView();
        // The size text is empty until the challenge loads, so the test waits for any text and
        // keeps it as the count before joining.
        waitFor(() -> text(screen, R.id.tv_size).length() > 0);
        String before = text(screen, R.id.tv_size);
        // The add button is visible for h2, where it is hidden for the running h1 in the challenge
        // test.
        assertEquals(View.VISIBLE, challenge.findViewById(R.id.tv_function).getVisibility());
        click(challenge, R.id.tv_function);

        ClientList picker = next(challenge, ClientList.class);
        RecyclerView clients = (RecyclerView) picker.findViewById(R.id.creategame_add_client_recyclerview);
        waitFor(() -> clients.getAdapter().getItemCount() > 0);
        // Two clients are ticked, so the count later rises by 2.
        row(clients, 0).findViewById(R.id.item_client_list_checkbox).performClick();
        row(clients, 1).findViewById(R.id.item_client_list_checkbox).performClick();
        int joins = requests("/api/doctor/joinBrushingChallenge").size();
        click(picker, R.id.tv_function);
        waitForRequests("/api/doctor/joinBrushingChallenge", joins + 1);
        assertTrue(last("/api/doctor/joinBrushingChallenge").contains("challengeId=h2"));
        // All non-digits are stripped, so "(3)" gives 3 and the expected text becomes "(5)".
        int count = Integer.parseInt(before.replaceAll("\\D", ""));
        waitFor(() -> text(screen, R.id.tv_size).equals("(" + (count + 2) + ")"));
        assertEquals("(" + (count + 2) + ")", text(screen, R.id.tv_size));
    }

    /** A race or a challenge needs two clients: with one chosen the picker says so and goes nowhere. */
    @Test
    public void oneClientIsNotEnoughToStartARace() {
        // login sets EventType.mEvent to null, and the assertion below reads it, so the type
        // screen is started first to set it again.
        EventType types = start(EventType.class, "from", 0);
        // The picker is started with no extras, as it is when an event is being set up.
        ClientList picker = start(ClientList.class);
        RecyclerView clients = (RecyclerView) picker.findViewById(R.id.creategame_add_client_recyclerview);
        waitFor(() -> clients.getAdapter().getItemCount() > 0);
        row(clients, 0).findViewById(R.id.item_client_list_checkbox).performClick();
        click(picker, R.id.tv_function);

        assertEquals("少于2位客户无法发起比赛哦，再去邀请1位客户吧~", ShadowToast.getTextOfLatestToast());
        // No screen is started when fewer than two clients are chosen.
        assertNull(shadowOf(picker).getNextStartedActivity());
        // The draft's member list stays empty, because nothing is stored when one client is
        // refused.
        assertEquals("", EventType.mEvent.members);
        // Closes the type screen that was opened only to set the draft.
        types.finish();
    }

    /** Touches the side index on the letter's cell. */
    private static void touch(SideBar index, String letter) {
        // Each letter gets an equal cell of the index's height, and y is that cell's centre. For
        // example, a 270 px index with 27 letters has 10 px cells, so the letter at index 11 is
        // touched at y = 115. A letter not in LETTERS gives an index of −1 and a y of −cell/2.
        float cell = (float) index.getHeight() / SideBar.LETTERS.length;
        float y = cell * Arrays.asList(SideBar.LETTERS).indexOf(letter) + cell / 2;
        long now = SystemClock.uptimeMillis();
        // A down and then an up 50 ms later, at x = 5, make one tap at that height.
        index.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, y, 0));
        index.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 5, y, 0));
    }
}
