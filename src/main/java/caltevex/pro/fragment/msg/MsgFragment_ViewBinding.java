/*
 * Connects MsgFragment's four view fields to views found under the given root and sends clicks on
 * both tab views to its onClick. The tab views are also kept here so that unbind can detach their
 * listeners. unbind clears every field and listener; a second call throws.
 */
package caltevex.pro.fragment.msg;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import caltevex.pro.R;

public class MsgFragment_ViewBinding implements Unbinder {
  private MsgFragment target;

  /**
   * Kept only so that unbind can remove this view's click listener.
   */
  private View msgTabTextLeftView;

  private View msgTabTextRightView;

  @UiThread
  public MsgFragment_ViewBinding(final MsgFragment target, View source) {
    this.target = target;

    // A required lookup fails with an exception naming the field when the id is absent from the
    // layout.
    target.msgRecyclerview = Utils.findRequiredViewAsType(source, R.id.msg_recyclerview, "field 'msgRecyclerview'", RecyclerView.class);
    target.msgRefreshText = Utils.findRequiredViewAsType(source, R.id.msg_refresh_text, "field 'msgRefreshText'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.msg_tab_text_left, "field 'msgTabTextLeft' and method 'onClick'");
    target.msgTabTextLeft = Utils.castView(view, R.id.msg_tab_text_left, "field 'msgTabTextLeft'", TextView.class);
    msgTabTextLeftView = view;
    // ButterKnife's debouncing listener drops a second click posted before the first is handled,
    // so one tap switches tabs once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.msg_tab_text_right, "field 'msgTabTextRight' and method 'onClick'");
    target.msgTabTextRight = Utils.castView(view, R.id.msg_tab_text_right, "field 'msgTabTextRight'", TextView.class);
    msgTabTextRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MsgFragment target = this.target;
    // Clearing target first makes any repeated unbind fail here rather than touch null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.msgRecyclerview = null;
    target.msgRefreshText = null;
    target.msgTabTextLeft = null;
    target.msgTabTextRight = null;

    msgTabTextLeftView.setOnClickListener(null);
    msgTabTextLeftView = null;
    msgTabTextRightView.setOnClickListener(null);
    msgTabTextRightView = null;
  }
}
