/*
 * Screen where the user binds a phone number with a verification code. The presenter is built in
 * onCreate after ButterKnife.bind, because its constructor reads the edit fields through the
 * LoginBindView getters and attaches text watchers to them. Clicks are forwarded to the presenter;
 * it calls back onCodeSuccess when a code was sent and toActivity to leave the screen after a
 * successful bind.
 */
package caltevex.pro.activity.login.binding;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.BaseCodeActivity;
import caltevex.pro.util.Util;

public class LoginBindActivity extends BaseCodeActivity implements LoginBindView {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.login_edit_accounte)
    EditText loginEditAccounte;
    @BindView(R.id.login_edit_code)
    EditText loginEditCode;
    @BindView(R.id.login_bt_code)
    Button loginBtCode;
    @BindView(R.id.login_bt_login)
    Button loginBtLogin;

    LoginBindPresenter mLoginBindPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_bind);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind; before it the getters the presenter uses would return null
        // fields.
        mLoginBindPresenter = new LoginBindPresenter(this, user, this);
    }


    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("验证手机号码");
        initTimeCount(loginBtCode);
    }

    @OnClick({R.id.login_bt_code, R.id.login_bt_login, R.id.iv_back})
    @Override
    public void onClick(View view) {
        // The base class sees every click before the screen's own handling.
        super.onClick(view);
        switch (view.getId()) {
            case R.id.login_bt_code:
                // This toast appears before the server answers; the sent confirmation comes from
                // onCodeSuccess.
                showToast(R.string.is_for_verification_code);
                mLoginBindPresenter.getCode();
                break;
            case R.id.login_bt_login:
                mLoginBindPresenter.bindPhone();
                break;
            case R.id.iv_back:
                finish();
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
    public Button getCodeBt() {
        return loginBtCode;
    }

    @Override
    public Button getLoginBt() {
        return loginBtLogin;
    }

    @Override
    public void onCodeSuccess() {
        showToast(R.string.code_has_been_sent);
        // The countdown starts only after the server reports the code was sent, so a failed
        // request starts none.
        time.start();
    }

    @Override
    public void toActivity(Class<?> clz) {
        // After starting the target the binding screen finishes, so back does not return to it.
        Util.startActivity(this, clz);
        Util.actListfinish();
        finish();
    }


}
