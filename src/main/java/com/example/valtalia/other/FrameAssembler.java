/*
 * Rebuilds one H.264 frame from fragmented packets that each carry a 21-byte header, into one
 * buffer led by a 00 00 00 01 start code. feed takes every fragment: one with the top bit of byte
 * 20 set restarts the buffer, and the others append their payload. After the end fragment the
 * caller calls getFrame, which returns the shared FrameData only if no fragment went missing.
 */
package com.example.valtalia.other;

import android.util.Log;

public class FrameAssembler {
    private static final String tag = FrameAssembler.class.getSimpleName();
    private byte[] frameBuffer = new byte[FrameQueue.bufferSize];
    private FrameData frame;
    /**
     * Index of the next free byte; 4 skips the start code written in the constructor.
     */
    private int writePos = 4;
    private long startSeq = 0;
    private long endSeq = 0;
    private int headerSize = 21;
    private int payloadLen = 0;

    private long lastIdrTime;
    private long currentTime;
    private long fragCount = 0;

    public FrameAssembler() {
        frameBuffer[0] = 0;
        frameBuffer[1] = 0;
        frameBuffer[2] = 0;
        frameBuffer[3] = 1;
        frame = new FrameData();
    }

    private static void log(Object val) {
        Log.d(tag, "" + val);
    }

    /**
     * The frame is complete when the count matches the span, e.g. start 100, end 104 and 5
     * fragments fed. The counter is reset either way, so each call judges a fresh frame.
     */
    private boolean isComplete() {
        if (endSeq - startSeq + 1 == fragCount) {
            fragCount = 0;
            return true;
        } else {
            log("====>lost frag pack, s=" + startSeq + ", e=" + endSeq + ", cnt=" + fragCount);
            fragCount = 0;
            return false;
        }
    }

    public final int feed(byte[] packet, int length) {
        // Rejected packets are not counted, so the frame they belong to later fails the
        // completeness check.
        if (packet == null || length < headerSize || length > packet.length) {
            log("====>drop frag pack, len=" + length);
            return writePos;
        }
        FrameType type = PacketHeaderParser.getFrameType(packet);
        byte naluNum = PacketHeaderParser.getPayloadType(packet);
        int vseq = packet[1] & 255;

        if ((packet[20] & 0x80) > 0) {
            type = FrameType.TYPE_IDR;
            writePos = 4;
            startSeq = PacketHeaderParser.readTimestamp(packet);
            // Rebuilds the NAL header from the top three bits of byte 19 and the type bits of byte
            // 20, as H.264 fragmentation units do.
            byte header = (byte) (packet[19] & 0xE0 | packet[20] & 0x1F);
            frameBuffer[writePos++] = header;
            payloadLen = length - headerSize;
            // An oversized payload is dropped uncounted, but the header byte written above stays
            // in the buffer.
            if (payloadLen > frameBuffer.length - writePos) {
                log("====>frame too large, drop frag pack, len=" + length);
                return writePos;
            }
            System.arraycopy(packet, headerSize, frameBuffer, writePos,
                    payloadLen);
            writePos += payloadLen;
            frame.setPtsStart(startSeq);
            frame.pCount = 1;
        } else {
            if (PacketHeaderParser.isFuEnd(packet)) {
                endSeq = PacketHeaderParser.readTimestamp(packet);
                frame.setPtsEnd(endSeq);
            }
            payloadLen = length - headerSize;
            if (payloadLen > frameBuffer.length - writePos) {
                log("====>frame too large, drop frag pack, len=" + length);
                return writePos;
            }
            System.arraycopy(packet, headerSize, frameBuffer, writePos, payloadLen);
            writePos += payloadLen;
            // Type, sequence and NALU number come from the continuation fragments; the start
            // branch stores only the start value and the fragment count.
            frame.setType(type);
            frame.setVseqNum(vseq);
            frame.setNaluNum(naluNum);
            frame.pCount++;
        }

        fragCount++;
        return writePos;
    }

    public final FrameData getFrame() {
        FrameData ret = null;
        if (isComplete()) {
            // The returned object points at this assembler's own buffer, so it must be consumed
            // before the next feed overwrites it.
            frame.setData(frameBuffer, writePos);
            ret = frame;
            if (ret.getType() == FrameType.TYPE_IDR) {
                currentTime = System.currentTimeMillis();
                log("----->get idr, spend=" + (currentTime - lastIdrTime) + "ms"
                        + ",len=" + ret.getLength()
                        + ",pStart=" + ret.getPtsStart()
                        + ",pEnd=" + ret.getPtsEnd()
                        + ",pCnt=" + ret.pCount
                );
                lastIdrTime = currentTime;
            }
        }
        return ret;
    }
}
