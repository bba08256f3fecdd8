package caltevex.pro.fragment.found;

import static caltevex.pro.activity.main.MainScreens.click;
import static caltevex.pro.activity.main.MainScreens.login;
import static caltevex.pro.activity.main.MainScreens.open;
import static caltevex.pro.activity.main.MainScreens.requests;
import static caltevex.pro.activity.main.MainScreens.started;
import static caltevex.pro.activity.main.MainScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import caltevex.pro.R;
import caltevex.pro.activity.event.GameOfficial;
import caltevex.pro.activity.event.challengeinfo.Challengeinfo;
import caltevex.pro.activity.event.eventlist.EventListActivity;
import caltevex.pro.activity.event.eventtype.EventType;
import caltevex.pro.activity.event.gameinfo.GameinfoActivity;
import caltevex.pro.activity.main.MainActivity;
import standin.Backend;

/** J7: the found tab, the doctor's activity home, and the screens its entries open. */
@RunWith(RobolectricTestRunner.class)
public class FoundFragmentTest {

    private static final String HOME = "/api/doctor/getDoctorActivityHome";

    private MainActivity main;

    /** The main screen of the doctor, switched to the found tab once its home has come. */
    private void foundTab(String memberId, String accessToken) {
        login(memberId, accessToken);
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Counted before the tap so the assert shows the tab asks for its home exactly once.
        int before = requests(HOME).size();
        click(main.findViewById(R.id.foot_bar_found));
        // The activity name stays empty until the home reply is shown.
        waitFor(() -> text(R.id.found_activity_name).length() > 0);
        assertEquals(before + 1, requests(HOME).size());
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** J7: the carousel, the doctor's current activity and the article show; the entries open their screens. */
    @Test
    public void activityHomeShowsAndItsEntriesOpenTheirScreens() {
        foundTab("1001", "a1001c0ffee");
        // the first visit shows the guide: each tap the next image, the last tap closes it
        for (int i = 0; i < 7; i++) {
            assertEquals(View.VISIBLE, main.foundGuide.getVisibility());
            click(main.foundGuide);
        }
        assertEquals(View.GONE, main.foundGuide.getVisibility());
        assertEquals(View.VISIBLE, main.mainGroup.getVisibility());

        // The seed's carousel gives this group three children.
        assertEquals(3, ((ViewGroup) main.findViewById(R.id.found_viewgroup)).getChildCount());
        assertNotNull(((ViewPager) main.findViewById(R.id.found_viewpager)).getAdapter());
        assertEquals("巴氏刷牙法的五个要点", text(R.id.found_blogarticle_name));
        // one of the doctor's running activities
        JsonObject shown = null;
        // Matched by name, because the screen shows no id; the last match wins, so a doctor's
        // activity names must differ.
        for (JsonElement e : Backend.data().getAsJsonArray("brushingActivities")) {
            JsonObject a = e.getAsJsonObject();
            if (a.get("memberId").getAsString().equals("1001") && a.get("name").getAsString().equals(text(R.id.found_activity_name))) {
                shown = a;
            }
        }
        assertNotNull(shown);
        assertEquals("进行中", text(R.id.found_activity_pol_state));
        // The number shown is the size of the activity's members array.
        assertEquals(String.valueOf(shown.getAsJsonArray("members").size()), text(R.id.found_activity_pol_number));

        click(main.findViewById(R.id.found_activity_top_info));
        // Type 1 opens the game details; any other type opens the challenge details.
        Intent detail = started(main, shown.get("type").getAsInt() == 1 ? GameinfoActivity.class : Challengeinfo.class);
        assertEquals(shown.get("activityId").getAsString(), detail.getStringExtra("id"));
        click(main.findViewById(R.id.found_activity_more));
        started(main, EventListActivity.class);
        click(main.findViewById(R.id.found_bt_initiate));
        started(main, EventType.class);
    }

    /** Tapped before the first home has come, the activity card opens the official game and the article nothing. */
    @Test
    public void cardsTappedBeforeTheFirstHomeOpenTheOfficialGameOrNothing() {
        login("1001", "a1001c0ffee");
        synchronized (Backend.class) { // the stand-in answers once the taps are done
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
            click(main.findViewById(R.id.foot_bar_found));
            // Before the home arrives the article has nothing to open.
            click(main.findViewById(R.id.found_blogarticle_layout));
            assertNull(shadowOf(main).getNextStartedActivity());
            // Before any home arrives, the activity card falls back to the official game.
            click(main.findViewById(R.id.found_activity_but_info));
            started(main, GameOfficial.class);
        }
    }

    /** Without activities of his own the doctor gets the official game, whose page leads to the event types. */
    @Test
    public void withoutActivitiesTheOfficialGamePageOpens() {
        // Doctor 1002 has no activities in the seed, so the card shows the official game.
        foundTab("1002", "a1002beef");
        // the guide's button on its last image opens the event types and closes the guide
        for (int i = 0; i < 6; i++) {
            // Six taps reach the last image, the one that shows the button.
            click(main.foundGuide);
        }
        click(main.foundGuideBt);
        started(main, EventType.class);
        assertEquals(View.GONE, main.foundGuide.getVisibility());

        assertEquals("全民刷牙官方赛", text(R.id.found_activity_name));
        click(main.findViewById(R.id.found_activity_but_info));
        GameOfficial official = open(GameOfficial.class, started(main, GameOfficial.class));
        assertEquals("官方赛事", ((TextView) official.findViewById(R.id.tv_title)).getText().toString());
        click(official.findViewById(R.id.bt_sl));
        started(official, EventType.class);
    }
}
