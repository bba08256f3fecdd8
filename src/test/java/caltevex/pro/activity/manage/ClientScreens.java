package caltevex.pro.activity.manage;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import caltevex.pro.activity.main.MainScreens;
import caltevex.pro.util.IntentUtil;

/** Drives the client management screens in the tests (on top of MainScreens). */
final class ClientScreens {

    /**
     * Static helpers only; never instantiated.
     */
    private ClientScreens() {
    }

    /** The screen started as IntentUtil starts it, after the reply to its first request on the path. */
    static <T extends Activity> T open(Class<T> screen, String path, Object... extras) {
        // extras alternate key and value, e.g. "title", then its text.
        return open(screen, IntentUtil.getIntent(MainScreens.app(), screen, extras), path);
    }

    /**
     * The screen started with the intent, after the reply to its first request on the path. As on a
     * phone, the screen's first layout (which binds a list's footer row) comes before any reply.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent, String path) {
        // Counted before create, since the screen may send its request while it is created.
        int before = MainScreens.requests(path).size();
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).create();
        View root = controller.get().getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        // The rest of the start runs only after the first layout.
        controller.start().postCreate(null).resume().visible();
        // If the screen sends nothing on the path, this returns after the 10 s limit with the
        // screen unloaded.
        MainScreens.waitForReply(path, before);
        return controller.get();
    }

    /** Runs the main looper for a moment: long enough for a request that would be sent to be answered. */
    static void settle() {
        // 10 rounds of 50 ms, or 0.5 s, a third of waitForReply's wait. Used where no request is
        // expected, before comparing counts.
        for (int i = 0; i < 10; i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The list's row at the position, laid out first. */
    static View row(RecyclerView list, int position) {
        // 4000 px tall so that rows far down the list are bound too.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    static String text(View root, int id) {
        // Fails if the id is missing under root or does not belong to a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The texts of the visible text views under the view. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A hidden view hides its whole subtree, and empty texts are skipped. The order is
        // depth-first, in child order, as the expected lists are written.
        if (view.getVisibility() == View.VISIBLE) {
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                out.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                    out.addAll(texts(((ViewGroup) view).getChildAt(i)));
                }
            }
        }
        return out;
    }
}
