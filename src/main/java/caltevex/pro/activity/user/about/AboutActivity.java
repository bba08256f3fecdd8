/*
 * Fills the about screen in initView: the app name comes from the string resource, and the version
 * name is read from this app's own package info.
 */
package caltevex.pro.activity.user.about;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity;

/**
 * 关于: the app's name and version.
 */
public class AboutActivity extends TitleBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
    }

    @Override
    public void initView() {
        // The base class sets up its title bar before the text fields are filled here.
        super.initView();
        ((TextView) findViewById(R.id.about_name)).setText(R.string.app_name);
        try {
            // Asks for the running app's own package, so the lookup is expected to succeed; flag 0
            // requests no extra data.
            String version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            ((TextView) findViewById(R.id.about_version)).setText("版本 " + version);
        } catch (PackageManager.NameNotFoundException e) {
            // Rethrown unchecked, so the failure surfaces instead of leaving the version label
            // empty.
            throw new IllegalStateException(e);
        }
    }
}
