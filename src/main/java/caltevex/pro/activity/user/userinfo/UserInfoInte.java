/*
 * Bare activity that only shows the activity_user_inte layout, with no bound views, extras or
 * result.
 */
package caltevex.pro.activity.user.userinfo;

import android.app.Activity;
import android.os.Bundle;

import caltevex.pro.R;

public class UserInfoInte extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_inte);
    }
}
