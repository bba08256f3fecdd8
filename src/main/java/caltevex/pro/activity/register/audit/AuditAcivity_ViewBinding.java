/*
 * Binds AuditAcivity's annotated view fields to views in its layout and routes submit-button
 * clicks to the activity's onClick. unbind clears all of it again. Each lookup requires the view
 * to exist with the expected type. unbind can succeed only once per binding.
 */
package caltevex.pro.activity.register.audit;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity_ViewBinding;
import caltevex.pro.widget.RoundImageView;

public class AuditAcivity_ViewBinding extends TitleBarActivity_ViewBinding {
  private AuditAcivity target;

  private View view2131689642;

  @UiThread
  public AuditAcivity_ViewBinding(AuditAcivity target) {
    // Uses the window's decor view as the root, so the content view must already be set, as
    // onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AuditAcivity_ViewBinding(final AuditAcivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.auditTextStr = Utils.findRequiredViewAsType(source, R.id.audit_text_str, "field 'auditTextStr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.audit_bt_submit, "field 'auditBtSubmit' and method 'onClick'");
    target.auditBtSubmit = Utils.castView(view, R.id.audit_bt_submit, "field 'auditBtSubmit'", Button.class);
    // The submit button is kept so unbind can detach its listener after the field is nulled.
    view2131689642 = view;
    // The debouncing listener suppresses rapid repeat clicks before calling target.onClick with
    // the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.auditTextTime = Utils.findRequiredViewAsType(source, R.id.audit_text_time, "field 'auditTextTime'", TextView.class);
    target.auditImg = Utils.findRequiredViewAsType(source, R.id.audit_img, "field 'auditImg'", ImageView.class);
    target.auditImgMirror = Utils.findRequiredViewAsType(source, R.id.audit_img_mirror, "field 'auditImgMirror'", RoundImageView.class);
  }

  @Override
  public void unbind() {
    AuditAcivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.auditTextStr = null;
    target.auditBtSubmit = null;
    target.auditTextTime = null;
    target.auditImg = null;
    target.auditImgMirror = null;

    view2131689642.setOnClickListener(null);
    view2131689642 = null;

    // The superclass releases its own bindings last.
    super.unbind();
  }
}
