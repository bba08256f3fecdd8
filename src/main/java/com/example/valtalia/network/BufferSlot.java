/*
 * One pooled buffer: its byte array plus the inUse flag that BufferPool sets on acquire and clears
 * on release.
 */
package com.example.valtalia.network;

public final class BufferSlot {
    public byte[] data;
    public boolean inUse;
    private int index;
    private BufferPool pool;

    public BufferSlot(BufferPool pool) {
        this.data = null;
        this.inUse = false;
    }

    final int releaseData() {
        this.data = null;
        return 0;
    }

    final int allocateData(int size) {
        this.data = new byte[size];
        return 0;
    }
}
