/*
 * Binds GameDeviceRankingInfo's recycler view and edit area from the activity's window, and sends
 * taps on the edit area and the back icon to the activity's onClick. unbind clears the two fields,
 * detaches both listeners and then calls the title-bar binding's unbind.
 */
package caltevex.pro.activity.manage.game.ranking;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity_ViewBinding;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;

/**
 * ButterKnife binding for GameDeviceRankingInfo, as its annotation processor writes it: the @BindView fields and
 * the @OnClick views, whose clicks go to GameDeviceRankingInfo.onClick.
 */
public class GameDeviceRankingInfo_ViewBinding extends TitleBarActivity_ViewBinding {
  private GameDeviceRankingInfo target;

  private View ivBackView;
  /**
   * Lets unbind reach the edit area's listener after the activity's reEdit field has been cleared.
   */
  private View reEditView;

  @UiThread
  public GameDeviceRankingInfo_ViewBinding(GameDeviceRankingInfo target) {
    // The content view must be set first; otherwise the ids below are not in the window and the
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameDeviceRankingInfo_ViewBinding(final GameDeviceRankingInfo target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", LQRRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.re_edit, "field 'reEdit' and method 'onClick'");
    // re_edit must be a RelativeLayout or a subclass in the layout; otherwise construction throws
    // with the field name in the message.
    target.reEdit = Utils.castView(view, R.id.re_edit, "field 'reEdit'", RelativeLayout.class);
    reEditView = view;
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
  }

  @Override
  public void unbind() {
    GameDeviceRankingInfo target = this.target;
    // Throws on a second unbind, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.reEdit = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    reEditView.setOnClickListener(null);
    reEditView = null;

    super.unbind();
  }
}
