/*
 * Fills all twelve view fields of a message row holder: the message's avatar, marker, name,
 * status, date, text and picture grid, and the answer's avatar, name, date and text plus the
 * layout around them. Each lookup searches the row's inflated view and fails with an error naming
 * the field if the id is absent, so the row layout must contain every one of these ids. unbind
 * clears the same fields in the same order and rejects a second call.
 */
package caltevex.pro.activity.msginfo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltevex.pro.R;

public class MsgInfoAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MsgInfoAdapter.ViewHolder target;

  @UiThread
  public MsgInfoAdapter$ViewHolder_ViewBinding(MsgInfoAdapter.ViewHolder target, View source) {
    this.target = target;

    target.itemPatientTextHead = Utils.findRequiredViewAsType(source, R.id.item_patient_text_head, "field 'itemPatientTextHead'", ImageView.class);
    target.itemXin = Utils.findRequiredViewAsType(source, R.id.item_xin, "field 'itemXin'", TextView.class);
    target.itemPatientTextName = Utils.findRequiredViewAsType(source, R.id.item_patient_text_name, "field 'itemPatientTextName'", TextView.class);
    target.itemPatientTextState = Utils.findRequiredViewAsType(source, R.id.item_patient_text_state, "field 'itemPatientTextState'", TextView.class);
    target.itemPatientDate = Utils.findRequiredViewAsType(source, R.id.item_patient_date, "field 'itemPatientDate'", TextView.class);
    target.itemPatientTextStr = Utils.findRequiredViewAsType(source, R.id.item_patient_text_str, "field 'itemPatientTextStr'", TextView.class);
    // Bound as a RecyclerView because the adapter gives each row its own nested picture adapter.
    target.itemPatientPicGridview = Utils.findRequiredViewAsType(source, R.id.item_patient_pic_gridview, "field 'itemPatientPicGridview'", RecyclerView.class);
    target.itemDoctorTextHead = Utils.findRequiredViewAsType(source, R.id.item_doctor_text_head, "field 'itemDoctorTextHead'", ImageView.class);
    target.itemDoctorTextName = Utils.findRequiredViewAsType(source, R.id.item_doctor_text_name, "field 'itemDoctorTextName'", TextView.class);
    target.itemDoctorDate = Utils.findRequiredViewAsType(source, R.id.item_doctor_date, "field 'itemDoctorDate'", TextView.class);
    target.itemDoctorTextStr = Utils.findRequiredViewAsType(source, R.id.item_doctor_text_str, "field 'itemDoctorTextStr'", TextView.class);
    // Wraps the answer views, which the adapter hides as one unit when a message has no answer.
    target.itemDoctorLayout = Utils.findRequiredViewAsType(source, R.id.item_doctor_layout, "field 'itemDoctorLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgInfoAdapter.ViewHolder target = this.target;
    // A null target means unbind already ran, so the call fails instead of touching the holder
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPatientTextHead = null;
    target.itemXin = null;
    target.itemPatientTextName = null;
    target.itemPatientTextState = null;
    target.itemPatientDate = null;
    target.itemPatientTextStr = null;
    target.itemPatientPicGridview = null;
    target.itemDoctorTextHead = null;
    target.itemDoctorTextName = null;
    target.itemDoctorDate = null;
    target.itemDoctorTextStr = null;
    target.itemDoctorLayout = null;
  }
}
