/*
 * Binds StateActivity to its layout. The superclass binds the title bar first. The state list is
 * then stored on the activity, and the right-hand title view forwards debounced taps to onClick.
 * unbind reverses this, with this class's own references cleared before the superclass clears its
 * own, and it throws if called a second time.
 */
package caltevex.pro.activity.user.userstate;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity_ViewBinding;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;

/**
 * ButterKnife binding for StateActivity (what butterknife-compiler makes from its @BindView and
 * @OnClick): the list of states, and the title bar's right button sent to onClick.
 */
public class StateActivity_ViewBinding extends TitleBarActivity_ViewBinding {
  private StateActivity target;

  private View functionView;

  @UiThread
  public StateActivity_ViewBinding(StateActivity target) {
    // The decor view covers the whole window, so the layout must be set before this runs, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StateActivity_ViewBinding(final StateActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if state_list is absent or is not an LQRRecyclerView; the quoted text names the field
    // in the error.
    target.stateList = Utils.findRequiredViewAsType(source, R.id.state_list, "field 'stateList'", LQRRecyclerView.class);
    functionView = Utils.findRequiredView(source, R.id.tv_function, "method 'onClick'");
    // A tap that arrives before the debouncer's posted re-enable is dropped, so onClick runs once
    // per quick double tap.
    functionView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StateActivity target = this.target;
    // target is nulled on the first unbind, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.stateList = null;

    // Removes the listener that holds target before the view reference is dropped.
    functionView.setOnClickListener(null);
    functionView = null;

    super.unbind();
  }
}
