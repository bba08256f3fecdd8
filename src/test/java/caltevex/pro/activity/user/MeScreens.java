package caltevex.pro.activity.user;

import android.support.v4.app.Fragment;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import caltevex.pro.R;
import caltevex.pro.activity.main.MainActivity;
import caltevex.pro.activity.main.MainScreens;
import caltevex.pro.dao.DBHelper;
import caltevex.pro.dao.UserData;
import caltevex.pro.fragment.me.MeFragment;
import standin.Backend;

/** The me tab's screens in the tests: the doctor logged in as the login screen stores him. */
public final class MeScreens {

    private MeScreens() {
    }

    /** Starts the stand-in and stores its doctor with the member id as the logged-in user. */
    public static UserData login(String memberId) {
        Backend.start();
        UserData user = JSON.parseObject(doctor(memberId).toString(), UserData.class);
        user.setDefualt(1);
        DBHelper.getInstance(MainScreens.app()).clean();
        // Saving is the last step, so the returned user is the one the app reads as logged in.
        DBHelper.getInstance(MainScreens.app()).saveUserInfo(user);
        return user;
    }

    /** The stand-in's doctor with the member id, as it holds him now. */
    public static JsonObject doctor(String memberId) {
        // Looked up on every call, so a test sees what the app wrote back. An unknown member id
        // fails the test instead of giving null.
        for (JsonElement e : Backend.data().getAsJsonArray("doctors")) {
            if (e.getAsJsonObject().get("memberId").getAsString().equals(memberId)) {
                return e.getAsJsonObject();
            }
        }
        throw new AssertionError("no doctor " + memberId);
    }

    /** The stored (logged-in) doctor as the app reads him next. */
    public static UserData stored() {
        DBHelper.getInstance(MainScreens.app()).clean();
        return DBHelper.getInstance(MainScreens.app()).getUser();
    }

    /** The main screen as the app starts it, switched to its me tab. */
    public static ActivityController<MainActivity> mainOnMeTab() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // The me tab is reached through a click on foot_mine, as a user would reach it.
        MainScreens.click(main.get().findViewById(R.id.foot_mine));
        return main;
    }

    /** The view of the main screen's me tab. */
    public static View meTab(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no me tab");
    }

    /** Back on the main screen from the screen above it: stopped and started again. */
    public static void backTo(ActivityController<MainActivity> main) {
        // The whole round from resumed back to resumed, so whatever the me tab reloads on restart
        // or resume runs again with the values saved on the screen above.
        main.pause().stop().restart().start().resume();
    }
}
