package caltevex.pro.activity.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import caltevex.pro.dao.DBHelper;
import caltevex.pro.dao.UserData;
import standin.Backend;

/** Drives the main screen and its tabs in the tests, against the backend stand-in. */
public final class MainScreens {

    /**
     * Static helpers only; never instantiated.
     */
    private MainScreens() {
    }

    /** Starts the stand-in and stores the seed's doctor as the logged-in user. */
    public static void login(String memberId, String accessToken) {
        Backend.start();
        UserData doctor = new UserData();
        doctor.setMemberId(memberId);
        doctor.setAccessToken(accessToken);
        doctor.setAuthStatus(9);
        doctor.setDefualt(1);
        // Runs before every test through setUp, so the saved user is always the one that test
        // passes in.
        DBHelper.getInstance(app()).clean();
        DBHelper.getInstance(app()).saveUserInfo(doctor);
    }

    public static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper (network replies, delayed messages) until done holds, at most 10 s. */
    public static void waitFor(Callable<Boolean> done) {
        try {
            // 200 rounds of 50 ms cap the wait at 10 s. The condition is checked before each
            // round, so one that already holds costs no wait. One that never holds ends the loop
            // without failing, and the caller's next assertion reports it.
            for (int i = 0; i < 200 && !done.call(); i++) {
                // Thread.sleep lets real time pass for work on other threads, while idleFor only
                // moves the looper's own clock so that delayed messages fall due.
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
        } catch (Exception e) {
            // Any exception from the condition, interruption included, becomes a test failure.
            throw new AssertionError(e);
        }
        // Runs whatever the last round posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** What the stand-in received on the path, as "path {params}", oldest first. */
    public static List<String> requests(String path) {
        List<String> out = new ArrayList<>();
        // The list is iterated under its own lock, so writers that lock it wait until the copy is
        // done.
        synchronized (Backend.received) {
            for (String r : Backend.received) {
                // The trailing space keeps "/api/doctor/pageQueryConsumer" from also matching
                // "/api/doctor/pageQueryConsumerFromFamily ...".
                if (r.startsWith(path + " ")) {
                    out.add(r);
                }
            }
        }
        return out;
    }

    /**
     * Waits for one more request on the path than count, then runs the main looper for 1.5 s so
     * that its reply is handled.
     */
    public static void waitForReply(String path, int count) {
        // count is a size taken before the action, so this waits for the first request the action
        // sends.
        waitFor(() -> requests(path).size() > count);
        // 30 rounds of 50 ms give 1.5 s. idle() runs only messages already due and never moves the
        // clock.
        for (int i = 0; i < 30; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the list's row at the position, laid out first. */
    public static void clickRow(RecyclerView list, int position) {
        // Without a measure and layout, the list binds no holders and every position looks
        // missing. Rows below 800 px are not bound and fail the assertion.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        click(holder.itemView);
    }

    /** The intent the screen started last, checked to be for the class. */
    public static Intent started(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " not started", intent);
        // The full class name is compared, so a class with the same simple name in another package
        // does not pass.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** The screen started with the intent, as the app would start it. */
    public static <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setup() runs create, start, resume and visible in one go and does not wait for any
        // request.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
