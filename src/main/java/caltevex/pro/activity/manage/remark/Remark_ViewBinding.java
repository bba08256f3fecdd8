/*
 * Binds the Remark screen's views and click handlers to its fields, extending the title-bar
 * binding. The constructor looks up each required view by id and casts it to the field's type. It
 * routes clicks on the city field, the back button and the function button to Remark.onClick
 * through debouncing listeners. unbind clears those fields and listeners and may run only once per
 * binding.
 */
package caltevex.pro.activity.manage.remark;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity_ViewBinding;

public class Remark_ViewBinding extends TitleBarActivity_ViewBinding {
  private Remark target;

  /**
   * These three View fields keep the clickable views so that unbind can detach their listeners.
   */
  private View view2131689818;

  private View view2131689662;

  private View view2131689665;

  @UiThread
  public Remark_ViewBinding(Remark target) {
    // With no source given, the window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Remark_ViewBinding(final Remark target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.remarkNumber = Utils.findRequiredViewAsType(source, R.id.remark_number, "field 'remarkNumber'", TextView.class);
    target.remarkName = Utils.findRequiredViewAsType(source, R.id.remark_name, "field 'remarkName'", EditText.class);
    target.remarkPhone = Utils.findRequiredViewAsType(source, R.id.remark_phone, "field 'remarkPhone'", EditText.class);
    // The city view is both a field and a click target, so it is found once, cast into the field,
    // and then given its listener.
    view = Utils.findRequiredView(source, R.id.remark_city, "field 'remarkCity' and method 'onClick'");
    target.remarkCity = Utils.castView(view, R.id.remark_city, "field 'remarkCity'", TextView.class);
    view2131689818 = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap gives one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.remarkAddress = Utils.findRequiredViewAsType(source, R.id.remark_address, "field 'remarkAddress'", EditText.class);
    target.remarkOther = Utils.findRequiredViewAsType(source, R.id.remark_other, "field 'remarkOther'", EditText.class);
    target.remarkCheckbox = Utils.findRequiredViewAsType(source, R.id.remark_checkbox, "field 'remarkCheckbox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    view2131689662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_function, "method 'onClick'");
    view2131689665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Remark target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.remarkNumber = null;
    target.remarkName = null;
    target.remarkPhone = null;
    target.remarkCity = null;
    target.remarkAddress = null;
    target.remarkOther = null;
    target.remarkCheckbox = null;

    // The listeners are removed so these views stop holding references to the activity through the
    // anonymous listeners.
    view2131689818.setOnClickListener(null);
    view2131689818 = null;
    view2131689662.setOnClickListener(null);
    view2131689662 = null;
    view2131689665.setOnClickListener(null);
    view2131689665 = null;

    // The base binding is released last, after this class's own fields and listeners.
    super.unbind();
  }
}
