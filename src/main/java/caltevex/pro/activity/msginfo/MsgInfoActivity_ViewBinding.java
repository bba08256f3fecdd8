/*
 * Binds the activity's views by id and routes the send button's clicks to its onClick. The
 * constructor lets the base binding run first, then looks up each required view under the given
 * root and assigns it to the activity's fields. unbind clears the same fields and the button's
 * listener, then lets the base class finish.
 */
package caltevex.pro.activity.msginfo;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity_ViewBinding;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;

public class MsgInfoActivity_ViewBinding extends TitleBarActivity_ViewBinding {
  private MsgInfoActivity target;

  private View msginfoBtSendView;

  @UiThread
  public MsgInfoActivity_ViewBinding(MsgInfoActivity target) {
    // Uses the window's decor view as the root, so each id may sit anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MsgInfoActivity_ViewBinding(final MsgInfoActivity target, View source) {
    super(target, source);

    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.msginfoRecyclerview = Utils.findRequiredViewAsType(source, R.id.msginfo_recyclerview, "field 'msginfoRecyclerview'", LQRRecyclerView.class);
    target.msginfoEditMsg = Utils.findRequiredViewAsType(source, R.id.msginfo_edit_msg, "field 'msginfoEditMsg'", EditText.class);
    // The send button is held as a plain View first so the same instance can carry the listener
    // and have it removed in unbind.
    View view = Utils.findRequiredView(source, R.id.msginfo_bt_send, "field 'msginfoBtSend' and method 'onClick'");
    target.msginfoBtSend = Utils.castView(view, R.id.msginfo_bt_send, "field 'msginfoBtSend'", Button.class);
    msginfoBtSendView = view;
    // The debouncing listener ignores further taps until the main thread has run again, so a quick
    // double tap produces one onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.msginfoLayoutBottom = Utils.findRequiredViewAsType(source, R.id.msginfo_layout_bottom, "field 'msginfoLayoutBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MsgInfoActivity target = this.target;
    // Because target is set to null below, a second unbind fails here instead of clearing fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.msginfoRecyclerview = null;
    target.msginfoEditMsg = null;
    target.msginfoBtSend = null;
    target.msginfoLayoutBottom = null;

    msginfoBtSendView.setOnClickListener(null);
    msginfoBtSendView = null;

    super.unbind();
  }
}
