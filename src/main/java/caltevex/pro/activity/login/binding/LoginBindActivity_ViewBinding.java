/*
 * Connects a LoginBindActivity's back image, title text, two edit fields and two buttons to its
 * fields, and sends clicks on the back image and both buttons to its onClick through one shared
 * listener. It implements Unbinder directly rather than extending a title-bar binding, so there is
 * no superclass step on either side. unbind nulls the six activity fields, detaches the three
 * listeners and throws if it is called twice.
 */
package caltevex.pro.activity.login.binding;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import caltevex.pro.R;

/**
 * ButterKnife binding for LoginBindActivity (what butterknife-compiler makes from its @BindView
 * and @OnClick): title bar, phone and code fields, and the code, bind and back clicks sent to
 * onClick.
 */
public class LoginBindActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there turns a repeat call into an exception.
   */
  private LoginBindActivity target;

  /**
   * The three view fields keep the clickable views only so unbind can remove their listener.
   */
  private View viewBack;

  private View viewCode;

  private View viewLogin;

  @UiThread
  public LoginBindActivity_ViewBinding(LoginBindActivity target) {
    // Looks up ids in the whole window through the decor view, so the content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginBindActivity_ViewBinding(final LoginBindActivity target, View source) {
    this.target = target;

    View view;
    // One listener instance serves all three clickable views; onClick receives the clicked view,
    // which is its only way to tell them apart.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // findRequiredView throws if the id is missing, and castView throws if the view is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(click);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.loginEditAccounte = Utils.findRequiredViewAsType(source, R.id.login_edit_accounte, "field 'loginEditAccounte'", EditText.class);
    target.loginEditCode = Utils.findRequiredViewAsType(source, R.id.login_edit_code, "field 'loginEditCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_bt_code, "field 'loginBtCode' and method 'onClick'");
    target.loginBtCode = Utils.castView(view, R.id.login_bt_code, "field 'loginBtCode'", Button.class);
    viewCode = view;
    view.setOnClickListener(click);
    view = Utils.findRequiredView(source, R.id.login_bt_login, "field 'loginBtLogin' and method 'onClick'");
    target.loginBtLogin = Utils.castView(view, R.id.login_bt_login, "field 'loginBtLogin'", Button.class);
    viewLogin = view;
    view.setOnClickListener(click);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginBindActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.loginEditAccounte = null;
    target.loginEditCode = null;
    target.loginBtCode = null;
    target.loginBtLogin = null;

    // Each setOnClickListener(null) drops the view's reference to the shared listener, whose
    // closure holds the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCode.setOnClickListener(null);
    viewCode = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
