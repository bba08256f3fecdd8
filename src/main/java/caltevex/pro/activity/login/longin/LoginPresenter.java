/*
 * Connects the LoginView to the server. It posts a code request, an account-and-code login, or a
 * third-party login built from the view's profile bean. On success, saveData stores the user as
 * the default and picks the next screen from its auth status. The constructor also refreshes a
 * stored user's status and watches both edit fields, so each keystroke updates the enabled and
 * visible state of the buttons.
 */
package caltevex.pro.activity.login.longin;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import caltevex.pro.activity.base.Presenter.BasePresenter;
import caltevex.pro.activity.base.Presenter.PostPresenter;
import caltevex.pro.activity.login.binding.LoginBindActivity;
import caltevex.pro.activity.main.MainActivity;
import caltevex.pro.activity.register.audit.AuditAcivity;
import caltevex.pro.activity.register.registerinfo.RegisterInfoActivity;
import caltevex.pro.dao.DBHelper;
import caltevex.pro.dao.UserData;
import caltevex.pro.httprequest.http.ParamManager;
import caltevex.pro.util.CheckUtil;
import caltevex.pro.util.EditChangedUtil;
import caltevex.pro.util.FileUtils;
import caltevex.pro.util.Util;

public class LoginPresenter extends PostPresenter implements EditChangedUtil.EditListener {


    private EditChangedUtil ecutil;
    private LoginView loginView;
    private Context c;


    public LoginPresenter(Context c, LoginView loginView) {
        init(c);
        this.c = c;
        this.loginView = loginView;
        // A single watcher serves both fields, so an edit in either one runs onChanged and checks
        // all four buttons again.
        ecutil = new EditChangedUtil(this);
        // A stored user with a known auth status skips the form: the status is fetched again and
        // the matching screen opens.
        automatic(user);
        loginView.getCodeEdit().addTextChangedListener(ecutil);
        loginView.getAccountEdit().addTextChangedListener(ecutil);

    }
    public void automatic(UserData user){
        if(user!=null&&user.getAuthStatus()!=null)
            getUserInfo();
    }

    public void getCode() {
        postAsyn(ParamManager.getCode(loginView.getAccountEdit().getText().toString()), new BasePresenter.PostCallback<String>() {
            @Override
            public void onSuccess(String data) {
                loginView.onCodeSuccess();
            }
        });
    }

    public void login() {
        // The analytics event fires on each attempt, before the request, whatever its result.
        MobclickAgent.onEvent(c,"Login_Event");
        postAsyn(ParamManager.getLogin(loginView.getAccountEdit().getText().toString(),loginView.getCodeEdit().getText().toString()),new BasePresenter.PostCallback<UserData>() {
            @Override
            public void onSuccess(UserData data) {
                saveData(1,data);

            }
        });
    }

    public void thirdPartyLogin() {
        MobclickAgent.onEvent(c,"Login_WeChatLogin_Event");
        postAsyn(ParamManager.getThirdPartyLogin(loginView.getThirdPartyBean()),new BasePresenter.PostCallback<UserData>() {
            @Override
            public void onSuccess(UserData data) {
                saveData(2,data);

            }
        });
    }
    /**
     * Type 1 is the account-and-code login and type 2 is the third-party login. Every stored user
     * loses the default flag before this one is saved with it, which leaves one default. A type 2
     * account with isBindTel 0 is sent to phone binding; every other case opens the screen for its
     * auth status.
     */
    public void saveData(int type,UserData data){
        FileUtils.AUTHPIC="";
        DBHelper.getInstance(mContext).cleanDefualtUser();
        data.setDefualt(1);
        DBHelper.getInstance(mContext).saveUserInfo(data);
        if(type==2&&data.getIsBindTel()==0)
            Util.startActivity(c, LoginBindActivity.class);
        else
            toActivity(data.getAuthStatus());
    }

    public void getUserInfo() {
        postAsyn(ParamManager.getParam("http://api.dental-service.example/api/doctor/getDoctorInformation", user), new BasePresenter.PostCallback<UserData>() {
            @Override
            public void onSuccess(UserData data) {
                // Only the auth status is copied from the reply; the other stored fields keep
                // their values.
                user.setAuthStatus(data.getAuthStatus());
                DBHelper.getInstance(mContext).saveUserInfo(user);
                toActivity(data.getAuthStatus());
            }
        });
    }

    /**
     * Statuses -1 and 1 open the audit screen, 0 opens registration info and 9 opens the main
     * screen; any other value opens nothing and leaves the user on the login screen.
     */
    public void toActivity(int type) {
        switch (type) {
            case -1:
            case 1:
                loginView.toActivity(AuditAcivity.class, type);
                break;
            case 0:
                loginView.toActivity(RegisterInfoActivity.class, type);
                break;
            case 9:
                loginView.toActivity(MainActivity.class, type);
                break;
        }
    }

    @Override
    public void onChanged() {
        // The delete buttons follow their own fields, the code button depends on the account field
        // alone, and the login button depends on both fields.
        CheckUtil.checkEditChangeBt(loginView.getAccountEdit(), loginView.getAccountDelBt());
        CheckUtil.checkEditChangeBt(loginView.getCodeEdit(),loginView.getCodeDelBt());
        CheckUtil.checkPhoneChangeBt(loginView.getAccountEdit(),loginView.getCodeBt());
        CheckUtil.checkLoginNullChangeBt(loginView.getAccountEdit(),loginView.getCodeEdit(),loginView.getLoginBt());
    }


}
