package caltevex.pro.update;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import caltevex.pro.util.DialogUtil;

/**
 * Offers the server's newest version when its versionCode is above the installed app's: the
 * dialog shows what is new and "update" opens the download link.
 */
public class UpdataUtils {

    public UpdataUtils(final Activity activity, int versionCode, final String downloadLink, String versionDesc) {
        // An equal or lower versionCode shows nothing, so an installed release is never offered
        // again. For example, server 12 over installed 11 prompts, and 11 over 11 does not.
        if (versionCode <= installedVersion(activity)) {
            return;
        }
        new DialogUtil(activity).setTitle("发现新版本").setMessage(versionDesc)
                .setNegativeButton("以后再说", null)
                .setPositiveButton("立即更新", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadLink)));
                    }
                }).show();
    }

    private static int installedVersion(Activity activity) {
        try {
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // The running app's own package is always installed, so this lookup does not fail in
            // practice.
            throw new IllegalStateException(e);
        }
    }
}
