/*
 * Binds RegisterInfoEducation's choice list recycler view from a root view when constructed and
 * clears it on unbind. The title-bar views are bound and cleared by the superclass around this
 * work.
 */
package caltevex.pro.activity.register.registerinfo;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity_ViewBinding;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;

public class RegisterInfoEducation_ViewBinding extends TitleBarActivity_ViewBinding {
  private RegisterInfoEducation target;

  @UiThread
  public RegisterInfoEducation_ViewBinding(RegisterInfoEducation target) {
    // With only the activity given, lookups search its window decor view, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterInfoEducation_ViewBinding(RegisterInfoEducation target, View source) {
    super(target, source);

    this.target = target;

    target.choiceList = Utils.findRequiredViewAsType(source, R.id.choice_list, "field 'choiceList'", LQRRecyclerView.class);
  }

  @Override
  public void unbind() {
    RegisterInfoEducation target = this.target;
    // The target reference is nulled first, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.choiceList = null;

    super.unbind();
  }
}
