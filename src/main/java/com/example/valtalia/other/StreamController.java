/*
 * Singleton that turns incoming video packets into frames and feeds them to a VideoDecoder. init
 * lazily creates the decoder, which starts its drain thread, and the two assemblers. handlePacket
 * then sends fragmented packets to FrameAssembler and all others to SinglePacketAssembler. No
 * frame reaches the decoder until an IDR frame has been seen, and release stops the decoder and
 * drops the queues and dump file.
 */
package com.example.valtalia.other;

import android.content.Context;
import android.util.Log;
import android.view.Surface;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Queue;
import java.util.Timer;
import java.util.concurrent.ArrayBlockingQueue;

public class StreamController {

    private VideoDecoder decoder = null;
    private FrameQueue frameQueue;
    private FrameAssembler assembler;
    private SinglePacketAssembler packetHandler;
    private Timer timer = null;
    private Queue pendingFrames = null;
    private static final long intervalMs = 20;
    private RandomAccessFile dumpFile = null;
    private static final String tag = StreamController.class.getSimpleName();
    private static StreamController instance;
    private boolean idrSeen = false;

    private long recvStartTime;
    private long recvEndTime;

    public static StreamController getInstance() {
        // Locking on the class makes the lazy creation happen once even when threads race.
        synchronized (StreamController.class) {
            if (instance == null) {
                instance = new StreamController();
            }
            return instance;
        }
    }


    /**
     * Only missing parts are created, so a second call keeps the existing decoder and its Surface.
     */
    private void init(Surface surface, Context context, String deviceId) {
        if (pendingFrames == null) {
            pendingFrames = new ArrayBlockingQueue<FrameData>(3000);
        }

        if (decoder == null) {
            decoder = new VideoDecoder(surface, context, deviceId);
            decoder.startDecodeThread();
        }

        if (assembler == null) {
            assembler = new FrameAssembler();
        }


        if (packetHandler == null) {
            packetHandler = new SinglePacketAssembler();
        }


        if (frameQueue == null) {
            frameQueue = new FrameQueue();
        }
    }


    private static void log(Object val) {
        Log.d(tag, "" + val);
    }

    private void forwardInfo(String val) {
        decoder.onInfo(val);
    }

    /**
     * Expects init to have run, since assembler and packetHandler are created only there.
     */
    private void handlePacket(byte[] packet, int size) {
        if (packet != null) {
            // The low five bits of byte 19 give the NAL type; 28 marks a fragmentation unit, and
            // anything else is a whole packet.
            boolean isSingle = (packet[19] & 0x1F) != 28;

            if (isSingle) {
                packetHandler.appendPacket(packet, size);
                FrameData frame = packetHandler.pollFrame();
                if (frame != null) {
                    if (frame.getType() == FrameType.TYPE_IDR) {
                        idrSeen = true;
                    }
                    // Frames before the first IDR are dropped because decoding must start from a
                    // key frame; a non-IDR frame arriving first is discarded, and once any IDR
                    // passes, every later frame is fed.
                    if (idrSeen) {
                        if (decoder != null) {
                            decoder.feed(frame);
                        }
                    }
                }
            } else {
                FrameData frame = null;
                recvStartTime = System.currentTimeMillis();
                assembler.feed(packet, size);

                // A frame is only collected at the end fragment; earlier fragments just accumulate
                // in the assembler.
                if (PacketHeaderParser.isFuEnd(packet)) {
                    frame = assembler.getFrame();
                    if (frame != null) {
                        if (frame.getType() == FrameType.TYPE_IDR) {
                            idrSeen = true;
                        }
                        if (idrSeen && frame.getType() != FrameType.TYPE_IDR) {
                            decoder.feed(frame);
                        }
                        // An IDR frame is fed here only, so it reaches the decoder once.
                        if (isIdrFrame(frame)) {
                            decoder.feed(frame);
                        }
                    }
                }

                recvEndTime = System.currentTimeMillis();

            }
        }
    }


    private boolean isIdrFrame(FrameData frame) {
        log("---->type = " + frame.getType()
                + ", len = " + frame.getLength()
                + ", naluNum = " + frame.getNaluNum()
                + ", vseqNum = " + frame.getVseqNum());
        return frame.getType() == FrameType.TYPE_IDR;
    }

    private void setSpsReceived() {
        decoder.setSpsReceived(true);
    }

    private void dumpToFile(byte[] data, int length) {
        try {
            if (dumpFile == null) {
                // The old file is deleted first because mode rw does not truncate, so new data
                // would otherwise overwrite the start of stale content.
                File f = new File("/sdcard/out2.h264");
                boolean flag = f.delete();
                log("delete " + f.getName());
                dumpFile = new RandomAccessFile("/sdcard/out2.h264", "rw");
            }
            if (dumpFile != null) {
                dumpFile.write(data, 0, length);
            }
        } catch (IOException e) {
            log(e);
            e.printStackTrace();
        }
    }

    private void setPpsReceived() {
        decoder.setPpsReceived(true);
    }

    /**
     * assembler and packetHandler are kept, so any partly assembled frame carries into the next
     * init.
     */
    private void release() {
        if (decoder != null) {
            decoder.stop();
            decoder = null;
        }
        if (frameQueue != null) {
            frameQueue.clear();
            frameQueue = null;
        }
        if (pendingFrames != null) {
            pendingFrames = null;
        }
        try {
            if (dumpFile != null) {
                dumpFile.close();
                // Nulling the handle lets the next dumpToFile call recreate the file.
                dumpFile = null;
            }
        } catch (IOException e) {
            log(e);
            e.printStackTrace();
        }
    }

}
