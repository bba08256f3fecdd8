/*
 * Fills the footer row holder's status label, caption and rating bar from its inflated view,
 * failing with an error that names the field if an id is missing. unbind nulls the same three
 * fields and throws on a second call.
 */
package caltevex.pro.activity.msginfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltevex.pro.R;
import caltevex.pro.widget.FlexibleRatingBar;

public class MsgInfoAdapter$ViewButtonHolder_ViewBinding implements Unbinder {
  private MsgInfoAdapter.ViewButtonHolder target;

  @UiThread
  public MsgInfoAdapter$ViewButtonHolder_ViewBinding(MsgInfoAdapter.ViewButtonHolder target,
      View source) {
    this.target = target;

    // Each lookup searches only under source, the row layout inflated for this holder.
    target.itemMsgInfoButtonState = Utils.findRequiredViewAsType(source, R.id.item_msg_info_button_state, "field 'itemMsgInfoButtonState'", TextView.class);
    target.itemMsgInfoButtonStr = Utils.findRequiredViewAsType(source, R.id.item_msg_info_button_str, "field 'itemMsgInfoButtonStr'", TextView.class);
    target.rbStar = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rbStar'", FlexibleRatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgInfoAdapter.ViewButtonHolder target = this.target;
    // Clearing target first makes a repeated unbind throw rather than succeed silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemMsgInfoButtonState = null;
    target.itemMsgInfoButtonStr = null;
    target.rbStar = null;
  }
}
