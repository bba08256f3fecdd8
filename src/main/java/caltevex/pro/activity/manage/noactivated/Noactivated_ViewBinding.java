/*
 * Wires Noactivated's views on top of the title-bar binding. The constructor stores the device
 * list and the empty-list layout in the activity's fields, and routes back and search clicks to
 * the activity's onClick through debounced listeners. unbind clears those fields and listeners
 * once, then calls the superclass unbind.
 */
package caltevex.pro.activity.manage.noactivated;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity_ViewBinding;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;

/**
 * ButterKnife binding for Noactivated, as its annotation processor writes it: the @BindView fields and
 * the @OnClick views, whose clicks go to Noactivated.onClick.
 */
public class Noactivated_ViewBinding extends TitleBarActivity_ViewBinding {
  private Noactivated target;

  private View ivBackView;
  private View seachLayoutView;

  @UiThread
  public Noactivated_ViewBinding(Noactivated target) {
    // Uses the window's decor view as the root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Noactivated_ViewBinding(final Noactivated target, View source) {
    // Title-bar views are bound first by the superclass.
    super(target, source);

    this.target = target;

    View view;
    target.notjhClientList = Utils.findRequiredViewAsType(source, R.id.notjh_client_list, "field 'notjhClientList'", LQRRecyclerView.class);
    target.clientNotListLayout = Utils.findRequiredViewAsType(source, R.id.client_not_list_layout, "field 'clientNotListLayout'", LinearLayout.class);
    // Throws if the layout has no view with this id; the description string ends up in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    // The view is held so unbind can remove its listener after the activity's references are gone.
    ivBackView = view;
    // The debounced listener drops rapid repeated taps; the view passed on lets onClick tell the
    // buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.seach_layout, "method 'onClick'");
    seachLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Noactivated target = this.target;
    // Guards against a second unbind; the binding is used up once target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call is caught by the guard above.
    this.target = null;

    target.notjhClientList = null;
    target.clientNotListLayout = null;

    // Detaches the listeners so the views no longer reach the activity through them.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    seachLayoutView.setOnClickListener(null);
    seachLayoutView = null;

    // The superclass releases the title-bar views last.
    super.unbind();
  }
}
