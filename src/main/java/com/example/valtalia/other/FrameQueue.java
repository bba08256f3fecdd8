/*
 * Holds frames in FIFO order in a list, copying each frame in and out so queued entries never
 * share arrays with the caller. addFrame and pollFrame are synchronized on the queue. bufferSize
 * also sets FrameAssembler's buffer capacity.
 */
package com.example.valtalia.other;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class FrameQueue {
    private static final String tag = FrameQueue.class.getSimpleName();

    public static int bufferSize = 512000;
    private List<FrameData> frames = new ArrayList<>();
    private FrameData pendingFrame;
    private boolean ready;
    private boolean running;
    private int frameCount;

    public FrameQueue() {
        new FrameData();
        frames.clear();
    }

    private void appendCopy(FrameData other) {
        FrameData frame = new FrameData();
        frame.copyFrom(other);
        frames.add(frame);
    }

    private static void log(Object val) {
        Log.d(tag, "" + val);
    }

    /**
     * Byte 4 is the NAL header just after a 4-byte start code; this check and isIdrNalu assume
     * that layout.
     */
    private static boolean isSpsNalu(byte[] array) {
        return array[4] == 0x67;
    }

    private int size() {
        return frames.size();
    }

    private synchronized void addFrame(FrameData frame) {
        FrameData frame2 = new FrameData();
        frame2.copyFrom(frame);
        frames.add(frame2);
    }

    private static boolean isIdrNalu(byte[] array) {
        return array[4] == 0x65;
    }


    /**
     * Returns the polled frame's length, or -1 when the queue is empty and frame is left
     * untouched.
     */
    private synchronized int pollFrame(FrameData frame) {
        int len = -1;
        if (!frames.isEmpty()) {
            frame.copyFrom(frames.get(0));
            len = frame.getLength();
            frames.remove(0);
        }
        return len;
    }

    public final void clear() {
        frames.clear();
    }
}
