/*
 * Shows the splash layout, calls clean on the shared DBHelper, then reads the stored user. After a
 * delay it opens the main screen for a user whose auth status is above 1, and the login screen
 * otherwise.
 */
package caltevex.pro.activity.welcome;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import caltevex.pro.R;
import caltevex.pro.activity.login.longin.LoginActivity;
import caltevex.pro.activity.main.MainActivity;
import caltevex.pro.dao.DBHelper;
import caltevex.pro.dao.UserData;
import caltevex.pro.util.LogUtils;
import caltevex.pro.util.Util;

/**
 * 功能： 启动activity
 */

public class WelcomeActivity extends Activity {
    private UserData mUserData;
    /**
     * One handler per activity, kept in a field so onDestroy can drop the message it is holding.
     */
    private final RouteHandler handler = new RouteHandler();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app_start);
        // clean runs before getUser, so the user read here is whatever the database holds after
        // that call.
        DBHelper.getInstance(this).clean();
        mUserData = DBHelper.getInstance(this).getUser();


        // Shows the splash for 1200 ms, then routes once and finishes this activity, unless it was
        // left before.
        handler.sendMessageDelayed(new Message(), 1200);
        LogUtils.i("WelcomeActivity : 32teeth pro");
    }

    class RouteHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A null user, or a status of 1 or lower, goes to login. A status of 2 goes to
            // MainActivity.
            if (mUserData != null&&mUserData.getAuthStatus() > 1) {
                Util.startActivity(WelcomeActivity.this, MainActivity.class);
            } else {
                Util.startActivity(WelcomeActivity.this, LoginActivity.class);
            }
            // Finishing removes the splash from the back stack, so Back on the next screen does
            // not return here.
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Leaving the splash early cancels the routing.
        handler.removeCallbacksAndMessages(null);
    }
}
