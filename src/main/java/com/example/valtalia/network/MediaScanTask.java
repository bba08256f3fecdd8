/*
 * Runs on the thread of the handler it was posted to, after a burst save: it posts a success event
 * on the default EventBus when the saved flag is set, then broadcasts a media-scanner intent for
 * the file URI of the save folder using the renderer's context.
 */
package com.example.valtalia.network;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.example.valtalia.event.MyEvent;

import de.greenrobot.event.EventBus;

import java.io.File;

final class MediaScanTask implements Runnable {
    private File file;
    private GlRenderer renderer;
    private boolean saved;

    MediaScanTask(GlRenderer renderer, File dir, boolean saved) {
        this.renderer = renderer;
        this.file = dir;
        this.saved = saved;
    }

    @Override
    public final void run() {
        // The success event is posted only when every write succeeded.
        if (saved) {
            MyEvent myEvent = new MyEvent("com.auvilink.short.success");
            EventBus.getDefault().post(myEvent);
        }
        // The broadcast is sent whether or not the save succeeded.
        renderer.context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE",
                Uri.parse("file://" + file)));
    }
}
