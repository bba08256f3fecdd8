/*
 * Checks single rules of the camera classes under Robolectric: cloning of two file records,
 * broadcasting of queued nearby devices, a client lookup with nothing registered, a renderer's
 * first frame, PCM playback from an offset, and the capture thread ending with its session. Tests
 * that change shared static state (DeviceManager.clients, GlRenderer's static buffers, the
 * ShadowAudioTrack listeners) put it back in finally blocks, so other tests see it unchanged.
 */
package com.example.valtalia.network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.example.valtalia.model.RecordFile;
import com.example.valtalia.other.KeyValue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioTrack;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/** J20: rules of the oral camera's com.example.valtalia classes. */
@RunWith(RobolectricTestRunner.class)
public class CameraRulesTest {

    @Test
    public void aRecordFileIsCloned() throws Exception {
        RecordFile file = new RecordFile();
        file.fileName = "2024-1-2 03:04:05";
        // clone() is declared to return Object, hence the cast before reading the copied name.
        assertEquals("2024-1-2 03:04:05", ((RecordFile) file.clone()).fileName);
    }

    @Test
    public void aFileItemIsCloned() throws Exception {
        FileItem item = new FileItem();
        item.fileName = "2024-1-2 03:04:05";
        assertEquals("2024-1-2 03:04:05", ((FileItem) item.clone()).fileName);
    }

    @Test
    public void everyQueuedNearbyDeviceIsBroadcast() {
        Application app = RuntimeEnvironment.getApplication();
        BroadcastHandler handler = new BroadcastHandler(app);
        for (String uid : new String[] {"CAMERA-A", "CAMERA-B"}) {
            KeyValue device = new KeyValue();
            device.setKey(uid);
            device.setValue("127.0.0.1");
            // Both messages are queued before the looper runs, so the test checks that each of
            // them is broadcast, not only the last.
            handler.sendMessage(handler.obtainMessage(1009, device));
        }
        // Idling delivers the queued messages; the shadow application then lists every broadcast
        // sent.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> uids = new ArrayList<>();
        for (Intent intent : shadowOf(app).getBroadcastIntents()) {
            uids.add(intent.getStringExtra("nearbyUid"));
        }
        assertTrue(uids.contains("CAMERA-A"));
        assertTrue(uids.contains("CAMERA-B"));
    }

    @Test
    public void anEmptyIdFindsNoClientWhileNoneIsRegistered() {
        // A copy of the static list lets the finally block restore any clients other tests
        // registered.
        List<P2pConnection> registered = new ArrayList<P2pConnection>(DeviceManager.clients);
        DeviceManager.clients.clear();
        try {
            // The expected result with no matching client is 1.
            assertEquals(1, DeviceManager.startVideo("", 0, 0, 0));
        } finally {
            DeviceManager.clients.addAll(registered);
        }
    }

    @Test
    public void aTypeOneRendererDrawsItsFirstFrame() throws Exception {
        // no type-0 renderer was made yet: the shared type-0 buffers are unset
        String[] names = {"directBuffer0", "pendingFrame0", "currentFrame"};
        // Keeps the static values so the finally block can restore them after the fields are
        // nulled.
        Object[] kept = new Object[names.length];
        for (int i = 0; i < names.length; i++) {
            Field buffer = GlRenderer.class.getDeclaredField(names[i]);
            buffer.setAccessible(true);
            kept[i] = buffer.get(null);
            // Nulling the fields reproduces the state before any type-0 renderer existed.
            buffer.set(null, null);
        }
        try {
            GlRenderer renderer = new GlRenderer(0, RuntimeEnvironment.getApplication(), 1);
            // 640 × 480 × 3 / 2 = 460800 bytes, the size of one 4:2:0 YUV frame.
            renderer.offerFrame(new byte[640 * 480 * 3 / 2], 640, 480);
            // The surface callbacks are called by hand, in the order a GL thread would call them,
            // with null GL objects.
            renderer.onSurfaceCreated(null, null);
            renderer.onSurfaceChanged(null, 640, 480);
            renderer.onDrawFrame(null);
            // The width is taken from the frame offered before drawing.
            assertEquals(640, renderer.frameWidth);
        } finally {
            for (int i = 0; i < names.length; i++) {
                Field buffer = GlRenderer.class.getDeclaredField(names[i]);
                buffer.setAccessible(true);
                buffer.set(null, kept[i]);
            }
        }
    }

    @Test
    public void pcmIsPlayedFromTheGivenOffset() {
        List<byte[]> played = new ArrayList<>();
        // Robolectric reports each AudioTrack write, and the listener keeps the bytes written.
        ShadowAudioTrack.OnAudioDataWrittenListener listener = (track, data, format) -> played.add(data);
        ShadowAudioTrack.addAudioDataListener(listener);
        try {
            AudioPlayer player = new AudioPlayer();
            player.start();
            // Offset 2 with length 4 must skip the two 9s and write exactly {1, 2, 3, 4}.
            player.playPcm(new byte[] {9, 9, 1, 2, 3, 4}, 2, 4);
            assertArrayEquals(new byte[] {1, 2, 3, 4}, played.get(0));
        } finally {
            ShadowAudioTrack.removeAudioDataListener(listener);
        }
    }

    @Test
    public void theCaptureThreadEndsWithItsSession() throws Exception {
        StreamSession session = new StreamSession();
        session.open(0);
        // The constructor is not public, so reflection creates the thread.
        Constructor<AudioCaptureThread> create = AudioCaptureThread.class.getDeclaredConstructor(StreamSession.class);
        create.setAccessible(true);
        AudioCaptureThread capture = create.newInstance(session);
        // As a daemon, a thread that does not stop cannot keep the test JVM alive.
        capture.setDaemon(true);
        capture.start();
        // Gives the thread time to enter its loop before the session closes.
        Thread.sleep(100);
        session.close();
        // Waits at most two seconds before checking that the thread has ended.
        capture.join(2000);
        assertFalse(capture.isAlive());
    }
}
