/*
 * Binds an Activated screen's list, header, empty-list layout and two tab texts with their bars,
 * after the title-bar superclass has bound its part. The two tab texts are both fields and click
 * sources. seach_layout, iv_back and tv_function are click sources only. Every clickable view is
 * also kept in a private field so unbind can detach it. unbind nulls seven activity fields, clears
 * five listeners and ends with the superclass unbind, throwing if the binding was already cleared.
 */
package caltevex.pro.activity.manage.activated;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity_ViewBinding;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;

/**
 * ButterKnife binding for Activated, as its annotation processor writes it: the @BindView fields and
 * the @OnClick views, whose clicks go to Activated.onClick.
 */
public class Activated_ViewBinding extends TitleBarActivity_ViewBinding {
  /**
   * Nulled by unbind; a null here is what makes a second unbind throw.
   */
  private Activated target;

  /**
   * These five references exist only for unbind; three of them belong to views that have no field
   * on Activated.
   */
  private View seachLayoutView;
  private View myTabTextLeftView;
  private View myTabTextRightView;
  private View ivBackView;
  private View tvFunctionView;

  @UiThread
  public Activated_ViewBinding(Activated target) {
    // Searches under the decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activated_ViewBinding(final Activated target, View source) {
    // The superclass binds first and its unbind runs last, so this class's work nests inside it.
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", LQRRecyclerView.class);
    // topView is taken as a plain View, so no cast check applies to it.
    target.topView = Utils.findRequiredView(source, R.id.top_view, "field 'topView'");
    target.clientNotListLayout = Utils.findRequiredViewAsType(source, R.id.client_not_list_layout, "field 'clientNotListLayout'", LinearLayout.class);
    // The view is found once, then cast into the field and given a listener; castView throws if it
    // is not a TextView.
    view = Utils.findRequiredView(source, R.id.my_tab_text_left, "field 'myTabTextLeft' and method 'onClick'");
    target.myTabTextLeft = Utils.castView(view, R.id.my_tab_text_left, "field 'myTabTextLeft'", TextView.class);
    myTabTextLeftView = view;
    // Each clickable view gets its own anonymous listener, but the debounce state is shared, so a
    // click on one tab right after another is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myTabBarLeft = Utils.findRequiredViewAsType(source, R.id.my_tab_bar_left, "field 'myTabBarLeft'", TextView.class);
    view = Utils.findRequiredView(source, R.id.my_tab_text_right, "field 'myTabTextRight' and method 'onClick'");
    target.myTabTextRight = Utils.castView(view, R.id.my_tab_text_right, "field 'myTabTextRight'", TextView.class);
    myTabTextRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.myTabBarRight = Utils.findRequiredViewAsType(source, R.id.my_tab_bar_right, "field 'myTabBarRight'", TextView.class);
    // Only a listener is attached to seach_layout, iv_back and tv_function, so their descriptions
    // name just the method.
    view = Utils.findRequiredView(source, R.id.seach_layout, "method 'onClick'");
    seachLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_function, "method 'onClick'");
    tvFunctionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Activated target = this.target;
    // A repeat call throws here before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.topView = null;
    target.clientNotListLayout = null;
    target.myTabTextLeft = null;
    target.myTabBarLeft = null;
    target.myTabTextRight = null;
    target.myTabBarRight = null;

    // Each of the five views drops its listener, which would otherwise keep the activity
    // reachable.
    seachLayoutView.setOnClickListener(null);
    seachLayoutView = null;
    myTabTextLeftView.setOnClickListener(null);
    myTabTextLeftView = null;
    myTabTextRightView.setOnClickListener(null);
    myTabTextRightView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvFunctionView.setOnClickListener(null);
    tvFunctionView = null;

    // Called last, once this class's fields and listeners are cleared.
    super.unbind();
  }
}
