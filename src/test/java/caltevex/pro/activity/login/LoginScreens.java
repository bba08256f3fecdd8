package caltevex.pro.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import caltevex.pro.R;
import caltevex.pro.dao.DBHelper;
import standin.Backend;

/** Drives the login and registration screens in the tests, against the backend stand-in. */
public final class LoginScreens {

    private LoginScreens() {
    }

    /** Starts the stand-in; nobody is logged in. */
    public static void loggedOut() {
        Backend.start();
        // Clears the stored default user, so screens start with nobody logged in.
        DBHelper.getInstance(RuntimeEnvironment.getApplication()).cleanDefualtUser();
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** The screen that from started last (checked to be of the class), started with that intent. */
    public static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = started(from, screen);
        // The recorded intent is passed on, so the new screen gets the extras the previous one
        // set.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The intent of the screen that from started last, waited for and checked to be of the class. */
    public static Intent started(Activity from, Class<?> screen) {
        // peek leaves the intent queued until it matches; getNextStartedActivity below then takes
        // it off the queue.
        waitFor(() -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            return next != null && next.getComponent() != null && screen.getName().equals(next.getComponent().getClassName());
        });
        Intent intent = shadowOf(from).getNextStartedActivity();
        // After a timeout this reports the intent that was actually started, or null, instead of
        // failing without detail.
        assertEquals(screen.getSimpleName() + " not started", screen.getName(),
                intent == null || intent.getComponent() == null ? String.valueOf(intent) : intent.getComponent().getClassName());
        return intent;
    }

    /** Runs the main looper (network replies, delayed messages) until done holds, at most 10 s. */
    public static void waitFor(Callable<Boolean> done) {
        try {
            // At most 200 turns: about 10 s of real time for network threads to reply, and the
            // looper clock moves 50 ms each turn.
            for (int i = 0; i < 200 && !done.call(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
        } catch (Exception e) {
            // Running out of turns does not throw here; only exceptions from done do, and the
            // caller's own assertion reports a timeout.
            throw new AssertionError(e);
        }
        // A last idle runs whatever the final reply posted.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until the stand-in has received n requests on the path and the last reply is handled. */
    public static void waitForRequests(String path, int n) {
        // At least n, so extra requests from other screens do not hold the wait.
        waitFor(() -> requests(path).size() >= n);
        // A request is counted before its reply is handled; ten more turns let the reply reach the
        // main thread.
        for (int i = 0; i < 10; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** What the stand-in received on the path, oldest first, as "path {params}". */
    public static List<String> requests(String path) {
        List<String> out = new ArrayList<>();
        // Requests are recorded on other threads, so the list is read under its lock.
        synchronized (Backend.received) {
            for (String r : Backend.received) {
                // The trailing space stops a path from matching a longer path that starts with it.
                if (r.startsWith(path + " ")) {
                    out.add(r);
                }
            }
        }
        return out;
    }

    /** The code that the SMS stand-in sent to the phone last. */
    public static String smsSent(String phone) {
        // Throws NullPointerException if no code was sent to that phone.
        return Backend.data().getAsJsonObject("smsSent").get(phone).getAsString();
    }

    public static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    public static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // 20 ms of looper time lets work posted by the click run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** Types the phone, asks for a code, types what the SMS stand-in sent and logs in. */
    public static void logIn(Activity screen, String phone) {
        type(screen, R.id.login_edit_accounte, phone);
        // Counted before the click, so the wait is for this code request.
        int sent = requests("/api/smscode/generate").size();
        click(screen, R.id.login_bt_code);
        waitForRequests("/api/smscode/generate", sent + 1);
        type(screen, R.id.login_edit_code, smsSent(phone));
        click(screen, R.id.login_bt_login);
    }

    /** Clicks the list's row at the position, laid out first. */
    public static void clickRow(RecyclerView list, int position) {
        // Rows exist only after layout; the fixed 480×800 size binds the rows that fit, and a
        // position outside them has no holder and fails below.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        holder.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }
}
