package caltevex.pro.activity.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import caltevex.pro.activity.event.eventtype.EventType;
import caltevex.pro.dao.DBHelper;
import caltevex.pro.dao.UserData;
import caltevex.pro.interfaces.BaseInterface;
import caltevex.pro.util.IntentUtil;
import standin.Backend;

/** Drives the event screens in the tests: the seed's doctor logged in, screens started as the app starts them. */
final class EventScreens {

    private EventScreens() {
    }

    /** Starts the stand-in and stores the seed's doctor 1001 as the logged-in user. */
    static void login() {
        Backend.start();
        UserData doctor = JSON.parseObject("{\"memberId\":\"1001\",\"accessToken\":\"a1001c0ffee\",\"authStatus\":9,"
                + "\"isBindTel\":1,\"type\":1,\"truename\":\"王明\",\"tel\":\"13800138000\"}", UserData.class);
        doctor.setDefualt(1);
        DBHelper.getInstance(app()).saveUserInfo(doctor);
        // screens of an earlier test may still be registered in the app's static slots
        BaseInterface.setmOnListener(null);
        EventType.mEvent = null;
    }

    static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The screen started with extras as key, value pairs, the way IntentUtil starts it. */
    static <T extends Activity> T start(Class<T> screen, Object... extras) {
        return Robolectric.buildActivity(screen, IntentUtil.getIntent(app(), screen, extras)).setup().get();
    }

    /** The screen that from started last, started with that intent. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // Peeking leaves the intent in place while waiting. getNextStartedActivity then removes
        // it, so a second next from the same screen needs another start.
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(screen.getSimpleName() + " not started", intent);
        // A wrong screen fails here on its class name rather than later in a cast.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the main looper (network replies, clicks' re-enabling) until done holds, at most 10 s. */
    static void waitFor(Callable<Boolean> done) {
        try {
            // This runs at most 200 rounds of 50 ms. If done never holds, it returns without
            // failing and the caller's asserts report it.
            for (int i = 0; i < 200 && !done.call(); i++) {
                // The real sleep lets Backend and network threads run, while idleFor only advances
                // the main looper.
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            }
        } catch (Exception e) {
            // A condition that throws, such as on a missing view, fails the test.
            throw new AssertionError(e);
        }
        idle();
    }

    /** Waits until the stand-in has received n requests to the path and their replies are handled. */
    static void waitForRequests(String path, int n) {
        waitFor(() -> requests(path).size() >= n);
        // The reply to a request still needs handling after it arrives. Ten rounds of idle and a
        // 50 ms sleep give it about half a second.
        for (int i = 0; i < 10; i++) {
            idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs what the main looper has due, and the next frame. */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** What the stand-in received on the path, oldest first, as "path {params}". */
    static List<String> requests(String path) {
        List<String> out = new ArrayList<>();
        // This locks on the list itself while iterating, so writers must hold the same lock.
        synchronized (Backend.received) {
            for (String r : Backend.received) {
                // The trailing space keeps a path like /a from matching /ab.
                if (r.startsWith(path + " ")) {
                    out.add(r);
                }
            }
        }
        return out;
    }

    /** The last request the stand-in received on the path. */
    static String last(String path) {
        List<String> all = requests(path);
        // This throws when no request was made to the path, so wait for one first.
        return all.get(all.size() - 1);
    }

    static void click(Activity screen, int id) {
        screen.findViewById(id).performClick();
        idle();
    }

    /** The row's view at the position, scrolled into the list first. */
    static View row(RecyclerView list, int position) {
        // Off-screen positions have no bound holder. Scrolling and laying out at 480 x 800 gives
        // the row one.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of the visible text views under the view. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // An invisible group hides its children, so none of their texts are collected.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
