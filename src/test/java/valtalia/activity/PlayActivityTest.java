/*
 * Drives PlayActivity under Robolectric with p2ptran.sdk's p2ptransdk class, whose static received
 * list records the command strings the screen sends and which can press the device's button. Each
 * test starts with mounted external storage and a screen that has shown its power text; teardown
 * destroys the screen and drains the main looper. Much of the work runs on other threads, so
 * waitFor polls a condition while advancing the looper. Frames are drawn by calling the drawer's
 * renderer directly, and screenshots, recordings and the saved last frame are then checked on disk
 * and in SQLite.
 */
package valtalia.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.opengl.GLSurfaceView;
import android.os.Environment;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.example.valtalia.network.DeviceUtils;
import com.example.valtalia.network.ImageDrawerManager;
import com.example.valtalia.network.OpenGLDrawer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.security.Permission;
import java.time.Duration;
import java.util.concurrent.Callable;

import caltevex.pro.R;
import p2ptran.sdk.p2ptransdk;

/** J20: the oral camera screen against the stand-in camera of p2ptran.sdk. */
@RunWith(RobolectricTestRunner.class)
public class PlayActivityTest {

    private ActivityController<PlayActivity> screen;

    @Before
    public void setUp() {
        // Screenshots and videos go under external storage, so the state and directory must exist
        // before the activity starts.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Environment.getExternalStorageDirectory().mkdirs();
        screen = Robolectric.buildActivity(PlayActivity.class).setup();
        // The power text appears only once the screen has a battery reply, so tests start from a
        // playing screen.
        waitFor(() -> text(R.id.power).startsWith("电量："));
    }

    @After
    public void tearDown() throws InterruptedException {
        // Pause, stop and destroy run in lifecycle order so the screen releases what it started.
        screen.pause().stop().destroy();
        // lets EventBus deliver what it still holds for the main thread, or its poster stays stuck
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) screen.get().findViewById(id)).getText().toString();
    }

    private void click(int id) {
        screen.get().findViewById(id).performClick();
    }

    /**
     * Up to 100 rounds, each sleeping 50 ms of real time for background threads and advancing the
     * main looper by 100 ms. That is about 5 s at most, after which fail reports a timeout.
     * Exceptions from the condition become AssertionErrors.
     */
    private static void waitFor(Callable<Boolean> done) {
        try {
            for (int i = 0; i < 100; i++) {
                if (done.call()) {
                    return;
                }
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("timed out");
    }

    private static boolean received(String command) {
        // Callers pass the code with a trailing space, so "2020 " does not match a line starting
        // "20201".
        for (String line : p2ptransdk.received) {
            if (line.startsWith(command)) {
                return true;
            }
        }
        return false;
    }

    private static OpenGLDrawer drawer() {
        // Slot 0 of the singleton manager's drawers is the one the screen draws into.
        return ImageDrawerManager.Instance().m_ImageDrawer[0];
    }

    /** Stands in for the GL thread, which Robolectric does not run (its GLES calls do nothing). */
    private static void drawFrame() throws Exception {
        // m_render is private, so reflection reads the renderer.
        Field render = OpenGLDrawer.class.getDeclaredField("m_render");
        render.setAccessible(true);
        GLSurfaceView.Renderer renderer = (GLSurfaceView.Renderer) render.get(drawer());
        // GL thread callback order with null GL objects, at a 640 x 480 surface.
        renderer.onSurfaceCreated(null, null);
        renderer.onSurfaceChanged(null, 640, 480);
        renderer.onDrawFrame(null);
    }

    @Test
    public void playsAndTheButtonsActOnTheCamera() throws Exception {
        // playing: the screen asked the camera for its picture quality and battery, and shows them
        assertEquals("pdi: VGA", text(R.id.pdi));
        assertEquals("电量：80", text(R.id.power));
        // The picture-quality and battery requests both have to appear among the sent commands.
        waitFor(() -> received("2020 ") && received("2018 "));

        // Cleared so the checks below see only commands caused by the following clicks.
        p2ptransdk.received.clear();
        click(R.id.light_off);
        click(R.id.light_color);
        click(R.id.light_power);
        assertEquals("灯状态：开", text(R.id.light_off));
        assertEquals("灯光颜色：紫色", text(R.id.light_color));
        assertEquals("灯光强度：1", text(R.id.light_power));
        // The light command must appear exactly as this string after the three clicks.
        assertTrue(p2ptransdk.received.contains("20122 010001000100"));
        click(R.id.rev);
        assertTrue(p2ptransdk.received.contains("20016 01"));

        // A frame has to be drawn first so the screenshot has a picture to save.
        drawFrame();
        click(R.id.screen_shot);
        waitFor(() -> "截屏成功".equals(ShadowToast.getTextOfLatestToast()));
        File shots = new File(Environment.getExternalStorageDirectory(), "ValtaliaPlaneSdk");
        // Exactly one file at this point, before any recording adds an .mp4 to the same folder.
        assertEquals(1, shots.list().length);

        click(R.id.save_video);
        assertEquals("正在录像", text(R.id.save_video));
        // Half a second of real time lets the recorder write frames before it stops.
        Thread.sleep(500);
        click(R.id.save_video);
        assertEquals("保存录像", text(R.id.save_video));
        File[] videos = shots.listFiles((dir, name) -> name.endsWith(".mp4"));
        assertEquals(1, videos.length);
        assertTrue(videos[0].length() > 0);
    }

    /** Back warns once; a second back within two seconds leaves, a recording in progress finished first. */
    @Test
    public void backWarnsOnceAndASecondBackWithinTwoSecondsLeaves() throws Exception {
        // Recording creates its .mp4 file at once, so the directory listing right after the click
        // can take index 0.
        click(R.id.save_video);
        File video = new File(Environment.getExternalStorageDirectory(), "ValtaliaPlaneSdk")
                .listFiles((dir, name) -> name.endsWith(".mp4"))[0];
        // Waits until frames reach the file, so a later unchanged length means writing stopped.
        waitFor(() -> video.length() > 0);
        PlayActivity activity = screen.get();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed and only shows the warning toast.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再次点击退出播放", ShadowToast.getTextOfLatestToast());
        SecurityManager before = System.getSecurityManager();
        // Grants every permission but turns an exit into a SecurityException carrying its status,
        // so the JVM keeps running and the test can check that the status is 0.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("a second back did not leave");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // The earlier manager is restored whether or not the exit happened.
            System.setSecurityManager(before);
        }
        // the recording was closed before the exit: no more frames go into the file
        long length = video.length();
        // If the length is the same half a second later, nothing more was written after the exit.
        Thread.sleep(500);
        assertEquals(length, video.length());
    }

    @Test
    public void theDevicesOwnButtonShowsAToast() {
        waitFor(() -> received("20120 "));
        // The toast must not be present already, so the wait below shows that the press caused it.
        assertNotEquals("设备的按钮被按下", ShadowToast.getTextOfLatestToast());
        p2ptransdk.pressDeviceButton();
        waitFor(() -> "设备的按钮被按下".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void theDevicesButtonIsAskedForAgainAfterPauseAndResume() {
        screen.pause();
        // Advances 300 ms of looper time while paused, before the sent commands are cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Cleared so the wait sees only a request sent after resume.
        p2ptransdk.received.clear();
        screen.resume();
        waitFor(() -> received("20120 "));
    }

    @Test
    public void theLightButtonsGoOnFromTheCamerasLightState() {
        // the camera's light is on, purple, at 100 when the screen starts playing and asks for it
        DeviceUtils.sendLightInfo((short) 1, (short) 1, (short) 2);
        screen.pause().stop().destroy();
        screen = Robolectric.buildActivity(PlayActivity.class).setup();
        try {
            waitFor(() -> text(R.id.power).startsWith("电量："));
            click(R.id.light_power);
            // From that state one power click must send this command, which differs from the one
            // sent from the default state in the first test.
            assertTrue(p2ptransdk.received.contains("20122 010001000000"));
        } finally {
            // Resets the shared light state so other tests start from the default.
            DeviceUtils.sendLightInfo((short) 0, (short) 0, (short) 0);
        }
    }

    @Test
    public void theLastFrameIsSavedAsOneStreamInfoRowPerDevice() throws Exception {
        // Opens the database by the name the app uses; mode 0 is private mode.
        try (SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("lastimg", 0, null)) {
            drawFrame();
            drawer().setSaveBmp(true);
            // Each drawn frame with saving switched on should lead to a saved row and an image
            // file.
            waitFor(() -> rows(db).startsWith("1 "));
            String first = rows(db);
            drawFrame();
            drawer().setSaveBmp(true);
            // A changed row means the second save ran. Dropping the id turns "1 42 name path" into
            // "1 name path" for the comparison below.
            waitFor(() -> !rows(db).equals(first));
            // the earlier row of the device was replaced: still one row, with a new id
            assertEquals("1 " + DeviceUtils.deviceId + " " + Environment.getExternalStorageDirectory()
                    + "/AuviLink/LastBmp/" + DeviceUtils.deviceId, rows(db).replaceFirst(" \\d+ ", " "));
        }
        File last = new File(Environment.getExternalStorageDirectory(), "AuviLink/LastBmp/" + DeviceUtils.deviceId);
        waitFor(() -> last.length() > 0);
    }

    /** "count id name model" of the StreamInfo rows; "0" before the first save. */
    private static String rows(SQLiteDatabase db) {
        // COUNT together with MAX(id) and one row's name and model; with exactly one row they
        // describe that row.
        try (Cursor c = db.rawQuery("SELECT COUNT(*), MAX(id), name, model FROM com_example_valtalia_other_StreamInfo", null)) {
            c.moveToFirst();
            return c.getInt(0) == 0 ? "0" : c.getInt(0) + " " + c.getInt(1) + " " + c.getString(2) + " " + c.getString(3);
        } catch (RuntimeException noTableYet) {
            return "0";
        }
    }
}
