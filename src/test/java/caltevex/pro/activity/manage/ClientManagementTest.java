/*
 * Robolectric tests that log in before each case and open the client management screens through
 * ClientScreens.open, which waits for the reply to each screen's first request on a given path.
 * Rows and texts are then read back from the laid-out views. Each action follows the same pattern:
 * the test counts the requests already recorded on a path, acts through MainScreens, and then
 * waits for the reply to the request that follows that count. The four tests cover a family's
 * clients and its remark, activated devices split by firmware tab, insurance clients grouped by
 * start date, and reminding brushers. The listTexts and editText helpers are also used by
 * ClientRulesTest.
 */
package caltevex.pro.activity.manage;

import static caltevex.pro.activity.manage.ClientScreens.open;
import static caltevex.pro.activity.manage.ClientScreens.row;
import static caltevex.pro.activity.manage.ClientScreens.text;
import static caltevex.pro.activity.manage.ClientScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import caltevex.pro.R;
import caltevex.pro.activity.main.MainScreens;
import caltevex.pro.activity.manage.activated.Activated;
import caltevex.pro.activity.manage.client.ClientActivity;
import caltevex.pro.activity.manage.family.FamilyActivity;
import caltevex.pro.activity.manage.insurance.InsuranceActivity;
import caltevex.pro.activity.manage.noetstd.NoetstdActivity;

/** J16, client management, each screen opened as the families tab opens it, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ClientManagementTest {

    /**
     * Base of the request URLs passed in the "url" extra. Tests that build an intent by hand
     * append the endpoint name, so the screen posts to the same path the test then waits on.
     */
    static final String HOST = "http://dos.dental-service.example/api/doctor/";

    /**
     * Runs before every test, so each test starts after MainScreens.login with the same account.
     */
    @Before
    public void setUp() {
        MainScreens.login("1001", "a1001c0ffee");
    }

    /** J16: the families list opens a family's clients; the family's remark is saved and read back. */
    @Test
    public void familyListOpensItsClientsAndTheFamilyRemarkIsSaved() {
        // The count in parentheses in the title extra matches the five families the list must
        // show.
        FamilyActivity families = open(FamilyActivity.class, "/api/doctor/pageQueryServiceFamily",
                "title", "我管理的家庭(5)", "search", true);
        RecyclerView list = (RecyclerView) families.findViewById(R.id.family_list);
        // Five family rows plus one more adapter item, the footer that the screen's first layout
        // binds before any reply.
        assertEquals(5 + 1, list.getAdapter().getItemCount());
        View wang = row(list, 0);
        assertEquals("王家", text(wang, R.id.item_family_name));
        assertEquals("家庭成员3人", text(wang, R.id.item_family_number));

        // MainScreens.started returns the intent the families screen launched. The client list
        // therefore opens with exactly the extras the row click put in it.
        MainScreens.click(wang);
        String path = "/api/doctor/pageQueryConsumerFromFamily";
        ClientActivity family = open(ClientActivity.class, MainScreens.started(families, ClientActivity.class), path);
        // The last request on the path is the one the new screen just sent. Its familyId ties the
        // opened list to the clicked row.
        assertTrue(MainScreens.requests(path).get(MainScreens.requests(path).size() - 1).contains("familyId=f1"));
        assertEquals("家庭成员列表(3)", text(family.getWindow().getDecorView(), R.id.tv_title));
        assertEquals("王家", text(family.getWindow().getDecorView(), R.id.family_name_1));
        assertEquals("家庭成员(3)", text(family.getWindow().getDecorView(), R.id.family_client_number));
        assertEquals("王小明", text(row((RecyclerView) family.findViewById(R.id.client_list), 0), R.id.item_client_name));

        MainScreens.click(family.findViewById(R.id.family_modify_name));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        editText(dialog.getWindow().getDecorView()).setText("王叔叔家");
        // Counting before the confirm click makes waitForReply wait for this update's reply, not
        // an earlier one.
        int before = MainScreens.requests("/api/doctor/updateFamilyRemark").size();
        MainScreens.click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        MainScreens.waitForReply("/api/doctor/updateFamilyRemark", before);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // After the save, the first name field shows the remark and the second keeps the family's
        // own name behind its label, so both are checked.
        assertEquals("王叔叔家", text(family.getWindow().getDecorView(), R.id.family_name_1));
        assertEquals("家庭名称 王家", text(family.getWindow().getDecorView(), R.id.family_name_2));

        // A second ClientActivity, built from scratch, loads the family from the server again.
        // Seeing the new remark there shows it was stored and not only set on the old screen.
        ClientActivity again = open(ClientActivity.class, path, "title", "家庭成员列表",
                "url", HOST + "pageQueryConsumerFromFamily", "familyId", "f1");
        assertEquals("王叔叔家", text(again.getWindow().getDecorView(), R.id.family_name_1));
    }

    /** J16: activated devices by firmware version, each activation date over its devices. */
    @Test
    public void activatedDevicesListByFirmwareVersionUnderTheirActivationDates() {
        String path = "/api/doctor/pageQueryActivationConsumer";
        Activated devices = open(Activated.class, path, "title", "已激活设备", "url", HOST + "pageQueryActivationConsumer");
        assertEquals("已激活设备(10)", text(devices.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView list = (RecyclerView) devices.findViewById(R.id.mRecyclerView);
        // Row 0 opens a date group, so its texts begin with the activation date. Row 1 has the
        // same date and shows none, because texts() skips hidden and empty views.
        assertEquals("[2024-06-12, 王小明, ♥, 设备号: A4:C1:38:0B:12:01, 添加备注]", texts(row(list, 0)).toString());
        assertEquals("[王芳, 设备号: A4:C1:38:0B:12:02, 添加备注]", texts(row(list, 1)).toString());

        int before = MainScreens.requests(path).size();
        MainScreens.click(devices.findViewById(R.id.my_tab_text_right));
        MainScreens.waitForReply(path, before);
        // get(before) is the first request sent after the tab click, and it must ask for the other
        // firmware version.
        assertTrue(MainScreens.requests(path).get(before).contains("firmwareVersion=2"));
        assertEquals("已激活设备(1)", text(devices.getWindow().getDecorView(), R.id.tv_title));
        // The title count and the rows are both replaced by the second version's single device.
        assertEquals("[2024-05-18, 陈杰, ♥, 设备号: A4:C1:38:0B:12:11, 添加备注]", texts(row(list, 0)).toString());
    }

    /** J16: the insurance list shows each start date once, over the policies that start then. */
    @Test
    public void insuranceListGroupsPoliciesByStartDate() {
        InsuranceActivity policies = open(InsuranceActivity.class, "/api/doctor/pageQueryPolicyConsumer",
                "title", "保险客户", "number", "4");
        assertEquals("保险客户(4)", text(policies.getWindow().getDecorView(), R.id.tv_title));
        RecyclerView list = (RecyclerView) policies.findViewById(R.id.mRecyclerView);
        // The first row of a start date carries that date. The next row, with the same date, has
        // no date text. Row 2 starts a new group, so its first text is a new date.
        assertEquals(texts(row(list, 0)).toString(), "[2024-03-01, 王小明, ♥, 被保人: 王小明]");
        assertEquals(texts(row(list, 1)).toString(), "[李娜, ♥, 被保人: 李娜]");
        assertEquals("2024-02-15", texts(row(list, 2)).get(0));
    }

    /** J16: the unqualified brushers not reminded yet are ticked and reminded, and move to the reminded group. */
    @Test
    public void uncheckedBrushersAreRemindedAndMoveToTheRemindedGroup() {
        NoetstdActivity screen = open(NoetstdActivity.class, "/api/doctor/oneWeekBrushUnqualifiedConsumer",
                "title", "刷牙未合格", "url", HOST + "oneWeekBrushUnqualifiedConsumer");
        ExpandableListView list = (ExpandableListView) screen.findViewById(R.id.noetstd_listview);
        List<String> shown = listTexts(list);
        assertEquals("[未提醒(2), 王建国, 不合格 5 次, 张磊, 不合格 4 次, 已提醒(1), 刘敏, 不合格 3 次]", shown.toString());
        // With nothing ticked, the remind button starts disabled.
        assertFalse(screen.findViewById(R.id.noetstd_bt_tx).isEnabled());

        // Child 0 is the unreminded group's header, so child 1 is its first client. The view
        // exists only because listTexts laid the list out just before.
        MainScreens.click(list.getChildAt(1).findViewById(R.id.item_onetstd_checkbox));
        // The button label counts the ticked clients.
        assertEquals("提醒一下(1)", text(screen.getWindow().getDecorView(), R.id.noetstd_bt_tx));
        MainScreens.click(screen.findViewById(R.id.noetstd_bt_tx));
        String path = "/api/doctor/brushingNotStandardRemind";
        // Counting happens after the button click and before the confirm, because only the
        // dialog's confirm sends the reminder.
        int before = MainScreens.requests(path).size();
        MainScreens.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        MainScreens.waitForReply(path, before);
        // The request carries the ticked client's remind id and the reminder text.
        assertTrue(MainScreens.requests(path).get(before).contains("remindId=r1, content=您好，您近期的刷牙不合格次数较多"));
        assertEquals("提醒成功", ShadowToast.getTextOfLatestToast());
        // The reminded client leaves the first group and is appended to the reminded group, and
        // both group counts change.
        assertEquals("[未提醒(1), 张磊, 不合格 4 次, 已提醒(2), 刘敏, 不合格 3 次, 王建国, 不合格 5 次]", listTexts(list).toString());
        // Once the reminder succeeds the ticks are gone, so the label drops its count.
        assertEquals("提醒一下", text(screen.getWindow().getDecorView(), R.id.noetstd_bt_tx));
    }

    /** The texts of the expandable list's rows, laid out first. */
    static List<String> listTexts(ExpandableListView list) {
        // A 480 by 4000 layout gives the ExpandableListView room to create a child view for every
        // row. Without a layout pass it has no children for texts() to walk.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return texts(list);
    }

    /** The first text field under the view. */
    static EditText editText(View root) {
        // Depth-first search that returns the first EditText in pre-order, or null when there is
        // none. Callers use the result directly, so a dialog without a field fails on the setText
        // call.
        if (root instanceof EditText) {
            return (EditText) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                EditText found = editText(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
