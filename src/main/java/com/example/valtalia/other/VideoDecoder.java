/*
 * Wraps an H.264 MediaCodec that decodes straight onto a Surface at a configured 640x480. feed
 * queues frames on the caller's thread, while a DecodeThread started by startDecodeThread drains
 * and renders output. The two share running, which stops both, and frameCounter, which feed raises
 * and the thread lowers per rendered buffer. stop clears running before releasing the codec.
 */
package com.example.valtalia.other;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.util.Log;
import android.view.Surface;

import com.example.valtalia.model.Token;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Timer;

public class VideoDecoder {
    private static final String tag = VideoDecoder.class.getSimpleName();
    private static int timeoutUs = 1000000;
    private Timer timer;
    private byte[] frameBuffer;
    private String name;
    private boolean spsReceived = false;
    private boolean ppsReceived = false;
    private int width = 640;
    private int height = 480;
    private int sdkVersion;
    private ByteBuffer[] inputBuffers;
    private ByteBuffer[] outputBuffers;
    /**
     * Package-private so DecodeThread can read the codec, bufferInfo, running and frameCounter
     * directly.
     */
    MediaCodec decoder;
    MediaCodec.BufferInfo bufferInfo;
    boolean running = false;
    long frameCounter = 0;
    private int frameIndex = 0;
    private Context context;
    private String deviceId;

    public VideoDecoder(Surface surface, Context context, String did) {
        try {
            decoder = MediaCodec.createDecoderByType("video/avc");
        } catch (IOException e) {
            e.printStackTrace();
        }
        MediaFormat format = MediaFormat.createVideoFormat("video/avc", width, height);
        // configure must come before start, and the buffer arrays are fetched only after start, as
        // MediaCodec requires.
        decoder.configure(format, surface, null, 0);
        decoder.start();
        this.context = context;
        this.deviceId = did;
        sdkVersion = Token.getSdkVersion();
        bufferInfo = new MediaCodec.BufferInfo();
        inputBuffers = decoder.getInputBuffers();
        outputBuffers = decoder.getOutputBuffers();
    }

    private void sendDecodedFrame(int index) {
        ByteBuffer buffer = null;
        // The ByteBuffer array is used for SDK versions 1 to 20, and getOutputBuffer(index), added
        // in API 21, otherwise; a version of 0 or less also takes the newer call.
        if (sdkVersion > 0 && sdkVersion < 21) {
            buffer = outputBuffers[index];
        } else {
            buffer = decoder.getOutputBuffer(index);
        }
        if (buffer != null) {
            // The buffer is reallocated whenever its size differs from the output buffer's.
            if (frameBuffer == null || frameBuffer.length != buffer.limit()) {
                frameBuffer = new byte[buffer.limit()];
            }
            buffer.get(frameBuffer);
            // Conversion and saving assume 640x480 output regardless of width and height.
            byte[] s = YuvConverter.splitYuv420(frameBuffer, 640, 480);
            ImageSaver.saveLastBitmap(context, deviceId, s, 640, 480);
        }
    }


    private void saveDecodedJpeg(int index, String path) {
        ByteBuffer buffer = null;

        if (sdkVersion > 0 && sdkVersion < 21) {
            buffer = outputBuffers[index];
        } else {
            buffer = decoder.getOutputBuffer(index);
        }
        if (buffer != null) {
            if (frameBuffer == null || frameBuffer.length != buffer.limit()) {
                frameBuffer = new byte[buffer.limit()];
            }
            buffer.get(frameBuffer);
            byte[] s = YuvConverter.splitYuv420(frameBuffer, 640, 480);
            ImageSaver.saveImage(s, width, height, "/CamViewer/", path, ".jpg");
        }
    }

    private static void log(Object val) {
        Log.d(tag, "" + val);
    }

    private void queueFrame(byte[] frameData, int length) {
        int inputBufferIndex = decoder.dequeueInputBuffer(1000000L);
        if (inputBufferIndex >= 0) {
            // Presentation time in microseconds at 15 frames per second: frame 30 gives 1000000 *
            // 30 / 15 = 2000000, two seconds.
            long pts = 1000000 * frameIndex / 15;
            ByteBuffer buffer = inputBuffers[inputBufferIndex];
            buffer.clear();
            buffer.put(frameData, 0, length);
            frameCounter++;
            decoder.queueInputBuffer(inputBufferIndex, 0, length, pts, 0);
            log("mFrameCounter:" + frameCounter);
            // frameIndex only advances when a buffer was queued, so a dropped frame leaves no gap
            // in timestamps.
            frameIndex++;
        }
        else
            log("dequeueInputBuffer error " + frameCounter);

    }

    private int feedAndDrain(byte[] array, int length) {
        ByteBuffer buffer;
        int inputBufIndex = decoder.dequeueInputBuffer(1000000L);
        if (inputBufIndex >= 0) {
            buffer = inputBuffers[inputBufIndex];
            buffer.clear();
            buffer.put(array, 0, length);
            decoder.queueInputBuffer(inputBufIndex, 0, length, 0L, 0);
        }
        // Drains without waiting; any negative result, including try-again-later and format or
        // buffer change signals, ends the loop.
        for (; ; ) {
            int ret = decoder.dequeueOutputBuffer(bufferInfo, 0L);
            if (ret < 0) {
                break;
            }
            decoder.releaseOutputBuffer(ret, true);
        }
        return 0;
    }

    private boolean isSpsReceived() {
        return this.spsReceived;
    }

    private boolean isPpsReceived() {
        return this.ppsReceived;
    }

    public final void onInfo(String info) {
        // Not handled.
    }

    public final void startDecodeThread() {
        running = true;
        new DecodeThread(this).start();
    }

    public final void feed(FrameData frame) {
        // After stop, running is false and frames are ignored.
        if (running) {
            Log.d("decodestop", "feed()" + running);
            // Waits up to one second for a free input buffer; if none frees up, the frame is
            // dropped and only logged.
            int inputBufIndex = decoder.dequeueInputBuffer(1000000L);
            if (inputBufIndex >= 0) {
                frameCounter += 1;
                log("mFrameCounter = " + frameCounter);
                ByteBuffer buffer = inputBuffers[inputBufIndex];
                buffer.clear();
                buffer.put(frame.getData(), 0, frame.getLength());
                // The timestamp is always 0 here, unlike in queueFrame.
                decoder.queueInputBuffer(inputBufIndex, 0, frame.getLength(), 0L, 0);
            } else {
                log("dequeueInputBuffer error " + frameCounter);
            }
        }
    }
    public final void setSpsReceived(boolean sps) {
        spsReceived = true;
    }

    public final void setPpsReceived(boolean pps) {
        ppsReceived = true;
    }

    public final void stop() {
        Log.d("decodestop", "closeDecoder()");
        // running goes false first so feed stops queueing and the drain loop ends; a thread still
        // blocked in dequeueOutputBuffer exits through its catch if the released codec throws.
        running = false;
        frameCounter = 0;
        decoder.stop();
        decoder.release();
        decoder = null;
    }
}
