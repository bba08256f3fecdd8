/*
 * Wires InsuranceActivity's views on top of the title-bar binding. The constructor stores the
 * list, the search layout and the empty-list layout in the activity's fields, and gives the back,
 * search-row and search-layout views listeners that call the activity's onClick. unbind undoes all
 * of this in one pass and can run only once.
 */
package caltevex.pro.activity.manage.insurance;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity_ViewBinding;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;

/**
 * ButterKnife binding for InsuranceActivity, as its annotation processor writes it: the @BindView fields and
 * the @OnClick views, whose clicks go to InsuranceActivity.onClick.
 */
public class InsuranceActivity_ViewBinding extends TitleBarActivity_ViewBinding {
  private InsuranceActivity target;

  private View ivBackView;
  private View rlSeachView;
  private View seachLayoutView;

  @UiThread
  public InsuranceActivity_ViewBinding(InsuranceActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set
    // when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InsuranceActivity_ViewBinding(final InsuranceActivity target, View source) {
    // The superclass binds the title-bar views first, so they are ready before this class touches
    // the activity.
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", LQRRecyclerView.class);
    // Fails if the layout lacks this id; the description string names the field and method that
    // need it in that error.
    view = Utils.findRequiredView(source, R.id.seach_layout, "field 'seachLayout' and method 'onClick'");
    target.seachLayout = Utils.castView(view, R.id.seach_layout, "field 'seachLayout'", RelativeLayout.class);
    // Kept so unbind can detach the listener; the activity field alone is not enough, since unbind
    // nulls it.
    seachLayoutView = view;
    // The debouncing listener drops rapid repeated clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clientNotListLayout = Utils.findRequiredViewAsType(source, R.id.client_not_list_layout, "field 'clientNotListLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_seach, "method 'onClick'");
    rlSeachView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InsuranceActivity target = this.target;
    // A second unbind finds target already null and throws here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so even a partial failure below leaves the binding marked as
    // used.
    this.target = null;

    target.mRecyclerView = null;
    target.seachLayout = null;
    target.clientNotListLayout = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // anonymous classes.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlSeachView.setOnClickListener(null);
    rlSeachView = null;
    seachLayoutView.setOnClickListener(null);
    seachLayoutView = null;

    // Runs last, so the title-bar bindings are released after this class's own.
    super.unbind();
  }
}
