package caltevex.pro.activity.event;

import static caltevex.pro.activity.event.EventScreens.click;
import static caltevex.pro.activity.event.EventScreens.last;
import static caltevex.pro.activity.event.EventScreens.login;
import static caltevex.pro.activity.event.EventScreens.next;
import static caltevex.pro.activity.event.EventScreens.requests;
import static caltevex.pro.activity.event.EventScreens.row;
import static caltevex.pro.activity.event.EventScreens.start;
import static caltevex.pro.activity.event.EventScreens.text;
import static caltevex.pro.activity.event.EventScreens.texts;
import static caltevex.pro.activity.event.EventScreens.waitFor;
import static caltevex.pro.activity.event.EventScreens.waitForRequests;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import caltevex.pro.R;
import caltevex.pro.activity.event.clientlist.ClientList;
import caltevex.pro.activity.event.eventlist.EventListActivity;
import caltevex.pro.activity.event.eventtype.EventType;
import caltevex.pro.activity.event.gamecreate.GameCreate;
import caltevex.pro.activity.event.gameinfo.GameInfoBean;
import caltevex.pro.activity.event.gameinfo.GameinfoActivity;
import caltevex.pro.activity.event.gameinfo.GameinfoPresenter;
import caltevex.pro.activity.event.gamesearch.GameSearch;
import caltevex.pro.util.IntentUtil;
import standin.Backend;

/** J13: brushing races, from the event type screen to the list, the details and the client search. */
@RunWith(RobolectricTestRunner.class)
public class RaceEventTest {

    /**
     * The create form asks for this rule list when it opens. Tests count it first and wait for one
     * more request, so the rule dialog has its items before it is used.
     */
    private static final String RULES = "/api/doctor/getBrushingActivityRuleList";
    private static final String JOIN = "/api/doctor/joinBrushingActivity";

    @Before
    public void setUp() {
        // Stores the seed's doctor and clears static screen slots left by an earlier test.
        login();
    }

    /** J13: a race created with its clients, rule and times reaches the stand-in and shows in the list. */
    @Test
    public void raceCreatedThroughTheScreensReachesTheStandInAndTheEventList() {
        EventType types = start(EventType.class, "from", 0);
        RecyclerView typeList = (RecyclerView) types.findViewById(R.id.game_type_recyclerview);
        waitFor(() -> typeList.getVisibility() == View.VISIBLE);
        row(typeList, 0).performClick();

        ClientList picker = next(types, ClientList.class);
        RecyclerView clients = (RecyclerView) picker.findViewById(R.id.creategame_add_client_recyclerview);
        waitFor(() -> clients.getAdapter().getItemCount() > 0);
        // The create request later holds contestMembers=c11,c12, so rows 0 and 1 are those two
        // clients.
        row(clients, 0).findViewById(R.id.item_client_list_checkbox).performClick();
        row(clients, 1).findViewById(R.id.item_client_list_checkbox).performClick();
        click(picker, R.id.tv_function);

        // Counted before next() builds the form, because opening the form sends the request.
        int rules = requests(RULES).size();
        GameCreate form = next(picker, GameCreate.class);
        // The form shows the count of clients chosen in the picker.
        assertEquals("2 人", text(form.getWindow().getDecorView(), R.id.creategame_bt_game_client));
        waitForRequests(RULES, rules + 1);
        ((EditText) form.findViewById(R.id.creategame_edittext_name)).setText("端午刷牙赛");
        click(form, R.id.creategame_bt_game_type);
        // Dialog item 3 is the rule shown as 七日赛, sent as activityRuleId=r4.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        EventScreens.idle();
        assertEquals("七日赛", text(form.getWindow().getDecorView(), R.id.creategame_bt_game_type));
        // Create is enabled only once the name and the rule are set.
        assertTrue(form.findViewById(R.id.creategame_bt_create).isEnabled());
        click(form, R.id.creategame_bt_create);
        // Create first asks for confirmation in a dialog, and nothing is sent before the confirm
        // is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();

        EventListActivity list = next(form, EventListActivity.class);
        String created = last("/api/doctor/createBrushingActivity");
        assertTrue(created, created.contains("name=端午刷牙赛") && created.contains("activityRuleId=r4")
                && created.contains("contestMembers=c11,c12"));
        RecyclerView events = (RecyclerView) list.findViewById(R.id.gamelist_game_recyclerview);
        waitFor(() -> events.getAdapter().getItemCount() > 0);
        boolean shown = false;
        for (int i = 0; i < events.getAdapter().getItemCount(); i++) {
            shown |= text(row(events, i), R.id.item_name).equals("端午刷牙赛");
        }
        assertTrue(shown);
    }

    /** GameCreate checks the times before it asks: an end before the start is refused with a toast. */
    @Test
    public void endBeforeStartIsRefusedAndNothingIsSent() {
        // Starting the type screen sets EventType.mEvent, which login cleared. Its members are
        // then filled as the picker would fill them.
        start(EventType.class, "from", 0);
        EventType.mEvent.members = "c01,c04";
        EventType.mEvent.memberCount = "2";
        int rules = requests(RULES).size();
        GameCreate form = start(GameCreate.class);
        waitForRequests(RULES, rules + 1);
        ((EditText) form.findViewById(R.id.creategame_edittext_name)).setText("周末赛");
        click(form, R.id.creategame_bt_game_type);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // the two times as if picked: both after now, the end a day before the start
        ((Button) form.findViewById(R.id.creategame_bt_time_start)).setText("2030-05-02 09:00");
        ((Button) form.findViewById(R.id.creategame_bt_time_end)).setText("2030-05-01 09:00");
        // The create requests are counted so the assertion below shows that none was added.
        int before = requests("/api/doctor/createBrushingActivity").size();
        click(form, R.id.creategame_bt_create);

        assertEquals("结束日期不能小于开始日期", ShadowToast.getTextOfLatestToast());
        assertEquals(before, requests("/api/doctor/createBrushingActivity").size());
    }

    /** A create reply after the form has closed is dropped; with the draft gone, create sends nothing. */
    @Test
    public void createAfterTheFormClosedOrTheDraftWasDroppedNeitherCrashesNorSends() {
        // Kept as a controller so the type screen, and with it the draft, can be destroyed later
        // in the test.
        ActivityController<EventType> types = Robolectric.buildActivity(EventType.class,
                IntentUtil.getIntent(EventScreens.app(), EventType.class, "from", 0)).setup();
        EventType.mEvent.members = "c01,c04";
        EventType.mEvent.memberCount = "2";
        int rules = requests(RULES).size();
        // Built without an intent, as the form reads its members from EventType.mEvent.
        ActivityController<GameCreate> form = Robolectric.buildActivity(GameCreate.class).setup();
        waitForRequests(RULES, rules + 1);
        ((EditText) form.get().findViewById(R.id.creategame_edittext_name)).setText("周末赛");
        click(form.get(), R.id.creategame_bt_game_type);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        String create = "/api/doctor/createBrushingActivity";
        int before = requests(create).size();
        click(form.get(), R.id.creategame_bt_create);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        // The form is destroyed after confirming but before the reply is handled. The wait then
        // lets the reply arrive for a form that is gone, and the test passes only if nothing
        // crashes.
        form.pause().stop().destroy();
        waitForRequests(create, before + 1);

        GameCreate again = Robolectric.buildActivity(GameCreate.class).setup().get();
        // A second form opened means a second rule request, so the wait is for rules + 2.
        waitForRequests(RULES, rules + 2);
        // The new form still shows the name, so the draft outlived the destroyed form.
        assertEquals("周末赛", text(again.getWindow().getDecorView(), R.id.creategame_edittext_name));
        // Destroying the type screen drops the draft before the second create is tapped.
        types.pause().stop().destroy();
        click(again, R.id.creategame_bt_create);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
        EventScreens.idle();
        // The count stays at before + 1, which is only the first form's request.
        assertEquals(before + 1, requests(create).size());
    }

    /** The race detail's hint tells why nobody is ranked: all left is told apart from none synced. */
    @Test
    public void hintTellsWhyNobodyIsRanked() {
        GameinfoPresenter presenter = new GameinfoPresenter();
        TextView hint = new TextView(EventScreens.app());
        // The hint starts hidden, so VISIBLE below proves showNoRankHint set it.
        hint.setVisibility(View.GONE);
        // A race with status 2 whose members all have status 1 gets the empty-room hint, even
        // though one member has synced.
        GameInfoBean allLeft = JSON.parseObject("{\"status\":2,\"memberRankVoList\":"
                + "[{\"isSyn\":1,\"status\":1},{\"isSyn\":0,\"status\":1}]}", GameInfoBean.class);
        presenter.countRanked(allLeft);
        presenter.showNoRankHint(allLeft, hint);
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals("比赛房间暂无参赛者，点击右上角邀请其他客户吧", hint.getText().toString());

        // In a race with status 1 where no member has synced, the hint stays hidden.
        GameInfoBean noneSynced = JSON.parseObject("{\"status\":1,\"memberRankVoList\":"
                + "[{\"isSyn\":0,\"status\":0},{\"isSyn\":0,\"status\":0}]}", GameInfoBean.class);
        presenter.countRanked(noneSynced);
        presenter.showNoRankHint(noneSynced, hint);
        assertEquals(View.GONE, hint.getVisibility());
    }

    /** The type screen reads the creation limit: with 10 unfinished races a new one is refused. */
    @Test
    public void tenUnfinishedRacesBlockCreatingAnother() {
        JsonArray stored = Backend.data().getAsJsonArray("brushingActivities");
        int seeded = stored.size();
        try {
            for (int i = 0; i < 10; i++) {
                // Day 10 + i gives two-digit days, 2099-01-10 through 2099-01-19, all before the
                // 2099-12-31 end, so each race is unfinished.
                stored.add(race("x" + i, "2099-01-" + (10 + i) + " 09:00:00"));
            }
            EventType types = start(EventType.class, "from", 0);
            RecyclerView typeList = (RecyclerView) types.findViewById(R.id.game_type_recyclerview);
            waitFor(() -> typeList.getVisibility() == View.VISIBLE);
            row(typeList, 0).performClick();

            assertEquals("最多可以创建10个未结束的比赛噢~", ShadowToast.getTextOfLatestToast());
            // The refusal shows only a toast and starts no screen.
            assertNull(shadowOf(types).getNextStartedActivity());
        } finally {
            // Added races sit at the end of the array, so removing from the end until the seeded
            // size is reached restores the seed.
            while (stored.size() > seeded) {
                stored.remove(stored.size() - 1);
            }
        }
    }

    /** The list asks for page 1 only: of more stored events it shows one page; the tabs filter it. */
    @Test
    public void eventListShowsTheFirstPageAndFiltersByTab() {
        JsonArray stored = Backend.data().getAsJsonArray("brushingActivities");
        int seeded = stored.size();
        try {
            for (int i = 0; i < 12; i++) {
                // p0 to p11 start from 2098-01-10 to 2098-01-21.
                stored.add(race("p" + i, "2098-01-" + (10 + i) + " 09:00:00"));
            }
            EventListActivity list = start(EventListActivity.class);
            RecyclerView events = (RecyclerView) list.findViewById(R.id.gamelist_game_recyclerview);
            waitFor(() -> events.getAdapter().getItemCount() > 0);
            // Twelve or more races are stored, but one page of ten is shown.
            assertEquals(10, events.getAdapter().getItemCount());
            // p11 has the latest start of the added races, 2098-01-21, and comes first.
            assertEquals("p11", text(row(events, 0), R.id.item_name));
        } finally {
            while (stored.size() > seeded) {
                stored.remove(stored.size() - 1);
            }
        }

        // A fresh list after the store is restored, so the tab checks see only seeded events.
        EventListActivity list = start(EventListActivity.class);
        RecyclerView events = (RecyclerView) list.findViewById(R.id.gamelist_game_recyclerview);
        waitFor(() -> events.getAdapter().getItemCount() > 0);
        // Tab 2 keeps only challenges, and the seed has at least three of them.
        row((RecyclerView) list.findViewById(R.id.gamelist_tab_recyclerview), 2).performClick();
        assertTrue(events.getAdapter().getItemCount() >= 3);
        for (int i = 0; i < events.getAdapter().getItemCount(); i++) {
            assertEquals("挑战详情", text(row(events, i), R.id.item_type));
        }
        // Tab 3 hides the list and shows a not-yet-available prompt instead.
        row((RecyclerView) list.findViewById(R.id.gamelist_tab_recyclerview), 3).performClick();
        assertEquals(View.GONE, events.getVisibility());
        assertEquals("该功能暂未开放, 敬请期待", text(list.getWindow().getDecorView(), R.id.gamelist_prompt));
    }

    /** An ended race shows its podium, the rest ranked in the game font, an unsynced member as such. */
    @Test
    public void raceDetailsShowThePodiumAndTheRankingInTheGameFont() {
        GameinfoActivity info = start(GameinfoActivity.class, "id", "a1");
        View screen = info.getWindow().getDecorView();
        waitFor(() -> text(screen, R.id.tv_title).equals("春季刷牙大赛"));
        assertEquals("(5)", text(screen, R.id.tv_size));
        // An ended race shows the medal layout and hides the add button.
        assertEquals(View.VISIBLE, info.findViewById(R.id.game_finish_medal_layout).getVisibility());
        assertTrue(texts(info.findViewById(R.id.gml_gold)).contains("王小明"));
        assertEquals(View.GONE, info.findViewById(R.id.tv_function).getVisibility());

        RecyclerView ranks = (RecyclerView) info.findViewById(R.id.creategame_info_recyclerview);
        // Of the five members, three are on the podium, so the list holds the other two.
        assertEquals(2, ranks.getAdapter().getItemCount());
        View fourth = row(ranks, 0);
        assertEquals("4", text(fourth, R.id.item_ranking));
        assertEquals("刘洋", text(fourth, R.id.item_name));
        assertEquals("70", text(fourth, R.id.item_score));
        Typeface game = ((TextView) fourth.findViewById(R.id.item_ranking)).getTypeface();
        // The game font is recognised by the asset path that Robolectric records as its family
        // name.
        assertEquals("fonts/DejaVuSansMono-Bold.ttf", shadowOf(game).getFontDescription().getFamilyName());
        View unsynced = row(ranks, 1);
        // A member who has not synced gets "--" instead of a rank.
        assertEquals("--", text(unsynced, R.id.item_ranking));
        assertEquals("未同步", text(unsynced, R.id.item_state));
    }

    /** The race's client search lists matching clients, marks members as added and joins the one tapped. */
    @Test
    public void consumerSearchFindsClientsAndJoinsTheOneAdded() {
        GameinfoActivity info = start(GameinfoActivity.class, "id", "a2");
        waitFor(() -> text(info.getWindow().getDecorView(), R.id.tv_title).equals("一周早晚刷牙赛"));
        click(info, R.id.seach_layout);
        GameSearch search = next(info, GameSearch.class);
        ((EditText) search.findViewById(R.id.game_search_edittext)).setText("李");
        RecyclerView found = (RecyclerView) search.findViewById(R.id.creategame_search_recyclerview);
        waitFor(() -> found.getAdapter().getItemCount() == 2);
        View lina = row(found, 0);
        assertEquals("李娜", text(lina, R.id.item_name));
        // 添加 marks a client who is not in race a2, and 已添加 marks a member.
        assertEquals("添加", text(lina, R.id.item_bt));
        assertEquals("已添加", text(row(found, 1), R.id.item_bt));

        int joins = requests(JOIN).size();
        // Tapping 添加 joins this client, c04, to a2, and the row then turns to 已添加.
        row(found, 0).findViewById(R.id.item_bt).performClick();
        waitForRequests(JOIN, joins + 1);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertTrue(last(JOIN).contains("activityId=a2") && last(JOIN).contains("playerId=c04"));
        assertEquals("已添加", text(row(found, 0), R.id.item_bt));

        ((EditText) search.findViewById(R.id.game_search_edittext)).setText("赵");
        // A search with no results shows a prompt naming the term, which appears only once the
        // reply is handled.
        waitFor(() -> text(search.getWindow().getDecorView(), R.id.creategame_search_text).length() > 0);
        assertEquals("没有找到 赵 相关结果", text(search.getWindow().getDecorView(), R.id.creategame_search_text));
    }

    /** An unfinished race of the seed's doctor, starting at the given time. */
    private static JsonObject race(String name, String startTime) {
        // activityId and name are the same, so a row's name shows which added race it is. memberId
        // 1001 makes the race the logged-in doctor's, and the 2099-12-31 end keeps it unfinished.
        JsonObject race = new JsonObject();
        race.addProperty("activityId", name);
        race.addProperty("memberId", "1001");
        race.addProperty("type", 1);
        race.addProperty("activityType", 1);
        race.addProperty("name", name);
        race.addProperty("activityRuleId", "r1");
        race.addProperty("startTime", startTime);
        race.addProperty("endTime", "2099-12-31 09:00:00");
        race.add("members", new JsonArray());
        return race;
    }
}
