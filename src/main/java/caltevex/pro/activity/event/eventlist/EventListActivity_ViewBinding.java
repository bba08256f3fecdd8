/*
 * Binds EventListActivity's two lists and its prompt text after the title-bar binding, and
 * forwards clicks on the back arrow and on the right-hand title button to onClick. All five
 * lookups here are required, so each id must exist in the layout or construction throws.
 */
package caltevex.pro.activity.event.eventlist;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity_ViewBinding;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;

/**
 * ButterKnife binding for EventListActivity: its views, and the clicks of its @OnClick ids sent to onClick.
 */
public class EventListActivity_ViewBinding extends TitleBarActivity_ViewBinding {
  private EventListActivity target;

  private View viewIvBack;

  private View viewTvFunction;

  @UiThread
  public EventListActivity_ViewBinding(EventListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventListActivity_ViewBinding(final EventListActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.gamelistTabRecyclerview = Utils.findRequiredViewAsType(source, R.id.gamelist_tab_recyclerview, "field 'gamelistTabRecyclerview'", LQRRecyclerView.class);
    target.gamelistGameRecyclerview = Utils.findRequiredViewAsType(source, R.id.gamelist_game_recyclerview, "field 'gamelistGameRecyclerview'", LQRRecyclerView.class);
    target.gamelistPrompt = Utils.findRequiredViewAsType(source, R.id.gamelist_prompt, "field 'gamelistPrompt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Adds the only click handler on tv_function; the superclass just stores the view as
    // tvFunction.
    view = Utils.findRequiredView(source, R.id.tv_function, "method 'onClick'");
    viewTvFunction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind finds target null and throws before any view is touched.
    EventListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled before the listeners are removed and before super.unbind
    // clears tvTitle and tvFunction, so after unbind none of the bound fields still points at a
    // view.
    target.gamelistTabRecyclerview = null;
    target.gamelistGameRecyclerview = null;
    target.gamelistPrompt = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvFunction.setOnClickListener(null);
    viewTvFunction = null;

    super.unbind();
  }
}
