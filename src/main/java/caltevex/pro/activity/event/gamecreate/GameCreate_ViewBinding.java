/*
 * Binds GameCreate's creation form after the title-bar binding: two text inputs, the picture list,
 * the type label and five buttons become fields on the activity, and each button plus the back
 * arrow forwards its click to onClick. Every lookup is required, so the layout must hold all ten
 * ids or construction throws. unbind nulls the nine fields, detaches all six listeners, then calls
 * super.unbind to clear the title-bar views.
 */
package caltevex.pro.activity.event.gamecreate;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity_ViewBinding;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;

/**
 * ButterKnife binding for GameCreate: its views, and the clicks of its @OnClick ids sent to onClick.
 */
public class GameCreate_ViewBinding extends TitleBarActivity_ViewBinding {
  private GameCreate target;

  /**
   * One View per click handler is kept so unbind can detach listeners even after the typed fields
   * on the activity have been nulled.
   */
  private View viewIvBack;

  private View viewCreategameBtGameType;

  private View viewCreategameBtGameClient;

  private View viewCreategameBtTimeStart;

  private View viewCreategameBtTimeEnd;

  private View viewCreategameBtCreate;

  @UiThread
  public GameCreate_ViewBinding(GameCreate target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameCreate_ViewBinding(final GameCreate target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The fields without clicks are bound with findRequiredViewAsType, which finds and casts in
    // one step.
    target.creategameEdittextName = Utils.findRequiredViewAsType(source, R.id.creategame_edittext_name, "field 'creategameEdittextName'", EditText.class);
    target.creategamePiclist = Utils.findRequiredViewAsType(source, R.id.creategame_piclist, "field 'creategamePiclist'", LQRRecyclerView.class);
    target.creategameEdittextContent = Utils.findRequiredViewAsType(source, R.id.creategame_edittext_content, "field 'creategameEdittextContent'", EditText.class);
    // Each button is found once as a View and cast separately, so the same view gets both the
    // typed field and the listener.
    view = Utils.findRequiredView(source, R.id.creategame_bt_game_client, "field 'creategameBtGameClient' and method 'onClick'");
    target.creategameBtGameClient = Utils.castView(view, R.id.creategame_bt_game_client, "field 'creategameBtGameClient'", Button.class);
    viewCreategameBtGameClient = view;
    // All six clicks arrive at the same onClick with the tapped view, so the view id is what tells
    // them apart there.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.creategame_bt_game_type, "field 'creategameBtGameType' and method 'onClick'");
    target.creategameBtGameType = Utils.castView(view, R.id.creategame_bt_game_type, "field 'creategameBtGameType'", Button.class);
    viewCreategameBtGameType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // creategameBtGameTypeText is a label with no listener; only the button bound just above
    // responds to taps.
    target.creategameBtGameTypeText = Utils.findRequiredViewAsType(source, R.id.creategame_bt_game_type_text, "field 'creategameBtGameTypeText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.creategame_bt_time_start, "field 'creategameBtTimeStart' and method 'onClick'");
    target.creategameBtTimeStart = Utils.castView(view, R.id.creategame_bt_time_start, "field 'creategameBtTimeStart'", Button.class);
    viewCreategameBtTimeStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.creategame_bt_time_end, "field 'creategameBtTimeEnd' and method 'onClick'");
    target.creategameBtTimeEnd = Utils.castView(view, R.id.creategame_bt_time_end, "field 'creategameBtTimeEnd'", Button.class);
    viewCreategameBtTimeEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.creategame_bt_create, "field 'creategameBtCreate' and method 'onClick'");
    target.creategameBtCreate = Utils.castView(view, R.id.creategame_bt_create, "field 'creategameBtCreate'", Button.class);
    viewCreategameBtCreate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound after the form buttons, and replaces the superclass's back listener on the same view.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GameCreate target = this.target;
    // Throws on a repeated unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.creategameEdittextName = null;
    target.creategamePiclist = null;
    target.creategameEdittextContent = null;
    target.creategameBtGameClient = null;
    target.creategameBtGameType = null;
    target.creategameBtGameTypeText = null;
    target.creategameBtTimeStart = null;
    target.creategameBtTimeEnd = null;
    target.creategameBtCreate = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewCreategameBtGameType.setOnClickListener(null);
    viewCreategameBtGameType = null;
    viewCreategameBtGameClient.setOnClickListener(null);
    viewCreategameBtGameClient = null;
    viewCreategameBtTimeStart.setOnClickListener(null);
    viewCreategameBtTimeStart = null;
    viewCreategameBtTimeEnd.setOnClickListener(null);
    viewCreategameBtTimeEnd = null;
    viewCreategameBtCreate.setOnClickListener(null);
    viewCreategameBtCreate = null;

    // Runs last, so the title-bar fields and the superclass's back-arrow reference are cleared
    // after this class's.
    super.unbind();
  }
}
