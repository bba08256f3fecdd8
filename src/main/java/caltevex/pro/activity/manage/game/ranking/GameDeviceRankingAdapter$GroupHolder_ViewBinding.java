/*
 * Binds a GroupHolder's five view fields to views found by id in a group row, and clears them
 * again on unbind. Binding happens once, in the constructor; unbind may be called only once
 * afterwards.
 */
package caltevex.pro.activity.manage.game.ranking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltevex.pro.R;

public class GameDeviceRankingAdapter$GroupHolder_ViewBinding implements Unbinder {
  private GameDeviceRankingAdapter.GroupHolder target;

  @UiThread
  public GameDeviceRankingAdapter$GroupHolder_ViewBinding(GameDeviceRankingAdapter.GroupHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type. The quoted text
    // names the field in the error message.
    target.itmeEdit = Utils.findRequiredViewAsType(source, R.id.itme_edit, "field 'itmeEdit'", RelativeLayout.class);
    target.itemLine = Utils.findRequiredViewAsType(source, R.id.item_line, "field 'itemLine'", TextView.class);
    target.itemExpansion = Utils.findRequiredViewAsType(source, R.id.item_expansion, "field 'itemExpansion'", TextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDeviceRankingAdapter.GroupHolder target = this.target;
    // A second unbind throws, because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itmeEdit = null;
    target.itemLine = null;
    target.itemExpansion = null;
    target.itemName = null;
    target.itemTime = null;
  }
}
