/*
 * One queued video frame: pooled pixel bytes, width, height, angle and slot index, tagged as kind
 * 1.
 */
package com.example.valtalia.network;

public final class ImageItem implements MediaItem {
    byte[] pixels;
    int width;
    int height;
    int angle;
    int slot;
    private MediaDispatcher owner;

    ImageItem(MediaDispatcher dispatcher) {
    }

    @Override
    public final int kind() {
        return 1;
    }
}
