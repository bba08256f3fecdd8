/*
 * Carries one assembled frame: a byte array with its valid length, its FrameType, sequence and
 * NALU numbers, start and end values and a fragment count.
 */
package com.example.valtalia.other;

public final class FrameData {
    private int vseqNum;
    private int naluNum;
    private byte[] data = null;
    private long ptsStart = 0;
    private long ptsEnd = 0;
    /**
     * Fragment count, written directly by FrameAssembler.
     */
    public long pCount = 0;

    private FrameType type = FrameType.TYPE_NULL;
    private int length = 0;

    private void setPCount(int pcount) {
        pCount = pcount;
    }

    private long getPCount() {
        return pCount;
    }

    public final void setVseqNum(int vseqNum) {
        this.vseqNum = vseqNum;
    }

    public final void setPtsStart(long ptsStart) {
        this.ptsStart = ptsStart;
    }

    /**
     * Makes a deep copy of the data, length, type, sequence and NALU numbers; the start and end
     * values and pCount are not copied. other.data must not be null, or System.arraycopy throws.
     */
    public final void copyFrom(FrameData other) {
        final int len = other.length;
        this.data = new byte[len];
        this.length = len;
        this.type = other.type;
        this.vseqNum = other.vseqNum;
        this.naluNum = other.naluNum;
        System.arraycopy(other.data, 0, this.data, 0, len);
    }

    public final void setType(FrameType type) {
        this.type = type;
    }

    /**
     * Keeps the caller's array without copying, so later writes to that array show through;
     * wrapData does the same.
     */
    public final void setData(byte[] data, int length) {
        this.data = data;
        this.length = length;
    }

    public final byte[] getData() {
        return this.data;
    }

    public final int getLength() {
        return this.length;
    }

    public final void wrapData(byte[] data, int length) {
        this.data = data;
        this.length = length;
    }

    public final void setNaluNum(int naluNum) {
        this.naluNum = naluNum;
    }


    public final void setPtsEnd(long ptsEnd) {
        this.ptsEnd = ptsEnd;
    }

    public final FrameType getType() {
        return type;
    }

    public final int getVseqNum() {
        return vseqNum;
    }

    public final int getNaluNum() {
        return naluNum;
    }

    public final long getPtsStart() {
        return ptsStart;
    }

    public final long getPtsEnd() {
        return ptsEnd;
    }
}
