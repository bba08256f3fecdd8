/*
 * Binds the giveback screen's views to its fields: it finds each required view in the source,
 * stores it on the target, and wires the bind and discern buttons to target.onClick through
 * debouncing listeners. The title-bar bindings come from the superclass constructor. unbind
 * reverses all of it once.
 */
package caltevex.pro.activity.manage.giveback;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity_ViewBinding;

public class Giveback_ViewBinding extends TitleBarActivity_ViewBinding {
  private Giveback target;

  private View scanBindView;
  private View scannerBtDiscernView;

  @UiThread
  public Giveback_ViewBinding(Giveback target) {
    // Uses the activity window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Giveback_ViewBinding(final Giveback target, View source) {
    super(target, source);

    this.target = target;

    // A required lookup throws if the id is missing or has the wrong type, so a layout without any
    // of these views fails at bind time rather than later.
    target.scannerEditor = Utils.findRequiredViewAsType(source, R.id.scanner_editor, "field 'scannerEditor'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.scan_bind, "field 'scanBind' and method 'onClick'");
    target.scanBind = Utils.castView(view, R.id.scan_bind, "field 'scanBind'", Button.class);
    // The raw view is kept so that unbind can remove its click listener.
    scanBindView = view;
    // Debouncing drops rapid repeat taps, so one tap sends at most one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.scanner_bt_discern, "field 'scannerBtDiscern' and method 'onClick'");
    target.scannerBtDiscern = Utils.castView(view, R.id.scanner_bt_discern, "field 'scannerBtDiscern'", Button.class);
    scannerBtDiscernView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.givebackTvMac = Utils.findRequiredViewAsType(source, R.id.giveback_tv_mac, "field 'givebackTvMac'", TextView.class);
    target.givebackRlMac = Utils.findRequiredViewAsType(source, R.id.giveback_rl_mac, "field 'givebackRlMac'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    Giveback target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scannerEditor = null;
    target.scanBind = null;
    target.scannerBtDiscern = null;
    target.givebackTvMac = null;
    target.givebackRlMac = null;

    // Detaching the listeners stops clicks from reaching an activity that has already been
    // unbound.
    scanBindView.setOnClickListener(null);
    scanBindView = null;
    scannerBtDiscernView.setOnClickListener(null);
    scannerBtDiscernView = null;

    // The superclass clears its title-bar bindings last, after this class releases its own.
    super.unbind();
  }
}
