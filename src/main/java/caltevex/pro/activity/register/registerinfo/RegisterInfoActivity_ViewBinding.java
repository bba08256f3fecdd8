/*
 * Wires RegisterInfoActivity's fifteen annotated view fields to views in its layout. It makes the
 * education, region and next buttons call the activity's onClick. Each lookup requires a view with
 * that id and the expected type, so a layout without one fails while binding instead of later at
 * first use. unbind nulls every field, detaches the three click listeners and then defers to the
 * superclass. It can succeed only once per binding.
 */
package caltevex.pro.activity.register.registerinfo;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity_ViewBinding;

public class RegisterInfoActivity_ViewBinding extends TitleBarActivity_ViewBinding {
  private RegisterInfoActivity target;

  /**
   * Each of these three fields keeps one clickable button, so unbind can still reach it after the
   * activity's own fields are nulled.
   */
  private View view2131689793;

  private View view2131689800;

  private View view2131689802;

  @UiThread
  public RegisterInfoActivity_ViewBinding(RegisterInfoActivity target) {
    // Uses the window's decor view as the root, so setContentView must have run before binding, as
    // onCreate does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterInfoActivity_ViewBinding(final RegisterInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.registerRadioLeft = Utils.findRequiredViewAsType(source, R.id.register_radio_left, "field 'registerRadioLeft'", RadioButton.class);
    target.registerRadioRight = Utils.findRequiredViewAsType(source, R.id.register_radio_right, "field 'registerRadioRight'", RadioButton.class);
    target.registerRadioGroup = Utils.findRequiredViewAsType(source, R.id.register_radio_group, "field 'registerRadioGroup'", RadioGroup.class);
    target.registerName = Utils.findRequiredViewAsType(source, R.id.register_name, "field 'registerName'", EditText.class);
    target.registerZs = Utils.findRequiredViewAsType(source, R.id.register_zs, "field 'registerZs'", EditText.class);
    // The error text names both the field and the onClick method, so a failed lookup reports which
    // binding needed the view.
    view = Utils.findRequiredView(source, R.id.register_xl, "field 'registerXl' and method 'onClick'");
    target.registerXl = Utils.castView(view, R.id.register_xl, "field 'registerXl'", Button.class);
    view2131689793 = view;
    // Clicks pass through a debouncing listener that suppresses rapid repeats, then reach
    // target.onClick with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.registerUnitName = Utils.findRequiredViewAsType(source, R.id.register_unit_name, "field 'registerUnitName'", EditText.class);
    // The region button follows the same pattern: fetched once, cast to Button, kept for unbind
    // and routed to onClick.
    view = Utils.findRequiredView(source, R.id.register_region, "field 'registerRegion' and method 'onClick'");
    target.registerRegion = Utils.castView(view, R.id.register_region, "field 'registerRegion'", Button.class);
    view2131689800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.registerUnitAddress = Utils.findRequiredViewAsType(source, R.id.register_unit_address, "field 'registerUnitAddress'", EditText.class);
    target.registerPhone = Utils.findRequiredViewAsType(source, R.id.register_phone, "field 'registerPhone'", EditText.class);
    // The next button is bound the same way, so its clicks also reach the activity's single
    // onClick switch.
    view = Utils.findRequiredView(source, R.id.register_bt_next, "field 'registerBtNext' and method 'onClick'");
    target.registerBtNext = Utils.castView(view, R.id.register_bt_next, "field 'registerBtNext'", Button.class);
    view2131689802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.registerLativeLayoutEducation = Utils.findRequiredViewAsType(source, R.id.register_lativeLayout_xl, "field 'registerLativeLayoutEducation'", RelativeLayout.class);
    target.registerThesis = Utils.findRequiredViewAsType(source, R.id.register_thesis, "field 'registerThesis'", EditText.class);
    target.registerLativeLayoutThesis = Utils.findRequiredViewAsType(source, R.id.register_lativeLayout_thesis, "field 'registerLativeLayoutThesis'", RelativeLayout.class);
    target.registerTextZs = Utils.findRequiredViewAsType(source, R.id.register_text_zs, "field 'registerTextZs'", TextView.class);
  }

  @Override
  public void unbind() {
    RegisterInfoActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the bound views.
    target.registerRadioLeft = null;
    target.registerRadioRight = null;
    target.registerRadioGroup = null;
    target.registerName = null;
    target.registerZs = null;
    target.registerXl = null;
    target.registerUnitName = null;
    target.registerRegion = null;
    target.registerUnitAddress = null;
    target.registerPhone = null;
    target.registerBtNext = null;
    target.registerLativeLayoutEducation = null;
    target.registerThesis = null;
    target.registerLativeLayoutThesis = null;
    target.registerTextZs = null;

    // Listeners are detached through the saved views, since the activity's fields no longer point
    // at them.
    view2131689793.setOnClickListener(null);
    view2131689793 = null;
    view2131689800.setOnClickListener(null);
    view2131689800 = null;
    view2131689802.setOnClickListener(null);
    view2131689802 = null;

    // The superclass releases its own bindings last, after this class's fields and listeners.
    super.unbind();
  }
}
