// Stand-in for the Umeng share SDK (com.umeng.socialize, no registry serves it): the screen the
// Weibo app returns to after sharing. With no Weibo app here nothing comes back, so it closes.
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
