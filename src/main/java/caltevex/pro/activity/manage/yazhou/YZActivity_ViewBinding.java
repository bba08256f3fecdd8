/*
 * Connects YZActivity's annotated fields to views found under a root view and sends clicks on the
 * send and detail buttons to the activity's onClick. The constructor fills the fields and keeps
 * the two clickable views so unbind can detach their listeners. unbind must be called at most
 * once, and it clears everything before the parent binding does the same.
 */
package caltevex.pro.activity.manage.yazhou;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity_ViewBinding;
import caltevex.pro.widget.roundview.RoundTextView;

public class YZActivity_ViewBinding extends TitleBarActivity_ViewBinding {
  private YZActivity target;

  private View view2131689856;

  private View view2131689852;

  @UiThread
  public YZActivity_ViewBinding(YZActivity target) {
    // With no explicit root, views are looked up from the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YZActivity_ViewBinding(final YZActivity target, View source) {
    // The parent binding runs first and binds the title bar fields that this screen inherits.
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, so a layout
    // change fails at bind time rather than later with a null field.
    target.yazhouListView = Utils.findRequiredViewAsType(source, R.id.yazhou_listView, "field 'yazhouListView'", ListView.class);
    target.yaUserName = Utils.findRequiredViewAsType(source, R.id.ya_user_name, "field 'yaUserName'", TextView.class);
    target.yaUserHead = Utils.findRequiredViewAsType(source, R.id.ya_user_head, "field 'yaUserHead'", ImageView.class);
    target.msginfoLayoutBottom = Utils.findRequiredViewAsType(source, R.id.msginfo_layout_bottom, "field 'msginfoLayoutBottom'", LinearLayout.class);
    target.yaUserDate = Utils.findRequiredViewAsType(source, R.id.ya_user_date, "field 'yaUserDate'", TextView.class);
    target.yzEditMsg = Utils.findRequiredViewAsType(source, R.id.yz_edit_msg, "field 'yzEditMsg'", EditText.class);
    view = Utils.findRequiredView(source, R.id.yz_bt_send, "field 'yzBtSend' and method 'onClick'");
    target.yzBtSend = Utils.castView(view, R.id.yz_bt_send, "field 'yzBtSend'", Button.class);
    // Kept only so that unbind can remove this listener.
    view2131689856 = view;
    // The debouncing listener ignores a repeat click that comes in quick succession, which limits
    // duplicate sends from a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ya_user_syxq, "field 'yaUserSyxq' and method 'onClick'");
    target.yaUserSyxq = Utils.castView(view, R.id.ya_user_syxq, "field 'yaUserSyxq'", RoundTextView.class);
    view2131689852 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.yaUserNote = Utils.findRequiredViewAsType(source, R.id.ya_user_note, "field 'yaUserNote'", TextView.class);
    target.yaUserInfo = Utils.findRequiredViewAsType(source, R.id.ya_user_info, "field 'yaUserInfo'", RoundTextView.class);
    target.itemXin = Utils.findRequiredViewAsType(source, R.id.item_xin, "field 'itemXin'", TextView.class);
  }

  @Override
  public void unbind() {
    YZActivity target = this.target;
    // A second unbind fails loudly instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.yazhouListView = null;
    target.yaUserName = null;
    target.yaUserHead = null;
    target.msginfoLayoutBottom = null;
    target.yaUserDate = null;
    target.yzEditMsg = null;
    target.yzBtSend = null;
    target.yaUserSyxq = null;
    target.yaUserNote = null;
    target.yaUserInfo = null;
    target.itemXin = null;

    // Listeners are removed so that these views no longer hold a reference to the activity.
    view2131689856.setOnClickListener(null);
    view2131689856 = null;
    view2131689852.setOnClickListener(null);
    view2131689852 = null;

    super.unbind();
  }
}
