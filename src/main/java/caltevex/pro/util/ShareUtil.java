/*
 * An instance is built for one activity. shareUrl wraps the link as a UMWeb with a title and opens
 * the board restricted to two targets, and the single listener field turns each outcome into a
 * toast.
 */
package caltevex.pro.util;

import android.app.Activity;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Shares a web page through the share board (WeChat friends and moments) and toasts the outcome.
 */
public class ShareUtil {

    private final Activity activity;

    /**
     * onStart does nothing. Result, error and cancel each show one toast through the activity
     * given to the constructor.
     */
    private final UMShareListener listener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(activity, "分享成功", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(activity, "分享已取消", Toast.LENGTH_SHORT).show();
        }
    };

    public ShareUtil(Activity activity) {
        this.activity = activity;
    }

    public void shareUrl(String title, String url) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        // open() only shows the board. The callback fires later, after the user picks a target and
        // the share finishes or is abandoned.
        new ShareAction(activity).withMedia(web)
                .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                .setCallback(listener)
                .open();
    }
}
