/*
 * Checks the splash routing: the package's launch intent resolves to the welcome screen, which
 * after its delay starts either login or main and finishes. The route depends on the stored
 * default user: none, or one with auth status 1, leads to login; status 9 leads to main.
 * routeAfterSplash builds a fresh splash each time, so one test can store a user and route again.
 */
package caltevex.pro.activity.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.alibaba.fastjson.JSON;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import caltevex.pro.activity.login.longin.LoginActivity;
import caltevex.pro.activity.main.MainActivity;
import caltevex.pro.application.TeethProApp;
import caltevex.pro.dao.DBHelper;
import caltevex.pro.dao.UserData;

/**
 * J1: the launcher opens the splash, which after its delay opens login, or the main screen for a
 * stored user whose auth status is above 1.
 */
@RunWith(RobolectricTestRunner.class)
public class WelcomeActivityTest {

    /**
     * Returns the class name of the screen the splash starts once its delay has run.
     */
    private String routeAfterSplash() {
        Application app = RuntimeEnvironment.getApplication();
        // The test application must be the app's own TeethProApp, which the screens may rely on.
        assertTrue(app instanceof TeethProApp);
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(WelcomeActivity.class.getName(), launcher.getComponent().getClassName());

        WelcomeActivity splash = Robolectric.buildActivity(WelcomeActivity.class, launcher).setup().get();
        // Not finishing after 1000 ms and finishing after 300 ms more puts the splash delay above
        // 1000 and at most 1300 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(splash.isFinishing());
        // getNextStartedActivity is read on this splash's own shadow, so a second call in the same
        // test does not see the first splash's intent.
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    private void storeUser(int authStatus) {
        // Parsed from JSON as the backend would send it; authStatus is the only value that changes
        // the route.
        UserData user = JSON.parseObject("{\"memberId\":\"d1\",\"authStatus\":" + authStatus + "}", UserData.class);
        // Default flag 1 makes this the user the splash reads as logged in.
        user.setDefualt(1);
        DBHelper.getInstance(RuntimeEnvironment.getApplication()).saveUserInfo(user);
    }

    @Test
    public void withoutStoredUserSplashOpensLogin() {
        assertEquals(LoginActivity.class.getName(), routeAfterSplash());
    }

    @Test
    public void storedUserOpensMainOnlyAboveStatusOne() {
        storeUser(1);
        assertEquals(LoginActivity.class.getName(), routeAfterSplash());
        // Same member d1 again, so the status 9 record is written over the status 1 record rather
        // than added.
        storeUser(9);
        assertEquals(MainActivity.class.getName(), routeAfterSplash());
    }
}
