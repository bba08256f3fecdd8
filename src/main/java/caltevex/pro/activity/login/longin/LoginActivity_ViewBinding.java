/*
 * Binds a LoginActivity's two edit fields and five buttons, routing clicks on every button through
 * one shared debouncing listener to its onClick. Each button is looked up once, cast into its
 * activity field and also kept in a private view field. unbind uses those view fields to detach
 * the listeners after it has nulled the seven activity fields. The binding can be used once: the
 * target field also acts as the cleared flag.
 */
package caltevex.pro.activity.login.longin;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import caltevex.pro.R;

/**
 * ButterKnife binding for LoginActivity (what butterknife-compiler makes from its @BindView and
 * @OnClick): the two fields and five buttons, each button's click sent to onClick.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * The view fields' names differ from the ids. viewAccountDel holds login_bt_accounte_del,
   * viewCodeDel holds login_bt_pwd_del and viewCode holds login_bt_code, so check the constructor
   * before renaming any of them.
   */
  private View viewAccountDel;

  private View viewCode;

  private View viewCodeDel;

  private View viewLogin;

  private View viewWeixin;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches under the window's decor view, so setContentView must have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Shared by all five buttons; because ButterKnife's debounce state is shared, a tap on one
    // button just after a tap on another is ignored as well.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // The edit fields have no click handler, so each goes straight through findRequiredViewAsType,
    // which throws if it is missing or not an EditText.
    target.loginEditAccounte = Utils.findRequiredViewAsType(source, R.id.login_edit_accounte, "field 'loginEditAccounte'", EditText.class);
    target.loginEditCode = Utils.findRequiredViewAsType(source, R.id.login_edit_code, "field 'loginEditCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_bt_accounte_del, "field 'loginBtAccounteDel' and method 'onClick'");
    target.loginBtAccounteDel = Utils.castView(view, R.id.login_bt_accounte_del, "field 'loginBtAccounteDel'", Button.class);
    viewAccountDel = view;
    view.setOnClickListener(click);
    // login_bt_pwd_del is stored in viewCodeDel, and unbind clears it under that name.
    view = Utils.findRequiredView(source, R.id.login_bt_pwd_del, "field 'loginBtPwdDel' and method 'onClick'");
    target.loginBtPwdDel = Utils.castView(view, R.id.login_bt_pwd_del, "field 'loginBtPwdDel'", Button.class);
    viewCodeDel = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.login_bt_code, "field 'loginBtCode' and method 'onClick'");
    target.loginBtCode = Utils.castView(view, R.id.login_bt_code, "field 'loginBtCode'", Button.class);
    viewCode = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.login_bt_login, "field 'loginBtLogin' and method 'onClick'");
    target.loginBtLogin = Utils.castView(view, R.id.login_bt_login, "field 'loginBtLogin'", Button.class);
    viewLogin = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.login_bt_weixin, "field 'loginBtWeixin' and method 'onClick'");
    target.loginBtWeixin = Utils.castView(view, R.id.login_bt_weixin, "field 'loginBtWeixin'", Button.class);
    viewWeixin = view;
    view.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws here, after the first has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginEditAccounte = null;
    target.loginEditCode = null;
    target.loginBtAccounteDel = null;
    target.loginBtPwdDel = null;
    target.loginBtCode = null;
    target.loginBtLogin = null;
    target.loginBtWeixin = null;

    // Detaching each listener lets the button drop it, and with it the listener's reference to the
    // activity.
    viewAccountDel.setOnClickListener(null);
    viewAccountDel = null;
    viewCodeDel.setOnClickListener(null);
    viewCodeDel = null;
    viewCode.setOnClickListener(null);
    viewCode = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewWeixin.setOnClickListener(null);
    viewWeixin = null;
  }
}
