/*
 * Robolectric tests of the offline brushing game screens: the game device list, the home page of
 * today's games, the create and edit form, a game's ranking, the history calendar, and how
 * GameDeviceDispose ranks records. A form that finishes has its result handed back to the opener
 * with receiveResult, after which the opener reloads. One test empties the backend's stored games
 * and restores them in a finally block. The last test calls GameDeviceDispose directly on a parsed
 * bean, without opening any screen.
 */
package caltevex.pro.activity.manage;

import static caltevex.pro.activity.manage.ClientScreens.open;
import static caltevex.pro.activity.manage.ClientScreens.row;
import static caltevex.pro.activity.manage.ClientScreens.text;
import static caltevex.pro.activity.manage.ClientScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonArray;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import caltevex.pro.R;
import caltevex.pro.activity.main.MainScreens;
import caltevex.pro.interfaces.BaseInterface;
import caltevex.pro.activity.manage.game.creation.GameDeviceCreation;
import caltevex.pro.activity.manage.game.device.GameDevice;
import caltevex.pro.activity.manage.game.history.HistoryGame;
import caltevex.pro.activity.manage.game.ranking.GameDeviceDispose;
import caltevex.pro.activity.manage.game.ranking.GameDeviceRanking;
import caltevex.pro.activity.manage.game.ranking.GameDeviceRankingBean;
import caltevex.pro.activity.manage.game.ranking.GameDeviceRankingInfo;
import caltevex.pro.util.DateUtil;
import standin.Backend;

/** J17: game devices, offline games on them, their ranking and the games' history. */
@RunWith(RobolectricTestRunner.class)
public class GameDeviceTest {

    /**
     * Home-page load, game-device list load, and game creation. The tests count requests on these
     * paths.
     */
    private static final String HOME = "/api/doctor/getBrushingOfflineGameHomePage";
    private static final String DEVICES = "/api/doctor/pageQueryGameDevice";
    private static final String CREATE = "/api/doctor/createBrushingOfflineGame";

    @Before
    public void setUp() {
        MainScreens.login("1001", "a1001c0ffee");
    }

    /** The game devices; a game created on them is ranked on the home page and can be edited. */
    @Test
    public void gameOnTheGameDevicesIsCreatedRankedAndEdited() {
        // The title extra is shown unchanged as the screen title.
        GameDevice devices = open(GameDevice.class, DEVICES, "title", "比赛设备(2)");
        assertEquals("比赛设备(2)", text(devices.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView deviceList = (RecyclerView) devices.findViewById(R.id.mRecyclerView);
        assertEquals("[王小明, ♥, 设备号: A4:C1:38:0B:12:01, 添加备注]", texts(row(deviceList, 0)).toString());
        assertEquals("[王芳, 设备号: A4:C1:38:0B:12:02, 添加备注]", texts(row(deviceList, 1)).toString());

        // The home page lists today's games, each as a name over a start and end time.
        GameDeviceRanking home = open(GameDeviceRanking.class, HOME, "title", "线下比赛(2)");
        assertEquals("今日比赛", text(home.getWindow().getDecorView(), R.id.gamedeviceranking_top_tv));
        RecyclerView games = (RecyclerView) home.findViewById(R.id.mRecyclerView);
        assertEquals("[晚间刷牙比赛, 00:00 - 23:59]", texts(row(games, 0)).toString());

        // a new game: all game devices start ticked
        MainScreens.click(home.findViewById(R.id.tv_function));
        // The create form opens with the intent the home screen launched, and it loads the game
        // devices on the device path.
        Intent toCreate = MainScreens.started(home, GameDeviceCreation.class);
        GameDeviceCreation form = open(GameDeviceCreation.class, toCreate, DEVICES);
        // Every game device starts ticked, so the count is 2.
        assertEquals("2", text(form.getWindow().getDecorView(), R.id.tv_number));
        ((EditText) form.findViewById(R.id.gamedevicecreation_name)).setText("午间刷牙比赛");
        ((TextView) form.findViewById(R.id.gamedevicecreation_start_time)).setText("12:00");
        ((TextView) form.findViewById(R.id.gamedevicecreation_end_time)).setText("13:30");
        int before = MainScreens.requests(CREATE).size();
        MainScreens.click(form.findViewById(R.id.tv_function));
        // The form finishes only after the create reply, so the request is on record by then.
        MainScreens.waitFor(form::isFinishing);
        String sent = MainScreens.requests(CREATE).get(before);
        String today = DateUtil.getDateToDay();
        // Today's date and the chosen times, with seconds added, make the start and end. Both
        // ticked devices are joined by a comma.
        assertTrue(sent, sent.contains("name=午间刷牙比赛") && sent.contains("startTime=" + today + " 12:00:00")
                && sent.contains("endTime=" + today + " 13:30:00") && sent.contains("deviceIds=d01,d02"));
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());

        int loads = MainScreens.requests(HOME).size();
        // Handing the form's result back makes the home page reload, and the new game follows the
        // existing one as row 1.
        shadowOf(home).receiveResult(toCreate, shadowOf(form).getResultCode(), null);
        MainScreens.waitForReply(HOME, loads);
        assertEquals("[午间刷牙比赛, 12:00 - 13:30]", texts(row(games, 1)).toString());

        // the morning game's ranking: best score per player, highest first, in the game font
        MainScreens.clickRow(games, 0);
        // Clicking the first game starts the ranking screen. It is opened without a path to wait
        // on, so the next line polls until both players are listed.
        GameDeviceRankingInfo info = MainScreens.open(GameDeviceRankingInfo.class, MainScreens.started(home, GameDeviceRankingInfo.class));
        RecyclerView ranking = (RecyclerView) info.findViewById(R.id.mRecyclerView);
        MainScreens.waitFor(() -> ranking.getAdapter().getItemCount() == 2);
        assertEquals("晚间刷牙比赛", text(info.getWindow().getDecorView(), R.id.tv_title));
        // A player with a record shows the brushing time and the score.
        assertEquals("[王小明, ♥, 刷牙时间 00:00, 85]", texts(row(ranking, 0)).toString());
        // The rank number uses a typeface other than the default.
        assertNotEquals(Typeface.DEFAULT, ((TextView) row(ranking, 0).findViewById(R.id.item_ranking)).getTypeface());
        // A player without a record shows dashes and the unsynced label.
        assertEquals("[王芳, 刷牙时间 --, 未同步, --]", texts(row(ranking, 1)).toString());

        // created today, so it can be edited
        assertEquals(View.VISIBLE, info.findViewById(R.id.re_edit).getVisibility());
        // Editing reuses the create form, with the edit title and the game's times filled in.
        MainScreens.click(info.findViewById(R.id.re_edit));
        GameDeviceCreation edit = open(GameDeviceCreation.class, MainScreens.started(info, GameDeviceCreation.class), DEVICES);
        assertEquals("编辑比赛", text(edit.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("00:00", text(edit.getWindow().getDecorView(), R.id.gamedevicecreation_start_time));
        ((EditText) edit.findViewById(R.id.gamedevicecreation_name)).setText("全天刷牙比赛");
        MainScreens.click(edit.findViewById(R.id.tv_function));
        MainScreens.waitFor(edit::isFinishing);
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        // The first update request carries the id of the game being edited.
        assertTrue(MainScreens.requests("/api/doctor/updateBrushingOfflineGame").get(0).contains("gameId=g1"));
        // A fresh home screen, opened without extras, reloads and shows the new name.
        home = open(GameDeviceRanking.class, HOME);
        assertEquals("全天刷牙比赛", text(row((RecyclerView) home.findViewById(R.id.mRecyclerView), 0), R.id.item_name));
    }

    /** Lists reloaded from elsewhere show the reply alone: no device twice, no game left after an empty reply. */
    @Test
    public void reloadedListsShowTheReplyAlone() {
        GameDevice devices = open(GameDevice.class, DEVICES, "title", "比赛设备(2)");
        int loads = MainScreens.requests(DEVICES).size();
        // Calls updateView on the listener stored in BaseInterface, as another screen would, and
        // waits for the reload it sends.
        BaseInterface.getmOnListener().updateView(); // as a search that added game devices tells it
        MainScreens.waitForReply(DEVICES, loads);
        // Two devices plus the footer: the reload did not add the devices a second time.
        assertEquals(2 + 1, ((RecyclerView) devices.findViewById(R.id.mRecyclerView)).getAdapter().getItemCount());

        GameDeviceRanking home = open(GameDeviceRanking.class, HOME, "title", "线下比赛(1)");
        RecyclerView games = (RecyclerView) home.findViewById(R.id.mRecyclerView);
        assertTrue(games.getAdapter().getItemCount() > 0);
        JsonArray stored = Backend.data().getAsJsonArray("offlineGames");
        // A deep copy is kept so the stored games can be put back.
        JsonArray kept = stored.deepCopy();
        try {
            // Empties the stored array in place so the next home reply returns no games.
            while (stored.size() > 0) {
                stored.remove(0);
            }
            loads = MainScreens.requests(HOME).size();
            home.sliding(0);
            MainScreens.waitForReply(HOME, loads);
        } finally {
            // Runs even when waiting fails, so the stored games always come back.
            stored.addAll(kept);
        }
        // After the empty reply no game is left, and the empty-list layout is shown.
        assertEquals(0, games.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.client_not_list_layout).getVisibility());
    }

    /** The history opens on this month's games; a day tapped on the calendar shows that day's. */
    @Test
    public void historyShowsTheMonthsGamesAndThenTheTappedDays() {
        String month = "/api/doctor/getBrushingOfflineGameHistoryList";
        HistoryGame history = open(HistoryGame.class, month);
        Calendar now = Calendar.getInstance();
        // The month label is the current year and month, and the month is 1-based.
        assertEquals(now.get(Calendar.YEAR) + "年" + (now.get(Calendar.MONTH) + 1) + "月",
                text(history.getWindow().getDecorView(), R.id.tv_date));
        RecyclerView games = (RecyclerView) history.findViewById(R.id.mRecyclerView);
        // The first month request sends an empty date: "date=" followed directly by a comma or a
        // closing brace.
        assertTrue(MainScreens.requests(month).get(MainScreens.requests(month).size() - 1).matches(".*date=[,}].*"));
        // Lays the list out so that texts() finds the rows.
        row(games, 0);
        List<String> shown = texts(games);
        assertTrue(shown.toString(), shown.contains("00:00 - 23:59"));
        // The total label counts the adapter's items.
        assertEquals("共" + games.getAdapter().getItemCount() + "场比赛",
                text(history.getWindow().getDecorView(), R.id.gamedeviceranking_top_tv));

        // a week ago: the weekend game
        Calendar weekAgo = Calendar.getInstance();
        weekAgo.add(Calendar.DAY_OF_MONTH, -7);
        // When a week ago falls in the previous month, the calendar first steps back one month and
        // waits for that month's load.
        if (weekAgo.get(Calendar.MONTH) != now.get(Calendar.MONTH)) {
            int months = MainScreens.requests(month).size();
            MainScreens.click(history.findViewById(R.id.bt_left));
            MainScreens.waitForReply(month, months);
        }
        String day = "/api/doctor/getBrushingOfflineGameList";
        int before = MainScreens.requests(day).size();
        tapDay(history.findViewById(R.id.monthDateView), weekAgo);
        MainScreens.waitForReply(day, before);
        // Tapping the day sends a request for that day in the yyyy-MM-dd form.
        assertTrue(MainScreens.requests(day).get(before).contains("date=" + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(weekAgo.getTime())));
        assertEquals("共1场比赛", text(history.getWindow().getDecorView(), R.id.gamedeviceranking_top_tv));
        assertEquals("[周末刷牙比赛, 08:00 - 09:00]", texts(row(games, 0)).toString());
    }

    /** Taps the calendar's cell of the day: seven columns from Sunday, six rows. */
    private static void tapDay(View calendar, Calendar day) {
        // The calendar is laid out 700 by 600, so each of the seven columns and six rows is 100
        // pixels.
        calendar.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY));
        calendar.layout(0, 0, 700, 600);
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // Cell index from the first of the month. For a month starting on Wednesday (DAY_OF_WEEK
        // 4), day 10 gives 3 + 9 = 12: column 5, row 1. That puts the tap at x = 550, y = 150, the
        // middle of the cell.
        int cell = first.get(Calendar.DAY_OF_WEEK) - 1 + day.get(Calendar.DAY_OF_MONTH) - 1;
        float x = cell % 7 * 100 + 50;
        float y = cell / 7 * 100 + 50;
        long t = SystemClock.uptimeMillis();
        // A down event and an up event 50 ms later at the same point make a tap.
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** What the presenter stops before posting: no name, no times, an end before the start, fewer than two devices. */
    @Test
    public void incompleteGamesAreStoppedBeforePosting() {
        GameDeviceCreation form = open(GameDeviceCreation.class, DEVICES);
        EditText name = (EditText) form.findViewById(R.id.gamedevicecreation_name);
        TextView start = (TextView) form.findViewById(R.id.gamedevicecreation_start_time);
        TextView end = (TextView) form.findViewById(R.id.gamedevicecreation_end_time);
        View save = form.findViewById(R.id.tv_function);
        int before = MainScreens.requests(CREATE).size();

        // Each save stops at the first rule that fails, so the fields are filled one at a time in
        // the order the checks run.
        MainScreens.click(save);
        assertEquals("请输入比赛名称", ShadowToast.getTextOfLatestToast());
        name.setText("比赛");
        MainScreens.click(save);
        assertEquals("请选择开始时间", ShadowToast.getTextOfLatestToast());
        start.setText("20:00");
        MainScreens.click(save);
        assertEquals("请选择结束时间", ShadowToast.getTextOfLatestToast());
        end.setText("19:00");
        MainScreens.click(save);
        assertEquals("结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast());

        end.setText("21:00");
        RecyclerView devices = (RecyclerView) form.findViewById(R.id.mRecyclerView);
        // All devices start ticked, so clicking row 1 unticks it and leaves 1 of 2.
        MainScreens.click(row(devices, 1).findViewById(R.id.item_checkbox));
        assertEquals("1/2", text(form.getWindow().getDecorView(), R.id.tv_number));
        MainScreens.click(save);
        assertEquals("少于2位客户无法发起比赛哦，再去邀请1位客户吧~", ShadowToast.getTextOfLatestToast());
        // After settle, no create request may have been sent by any of the refused saves.
        ClientScreens.settle();
        assertEquals(before, MainScreens.requests(CREATE).size());
    }

    /** A game that shows every record keeps one row per record in the slot, highest first; others get "--". */
    @Test
    public void everyRecordInTheSlotIsRankedWhenTheGameShowsThemAll() {
        // One game in an 08:00 to 09:00 slot that shows every record. Device d1 has records at
        // 08:10 (66), 08:40 (91) and 09:30 (99). Device d2 has a single record from the day
        // before.
        GameDeviceRankingBean bean = JSON.parseObject("{\"dataList\": [{\"startTime\": \"2024-06-15 08:00:00\","
                + " \"endTime\": \"2024-06-15 09:00:00\", \"isShowHighMark\": 1, \"deviceVos\": ["
                + "{\"deviceId\": \"d1\", \"name\": \"A\"}, {\"deviceId\": \"d2\", \"name\": \"B\"}]}],"
                + " \"deviceRecordList\": ["
                + "{\"deviceId\": \"d1\", \"brushTeethTime\": \"2024-06-15 08:10:00\", \"overallScore\": 66},"
                + "{\"deviceId\": \"d1\", \"brushTeethTime\": \"2024-06-15 08:40:00\", \"overallScore\": 91},"
                + "{\"deviceId\": \"d1\", \"brushTeethTime\": \"2024-06-15 09:30:00\", \"overallScore\": 99},"
                + "{\"deviceId\": \"d2\", \"brushTeethTime\": \"2024-06-14 08:30:00\", \"overallScore\": 80}]}",
                GameDeviceRankingBean.class);
        new GameDeviceDispose().disposeData(bean, 0);
        List<GameDeviceRankingBean.DataListBean.DeviceVosBean> rows = bean.getDataList().get(0).getDeviceVos();
        // d1 keeps its two records inside the slot as two rows; the 09:30 record is dropped. d2
        // has none in the slot, giving three rows.
        assertEquals(3, rows.size());
        // Highest first, so 91 comes before 66, and the row carries that record's time.
        assertEquals("A 91 2024-06-15 08:40:00", rows.get(0).getName() + " " + rows.get(0).getScore() + " " + rows.get(0).getTime());
        assertEquals("A 66", rows.get(1).getName() + " " + rows.get(1).getScore());
        // A device with no record in the slot scores -1 and shows "--" as its time.
        assertEquals("B -1 --", rows.get(2).getName() + " " + rows.get(2).getScore() + " " + rows.get(2).getTime());
    }
}
