/*
 * Binds Challengeinfo's list and count views after the title-bar binding has run, and routes the
 * back arrow and the right-hand title button to the activity's onClick. Each lookup here is
 * required, so a layout without any of these ids throws during construction; unbind clears this
 * class's views first, then calls super.unbind.
 */
package caltevex.pro.activity.event.challengeinfo;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity_ViewBinding;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;

/**
 * ButterKnife binding for Challengeinfo: its views, and the clicks of its @OnClick ids sent to onClick.
 */
public class Challengeinfo_ViewBinding extends TitleBarActivity_ViewBinding {
  private Challengeinfo target;

  private View viewIvBack;

  private View viewTvFunction;

  @UiThread
  public Challengeinfo_ViewBinding(Challengeinfo target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Challengeinfo_ViewBinding(final Challengeinfo target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.challengeinfoRecyclerview = Utils.findRequiredViewAsType(source, R.id.challengeinfo_recyclerview, "field 'challengeinfoRecyclerview'", LQRRecyclerView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    // This listener replaces the superclass's on the same view; both call the same onClick.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_function gets a click handler only here; the superclass binds it as a field but adds no
    // listener, so without this block taps on it do nothing.
    view = Utils.findRequiredView(source, R.id.tv_function, "method 'onClick'");
    viewTvFunction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading and nulling target first makes a repeated unbind fail at once instead of touching
    // the views again.
    Challengeinfo target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.challengeinfoRecyclerview = null;
    target.tvSize = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvFunction.setOnClickListener(null);
    viewTvFunction = null;

    super.unbind();
  }
}
