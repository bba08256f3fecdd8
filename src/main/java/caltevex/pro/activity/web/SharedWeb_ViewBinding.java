/*
 * Binds SharedWeb's seven views into its fields and gives four of them listeners that forward to
 * onClick. It extends no other binding, so it looks up the title bar views itself. unbind removes
 * each listener before nulling the fields, and it throws if called twice.
 */
package caltevex.pro.activity.web;

import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import caltevex.pro.R;

/**
 * ButterKnife binding for SharedWeb: its title bar and web views, and the back, close, share and
 * reload clicks sent to SharedWeb.onClick.
 */
public class SharedWeb_ViewBinding implements Unbinder {
  private SharedWeb target;

  /**
   * Holds only the four clickable views, so unbind can reach each listener without repeating the
   * field list.
   */
  private View[] clicked;

  @UiThread
  public SharedWeb_ViewBinding(SharedWeb target) {
    // The window's decor view is the lookup root, so the layout must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SharedWeb_ViewBinding(final SharedWeb target, View source) {
    this.target = target;

    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvFunction = Utils.findRequiredViewAsType(source, R.id.tv_function, "field 'tvFunction'", TextView.class);
    target.webProgressbar = Utils.findRequiredViewAsType(source, R.id.web_progressbar, "field 'webProgressbar'", ProgressBar.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.webWebview = Utils.findRequiredViewAsType(source, R.id.web_webview, "field 'webWebview'", WebView.class);
    target.webRelativeLayout = Utils.findRequiredViewAsType(source, R.id.web_relativeLayout, "field 'webRelativeLayout'", RelativeLayout.class);
    // Built from the fields just assigned, so the lookups above must come first. tvTitle,
    // webProgressbar and webWebview get no listener.
    clicked = new View[] {target.ivBack, target.ivClose, target.tvFunction, target.webRelativeLayout};
    for (View view : clicked) {
      // Each view gets its own listener, all calling target.onClick, which tells them apart by the
      // view passed in.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }
  }

  @Override
  public void unbind() {
    SharedWeb target = this.target;
    // The first unbind nulled target, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Runs while clicked still holds the views; each listener captures target and is removed here.
    for (View view : clicked) {
      view.setOnClickListener(null);
    }
    clicked = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvFunction = null;
    target.webProgressbar = null;
    target.ivClose = null;
    target.webWebview = null;
    target.webRelativeLayout = null;
  }
}
