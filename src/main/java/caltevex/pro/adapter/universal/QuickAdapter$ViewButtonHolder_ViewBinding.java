/*
 * Binds the three footer views of QuickAdapter.ViewButtonHolder by id from the inflated footer
 * layout, and nulls them on unbind. findRequiredViewAsType fails at bind time if a view is missing
 * or has another type.
 */
package caltevex.pro.adapter.universal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltevex.pro.R;

public class QuickAdapter$ViewButtonHolder_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, which is how a second unbind is detected.
   */
  private QuickAdapter.ViewButtonHolder target;

  @UiThread
  public QuickAdapter$ViewButtonHolder_ViewBinding(QuickAdapter.ViewButtonHolder target,
      View source) {
    this.target = target;

    // Each view is cast to the type of its field, so the progress bar container must be a
    // LinearLayout in the layout.
    target.listItemFootViewLayout = Utils.findRequiredViewAsType(source, R.id.list_item_foot_view_layout, "field 'listItemFootViewLayout'", LinearLayout.class);
    target.listItemFootViewProgressbar = Utils.findRequiredViewAsType(source, R.id.list_item_foot_view_progressbar, "field 'listItemFootViewProgressbar'", LinearLayout.class);
    target.listItemFootViewTv = Utils.findRequiredViewAsType(source, R.id.list_item_foot_view_tv, "field 'listItemFootViewTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QuickAdapter.ViewButtonHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind throws the IllegalStateException above.
    this.target = null;

    target.listItemFootViewLayout = null;
    target.listItemFootViewProgressbar = null;
    target.listItemFootViewTv = null;
  }
}
