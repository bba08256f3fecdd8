/*
 * Binds GameDevice's empty-state layout, recycler view and next button from the activity's window.
 * Taps on the next button, the back icon and tv_function go to the activity's single onClick. The
 * fields are valid only between construction and unbind, which nulls all three fields, removes all
 * three listeners and then lets the title-bar binding release its part.
 */
package caltevex.pro.activity.manage.game.device;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity_ViewBinding;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;
import caltevex.pro.widget.roundview.RoundTextView;

/**
 * ButterKnife binding for GameDevice, as its annotation processor writes it: the @BindView fields and
 * the @OnClick views, whose clicks go to GameDevice.onClick.
 */
public class GameDevice_ViewBinding extends TitleBarActivity_ViewBinding {
  private GameDevice target;

  private View ivBackView;
  private View tvFunctionView;
  /**
   * Held here because unbind clears the next button's activity field before it detaches the
   * listener, and the other two views have no activity field.
   */
  private View btNextView;

  @UiThread
  public GameDevice_ViewBinding(GameDevice target) {
    // Uses the window's decor view as the search root, so the content view must be set before this
    // runs or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameDevice_ViewBinding(final GameDevice target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.clientNotListLayout = Utils.findRequiredViewAsType(source, R.id.client_not_list_layout, "field 'clientNotListLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", LQRRecyclerView.class);
    // The description names both the field and the method, so a missing bt_next fails with a
    // message that names both.
    view = Utils.findRequiredView(source, R.id.bt_next, "field 'btNext' and method 'onClick'");
    target.btNext = Utils.castView(view, R.id.bt_next, "field 'btNext'", RoundTextView.class);
    btNextView = view;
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
    GameDevice target = this.target;
    // A second call finds target already null and throws, which stops the same binding from being
    // unbound twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clientNotListLayout = null;
    target.mRecyclerView = null;
    target.btNext = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvFunctionView.setOnClickListener(null);
    tvFunctionView = null;
    btNextView.setOnClickListener(null);
    btNextView = null;

    super.unbind();
  }
}
