/*
 * Binds GameOfficial's views on top of the title-bar binding: the superclass constructor runs
 * first, then bt_sl and iv_back are looked up as required views, so a layout missing either throws
 * while the binding is built. unbind clears this class's field and listeners before handing over
 * to the superclass.
 */
package caltevex.pro.activity.event;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity_ViewBinding;

/**
 * Binds GameOfficial's button and sends its clicks and the back arrow's to GameOfficial.onClick, as
 * ButterKnife's processor would.
 */
public class GameOfficial_ViewBinding extends TitleBarActivity_ViewBinding {
  private GameOfficial target;

  private View btSlView;

  private View ivBackView;

  @UiThread
  public GameOfficial_ViewBinding(GameOfficial target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GameOfficial_ViewBinding(final GameOfficial target, View source) {
    super(target, source);

    this.target = target;

    View view = Utils.findRequiredView(source, R.id.bt_sl, "field 'btSl' and method 'onClick'");
    target.btSl = Utils.castView(view, R.id.bt_sl, "field 'btSl'", Button.class);
    btSlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Setting a listener here replaces the one the superclass put on iv_back, since a view holds
    // one click listener; both forward to the same onClick.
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
    // The null check is on this class's own target field, so a second unbind throws here, before
    // super.unbind runs.
    GameOfficial target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btSl = null;

    btSlView.setOnClickListener(null);
    btSlView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
