/*
 * Binds UserInfoEditor to its layout. The superclass binds the title bar first. The editor field
 * is then stored on the activity, and the right-hand title view forwards debounced taps to the
 * activity's onClick. unbind clears this class's references before the superclass clears its own,
 * and it may run only once.
 */
package caltevex.pro.activity.user.userinfo;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity_ViewBinding;

/**
 * ButterKnife binding for UserInfoEditor (what butterknife-compiler makes from its @BindView and
 * @OnClick): the text field, and the title bar's right button sent to onClick.
 */
public class UserInfoEditor_ViewBinding extends TitleBarActivity_ViewBinding {
  private UserInfoEditor target;

  private View functionView;

  @UiThread
  public UserInfoEditor_ViewBinding(UserInfoEditor target) {
    // This form searches the whole window, so it must run after the activity's layout is set, or
    // the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoEditor_ViewBinding(final UserInfoEditor target, View source) {
    super(target, source);

    this.target = target;

    // Throws if userinfo_editor is absent or is not an EditText; the quoted text names the field
    // in that error.
    target.userinfoEditor = Utils.findRequiredViewAsType(source, R.id.userinfo_editor, "field 'userinfoEditor'", EditText.class);
    functionView = Utils.findRequiredView(source, R.id.tv_function, "method 'onClick'");
    // The debouncing listener ignores taps that arrive before its posted re-enable runs, so a fast
    // double tap reaches onClick once.
    functionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoEditor target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userinfoEditor = null;

    // The anonymous listener holds target, so removing it stops the view from keeping the activity
    // reachable.
    functionView.setOnClickListener(null);
    functionView = null;

    // The superclass goes last, after this class's own references are gone.
    super.unbind();
  }
}
