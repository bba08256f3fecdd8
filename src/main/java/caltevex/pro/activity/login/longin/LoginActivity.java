/*
 * Runs the login screen, where the user types an account and a code or signs in through WeChat. It
 * binds its views, then in initView creates the LoginPresenter and the UMShareLogin helper and
 * hooks the countdown to the code button. Button taps go either to the presenter (send code, log
 * in) or to UMShareLogin (WeChat). As the LoginView, it hands its fields and buttons to the
 * presenter and opens whichever screen the presenter picks.
 */
package caltevex.pro.activity.login.longin;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.bean.SHARE_MEDIA;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.BaseCodeActivity;
import caltevex.pro.baiduservice.BaiDuLocation;
import caltevex.pro.dao.DBHelper;
import caltevex.pro.util.Util;

public class LoginActivity extends BaseCodeActivity implements LoginView {


    @BindView(R.id.login_edit_accounte)
    EditText loginEditAccounte;

    LoginPresenter loginPresenter;
    @BindView(R.id.login_edit_code)
    EditText loginEditCode;
    @BindView(R.id.login_bt_accounte_del)
    Button loginBtAccounteDel;
    @BindView(R.id.login_bt_pwd_del)
    Button loginBtPwdDel;
    @BindView(R.id.login_bt_code)
    Button loginBtCode;
    @BindView(R.id.login_bt_login)
    Button loginBtLogin;
    @BindView(R.id.login_bt_weixin)
    Button loginBtWeixin;
    UMShareLogin mUMShareLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
    }

    @Override
    protected void initView() {
        super.initView();
        new BaiDuLocation(this);
        DBHelper.getInstance(this).clean();
        user=DBHelper.getInstance(this).getUser();
        // The presenter needs the bound EditTexts, because its constructor adds text listeners to
        // them and may start a request for the stored user's status.
        loginPresenter = new LoginPresenter(this, this);
        // Shares the presenter so that a finished third-party sign-in can call thirdPartyLogin on
        // it.
        mUMShareLogin=new UMShareLogin(this,loginPresenter);
        initTimeCount(loginBtCode);

    }


    @Override
    @OnClick({R.id.login_bt_accounte_del, R.id.login_bt_code, R.id.login_bt_pwd_del, R.id.login_bt_login,R.id.login_bt_weixin})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.login_bt_accounte_del:
                // Clearing the field also hides its delete button, and the text change makes the
                // presenter check the button states again.
                loginEditAccounte.setText("");
                loginBtAccounteDel.setVisibility(View.GONE);
                break;
            case R.id.login_bt_code:
                loginPresenter.getCode();
                break;
            case R.id.login_bt_pwd_del:
                loginEditCode.setText("");
                loginBtPwdDel.setVisibility(View.GONE);
                break;
            case R.id.login_bt_login:
                loginPresenter.login();
                break;
            case R.id.login_bt_weixin:
                mUMShareLogin.login(SHARE_MEDIA.WEIXIN);
                break;
            default:
                break;

        }
    }




    @Override
    public EditText getAccountEdit() {
        return loginEditAccounte;
    }

    @Override
    public EditText getCodeEdit() {
        return loginEditCode;
    }

    @Override
    public Button getAccountDelBt() {
        return loginBtAccounteDel;
    }

    @Override
    public Button getCodeDelBt() {
        return loginBtPwdDel;
    }

    @Override
    public Button getCodeBt() {
        return loginBtCode;
    }

    @Override
    public Button getLoginBt() {
        return loginBtLogin;
    }

    @Override
    public LoginThirdPartyBean getThirdPartyBean() {
        // This is the single bean that UMShareLogin fills from the platform profile; the presenter
        // reads it when it posts the third-party login.
        return mUMShareLogin.loginThirdPartyBean;
    }

    @Override
    public void onCodeSuccess() {
        showToast(R.string.code_has_been_sent);
        // Starts the countdown only after the server has accepted the request, so a failed send
        // leaves the button free to press again.
        time.start();
    }

    @Override
    public void toActivity(Class<?> clz, int status) {
        Util.startActivity(mContext, clz);
        // Status 9 is the one the presenter sends for MainActivity, so the login screen closes
        // only then; the audit and registration screens open on top of it.
        if (status == 9)
            finish();
    }
}
