/*
 * Wires a GameinfoActivity's views to its fields and sends three of them to its onClick, then
 * undoes that on unbind. The constructor first lets TitleBarActivity_ViewBinding bind its part. It
 * then looks up each view by id under source, casting it where the activity has a typed field, and
 * keeps every clickable view in a private field so unbind can detach its listener later. unbind
 * nulls the activity's fields, clears the three listeners and calls the superclass unbind last; it
 * can succeed only once per binding.
 */
package caltevex.pro.activity.event.gameinfo;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity_ViewBinding;
import caltevex.pro.widget.GetMedalLayout;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;

/**
 * ButterKnife binding for GameinfoActivity: its views, and the clicks of its @OnClick ids sent to onClick.
 */
public class GameinfoActivity_ViewBinding extends TitleBarActivity_ViewBinding {
  /**
   * Held until unbind, which sets it to null; that null is how a second unbind is detected.
   */
  private GameinfoActivity target;

  private View viewIvBack;

  private View viewTvFunction;

  /**
   * seach_layout has no field on the activity, so this reference is the only handle unbind has for
   * removing its listener.
   */
  private View viewSeachLayout;

  @UiThread
  public GameinfoActivity_ViewBinding(GameinfoActivity target) {
    // Searches ids under the window's decor view, so the activity's content must be set before
    // this runs, or findRequiredView throws for the first missing id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameinfoActivity_ViewBinding(final GameinfoActivity target, View source) {
    // Java requires the super call first; its counterpart, super.unbind, is likewise the last step
    // of unbind, so this class's work nests inside the superclass's.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if iv_back is absent; the description string is used only to name
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // ButterKnife's debouncing listener ignores further clicks, on any bound view, until a
    // re-enable it posts to the main thread has run, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_function, "field 'tvFunction' and method 'onClick'");
    target.tvFunction = Utils.castView(view, R.id.tv_function, "field 'tvFunction'", TextView.class);
    viewTvFunction = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Only a listener is attached here; with no field to fill, the description mentions just the
    // method.
    view = Utils.findRequiredView(source, R.id.seach_layout, "method 'onClick'");
    viewSeachLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining lookups fill fields only, with no click handling; each throws if its id is
    // missing or the view is not of the named class.
    target.creategameInfoRecyclerview = Utils.findRequiredViewAsType(source, R.id.creategame_info_recyclerview, "field 'creategameInfoRecyclerview'", LQRRecyclerView.class);
    target.gmlGold = Utils.findRequiredViewAsType(source, R.id.gml_gold, "field 'gmlGold'", GetMedalLayout.class);
    target.gmlSilver = Utils.findRequiredViewAsType(source, R.id.gml_silver, "field 'gmlSilver'", GetMedalLayout.class);
    target.gmlCopper = Utils.findRequiredViewAsType(source, R.id.gml_copper, "field 'gmlCopper'", GetMedalLayout.class);
    target.gameFinishMedalLayout = Utils.findRequiredViewAsType(source, R.id.game_finish_medal_layout, "field 'gameFinishMedalLayout'", LinearLayout.class);
    target.creategameInfoText = Utils.findRequiredViewAsType(source, R.id.creategame_info_text, "field 'creategameInfoText'", TextView.class);
    target.activityGameinfo = Utils.findRequiredViewAsType(source, R.id.activity_gameinfo, "field 'activityGameinfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GameinfoActivity target = this.target;
    // A repeat call throws here instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitle = null;
    target.tvSize = null;
    target.tvFunction = null;
    target.creategameInfoRecyclerview = null;
    target.gmlGold = null;
    target.gmlSilver = null;
    target.gmlCopper = null;
    target.gameFinishMedalLayout = null;
    target.creategameInfoText = null;
    target.activityGameinfo = null;

    // Removing the listeners stops the views from holding the anonymous listeners, each of which
    // refers to the activity.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvFunction.setOnClickListener(null);
    viewTvFunction = null;
    viewSeachLayout.setOnClickListener(null);
    viewSeachLayout = null;

    // The superclass is unbound only after this class has cleared its own fields and listeners.
    super.unbind();
  }
}
