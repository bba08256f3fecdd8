/*
 * Binds the consultation screen's views to fields of a ConSActivity after the parent class has
 * made the title-bar bindings, and releases them again on unbind. Each view is looked up by
 * resource id under a root view and cast to the field's type. The quoted field name appears in the
 * error if a view is missing or has another type. unbind clears every field here, then lets the
 * parent clear its own.
 */
package caltevex.pro.client.module.consulting;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity_ViewBinding;
import caltevex.pro.widget.NoTouchLinearLayout;

public class ConSActivity_ViewBinding extends TitleBarActivity_ViewBinding {
  private ConSActivity target;

  @UiThread
  public ConSActivity_ViewBinding(ConSActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs, or the lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConSActivity_ViewBinding(ConSActivity target, View source) {
    // The parent binds first, so the title-bar fields are set before this class's own fields.
    super(target, source);

    this.target = target;

    target.ivAskUser = Utils.findRequiredViewAsType(source, R.id.iv_ask_user, "field 'ivAskUser'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvMsgContent = Utils.findRequiredViewAsType(source, R.id.tv_msg_content, "field 'tvMsgContent'", TextView.class);
    target.cvTime = Utils.findRequiredViewAsType(source, R.id.cv_time, "field 'cvTime'", CountdownView.class);
    target.tvDetail = Utils.findRequiredViewAsType(source, R.id.tv_detail, "field 'tvDetail'", TextView.class);
    target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
    target.mCommentEdittext = Utils.findRequiredViewAsType(source, R.id.edit_comment, "field 'mCommentEdittext'", EditText.class);
    target.checkboxAnonymous = Utils.findRequiredViewAsType(source, R.id.checkbox_anonymous, "field 'checkboxAnonymous'", CheckBox.class);
    target.butCommentSend = Utils.findRequiredViewAsType(source, R.id.but_comment_send, "field 'butCommentSend'", Button.class);
    target.mLytCommentVG = Utils.findRequiredViewAsType(source, R.id.ll_comment_test, "field 'mLytCommentVG'", LinearLayout.class);
    target.mLytEdittextVG = Utils.findRequiredViewAsType(source, R.id.edit_vg_lyt, "field 'mLytEdittextVG'", NoTouchLinearLayout.class);
  }

  @Override
  public void unbind() {
    ConSActivity target = this.target;
    // target is nulled by the first unbind, so a second call stops here instead of clearing the
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAskUser = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvMsgContent = null;
    target.cvTime = null;
    target.tvDetail = null;
    target.tvReply = null;
    target.mCommentEdittext = null;
    target.checkboxAnonymous = null;
    target.butCommentSend = null;
    target.mLytCommentVG = null;
    target.mLytEdittextVG = null;

    // Parent cleanup runs last, after this class's fields are cleared.
    super.unbind();
  }
}
