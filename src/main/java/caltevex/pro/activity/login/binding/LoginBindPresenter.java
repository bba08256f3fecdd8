/*
 * Drives the phone binding screen: requests a code for the typed number, posts number and code to
 * bind them to the user, and on success routes by the user's auth status. One EditChangedUtil is
 * registered on both edit fields, so an edit to either runs onChanged, which re-evaluates the code
 * and login buttons. The view's fields must be bound before construction, since the constructor
 * reads them.
 */
package caltevex.pro.activity.login.binding;

import android.content.Context;

import caltevex.pro.activity.base.Presenter.BasePresenter;
import caltevex.pro.activity.base.Presenter.PostPresenter;
import caltevex.pro.activity.main.MainActivity;
import caltevex.pro.activity.register.registerinfo.RegisterInfoActivity;
import caltevex.pro.activity.register.submit.SubmitActivity;
import caltevex.pro.dao.UserData;
import caltevex.pro.httprequest.http.ParamManager;
import caltevex.pro.util.CheckUtil;
import caltevex.pro.util.EditChangedUtil;

public class LoginBindPresenter extends PostPresenter implements EditChangedUtil.EditListener {

    UserData user;
    LoginBindView mLoginBindView;
    EditChangedUtil ecutil;

    public LoginBindPresenter(Context c, UserData user, LoginBindView mLoginBindView) {
        init(c);
        this.user = user;
        this.mLoginBindView = mLoginBindView;
        ecutil = new EditChangedUtil(this);
        mLoginBindView.getCodeEdit().addTextChangedListener(ecutil);
        mLoginBindView.getAccountEdit().addTextChangedListener(ecutil);
    }

    //获取验证码
    public void getCode() {
        // The number is sent as typed, untrimmed; this method checks nothing and relies on
        // onChanged for the button's enabled state.
        postAsyn(ParamManager.getCode(mLoginBindView.getAccountEdit().getText().toString()), new BasePresenter.PostCallback<String>() {
            @Override
            public void onSuccess(String bean) {
                mLoginBindView.onCodeSuccess();
            }
        });
    }

    public void bindPhone() {
        String phone = mLoginBindView.getAccountEdit().getText().toString();
        String code = mLoginBindView.getCodeEdit().getText().toString();
        // Phone and code are read at call time and sent with the user held since construction.
        postAsyn(ParamManager.getParam("http://service.example/api/doctor/doctorBindTel", user, "telephone", phone, "validcode", code), new BasePresenter.PostCallback<String>() {
            @Override
            public void onSuccess(String bean) {
                toActivity();
            }
        });
    }

    //判断跳转
    public void toActivity() {
        // Status -1 or 1 goes to SubmitActivity, 0 to RegisterInfoActivity, 9 to MainActivity; any
        // other value navigates nowhere and the user stays here after a successful bind.
        switch (user.getAuthStatus()) {
            case -1:
            case 1:
                mLoginBindView.toActivity(SubmitActivity.class);
                break;
            case 0:
                mLoginBindView.toActivity(RegisterInfoActivity.class);
                break;
            case 9:
                mLoginBindView.toActivity(MainActivity.class);
                break;
        }
    }

    @Override
    public void onChanged() {
        // Each CheckUtil call takes the fields it judges and the button it updates; both run on
        // every edit, whichever field changed.
        CheckUtil.checkPhoneChangeBt(mLoginBindView.getAccountEdit(), mLoginBindView.getCodeBt());
        CheckUtil.checkLoginNullChangeBt(mLoginBindView.getAccountEdit(), mLoginBindView.getCodeEdit(), mLoginBindView.getLoginBt());
    }
}
