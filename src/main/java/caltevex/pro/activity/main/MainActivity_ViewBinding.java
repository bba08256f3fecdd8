/*
 * Looks up seven MainActivity views by id and stores each in the matching activity field, then
 * nulls those fields on unbind. No click handling is bound, so the only state kept is the target
 * reference, and unbind throws on a second call.
 */
package caltevex.pro.activity.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltevex.pro.R;
import caltevex.pro.widget.FlowRadioGroup;

/**
 * Binds MainActivity's fields, as ButterKnife's processor would for its BindView fields.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what the repeat-call check tests.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the search root, so the layout must be inflated first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong class; for example group
    // must be a FlowRadioGroup. The string only names the field in that message.
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", FlowRadioGroup.class);
    target.layoutFooter = Utils.findRequiredViewAsType(source, R.id.layout_footer, "field 'layoutFooter'", LinearLayout.class);
    target.ivNotify = Utils.findRequiredViewAsType(source, R.id.iv_notify, "field 'ivNotify'", ImageView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", FrameLayout.class);
    target.foundGuide = Utils.findRequiredViewAsType(source, R.id.found_guide, "field 'foundGuide'", LinearLayout.class);
    target.foundGuideBt = Utils.findRequiredViewAsType(source, R.id.found_guide_bt, "field 'foundGuideBt'", Button.class);
    target.mainGroup = Utils.findRequiredViewAsType(source, R.id.main_group, "field 'mainGroup'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.group = null;
    target.layoutFooter = null;
    target.ivNotify = null;
    target.rootLayout = null;
    target.foundGuide = null;
    target.foundGuideBt = null;
    target.mainGroup = null;
  }
}
