package com.example.valtalia.other;

import android.util.Log;

/**
 * Renders decoder output to the Surface until running becomes false or the decoder fails.
 */
final class DecodeThread extends Thread {

    private VideoDecoder decoder;

    public DecodeThread(VideoDecoder videoDecoder) {
        decoder = videoDecoder;
    }

    @Override
    public final void run() {
        while (decoder.running) {
            Log.e("decodestop", "isStartPlayer:" + decoder.running);
            try {
                // An exception means the decoder is released or failed, so it is printed and the
                // loop ends.
                int outputBufIndex = decoder.decoder.dequeueOutputBuffer(decoder.bufferInfo, 1000000L);
                if (outputBufIndex >= 0) {
                    decoder.frameCounter--;
                    decoder.decoder.releaseOutputBuffer(outputBufIndex, true);
                }
            } catch (Exception e) {
                e.printStackTrace();
                break;
            }
        }
    }
}
