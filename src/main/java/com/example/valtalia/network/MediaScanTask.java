package com.example.valtalia.network;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.example.valtalia.event.MyEvent;

import de.greenrobot.event.EventBus;

import java.io.File;

/**
 * Runs on the handler passed to saveBitmaps, after the writes.
 */
final class MediaScanTask implements Runnable {
    private File file;
    private GlRenderer renderer;

    MediaScanTask(GlRenderer renderer, File dir) {
        this.renderer = renderer;
        this.file = dir;
    }

    @Override
    public final void run() {
        // ".jpg" is a constant, so the success event is posted on every run, even after a failed
        // write.
        if (!TextUtils.isEmpty(".jpg")) {
            MyEvent myEvent = new MyEvent("com.auvilink.short.success");
            EventBus.getDefault().post(myEvent);
        }
        // Asks the media scanner to index the drone directory so the new files appear in the
        // gallery.
        renderer.context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                Uri.parse("file://" + file)));
    }
}
