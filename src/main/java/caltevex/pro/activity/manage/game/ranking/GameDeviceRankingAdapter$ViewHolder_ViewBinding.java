/*
 * Binds a ViewHolder's six view fields to views found by id in a device child row, and clears them
 * on unbind. The constructor performs every lookup; unbind works once and throws if repeated.
 */
package caltevex.pro.activity.manage.game.ranking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltevex.pro.R;

public class GameDeviceRankingAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GameDeviceRankingAdapter.ViewHolder target;

  @UiThread
  public GameDeviceRankingAdapter$ViewHolder_ViewBinding(GameDeviceRankingAdapter.ViewHolder target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws here, with the quoted field name in the
    // message.
    target.itemRanking = Utils.findRequiredViewAsType(source, R.id.item_ranking, "field 'itemRanking'", TextView.class);
    target.itemHead = Utils.findRequiredViewAsType(source, R.id.item_head, "field 'itemHead'", ImageView.class);
    target.itemXin = Utils.findRequiredViewAsType(source, R.id.item_xin, "field 'itemXin'", TextView.class);
    target.itemName = Utils.findRequiredViewAsType(source, R.id.item_name, "field 'itemName'", TextView.class);
    target.itemTime = Utils.findRequiredViewAsType(source, R.id.item_time, "field 'itemTime'", TextView.class);
    target.itemScore = Utils.findRequiredViewAsType(source, R.id.item_score, "field 'itemScore'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GameDeviceRankingAdapter.ViewHolder target = this.target;
    // target is set to null on the first unbind, so a repeated call fails rather than silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemRanking = null;
    target.itemHead = null;
    target.itemXin = null;
    target.itemName = null;
    target.itemTime = null;
    target.itemScore = null;
  }
}
