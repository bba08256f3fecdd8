/*
 * Binds RegisterInfoRegion's region recycler view from a root view when constructed and clears it
 * on unbind. The title-bar views are bound and cleared by the superclass around this work.
 */
package caltevex.pro.activity.register.registerinfo;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity_ViewBinding;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;

public class RegisterInfoRegion_ViewBinding extends TitleBarActivity_ViewBinding {
  private RegisterInfoRegion target;

  @UiThread
  public RegisterInfoRegion_ViewBinding(RegisterInfoRegion target) {
    // With only the activity given, lookups search its window decor view, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterInfoRegion_ViewBinding(RegisterInfoRegion target, View source) {
    super(target, source);

    this.target = target;

    target.regionRecyclerview = Utils.findRequiredViewAsType(source, R.id.region_recyclerview, "field 'regionRecyclerview'", LQRRecyclerView.class);
  }

  @Override
  public void unbind() {
    RegisterInfoRegion target = this.target;
    // The target reference is nulled first, so a second unbind throws instead of clearing the
    // field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.regionRecyclerview = null;

    super.unbind();
  }
}
