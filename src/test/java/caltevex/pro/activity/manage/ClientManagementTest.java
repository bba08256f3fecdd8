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
import android.widget.CheckBox;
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
import caltevex.pro.activity.manage.client.ClientActivity;
import caltevex.pro.activity.manage.family.FamilyActivity;
import caltevex.pro.activity.manage.insurance.InsuranceActivity;
import caltevex.pro.activity.manage.noetstd.NoetstdActivity;

/** J16, client management, each screen opened as the families tab opens it, against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ClientManagementTest {

    static final String HOST = "http://dos.dental-service.example/api/doctor/";

    @Before
    public void setUp() {
        MainScreens.login("1001", "a1001c0ffee");
    }

    /** J16: the unqualified brushers not reminded yet are ticked and reminded, and move to the reminded group. */
    @Test
    public void uncheckedBrushersAreRemindedAndMoveToTheRemindedGroup() {
        NoetstdActivity screen = open(NoetstdActivity.class, "/api/doctor/oneWeekBrushUnqualifiedConsumer",
                "title", "刷牙未合格", "url", HOST + "oneWeekBrushUnqualifiedConsumer");
        ExpandableListView list = (ExpandableListView) screen.findViewById(R.id.noetstd_listview);
        List<String> shown = listTexts(list);
        assertEquals("[未提醒(2), 王建国, 不合格 5 次, 张磊, 不合格 4 次, 已提醒(1), 刘敏, 不合格 3 次]", shown.toString());
        assertFalse(screen.findViewById(R.id.noetstd_bt_tx).isEnabled());

        MainScreens.click(list.getChildAt(1).findViewById(R.id.item_onetstd_checkbox));
        assertEquals("提醒一下(1)", text(screen.getWindow().getDecorView(), R.id.noetstd_bt_tx));
        MainScreens.click(screen.findViewById(R.id.noetstd_bt_tx));
        String path = "/api/doctor/brushingNotStandardRemind";
        int before = MainScreens.requests(path).size();
        MainScreens.click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm));
        MainScreens.waitForReply(path, before);
        assertTrue(MainScreens.requests(path).get(before).contains("remindId=r1, content=您好，您近期的刷牙不合格次数较多"));
        assertEquals("提醒成功", ShadowToast.getTextOfLatestToast());
        assertEquals("[未提醒(1), 张磊, 不合格 4 次, 已提醒(2), 刘敏, 不合格 3 次, 王建国, 不合格 5 次]", listTexts(list).toString());
        assertEquals("提醒一下", text(screen.getWindow().getDecorView(), R.id.noetstd_bt_tx));
    }

    static List<String> listTexts(ExpandableListView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return texts(list);
    }

    static EditText editText(View root) {
        if (root instanceof EditText) {
            return (EditText) root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                EditText found = editText(((android.view.ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
