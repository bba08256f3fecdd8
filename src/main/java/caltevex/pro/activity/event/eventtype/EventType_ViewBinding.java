/*
 * Binds EventType's gameTypeRecyclerview to the view with that id under the given root, failing if
 * the view is missing. On unbind it clears that field and then lets the parent clear its own
 * bindings.
 */
package caltevex.pro.activity.event.eventtype;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity_ViewBinding;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;

public class EventType_ViewBinding extends TitleBarActivity_ViewBinding {
  private EventType target;

  @UiThread
  public EventType_ViewBinding(EventType target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventType_ViewBinding(EventType target, View source) {
    super(target, source);

    this.target = target;

    target.gameTypeRecyclerview = Utils.findRequiredViewAsType(source, R.id.game_type_recyclerview, "field 'gameTypeRecyclerview'", LQRRecyclerView.class);
  }

  @Override
  public void unbind() {
    EventType target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameTypeRecyclerview = null;

    super.unbind();
  }
}
