/*
 * Binds SetActivity's about row, feedback row and logout button into its fields after the
 * title-bar views are bound. All three share one debounced listener that forwards to the
 * activity's onClick. unbind clears the fields and listeners once, then the superclass bindings.
 */
package caltevex.pro.activity.user.set;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity_ViewBinding;

/**
 * ButterKnife binding for SetActivity (what butterknife-compiler makes from its @BindView and
 * @OnClick): the feedback and about rows and the logout button, each click sent to onClick.
 */
public class SetActivity_ViewBinding extends TitleBarActivity_ViewBinding {
  private SetActivity target;

  private View aboutView;
  private View feedbackView;
  private View exitView;

  @UiThread
  public SetActivity_ViewBinding(SetActivity target) {
    // Uses the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetActivity_ViewBinding(final SetActivity target, View source) {
    // The title-bar views are bound first by the superclass.
    super(target, source);

    this.target = target;

    // One listener instance serves all three views; it passes the clicked view on, so onClick
    // tells them apart by id.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    };
    // findRequiredView throws if the id is missing, and castView throws if the view is not a
    // RelativeLayout; the description strings name the field in those errors.
    aboutView = Utils.findRequiredView(source, R.id.rl_about, "field 'rlAbout' and method 'onClick'");
    target.rlAbout = Utils.castView(aboutView, R.id.rl_about, "field 'rlAbout'", RelativeLayout.class);
    // Attached only after the field is set, so a click always finds rlAbout already assigned.
    aboutView.setOnClickListener(click);
    feedbackView = Utils.findRequiredView(source, R.id.set_feedback, "field 'setFeedback' and method 'onClick'");
    target.setFeedback = Utils.castView(feedbackView, R.id.set_feedback, "field 'setFeedback'", RelativeLayout.class);
    feedbackView.setOnClickListener(click);
    // The logout button is looked up and cast the same way, as a Button.
    exitView = Utils.findRequiredView(source, R.id.user_set_bt_exit, "field 'userSetBtExit' and method 'onClick'");
    target.userSetBtExit = Utils.castView(exitView, R.id.user_set_bt_exit, "field 'userSetBtExit'", Button.class);
    exitView.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    SetActivity target = this.target;
    // A second unbind throws here, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the guard catches any later call.
    this.target = null;

    target.rlAbout = null;
    target.setFeedback = null;
    target.userSetBtExit = null;

    // The views are held here, so their listeners can be removed even though the activity's fields
    // were just nulled.
    aboutView.setOnClickListener(null);
    aboutView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    exitView.setOnClickListener(null);
    exitView = null;

    // The superclass releases the title-bar bindings last.
    super.unbind();
  }
}
