/*
 * Binds HistoryGame's month calendar, date label, left and right buttons, list, empty-state layout
 * and top text from the activity's window into its fields. The left button, the right button and
 * the back icon share one path: a debouncing listener hands the tapped view to the activity's
 * onClick, which separates them by the view it gets. unbind must be called at most once. It clears
 * the seven fields, detaches the three listeners and finishes with the title-bar binding.
 */
package caltevex.pro.activity.manage.game.history;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity_ViewBinding;
import caltevex.pro.widget.datepicker.MonthDateView;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;

/**
 * ButterKnife binding for HistoryGame, as its annotation processor writes it: the @BindView fields and
 * the @OnClick views, whose clicks go to HistoryGame.onClick.
 */
public class HistoryGame_ViewBinding extends TitleBarActivity_ViewBinding {
  private HistoryGame target;

  private View ivBackView;
  private View btLeftView;
  private View btRightView;

  @UiThread
  public HistoryGame_ViewBinding(HistoryGame target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HistoryGame_ViewBinding(final HistoryGame target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.clientNotListLayout = Utils.findRequiredViewAsType(source, R.id.client_not_list_layout, "field 'clientNotListLayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", LQRRecyclerView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The right button is looked up before the calendar and the left button. The lookups are
    // independent, so the order only changes which missing id is reported first.
    view = Utils.findRequiredView(source, R.id.bt_right, "field 'btRight' and method 'onClick'");
    // Cast to RelativeLayout, so the layout must declare bt_right as that type or a subclass, or
    // binding throws.
    target.btRight = Utils.castView(view, R.id.bt_right, "field 'btRight'", RelativeLayout.class);
    btRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.monthDateView = Utils.findRequiredViewAsType(source, R.id.monthDateView, "field 'monthDateView'", MonthDateView.class);
    view = Utils.findRequiredView(source, R.id.bt_left, "field 'btLeft' and method 'onClick'");
    target.btLeft = Utils.castView(view, R.id.bt_left, "field 'btLeft'", RelativeLayout.class);
    btLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a field only; it takes no taps.
    target.gamedevicerankingTopTv = Utils.findRequiredViewAsType(source, R.id.gamedeviceranking_top_tv, "field 'gamedevicerankingTopTv'", TextView.class);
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
    // Copying into a local lets the method null this.target at once and still reach the activity's
    // fields below.
    HistoryGame target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clientNotListLayout = null;
    target.mRecyclerView = null;
    target.tvDate = null;
    target.btRight = null;
    target.monthDateView = null;
    target.btLeft = null;
    target.gamedevicerankingTopTv = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btLeftView.setOnClickListener(null);
    btLeftView = null;
    btRightView.setOnClickListener(null);
    btRightView = null;

    super.unbind();
  }
}
