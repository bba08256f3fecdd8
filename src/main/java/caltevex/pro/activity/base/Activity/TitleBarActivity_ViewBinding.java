/*
 * Wires the shared title bar into a TitleBarActivity: the title and right-hand button fields are
 * looked up in the given root view, and a back-arrow click is forwarded to the activity's onClick.
 * Subclass bindings in this program call this constructor first and super.unbind last, so these
 * fields are set before theirs and cleared after theirs.
 */
package caltevex.pro.activity.base.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import caltevex.pro.R;

/**
 * ButterKnife binding for TitleBarActivity: title and right-hand button fields, and the back click
 * sent to TitleBarActivity.onClick. All three views are optional.
 */
public class TitleBarActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; unbind sets it to null, which is how a second
   * unbind is detected.
   */
  private TitleBarActivity target;

  private View ivBackView;

  @UiThread
  public TitleBarActivity_ViewBinding(TitleBarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TitleBarActivity_ViewBinding(final TitleBarActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findOptionalViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFunction = Utils.findOptionalViewAsType(source, R.id.tv_function, "field 'tvFunction'", TextView.class);
    // Looked up without a required check, so a layout without iv_back gets no back handler and
    // ivBackView stays null, which unbind then skips.
    ivBackView = source.findViewById(R.id.iv_back);
    if (ivBackView != null) {
      ivBackView.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  @CallSuper
  public void unbind() {
    TitleBarActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvFunction = null;

    if (ivBackView != null) {
      ivBackView.setOnClickListener(null);
      ivBackView = null;
    }
  }
}
