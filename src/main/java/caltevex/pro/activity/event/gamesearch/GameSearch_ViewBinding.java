/*
 * ButterKnife-style binding that fills GameSearch's view fields from a root view and nulls them
 * again on unbind, leaving the title bar views to the parent binding.
 */
package caltevex.pro.activity.event.gamesearch;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity_ViewBinding;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;

public class GameSearch_ViewBinding extends TitleBarActivity_ViewBinding {
  private GameSearch target;

  @UiThread
  public GameSearch_ViewBinding(GameSearch target) {
    // Uses the window's decor view as root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameSearch_ViewBinding(GameSearch target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup fails if the id is absent or the view has another type, naming the field in the
    // message.
    target.gameSearchEdittext = Utils.findRequiredViewAsType(source, R.id.game_search_edittext, "field 'gameSearchEdittext'", EditText.class);
    target.relativelayoutSearch = Utils.findRequiredViewAsType(source, R.id.relativelayout_search, "field 'relativelayoutSearch'", RelativeLayout.class);
    target.creategameSearchRecyclerview = Utils.findRequiredViewAsType(source, R.id.creategame_search_recyclerview, "field 'creategameSearchRecyclerview'", LQRRecyclerView.class);
    target.creategameSearchText = Utils.findRequiredViewAsType(source, R.id.creategame_search_text, "field 'creategameSearchText'", TextView.class);
    target.creategameSearchLayout = Utils.findRequiredViewAsType(source, R.id.creategame_search_layout, "field 'creategameSearchLayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    GameSearch target = this.target;
    // Unbinding is allowed once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gameSearchEdittext = null;
    target.relativelayoutSearch = null;
    target.creategameSearchRecyclerview = null;
    target.creategameSearchText = null;
    target.creategameSearchLayout = null;

    // The parent clears its own bindings after this class's fields.
    super.unbind();
  }
}
