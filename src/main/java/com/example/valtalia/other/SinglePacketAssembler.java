/*
 * Turns each packet into a frame by stripping the 19-byte header and keeping a start code in
 * front, using one reusable FrameData. appendPacket fills the frame and marks it ready; pollFrame
 * returns it once, then null until the next append.
 */
package com.example.valtalia.other;

import android.util.Log;

public class SinglePacketAssembler {
    private static final String TAG = SinglePacketAssembler.class.getSimpleName();
    private static void logDebug(Object msg){
        Log.d(TAG, msg + "");
    }
    private static int headerLength = 19;
    private boolean frameReady = false;
    private byte[] buffer = new byte[FrameQueue.bufferSize];

    private FrameData frameBuffer = new FrameData();
    private long lastSequenceNumber;
    private long lastTimestamp;

    /**
     * The start code is written only here; appends copy from index 4 onward, so it survives every
     * packet.
     */
    public SinglePacketAssembler() {
        buffer[0] = 0;
        buffer[1] = 0;
        buffer[2] = 0;
        buffer[3] = 1;
    }


    public final int appendPacket(byte[] packet, int len) {
        if (len < headerLength || len > packet.length
                || len - headerLength + 4 > buffer.length) {
            logDebug("------>drop packet, len = " + len);
            return 0;
        }
        FrameType t = PacketHeaderParser.getFrameType(packet);
        byte nal= PacketHeaderParser.getPayloadType(packet);
        int vseqNum = PacketHeaderParser.getChannelId(packet);

        if(t == FrameType.TYPE_IDR){
            logDebug("------>get idr, len = " + len);
        }

        // For len 1019, 1000 payload bytes are copied and 1004 bytes are wrapped, overwriting the
        // previous frame in buffer.
        System.arraycopy(packet, headerLength, buffer, 4,
                len - headerLength);
        frameBuffer.wrapData(buffer, len - headerLength + 4);
        frameBuffer.setType(t);
        frameBuffer.setVseqNum(vseqNum);
        frameBuffer.setNaluNum(nal);
        frameReady = true;
        return frameBuffer.getLength();
    }


    public final FrameData pollFrame() {
        if (frameReady) {
            frameReady = false;
            return frameBuffer;
        }
        return null;
    }

}
