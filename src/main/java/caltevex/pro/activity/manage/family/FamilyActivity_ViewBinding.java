/*
 * Looks up FamilyActivity's list, search bar and empty-state layout in its window, stores them in
 * the activity's fields, and sends taps on the search bar and the back icon to the activity's
 * single onClick. The constructor must run before the activity touches those fields. unbind
 * reverses every step: it nulls the fields, detaches both listeners and then lets the title-bar
 * binding clear its own part.
 */
package caltevex.pro.activity.manage.family;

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
 * ButterKnife binding for FamilyActivity, as its annotation processor writes it: the @BindView fields and
 * the @OnClick views, whose clicks go to FamilyActivity.onClick.
 */
public class FamilyActivity_ViewBinding extends TitleBarActivity_ViewBinding {
  private FamilyActivity target;

  /**
   * These Views are kept here, not only on the activity, so unbind can still detach the listener
   * after the activity's field has been nulled. iv_back has no activity field at all, so its View
   * lives only here.
   */
  private View seachLayoutView;
  private View ivBackView;

  @UiThread
  public FamilyActivity_ViewBinding(FamilyActivity target) {
    // Searches from the window's decor view, so every bound id must sit somewhere in the
    // activity's window, and the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FamilyActivity_ViewBinding(final FamilyActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.familyList = Utils.findRequiredViewAsType(source, R.id.family_list, "field 'familyList'", LQRRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.seach_layout, "field 'seachLayout' and method 'onClick'");
    target.seachLayout = Utils.castView(view, R.id.seach_layout, "field 'seachLayout'", RelativeLayout.class);
    seachLayoutView = view;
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
  }

  @Override
  public void unbind() {
    FamilyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.familyList = null;
    target.seachLayout = null;
    target.clientNotListLayout = null;

    seachLayoutView.setOnClickListener(null);
    seachLayoutView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
