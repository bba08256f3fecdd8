/*
 * Reads fields from a fixed packet header: byte 1 is a channel id, bytes 2–9 and 10–17 are
 * big-endian 64-bit numbers, byte 18 packs a two-bit frame type above a six-bit payload type, and
 * an H.264 NAL unit starts at byte 19. No index is bounds-checked, so FU helpers need at least 21
 * bytes.
 */
package com.example.valtalia.other;

public final class PacketHeaderParser {
    private static int versionIndex = 2;
    private static int timestampOffset = 10;
    private static int headerPayloadOffset = 18;
    private static int fuStartOffset = 6;
    private static int fuEndOffset = 7;
    private static int fuHeaderOffset = 8;
    private static int nalHeaderOffset = 19;
    private static int channelOffset = 19;

    private static int fuaNalType = 28;

    /**
     * Returns 0 if the length is below the header, past the packet or too big for output;
     * otherwise it prefixes 00 00 00 01, so 119 copies 100 bytes and returns 104.
     */
    private static int prependStartCode(byte[] packet, int payloadLength, byte[] output) {
        if (payloadLength < nalHeaderOffset || payloadLength > packet.length
                || payloadLength - nalHeaderOffset + 4 > output.length) {
            return 0;
        }
        output[0] = 0;
        output[1] = 0;
        output[2] = 0;
        output[3] = 1;
        System.arraycopy(packet, nalHeaderOffset, output, 4,
                payloadLength - nalHeaderOffset);
        return payloadLength - nalHeaderOffset + 4;
    }

    public static long readTimestamp(byte[] packet) {
        // Masking with 0xFF stops sign extension, and the shifted bytes never overlap, so adding
        // acts as OR: only byte 9 at 0xFF gives 255.
        long rData = 0l;
        rData += ((packet[2] & 0xFFl) << 56);
        rData += ((packet[3] & 0xFFl) << 48);
        rData += ((packet[4] & 0xFFl) << 40);
        rData += ((packet[5] & 0xFFl) << 32);
        rData += ((packet[6] & 0xFFl) << 24);
        rData += ((packet[7] & 0xFFl) << 16);
        rData += ((packet[8] & 0xFFl) << 8);
        rData += (packet[9] & 0xFFl);
        return rData;
    }

    public static long readSequenceNumber(byte[] packet) {
        long rData = 0l;
        rData += ((packet[10] & 0xFFl) << 56);
        rData += ((packet[11] & 0xFFl) << 48);
        rData += ((packet[12] & 0xFFl) << 40);
        rData += ((packet[13] & 0xFFl) << 32);
        rData += ((packet[14] & 0xFFl) << 24);
        rData += ((packet[15] & 0xFFl) << 16);
        rData += ((packet[16] & 0xFFl) << 8);
        rData += (packet[17] & 0xFFl);
        return rData;
    }

    public static boolean isNotFuaPacket(byte[] packet) {
        return (packet[nalHeaderOffset] & 0x1f) != fuaNalType;
    }

    public static boolean isFuStart(byte[] packet) {
        return (packet[nalHeaderOffset + 1] & 0x80) > 0;
    }

    public static boolean isFuEnd(byte[] packet) {
        return (packet[nalHeaderOffset + 1] & 0x40) > 0;
    }

    public static byte buildNalHeader(byte[] packet) {
        // Rebuilds the original NAL header from the indicator's top three bits and the FU header's
        // type bits: indicator 0x7C with FU header 0x85 gives 0x65.
        return (byte) ((packet[nalHeaderOffset] & 0xE0) | (packet[nalHeaderOffset + 1] & 0x1f));
    }

    public static byte getPayloadType(byte[] packet) {
        return (byte) (packet[headerPayloadOffset] & 0x3F);
    }

    public static int getChannelId(byte[] packet) {
        return packet[1] & 0xff;
    }

    public static FrameType getFrameType(byte[] packet) {
        FrameType frameType = FrameType.TYPE_NULL;

        // The masked value is never negative, so the shift yields only 0 to 3 and TYPE_NULL is
        // never returned.
        int fType = (packet[headerPayloadOffset] & 0xC0) >> 6;
        switch (fType) {
            case 0:
                frameType = FrameType.TYPE_IDR;
                break;
            case 1:
                frameType = FrameType.TYPE_0X;
                break;
            case 2:
                frameType = FrameType.TYPE_2X;
                break;
            case 3:
                frameType = FrameType.TYPE_4X;
                break;
        }
        return frameType;
    }


    /**
     * For FU-A packets the real type sits in the FU header, so the SPS (7), PPS (8) and SEI (6)
     * checks also work on fragments.
     */
    private static int getNalType(byte[] packet) {
        if ((packet[nalHeaderOffset] & 0x1f) == fuaNalType) {
            return packet[nalHeaderOffset + 1] & 0x1f;
        } else {
            return packet[nalHeaderOffset] & 0x1f;
        }
    }

    private static boolean isSpsNal(byte[] packet) {
        return getNalType(packet) == 7;
    }

    private static boolean isPpsNal(byte[] packet) {
        return getNalType(packet) == 8;
    }

    private static boolean isSeiNal(byte[] packet) {
        return getNalType(packet) == 6;
    }

}
