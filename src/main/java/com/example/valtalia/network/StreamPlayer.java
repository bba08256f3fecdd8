/*
 * Pulls encoded frames from a native P2P reader, decodes video on a worker thread and pushes
 * decoded images to the shared MediaDispatcher, which passes them to a DataCallback. createReader
 * must run before startSession, which builds the decoder and session and starts the dispatcher,
 * the worker and the PlayerHandler timer. stopSession undoes this in order: it stops the worker,
 * then the dispatcher, then deletes the session and decoder. Each frame adds to a byte counter
 * that is posted as a bitrate event on the EventBus about once a second. While recording is on,
 * frames that pass the drop filter are also appended to an MP4 file opened by startRecording.
 */
package com.example.valtalia.network;

import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.SystemClock;

import com.example.valtalia.event.MyEvent;
import com.example.valtalia.other.StreamController;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.util.LinkedList;
import java.util.Queue;

import p2ptran.sdk.p2ptransdk;

public final class StreamPlayer implements Runnable
{
    private static final int ZERO = 0;
    /**
     * Static, so every instance and PlayerHandler deliver through this one queue and its current
     * callback.
     */
    public static MediaDispatcher dispatcher = new MediaDispatcher();
    /**
     * Static, so setSessionBitrate on any instance changes the value that later startSession calls
     * use on all instances.
     */
    private static int sessionBitrate = 120;
    private boolean active;
    private boolean ready;
    private StreamController helper;
    private int yOffset = 0;
    /**
     * Drained one frame per tick by PlayerHandler, which sends each frame to the dispatcher as a
     * 640x480 image.
     */
    Queue<byte[]> pendingFrames = new LinkedList<>();
    Handler handler = new PlayerHandler(this);
    private int bytesCounted = 0;
    /**
     * Start of the bitrate window; the first report fires on the first frame seen more than 1000
     * ms after construction.
     */
    private long lastBitrateTime = SystemClock.uptimeMillis();
    /**
     * A 1 MB scratch area reused for both the frame header and the decoder's result header.
     */
    private ByteReader buffer = new ByteReader(1024 * 1024);
    /**
     * Starts true, so video is skipped until a frame flagged 1 arrives; a reader backlog of 30 or
     * more sets it again.
     */
    private boolean dropFrames = true;
    private byte[] frameBuffer = null;
    private boolean threadAlive = false;
    private volatile boolean stopRequested = true;
    private Thread worker = null;
    private int decoderHandle = 0;
    private int sourceId = 0;
    private int sessionHandle = 0;
    private int readerHandle = 0;
    private DataCallback listener = null;
    int channel = 0;
    private int mp4Handle = 0;
    private boolean recording = false;
    private int recordedBytes = 0;

    public StreamPlayer()
    {
        dropFrames = true;
        sessionHandle = 0;
        sourceId = 0;
        readerHandle = 0;
    }

    /**
     * Adds bytes to the counter, and once more than 1000 ms have passed since the last report,
     * posts the total divided by 1024 and resets it; e.g. 61440 bytes in the window reports 60.
     */
    private int accumulateBitrate(int bytes)
    {
        bytesCounted += bytes;
        long nowMs = SystemClock.uptimeMillis();
        if ((nowMs - lastBitrateTime) > 1000)
        {
            lastBitrateTime = nowMs;
            int kbps = bytesCounted / 1024;
            MyEvent event = new MyEvent("bitrate");
            Bundle bundle = new Bundle();
            bundle.putInt("bitrate", kbps);
            event.set_bundle(bundle);
            EventBus.getDefault().post(event);
            bytesCounted = 0;
        }
        return 0;
    }

    /**
     * Appends and flushes one frame to the open MP4 only while recording is set.
     */
    private void recordFrame(int frame)
    {
        if (recording)
        {
            p2ptransdk.MP4AddFrame(mp4Handle, frame);
            p2ptransdk.MP4Flush(mp4Handle);
        }
    }

    private int processNextFrame()
    {
        // Handles one frame with the same steps as a pass of run; it returns 1 when a frame was
        // read and freed, and 0 when the reader had none.
        int didWork = 0;
        int frame = p2ptransdk.P2PReaderGetFrame(readerHandle);
        if (frame != ZERO)
        {
            bytesCounted += p2ptransdk.P2PFrameGetLength(frame);
            long nowMs = SystemClock.uptimeMillis();
            if ((nowMs - lastBitrateTime) > 1000)
            {
                lastBitrateTime = nowMs;
                int kbps = bytesCounted / 1024;
                MyEvent event = new MyEvent("bitrate");
                Bundle bundle = new Bundle();
                bundle.putInt("bitrate", kbps);
                event.set_bundle(bundle);
                EventBus.getDefault().post(event);
                bytesCounted = 0;
            }
            // Size of the reader's backlog, compared with 30 below.
            int extraData = p2ptransdk.P2PReaderGetSize(readerHandle);
            int frameLen = p2ptransdk.P2PFrameGetLength(frame);
            // The position is reset before the copy so the header is parsed from offset 0.
            buffer.position = ZERO;
            p2ptransdk.P2PFrameGetData(frame, buffer.data, frameLen);
            // Frame header: two shorts, then two ints, low byte first; only type chooses the
            // branch.
            int magic = buffer.readShort();
            short type = buffer.readShort();
            int frameSize = buffer.readInt();
            int dateTime = buffer.readInt();
            switch (type)
            {
                case 1:
                    // At 30 or more this frame is skipped and dropFrames is set, so later frames
                    // are skipped too until one flagged 1 arrives.
                    if (extraData >= 30)
                    {
                        dropFrames = true;
                        break;
                    }
                    short frameFlag = buffer.readShort();
                    short codec = buffer.readShort();
                    int width = buffer.readInt();
                    int height = buffer.readInt();
                    int frameId = buffer.readInt();
                    // decoding resumes once a frame flagged 1 arrives
                    if (frameFlag == 1)
                    {
                        dropFrames = false;
                    }
                    if (!dropFrames)
                    {
                        if (recording && recording)
                        {
                            p2ptransdk.MP4AddFrame(mp4Handle, frame);
                            p2ptransdk.MP4Flush(mp4Handle);
                        }
                        p2ptransdk.P2PSetYOffset(decoderHandle, yOffset);
                        // A result of zero or less skips fetching and releasing result data.
                        int ok = p2ptransdk.P2PFrameDecode(decoderHandle, frame);
                        if (ok <= ZERO)
                        {
                            break;
                        }
                        int hdrLen = p2ptransdk.P2PGetResultHeaderLength(decoderHandle);
                        buffer.position = ZERO;
                        p2ptransdk.P2PGetResultHeader(decoderHandle, buffer.data, hdrLen);
                        // result header: two shorts, five ints, then the data length
                        buffer.readShort();
                        buffer.readShort();
                        buffer.readInt();
                        buffer.readInt();
                        buffer.readInt();
                        buffer.readInt();
                        buffer.readInt();
                        int resultLength = buffer.readInt();
                        // Lengths outside 0..frameBuffer.length release the result without
                        // copying, which keeps the native copy inside frameBuffer.
                        if (resultLength < 0 || resultLength > frameBuffer.length)
                        {
                            p2ptransdk.P2PReleaseResultData(decoderHandle);
                            break;
                        }
                        p2ptransdk.P2PGetResultByteData(decoderHandle, frameBuffer, resultLength);
                        // enqueueImage copies frameBuffer into a pool slot, so the next decode can
                        // overwrite frameBuffer safely.
                        dispatcher.enqueueImage(frameBuffer, width, height, channel);
                        p2ptransdk.P2PReleaseResultData(decoderHandle);
                        if (recording)
                        {
                            // Adds a fixed 5400 for each decoded frame while recording, whatever
                            // the frame's real size.
                            recordedBytes += 5400;
                        }
                        break;
                    }
                    break;
                case 2:
                    buffer.readShort();
                    buffer.readShort();
                    int payloadLength = buffer.readInt();
                    // A type 2 payload is skipped only when its length fits in the rest of the
                    // buffer; the bytes read are discarded.
                    if (payloadLength >= 0 && payloadLength <= buffer.data.length - buffer.position)
                    {
                        buffer.readBytes(payloadLength);
                    }
                    break;
            }
            // Every frame obtained from the reader is freed here, whatever its type or outcome.
            p2ptransdk.P2PReaderFreeFrame(frame);
            didWork = 1;
        }
        return didWork;
    }

    public final int createReader()
    {
        // Must run before startSession, which passes this handle to the session.
        readerHandle = p2ptransdk.P2PCreateReader();
        return 0;
    }

    public final int startSession(int sourceId, int channel, DataCallback listener)
    {
        this.channel = channel;
        this.listener = listener;
        // Allocated per session; e.g. a 1024x768 picture at three half-bytes per pixel needs
        // 1179648 bytes and fits in 1572864.
        this.frameBuffer = new byte[1572864];
        this.sourceId = sourceId;
        StreamController.getInstance();
        // A twelve-byte block of three ints, 2, 0 and 0, passed to the session as pw.buffer with
        // length 12.
        PacketWriter pw = new PacketWriter(12);
        pw.writeInt(2);
        pw.writeInt(0);
        pw.writeInt(0);
        this.decoderHandle = p2ptransdk.P2PCreateFrameDecoder(1, 100, 512000);
        this.sessionHandle = p2ptransdk.P2PCreateSession(this.sourceId, 1, this.readerHandle, pw.buffer, 12, 1, sessionBitrate);
        // Starting the dispatcher first clears items left from a previous session before new
        // frames arrive.
        dispatcher.start(this.listener);
        this.threadAlive = true;
        this.stopRequested = false;
        this.worker = new Thread(this);
        this.worker.start();
        // Starts PlayerHandler's loop, which then posts itself again every 40 ms.
        this.handler.sendEmptyMessage(ZERO);
        return 0;
    }

    public final void setYOffset(int offset)
    {
        // The worker reads this before each decode, so a new value applies from the next decoded
        // frame.
        this.yOffset = offset;
    }

    public final void startRecording(String folder, String fileName)
    {
        // Resets recordedBytes, which then grows by 5400 for each decoded frame while recording.
        this.recordedBytes = 0;
        // The file goes to <external storage root>/<folder>/<fileName>.mp4, and missing folders
        // are created.
        StringBuilder pathBuilder = (new StringBuilder(256)).append(Environment.getExternalStorageDirectory().getAbsolutePath()).append("/").append(folder).append("/");
        String directory = pathBuilder.toString();
        File dir = new File(directory);
        if (!dir.exists())
        {
            dir.mkdirs();
        }

        pathBuilder = (new StringBuilder(256)).append(directory).append(fileName).append(".mp4");
        String filePath = pathBuilder.toString();
        this.mp4Handle = p2ptransdk.MP4Open(filePath, 409600, 3);
        this.recording = true;
    }

    public final int releaseReader()
    {
        // Zero means there is no reader, so repeated calls do nothing.
        if (this.readerHandle == 0)
        {
            return 0;
        }
        else
        {
            p2ptransdk.P2PDeleteObject(this.readerHandle);
            this.readerHandle = 0;
            return 0;
        }
    }

    public final void setSessionBitrate(int bitrate)
    {
        sessionBitrate = bitrate;
    }

    public final int stopSession()
    {
        // A zero session handle means startSession never ran or the session is already stopped, so
        // the call does nothing.
        if (this.sessionHandle == 0)
        {
            return 0;
        }
        else
        {
            this.stopRequested = true;

            try
            {
                // The worker is stopped and joined before the dispatcher and native objects are
                // torn down, so run never uses a deleted session or decoder.
                this.worker.join();

                while (true)
                {
                    if (!this.threadAlive)
                    {
                        break;
                    }

                    Thread.sleep(1L);
                }
            }
            catch (InterruptedException ignored)
            {
            }

            // The dispatcher is static and shared, so stopping it also halts delivery for any
            // other instance.
            dispatcher.stop();
            if (this.sessionHandle != 0)
            {
                p2ptransdk.P2PDeleteObject(this.sessionHandle);
                this.sessionHandle = 0;
            }

            if (this.decoderHandle != 0)
            {
                p2ptransdk.P2PDeleteFrameDecoder(this.decoderHandle);
                this.decoderHandle = 0;
            }

            // Resetting dropFrames makes the next session skip video until a frame flagged 1
            // arrives.
            this.dropFrames = true;
            return 0;
        }
    }

    public final void stopRecording()
    {
        if (this.mp4Handle != 0)
        {
            // recording is cleared first, and the 500 ms pause lets an append already under way on
            // the worker finish before MP4Close.
            this.recording = false;

            try
            {
                Thread.sleep(500L);
            }
            catch (InterruptedException e)
            {
                e.printStackTrace();
            }

            p2ptransdk.MP4Close(this.mp4Handle);
            this.mp4Handle = 0;
        }
    }

    @Override
    public final void run()
    {
        // Loops until stopSession sets stopRequested, sleeping 10 ms only when the reader returned
        // no frame.
        while (!this.stopRequested)
        {
            boolean didWork;
            int frame = p2ptransdk.P2PReaderGetFrame(this.readerHandle);
            if (frame == ZERO)
            {
                didWork = false;
            }
            else
            {
                this.bytesCounted += p2ptransdk.P2PFrameGetLength(frame);
                long nowMs = SystemClock.uptimeMillis();
                // Once more than 1000 ms have passed, the count divided by 1024 is posted and the
                // window restarts.
                if ((nowMs - this.lastBitrateTime) > 1000)
                {
                    this.lastBitrateTime = nowMs;
                    int bitrateKb = this.bytesCounted / 1024;
                    MyEvent event = new MyEvent("bitrate");
                    Bundle bundle = new Bundle();
                    bundle.putInt("bitrate", bitrateKb);
                    event.set_bundle(bundle);
                    EventBus.getDefault().post(event);
                    this.bytesCounted = 0;
                }

                int queuedFrames = p2ptransdk.P2PReaderGetSize(this.readerHandle);
                int frameLen = p2ptransdk.P2PFrameGetLength(frame);
                this.buffer.position = ZERO;
                p2ptransdk.P2PFrameGetData(frame, this.buffer.data, frameLen);
                this.buffer.readShort();
                short type = this.buffer.readShort();
                this.buffer.readInt();
                this.buffer.readInt();
                switch (type)
                {
                    case 1:
                        // With a backlog of 30 or more, this frame and the ones after it are
                        // skipped until a frame flagged 1 arrives.
                        if (queuedFrames >= 30)
                        {
                            this.dropFrames = true;
                            break;
                        }

                        short frameFlag = this.buffer.readShort();
                        this.buffer.readShort();
                        int width = this.buffer.readInt();
                        int height = this.buffer.readInt();
                        this.buffer.readInt();
                        // decoding resumes once a frame flagged 1 arrives
                        if (frameFlag == 1)
                        {
                            this.dropFrames = false;
                        }

                        if (!this.dropFrames)
                        {
                            if (this.recording && this.recording)
                            {
                                p2ptransdk.MP4AddFrame(this.mp4Handle, frame);
                                p2ptransdk.MP4Flush(this.mp4Handle);
                            }

                            p2ptransdk.P2PSetYOffset(this.decoderHandle, this.yOffset);
                            // A result of zero or less means there is no result data to fetch or
                            // release.
                            int decoded = p2ptransdk.P2PFrameDecode(this.decoderHandle, frame);
                            if (decoded <= ZERO)
                            {
                                break;
                            }

                            int hdrLen = p2ptransdk.P2PGetResultHeaderLength(this.decoderHandle);
                            this.buffer.position = ZERO;
                            p2ptransdk.P2PGetResultHeader(this.decoderHandle, this.buffer.data, hdrLen);
                            // result header: two shorts, five ints, then the data length
                            this.buffer.readShort();
                            this.buffer.readShort();
                            this.buffer.readInt();
                            this.buffer.readInt();
                            this.buffer.readInt();
                            this.buffer.readInt();
                            this.buffer.readInt();
                            int resultLength = this.buffer.readInt();
                            // Rejects lengths that would not fit in frameBuffer, still releasing
                            // the result so it is not left held.
                            if (resultLength < 0 || resultLength > this.frameBuffer.length)
                            {
                                p2ptransdk.P2PReleaseResultData(this.decoderHandle);
                                break;
                            }

                            p2ptransdk.P2PGetResultByteData(this.decoderHandle, this.frameBuffer, resultLength);
                            // The dispatcher copies the picture out, so frameBuffer can be reused
                            // for the next frame.
                            dispatcher.enqueueImage(this.frameBuffer, width, height, this.channel);
                            p2ptransdk.P2PReleaseResultData(this.decoderHandle);
                            if (this.recording)
                            {
                                this.recordedBytes += 5400;
                                break;
                            }
                            break;
                        }

                        break;
                    case 2:
                        this.buffer.readShort();
                        this.buffer.readShort();
                        int payloadLength = this.buffer.readInt();
                        if (payloadLength >= 0 && payloadLength <= this.buffer.data.length - this.buffer.position)
                        {
                            this.buffer.readBytes(payloadLength);
                        }
                        break;
                }

                // Each frame from the reader is freed here on every path through the switch.
                p2ptransdk.P2PReaderFreeFrame(frame);
                didWork = true;
            }

            if (!didWork)
            {
                try
                {
                    Thread.sleep(10L);
                }
                catch (InterruptedException ignored)
                {
                }
            }
        }

        // Cleared last, so stopSession's wait ends only after this loop has stopped using the
        // native handles.
        this.threadAlive = false;
    }
}
