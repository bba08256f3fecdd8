/*
 * Robolectric tests of the rules under client management: paging and refresh of the client list,
 * each search type, device remarks, turning devices into game devices, ticks that survive
 * rebinding, and input that the screens or the server refuse. As in ClientManagementTest, every
 * action first records a path's request count and then waits for the reply after it.
 * ClientScreens.settle is used where a test must show that no further request goes out. Private
 * helpers open a Remark screen and wait for its device-info load, read a device's game tick
 * through that screen, type a search and wait for its reply, and scroll a short list to its end.
 */
package caltevex.pro.activity.manage;

import static caltevex.pro.activity.manage.ClientManagementTest.HOST;
import static caltevex.pro.activity.manage.ClientScreens.open;
import static caltevex.pro.activity.manage.ClientScreens.row;
import static caltevex.pro.activity.manage.ClientScreens.settle;
import static caltevex.pro.activity.manage.ClientScreens.text;
import static caltevex.pro.activity.manage.ClientScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import caltevex.pro.R;
import caltevex.pro.activity.main.MainScreens;
import caltevex.pro.activity.manage.activated.Activated;
import caltevex.pro.activity.manage.client.ClientActivity;
import caltevex.pro.activity.manage.clientelesearch.Clientelesearch;
import caltevex.pro.activity.manage.noactivated.Noactivated;
import caltevex.pro.activity.manage.noetstd.NoetstdActivity;
import caltevex.pro.activity.manage.remark.Remark;
import caltevex.pro.util.IntentUtil;

/** The rules J16 rests on: paging, the searches, device remarks, game devices, refusals. */
@RunWith(RobolectricTestRunner.class)
public class ClientRulesTest {

    /**
     * Requested when a Remark screen opens; openRemark waits on this path.
     */
    private static final String INFO = "/api/doctor/getDoctorDeveiceInfo";
    /**
     * Posted when a Remark screen saves. The tests count it to prove that a save was sent, or was
     * not.
     */
    private static final String UPDATE = "/api/doctor/updateDoctorDeveiceInfo";

    @Before
    public void setUp() {
        MainScreens.login("1001", "a1001c0ffee");
    }

    /** Scrolling to the end loads the next page until the last; a refresh starts again from page 1, old rows gone. */
    @Test
    public void pagingStopsAfterTheLastPageAndRefreshStartsOver() {
        String path = "/api/doctor/pageQueryConsumer";
        // The title extra announces twelve clients, more than one page holds.
        ClientActivity clients = open(ClientActivity.class, path, "title", "我管理的客户", "number", "12",
                "url", HOST + "pageQueryConsumer", "search", true);
        RecyclerView list = (RecyclerView) clients.findViewById(R.id.client_list);
        // The first page holds ten rows, plus the footer.
        assertEquals(10 + 1, list.getAdapter().getItemCount());
        assertEquals("我管理的客户(12)", text(clients.getWindow().getDecorView(), R.id.tv_title));

        int before = MainScreens.requests(path).size();
        scrollToEnd(list);
        MainScreens.waitForReply(path, before);
        // get(before) is the request the scroll caused, and it asks for the second page.
        assertTrue(MainScreens.requests(path).get(before).contains("pageNo=2"));
        assertEquals(12 + 1, list.getAdapter().getItemCount());
        // Position 12 is the footer after twelve clients, and it now says there are no more.
        assertEquals("没有更多了", texts(row(list, 12)).get(0));
        scrollToEnd(list);
        settle();
        // A scroll past the last page sends nothing: after settle, the count still holds only the
        // second-page request.
        assertEquals(before + 1, MainScreens.requests(path).size());

        clients.sliding(0);
        list.scrollBy(0, -150); // back up before the reply: no row of the old pages is left to show
        // sliding(0) sends a refresh. This waits for the reply after the second-page request.
        MainScreens.waitForReply(path, before + 1);
        // The refresh keeps only the first page's ten rows; the two rows from page 2 are gone.
        assertEquals(10 + 1, list.getAdapter().getItemCount());
        scrollToEnd(list);
        MainScreens.waitForReply(path, before + 2);
        settle();
        // Three requests since the count was taken: the second page, the refresh, and the second
        // page again. So paging started over from page 1, and stopped again after the last page.
        assertEquals(before + 3, MainScreens.requests(path).size());
        assertEquals(12 + 1, list.getAdapter().getItemCount());
    }

    /** Each search type finds by the typed text what its list shows; no match says so. */
    @Test
    public void searchesFilterByTheTypedText() {
        // Each case gives the search type extra, the endpoint that type posts to, the typed text,
        // and the expected texts of the first result row. Types 3 and 4 share the device search
        // endpoint.
        Object[][] cases = {
                {1, "/api/doctor/serviceFamilySearch", "张", "[张家, 家庭成员3人]"},
                {2, "/api/doctor/consumerSearch", "王", "[王小明, ♥, 优秀]"},
                {3, "/api/doctor/deveiceSearch", "李娜", "[李娜的牙刷, ♥, 设备号: A4:C1:38:0B:12:04, 修改备注]"},
                {4, "/api/doctor/deveiceSearch", "前台", "[前台备用, 设备号: A4:C1:38:0C:20:02, 修改备注]"},
                {6, "/api/doctor/policyConsumerSearch", "陈", "[陈杰, ♥, 被保人: 陈杰]"},
        };
        for (Object[] c : cases) {
            // Each case opens a fresh search screen, so no earlier results remain.
            Clientelesearch search = MainScreens.open(Clientelesearch.class,
                    IntentUtil.getIntent(MainScreens.app(), Clientelesearch.class, "type", c[0]));
            type(search, (String) c[1], (String) c[2]);
            assertEquals(c[3], texts(row((RecyclerView) search.findViewById(R.id.search_list), 0)).toString());
            // Only the client search also checks the count and a search with no match. "王" matches
            // three clients; "王小红" matches none, so the list is empty and the search text repeats
            // what was typed.
            if ((int) c[0] == 2) {
                assertEquals(3, ((RecyclerView) search.findViewById(R.id.search_list)).getAdapter().getItemCount());
                type(search, (String) c[1], "王小红");
                assertEquals(0, ((RecyclerView) search.findViewById(R.id.search_list)).getAdapter().getItemCount());
                assertEquals("没有找到 \"王小红\" 相关结果", text(search.getWindow().getDecorView(), R.id.search_text));
            }
        }
    }

    /** A not-activated device's remark is saved, the list reloads once with it, and the remark reads back. */
    @Test
    public void deviceRemarkIsSavedAndReadBack() {
        String path = "/api/doctor/pageQueryToActivationConsumer";
        Noactivated devices = open(Noactivated.class, path, "title", "未激活设备(3)");
        RecyclerView list = (RecyclerView) devices.findViewById(R.id.notjh_client_list);
        assertEquals("[未激活, 设备号: A4:C1:38:0C:20:01, 添加备注]", texts(row(list, 0)).toString());

        // The row's remark link starts Remark. Its intent is kept to hand the result back and to
        // reopen the screen later.
        MainScreens.click(row(list, 0).findViewById(R.id.item_remark));
        Intent intent = MainScreens.started(devices, Remark.class);
        // openRemark waits for the device-info reply, so the device number is filled in before it
        // is read.
        Remark remark = openRemark(intent);
        assertEquals("A4:C1:38:0C:20:01", text(remark.getWindow().getDecorView(), R.id.remark_number));
        ((EditText) remark.findViewById(R.id.remark_name)).setText("诊室二号");
        ((EditText) remark.findViewById(R.id.remark_phone)).setText("13800000011");
        int before = MainScreens.requests(UPDATE).size();
        MainScreens.click(remark.findViewById(R.id.tv_function));
        MainScreens.waitForReply(UPDATE, before);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // A successful save finishes the remark screen.
        assertTrue(remark.isFinishing());

        before = MainScreens.requests(path).size();
        // Robolectric does not deliver the finished screen's result by itself. receiveResult
        // passes the remark's result code to the devices screen, which then reloads.
        shadowOf(devices).receiveResult(intent, shadowOf(remark).getResultCode(), null);
        MainScreens.waitForReply(path, before);
        // Still three devices plus the footer, so the reload replaced the rows rather than
        // appending to them.
        assertEquals(3 + 1, list.getAdapter().getItemCount());
        // The saved name takes the place of the status text, and the link switches to modify.
        assertEquals("[诊室二号, 设备号: A4:C1:38:0C:20:01, 修改备注]", texts(row(list, 0)).toString());

        Remark again = openRemark(intent);
        assertEquals("诊室二号", text(again.getWindow().getDecorView(), R.id.remark_name));
        assertEquals("13800000011", text(again.getWindow().getDecorView(), R.id.remark_phone));
        // The game-device box was never ticked, so it reads back unticked.
        assertFalse(((CheckBox) again.findViewById(R.id.remark_checkbox)).isChecked());
    }

    /** Devices ticked on the pick list become game devices, as their remark then shows. */
    @Test
    public void pickedDevicesBecomeGameDevices() {
        String path = "/api/doctor/pageQueryActivationConsumer";
        // as the game device list opens it
        Activated pick = open(Activated.class, path, "title", "添加设备", "isCheckBox", true);
        // The pick list's request asks with isGameDevice=0.
        assertTrue(MainScreens.requests(path).get(MainScreens.requests(path).size() - 1).contains("isGameDevice=0"));
        RecyclerView list = (RecyclerView) pick.findViewById(R.id.mRecyclerView);
        View first = row(list, 0);
        assertEquals("王建国", text(first, R.id.item_name));
        // checked opens d03's remark screen, which must not show the device as a game device
        // before the pick.
        assertFalse(checked("d03"));

        MainScreens.click(first.findViewById(R.id.item_checkbox));
        String identify = "/api/doctor/identifyIsGameDevice";
        int before = MainScreens.requests(identify).size();
        MainScreens.click(pick.findViewById(R.id.tv_function));
        MainScreens.waitForReply(identify, before);
        // Ticking the first row sends that device's id with the game flag set, which ties that row
        // to d03.
        assertTrue(MainScreens.requests(identify).get(before).contains("deviceIds=d03, isGameDevice=1"));
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // RESULT_OK together with finishing lets the opening screen reload its list.
        assertEquals(Activity.RESULT_OK, shadowOf(pick).getResultCode());
        assertTrue(pick.isFinishing());
        // Opening d03's remark screen again now shows the game tick.
        assertTrue(checked("d03"));
    }

    /** Ticked devices stay ticked on their own rows when the rows are bound again. */
    @Test
    public void searchRowsShowTheirOwnTicks() {
        Clientelesearch search = MainScreens.open(Clientelesearch.class,
                IntentUtil.getIntent(MainScreens.app(), Clientelesearch.class, "type", 5));
        type(search, "/api/doctor/deveiceSearch", "A4:C1:38:0B");
        RecyclerView list = (RecyclerView) search.findViewById(R.id.search_list);
        MainScreens.click(row(list, 0).findViewById(R.id.item_checkbox));
        // Rebinding every row checks that a tick follows its item and not the recycled view. row()
        // lays the list out again, which binds the holders.
        list.getAdapter().notifyDataSetChanged();
        assertTrue(((CheckBox) row(list, 0).findViewById(R.id.item_checkbox)).isChecked());
        assertFalse(((CheckBox) row(list, 1).findViewById(R.id.item_checkbox)).isChecked());
    }

    /** The unreminded group's select-all box works on a recycled header; a tab switch drops the ticks. */
    @Test
    public void selectAllWorksOnARecycledHeaderAndATabSwitchDropsTheTicks() {
        NoetstdActivity screen = open(NoetstdActivity.class, "/api/doctor/oneWeekBrushUnqualifiedConsumer",
                "title", "刷牙未合格", "url", HOST + "oneWeekBrushUnqualifiedConsumer");
        ExpandableListView list = (ExpandableListView) screen.findViewById(R.id.noetstd_listview);
        // getGroupView(1) builds the reminded group's header. Passing it as the convertView for
        // group 0 recycles it, and the unreminded header's select-all box must come out enabled
        // whatever state the reused view had.
        View header = list.getExpandableListAdapter().getGroupView(1, true, null, list);
        header = list.getExpandableListAdapter().getGroupView(0, true, header, list);
        assertTrue(header.findViewById(R.id.item_onetstd_checkbox).isEnabled());

        // Lays the list out so that getChildAt(1) exists.
        ClientManagementTest.listTexts(list);
        MainScreens.click(list.getChildAt(1).findViewById(R.id.item_onetstd_checkbox));
        assertTrue(screen.findViewById(R.id.noetstd_bt_tx).isEnabled());
        MainScreens.click(screen.findViewById(R.id.noetstd_tab_text_right));
        // Switching tabs drops the tick, so the button is disabled again and its label loses the
        // count.
        assertFalse(screen.findViewById(R.id.noetstd_bt_tx).isEnabled());
        assertEquals("提醒一下", text(screen.getWindow().getDecorView(), R.id.noetstd_bt_tx));
    }

    /** What the screens check before posting, and the server's refusal shown as a toast. */
    @Test
    public void emptyNamesAreStoppedAndAnUnknownDeviceIsRefused() {
        Remark unknown = openRemark(IntentUtil.getIntent(MainScreens.app(), Remark.class, "deviceId", "x9"));
        // The info request for an unknown device id is refused, and the server's message appears
        // as a toast.
        assertEquals("设备不存在", ShadowToast.getTextOfLatestToast());

        ((CheckBox) unknown.findViewById(R.id.remark_checkbox)).setChecked(true);
        int before = MainScreens.requests(UPDATE).size();
        // A ticked box with an empty name stops at the name check before any update is posted.
        MainScreens.click(unknown.findViewById(R.id.tv_function));
        assertEquals("请输入备注名称", ShadowToast.getTextOfLatestToast());

        ClientActivity family = open(ClientActivity.class, "/api/doctor/pageQueryConsumerFromFamily", "title", "家庭成员列表",
                "url", HOST + "pageQueryConsumerFromFamily", "familyId", "f4");
        MainScreens.click(family.findViewById(R.id.family_modify_name));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A name of spaces only is rejected like an empty one.
        ClientManagementTest.editText(dialog.getWindow().getDecorView()).setText("  ");
        MainScreens.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("无效的名称", ShadowToast.getTextOfLatestToast());
        // settle gives time for any request to be sent. Neither the remark update nor a remark for
        // family f4 may then have been sent.
        settle();
        assertEquals(before, MainScreens.requests(UPDATE).size());
        assertFalse(MainScreens.requests("/api/doctor/updateFamilyRemark").toString().contains("familyId=f4"));
    }

    private static Remark openRemark(Intent intent) {
        // The count is taken before the screen starts, because the info request goes out while the
        // screen opens.
        int before = MainScreens.requests(INFO).size();
        Remark remark = MainScreens.open(Remark.class, intent);
        MainScreens.waitForReply(INFO, before);
        return remark;
    }

    /** Whether the device's remark screen shows it as a game device. */
    private static boolean checked(String deviceId) {
        Remark remark = openRemark(IntentUtil.getIntent(MainScreens.app(), Remark.class, "deviceId", deviceId));
        // Reads the game-device tick after the info reply has filled the screen.
        return ((CheckBox) remark.findViewById(R.id.remark_checkbox)).isChecked();
    }

    private static void type(Clientelesearch search, String path, String text) {
        // The search is sent when the text changes, so the count must be taken before setText.
        int before = MainScreens.requests(path).size();
        ((EditText) search.findViewById(R.id.family_search_edittext)).setText(text);
        MainScreens.waitForReply(path, before);
    }

    private static void scrollToEnd(RecyclerView list) {
        // A 300-pixel viewport cannot show every row. Scrolling 5000 pixels goes past the content,
        // and RecyclerView stops at the end, which brings the last rows and the footer into view.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 300);
        list.scrollBy(0, 5000);
    }
}
