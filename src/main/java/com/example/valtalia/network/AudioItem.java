/*
 * One queued audio chunk: a pooled byte array, its valid length, its slot index and its sample
 * rate, tagged as kind 0.
 */
package com.example.valtalia.network;

public final class AudioItem implements MediaItem
{
    byte[] data;
    int length;
    int slot;
    int sampleRate;
    private MediaDispatcher owner;

    AudioItem(MediaDispatcher dispatcher)
    {
    }

    @Override
    public final int kind()
    {
        return 0;
    }
}
