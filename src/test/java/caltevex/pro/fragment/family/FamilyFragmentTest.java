package caltevex.pro.fragment.family;

import static caltevex.pro.activity.main.MainScreens.click;
import static caltevex.pro.activity.main.MainScreens.clickRow;
import static caltevex.pro.activity.main.MainScreens.login;
import static caltevex.pro.activity.main.MainScreens.requests;
import static caltevex.pro.activity.main.MainScreens.started;
import static caltevex.pro.activity.main.MainScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import caltevex.pro.R;
import caltevex.pro.activity.main.MainActivity;
import caltevex.pro.activity.manage.client.ClientActivity;
import caltevex.pro.activity.manage.family.FamilyActivity;
import caltevex.pro.activity.manage.giveback.Giveback;
import caltevex.pro.activity.manage.insurance.InsuranceActivity;
import caltevex.pro.activity.manage.noactivated.Noactivated;
import standin.Backend;

/** J6: the families tab's statistics and its entries to the client lists and the device give-back. */
@RunWith(RobolectricTestRunner.class)
public class FamilyFragmentTest {

    /**
     * Backend path of the statistics request; its request count shows a pull-down sends one more.
     */
    private static final String STATISTICS = "/api/doctor/getCustomerStatistics";

    /**
     * Built fresh in setUp for each test.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        login("1001", "a1001c0ffee");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // "0" is what the tab shows before the statistics answer, so a different value means the
        // counts have arrived.
        waitFor(() -> !"0".equals(text(R.id.tv_service_family_total)));
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Reads a text from a list row; the row must already be laid out, or its view holder is null.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /** J6: the seed doctor's counts show, and each entry opens its list with its title and path. */
    @Test
    public void statisticsShowAndEachEntryOpensItsList() {
        assertEquals("5", text(R.id.tv_service_family_total));
        assertEquals("12", text(R.id.tv_service_customer_total));
        assertEquals("上周新增 0", text(R.id.tv_service_customer_grown));

        RecyclerView clients = (RecyclerView) main.findViewById(R.id.family_client_type_recyclerview);
        // Row 1 of the client types is the Bass brushing row, counted 6; its list screen gets that
        // title, number and request path.
        clickRow(clients, 1);
        assertEquals("巴氏刷牙", text(clients, 1, R.id.item_family_name));
        assertEquals("6", text(clients, 1, R.id.item_family_number));
        Intent pap = started(main, ClientActivity.class);
        assertEquals("巴氏", pap.getStringExtra("title"));
        assertEquals("6", pap.getStringExtra("number"));
        assertTrue(pap.getStringExtra("url").endsWith("/api/doctor/pageQueryPapMethodConsumer"));
        // Row 6 opens the insurance list with its count of 4.
        clickRow(clients, 6);
        assertEquals("4", started(main, InsuranceActivity.class).getStringExtra("number"));

        clickRow((RecyclerView) main.findViewById(R.id.family_equipment_type_recyclerview), 1);
        // The inactive devices entry carries its count of 3 in the title.
        assertEquals("未激活设备(3)", started(main, Noactivated.class).getStringExtra("title"));
        click(main.findViewById(R.id.family_bt_number));
        // The family count button opens the family list with the total of 5 in its title.
        assertEquals("我管理的家庭(5)", started(main, FamilyActivity.class).getStringExtra("title"));
        click(main.findViewById(R.id.family_title_tv_right));
        started(main, Giveback.class);
    }

    /** On a first start the family count button waits for the first counts instead of failing. */
    @Test
    public void countButtonBeforeTheFirstCountsOpensNothing() {
        // Clearing the app's "share_data" preferences makes this main screen start as on a first
        // run.
        main.getSharedPreferences("share_data", Context.MODE_PRIVATE).edit().clear().commit();
        synchronized (Backend.class) { // the stand-in answers once the tap is done
            MainActivity first = Robolectric.buildActivity(MainActivity.class).setup().get();
            click(first.findViewById(R.id.family_bt_number));
            // With no counts yet the tap starts no screen and does not throw.
            assertNull(shadowOf(first).getNextStartedActivity());
        }
    }

    /** Pulling the tab down asks the stand-in again and shows what changed there. */
    @Test
    public void pullingDownReloadsTheCounts() {
        JsonObject family = new JsonObject();
        family.addProperty("familyId", "f-pull");
        family.addProperty("familyName", "新家");
        family.addProperty("doctorId", "1001");
        Backend.data().getAsJsonArray("families").add(family);
        try {
            int before = requests(STATISTICS).size();
            ((FamilyFragment) main.getSupportFragmentManager().getFragments().get(0)).sliding(0);
            waitFor(() -> "6".equals(text(R.id.tv_service_family_total)));
            // Exactly one more statistics request: the pull-down asks once.
            assertEquals(before + 1, requests(STATISTICS).size());
            assertEquals("6", text(R.id.tv_service_family_total));
        } finally {
            Backend.data().getAsJsonArray("families").remove(family);
        }
    }
}
