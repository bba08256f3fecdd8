// Stand-in for the Umeng share SDK (com.umeng.socialize, no registry serves it): a share of a web
// page to a platform. With no platform apps here, sharing to a configured platform succeeds
// and one without an app id fails; the result reaches the listener on the main thread. open()
// shows the share board: a list of the display platforms, and the one picked is shared to.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private SHARE_MEDIA[] displayList;
    private UMWeb web;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... platforms) {
        this.displayList = platforms;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        final SHARE_MEDIA to = platform;
        if (listener != null)
            listener.onStart(to);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (Config.DEBUG)
                    Log.d("ShareAction", to + ": " + (web == null ? null : web.getTitle() + " " + web.toUrl()));
                if (listener == null)
                    return;
                if (to == null || !PlatformConfig.isConfigured(to))
                    listener.onError(to, new IllegalStateException("no app id set for " + to));
                else if (web == null)
                    listener.onError(to, new IllegalStateException("nothing to share"));
                else
                    listener.onResult(to);
            }
        });
    }

    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < names.length; i++)
            names[i] = displayList[i].name();
        new AlertDialog.Builder(activity).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                setPlatform(displayList[which]).share();
            }
        }).show();
    }
}
