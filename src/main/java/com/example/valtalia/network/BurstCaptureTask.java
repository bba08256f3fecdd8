/*
 * Captures count frames on a worker thread, about 200 ms apart, converting the renderer's shared
 * current frame to a bitmap each time and naming it from the local time plus its index. It then
 * passes the batch to saveBitmaps and lowers the renderer's saving flag.
 */
package com.example.valtalia.network;

import android.graphics.Bitmap;
import android.os.Handler;
import android.text.format.Time;

final class BurstCaptureTask implements Runnable {
    private int count;
    private Handler handler;
    private GlRenderer renderer;

    BurstCaptureTask(GlRenderer renderer, int count, Handler handler) {
        this.renderer = renderer;
        this.count = count;
        this.handler = handler;
    }

    @Override
    public final void run() {
        // A count of 0 skips the loop but still reaches saveBitmaps, which posts the scan task
        // with saved true.
        Bitmap[] bitmaps = new Bitmap[count];
        String[] names = new String[count];

        for (int i = 0; i < count; i++) {
            bitmaps[i] = BitmapConverter.toBitmap(GlRenderer.currentFrame, renderer.frameWidth, renderer.frameHeight);
            Time time = new Time();
            time.setToNow();
            names[i] = "" + time.year
                    + (time.month + 1)
                    + time.monthDay
                    + time.hour
                    + time.minute
                    + time.second
                    + i;
            try {
                Thread.sleep(200L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        renderer.saveBitmaps(bitmaps, names, handler);
        renderer.saving = false;
    }
}
