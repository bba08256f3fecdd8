/*
 * Binds SubmitActivity's seven views from a root view and sends submit button clicks to its
 * onClick through a debouncing listener. unbind nulls those fields, removes the listener, and then
 * lets the title-bar binding clear its own views.
 */
package caltevex.pro.activity.register.submit;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity_ViewBinding;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;

public class SubmitActivity_ViewBinding extends TitleBarActivity_ViewBinding {
  private SubmitActivity target;

  /**
   * Keeps the button as a plain View so unbind can remove its listener after the typed field is
   * nulled.
   */
  private View submitBtSubmitView;

  @UiThread
  public SubmitActivity_ViewBinding(SubmitActivity target) {
    // With only the activity given, lookups search its window decor view, so the layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitActivity_ViewBinding(final SubmitActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.submitInfoList = Utils.findRequiredViewAsType(source, R.id.submit_info_list, "field 'submitInfoList'", LQRRecyclerView.class);
    target.step = Utils.findRequiredViewAsType(source, R.id.step, "field 'step'", ImageView.class);
    // The view is fetched once and kept raw for the listener, and cast separately for the field.
    // The description names both the field and the method, so a missing view reports both uses.
    view = Utils.findRequiredView(source, R.id.submit_bt_submit, "field 'submitBtSubmit' and method 'onClick'");
    target.submitBtSubmit = Utils.castView(view, R.id.submit_bt_submit, "field 'submitBtSubmit'", Button.class);
    submitBtSubmitView = view;
    // The debouncing listener ignores a second click that comes in quick succession, so a double
    // tap does not call submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.submitInfoType = Utils.findRequiredViewAsType(source, R.id.submit_info_type, "field 'submitInfoType'", TextView.class);
    target.submitText = Utils.findRequiredViewAsType(source, R.id.submit_text, "field 'submitText'", TextView.class);
    target.submitInfoRelativeLayout = Utils.findRequiredViewAsType(source, R.id.submit_info_relativeLayout, "field 'submitInfoRelativeLayout'", RelativeLayout.class);
    target.submitInfoImg = Utils.findRequiredViewAsType(source, R.id.submit_info_img, "field 'submitInfoImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    SubmitActivity target = this.target;
    // The target reference is nulled first, so a second unbind throws instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.submitInfoList = null;
    target.step = null;
    target.submitBtSubmit = null;
    target.submitInfoType = null;
    target.submitText = null;
    target.submitInfoRelativeLayout = null;
    target.submitInfoImg = null;

    // Removing the listener drops the anonymous class, and with it the captured target, from the
    // button.
    submitBtSubmitView.setOnClickListener(null);
    submitBtSubmitView = null;

    super.unbind();
  }
}
