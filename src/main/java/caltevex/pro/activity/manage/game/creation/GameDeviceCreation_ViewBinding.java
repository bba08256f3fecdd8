/*
 * Binds GameDeviceCreation's form: a name field, start and end time labels, a checkbox, a list
 * button, two text views, a layout and a recycler view, all looked up in the activity's window and
 * written into its fields. Six views get a debouncing click listener that passes the tapped view
 * to the activity's one onClick, which has to tell them apart by the view it receives.
 * Construction must finish before the activity reads any of these fields. unbind clears the
 * fields, detaches all six listeners and hands over to the title-bar binding last.
 */
package caltevex.pro.activity.manage.game.creation;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity_ViewBinding;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;

/**
 * ButterKnife binding for GameDeviceCreation, as its annotation processor writes it: the @BindView fields and
 * the @OnClick views, whose clicks go to GameDeviceCreation.onClick.
 */
public class GameDeviceCreation_ViewBinding extends TitleBarActivity_ViewBinding {
  /**
   * Non-null only between construction and unbind; unbind relies on the null value to refuse a
   * second call.
   */
  private GameDeviceCreation target;

  /**
   * These six references exist so unbind can detach the listeners. iv_back and tv_function are
   * bound for clicks only and have no field on the activity.
   */
  private View ivBackView;
  private View tvFunctionView;
  private View gamedevicecreationStartTimeView;
  private View gamedevicecreationEndTimeView;
  private View gamedevicecreationBtListView;
  private View gamedevicecreationCheckboxView;

  @UiThread
  public GameDeviceCreation_ViewBinding(GameDeviceCreation target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameDeviceCreation_ViewBinding(final GameDeviceCreation target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvExpansion = Utils.findRequiredViewAsType(source, R.id.tv_expansion, "field 'tvExpansion'", TextView.class);
    target.tvLine = Utils.findRequiredViewAsType(source, R.id.tv_line, "field 'tvLine'", TextView.class);
    target.gamedevicecreationName = Utils.findRequiredViewAsType(source, R.id.gamedevicecreation_name, "field 'gamedevicecreationName'", EditText.class);
    // A view that is both a field and a click target is found once and then cast. The cast throws
    // IllegalStateException, naming the field, if the layout holds a different widget type, and a
    // missing id fails the same way.
    view = Utils.findRequiredView(source, R.id.gamedevicecreation_start_time, "field 'gamedevicecreationStartTime' and method 'onClick'");
    target.gamedevicecreationStartTime = Utils.castView(view, R.id.gamedevicecreation_start_time, "field 'gamedevicecreationStartTime'", TextView.class);
    gamedevicecreationStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gamedevicecreation_end_time, "field 'gamedevicecreationEndTime' and method 'onClick'");
    target.gamedevicecreationEndTime = Utils.castView(view, R.id.gamedevicecreation_end_time, "field 'gamedevicecreationEndTime'", TextView.class);
    gamedevicecreationEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gamedevicecreation_checkbox, "field 'gamedevicecreationCheckbox' and method 'onClick'");
    target.gamedevicecreationCheckbox = Utils.castView(view, R.id.gamedevicecreation_checkbox, "field 'gamedevicecreationCheckbox'", CheckBox.class);
    gamedevicecreationCheckboxView = view;
    // The checkbox gets a plain click listener, not a checked-change listener. A CompoundButton
    // toggles inside performClick before it notifies click listeners, so onClick sees the new
    // checked state.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gamedevicecreation_bt_list, "field 'gamedevicecreationBtList' and method 'onClick'");
    target.gamedevicecreationBtList = Utils.castView(view, R.id.gamedevicecreation_bt_list, "field 'gamedevicecreationBtList'", Button.class);
    gamedevicecreationBtListView = view;
    // DebouncingOnClickListener drops taps that arrive before the main thread has finished with
    // the previous one, so a quick double tap on the list button reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", LQRRecyclerView.class);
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
    // Reads the target into a local and nulls the field before clearing anything, so a second
    // unbind throws instead of touching stale views.
    GameDeviceCreation target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExpansion = null;
    target.tvLine = null;
    target.gamedevicecreationName = null;
    target.gamedevicecreationStartTime = null;
    target.gamedevicecreationEndTime = null;
    target.gamedevicecreationCheckbox = null;
    target.gamedevicecreationBtList = null;
    target.tvNumber = null;
    target.layout = null;
    target.mRecyclerView = null;

    // Each listener is removed before its reference is dropped; nulling only the reference would
    // leave the view holding a listener that still calls the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvFunctionView.setOnClickListener(null);
    tvFunctionView = null;
    gamedevicecreationStartTimeView.setOnClickListener(null);
    gamedevicecreationStartTimeView = null;
    gamedevicecreationEndTimeView.setOnClickListener(null);
    gamedevicecreationEndTimeView = null;
    gamedevicecreationBtListView.setOnClickListener(null);
    gamedevicecreationBtListView = null;
    gamedevicecreationCheckboxView.setOnClickListener(null);
    gamedevicecreationCheckboxView = null;

    super.unbind();
  }
}
