/*
 * Builds and shows the logout confirmation for the settings screen. Confirming records an
 * analytics event, clears the stored default user, starts LoginActivity and then calls
 * Util.actListfinish(). Cancelling does nothing, because its listener is empty.
 */
package caltevex.pro.activity.user.set;

import android.app.Activity;
import android.view.View;

import com.umeng.analytics.MobclickAgent;

import caltevex.pro.activity.login.longin.LoginActivity;
import caltevex.pro.dao.DBHelper;
import caltevex.pro.util.DialogUtil;
import caltevex.pro.util.Util;

public class SetModel {

    public Activity mContext;

    public SetModel(Activity mContext) {
        this.mContext = mContext;
    }

    public void dialogExitLogin() {
        new DialogUtil(mContext).setTitle("退出").setMessage("您确定退出当前账号?").setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEvent(mContext, "Login_SignOut_Event");
                // The stored user is cleared before LoginActivity is started, so the login screen
                // opens only after cleanDefualtUser has run.
                DBHelper.getInstance(mContext).cleanDefualtUser();
                Util.startActivity(mContext, LoginActivity.class);
                Util.actListfinish();
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        }).show();
    }

}
