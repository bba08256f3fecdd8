/*
 * Binds UserInfoGoodAt to its layout. The superclass binds the title bar first. The grid of tags
 * is then stored on the activity, and the right-hand title view forwards debounced taps to the
 * activity's onClick. unbind undoes both steps before handing over to the superclass, and it may
 * run only once.
 */
package caltevex.pro.activity.user.userinfo;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity_ViewBinding;

/**
 * ButterKnife binding for UserInfoGoodAt (what butterknife-compiler makes from its @BindView and
 * @OnClick): the grid of tags, and the title bar's right button sent to onClick.
 */
public class UserInfoGoodAt_ViewBinding extends TitleBarActivity_ViewBinding {
  private UserInfoGoodAt target;

  private View functionView;

  @UiThread
  public UserInfoGoodAt_ViewBinding(UserInfoGoodAt target) {
    // Looks views up in the whole window, so the layout must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoGoodAt_ViewBinding(final UserInfoGoodAt target, View source) {
    super(target, source);

    this.target = target;

    // Throws if user_goodat_gridview is missing or is not a GridView; the quoted text names the
    // field in that error.
    target.userGoodatGridview = Utils.findRequiredViewAsType(source, R.id.user_goodat_gridview, "field 'userGoodatGridview'", GridView.class);
    functionView = Utils.findRequiredView(source, R.id.tv_function, "method 'onClick'");
    // Taps that come before the debouncer's posted re-enable are dropped, so a quick double tap
    // calls onClick once.
    functionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfoGoodAt target = this.target;
    // target is nulled by the first unbind, so calling it again throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userGoodatGridview = null;

    // Clears the listener, which captures target, so the view no longer keeps the activity
    // reachable.
    functionView.setOnClickListener(null);
    functionView = null;

    // Runs after this class's fields are cleared, reversing the order the constructor bound them
    // in.
    super.unbind();
  }
}
