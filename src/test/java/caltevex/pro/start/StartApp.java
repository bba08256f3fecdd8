/*
 * Runs the app's screens in Robolectric outside the test suite and reports what the last screen
 * shows. A stack of activity controllers, kept in step with a list of request codes, stands for
 * the task. launch pushes a laid-out, resumed activity and stops the one below it. follow pushes
 * any activity the top one started, and pops a finishing top, passing its result back when a
 * request code was given. settle alternates short real sleeps with idling the main looper and
 * following, so network replies and delayed messages land between steps.
 */
package caltevex.pro.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The start command (not a test; surefire leaves it out unless named with -Dtest=StartApp).
 * Runs the app in Robolectric as a phone's activity manager would: the application from the
 * manifest, the launcher activity (or -Dstart.activity with -Dstart.extras=k=v,k=v), each started
 * activity followed (laid out before it starts, as on a phone), the main looper idled; then
 * -Dstart.steps (type:id=text ; click:id ; row:list_id=n, the list's nth row shown ; back ; wait:ms;
 * a step on a disabled or hidden view does nothing), a PNG screenshot (-Dstart.shot) and the
 * screen's class, texts and toast printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    /**
     * Controllers from bottom to top; top() reads the last one and throws on an empty stack.
     */
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    /**
     * Kept index for index with stack; -1 marks a launch that expects no result.
     */
    private final List<Integer> requestCodes = new ArrayList<>();

    @Test
    public void start() throws Exception {
        standin.Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent();
        String name = System.getProperty("start.activity", "");
        if (name.isEmpty()) {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
            // The first activity answering a launcher MAIN intent for the app's package; if there
            // is none, get(0) throws.
            name = found.get(0).activityInfo.name;
        }
        intent.setClassName(app, name);
        // An empty property splits into one empty string; a pair with no '=' or starting with '='
        // is skipped, and the value is everything after the first '=', so "k=a=b" gives k the
        // value "a=b".
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
        // -1 because the first screen returns no result to anyone.
        launch(intent, -1);
        settle(3000);
        for (String step : System.getProperty("start.steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) {
                continue;
            }
            System.out.println("step: " + step);
            act(step);
            settle(1000);
        }
        report();
    }

    private Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    private void launch(Intent intent, int requestCode) {
        // An intent without a component gives null here; Class.forName(null) then throws, and the
        // catch below only prints the intent.
        String cls = intent.getComponent() == null ? null : intent.getComponent().getClassName();
        Class<? extends Activity> type;
        try {
            type = Class.forName(cls).asSubclass(Activity.class);
        } catch (Exception | LinkageError e) {
            System.out.println("started, not in the build: " + intent);
            return;
        }
        if (!stack.isEmpty()) {
            // The activity below is paused and stopped before the new one is created, in the order
            // a device uses.
            stack.get(stack.size() - 1).pause().stop();
        }
        System.out.println("screen: " + cls);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).create();
        // Measuring and laying out the decor view at the display size before start gives views
        // real sizes by the time onStart and onResume run.
        View root = controller.get().getWindow().getDecorView();
        DisplayMetrics size = controller.get().getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(size.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(size.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, size.widthPixels, size.heightPixels);
        stack.add(controller.start().postCreate(null).resume().visible());
        requestCodes.add(requestCode);
    }

    /** Runs the main looper, network callbacks and delayed messages until the screen is still. */
    private void settle(long millis) throws InterruptedException {
        // Wall-clock deadline; the do-while runs at least one pass even when millis is 0.
        long end = System.currentTimeMillis() + millis;
        do {
            Thread.sleep(50);
            // Each pass advances the looper's clock by 500 ms while sleeping only 50 ms, so
            // delayed messages fire faster than real time: a 1000 ms settle makes at most about 20
            // passes, around ten seconds of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            follow();
        } while (System.currentTimeMillis() < end);
    }

    private void follow() {
        if (stack.isEmpty()) {
            return;
        }
        ShadowActivity shadow = shadowOf(top());
        // Only one started activity is followed per pass; any others wait for the next pass.
        ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
        if (next != null) {
            launch(next.intent, next.requestCode);
        }
        // The root activity is never popped, so finishing the first screen leaves it on the stack
        // for report.
        if (top().isFinishing() && stack.size() > 1) {
            Activity done = top();
            int code = shadowOf(done).getResultCode();
            Intent data = shadowOf(done).getResultIntent();
            // The request code is removed together with its controller so the two lists stay
            // aligned.
            int requestCode = requestCodes.remove(requestCodes.size() - 1);
            stack.remove(stack.size() - 1).pause().stop().destroy();
            // A result is delivered only to launches that asked for one, with a request code of 0
            // or more; -1 skips it.
            if (requestCode >= 0) {
                shadowOf(top()).receiveResult(done.getIntent(), code, data);
            }
            // The result is received before the uncovered activity is restarted and resumed,
            // matching onActivityResult before onResume on a device.
            stack.get(stack.size() - 1).restart().resume();
            System.out.println("back to: " + top().getClass().getName());
        }
    }

    private void act(String step) throws InterruptedException {
        Activity activity = top();
        if (step.equals("back")) {
            // Both key events are sent because the framework's back handling acts on the key-up
            // event.
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        } else if (step.startsWith("wait:")) {
            // wait:ms settles for that many milliseconds, on top of the 1000 ms settle after every
            // step.
            settle(Long.parseLong(step.substring(5)));
        } else if (step.startsWith("click:")) {
            View view = view(activity, step.substring(6));
            // A view that is both disabled and hidden is reported as disabled.
            if (!view.isEnabled() || !view.isShown()) {
                System.out.println((view.isEnabled() ? "hidden: " : "disabled: ") + step);
            } else if (!view.performClick()) {
                view.callOnClick();
            }
        } else if (step.startsWith("row:")) {
            String rest = step.substring(4);
            int eq = rest.indexOf('=');
            // A row step without '=' makes eq -1, and substring then throws.
            ViewGroup list = (ViewGroup) view(activity, rest.substring(0, eq));
            if (!list.isShown()) {
                System.out.println("hidden: " + step);
                return;
            }
            // n counts laid-out children, so it is the nth row on screen, not the adapter
            // position; an index past them gives null and a NullPointerException.
            list.getChildAt(Integer.parseInt(rest.substring(eq + 1))).performClick();
        } else if (step.startsWith("type:")) {
            String rest = step.substring(5);
            int eq = rest.indexOf('=');
            ((EditText) view(activity, rest.substring(0, eq))).setText(rest.substring(eq + 1));
        } else {
            // Any other step aborts the run before report.
            throw new IllegalArgumentException("unknown step: " + step);
        }
    }

    private View view(Activity activity, String idName) {
        // getIdentifier returns 0 for an unknown name, which is treated the same as a view missing
        // from this window.
        int id = activity.getResources().getIdentifier(idName, "id", activity.getPackageName());
        View view = id == 0 ? null : activity.getWindow().getDecorView().findViewById(id);
        if (view == null) {
            throw new IllegalArgumentException("no view with id " + idName + " on " + activity);
        }
        return view;
    }

    private void report() throws Exception {
        if (stack.isEmpty()) {
            System.out.println("no screen");
            return;
        }
        Activity activity = top();
        View root = activity.getWindow().getDecorView();
        System.out.println("activity: " + activity.getClass().getName());
        List<String> texts = new ArrayList<>();
        texts(root, texts);
        System.out.println("texts: " + texts);
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());
        // A root with no size still gets a 1 by 1 bitmap, since createBitmap rejects zero
        // dimensions.
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The default path is relative to the working directory and made absolute so the printed
        // path can be opened directly.
        File shot = new File(System.getProperty("start.shot", "target/screenshot.png")).getAbsoluteFile();
        shot.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + shot);
    }

    private void texts(View view, List<String> out) {
        // A view that is not visible is skipped with all its children, so the list holds only
        // visible texts, in depth-first order.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts(group.getChildAt(i), out);
            }
        }
    }
}
