/*
 * Connects MeFragment's annotated fields to views in its inflated layout and routes clicks on
 * eight rows to MeFragment.onClick. The constructor looks up each view by id, casts it to the
 * field's type and stores it on the fragment. For clickable rows it also keeps the view in a
 * private field and attaches a listener. unbind reverses all of this, clearing the fragment's view
 * fields and detaching the listeners, and it may be called only once.
 */
package caltevex.pro.fragment.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import caltevex.pro.R;
import caltevex.pro.widget.FlexibleRatingBar;
import caltevex.pro.widget.progressbar.CircularProgress;
import caltevex.pro.widget.roundview.RoundTextView;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which uses that null to refuse a second call.
   */
  private MeFragment target;

  /**
   * These row views are kept only so unbind can remove the listeners attached to them.
   */
  private View rlMyFamilyView;
  private View rlMyOrderView;
  private View rlCjView;
  private View rlMyBindingView;
  private View rlMyShoppingView;
  private View rlSetView;
  private View rlMyStateView;
  private View qrMyQrCodeView;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // Required lookup: it throws if the id is absent from the layout or the view is not an
    // ImageView. The description text names the field in that error.
    target.ivUserHead = Utils.findRequiredViewAsType(source, R.id.iv_user_head, "field 'ivUserHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // Clickable rows are found and cast in two steps because the same view object is also stored
    // below and given a listener.
    view = Utils.findRequiredView(source, R.id.rl_my_family, "field 'rlMyFamily' and method 'onClick'");
    target.rlMyFamily = Utils.castView(view, R.id.rl_my_family, "field 'rlMyFamily'", RelativeLayout.class);
    rlMyFamilyView = view;
    // The anonymous listener captures target. The debouncing base class ignores a rapid repeat
    // click before handing the view to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_order, "field 'rlMyOrder' and method 'onClick'");
    target.rlMyOrder = Utils.castView(view, R.id.rl_my_order, "field 'rlMyOrder'", RelativeLayout.class);
    rlMyOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_cj, "field 'rlCj' and method 'onClick'");
    target.rlCj = Utils.castView(view, R.id.rl_cj, "field 'rlCj'", RelativeLayout.class);
    rlCjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // These two views are only assigned to fields; no listener is attached, and unbind only nulls
    // them.
    target.tvVArrow = Utils.findRequiredViewAsType(source, R.id.tv_v_arrow, "field 'tvVArrow'", TextView.class);
    target.vpVersion = Utils.findRequiredViewAsType(source, R.id.vp_version, "field 'vpVersion'", CircularProgress.class);
    view = Utils.findRequiredView(source, R.id.rl_my_binding, "field 'rlMyBinding' and method 'onClick'");
    target.rlMyBinding = Utils.castView(view, R.id.rl_my_binding, "field 'rlMyBinding'", RelativeLayout.class);
    rlMyBindingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_shopping, "field 'rlMyShopping' and method 'onClick'");
    target.rlMyShopping = Utils.castView(view, R.id.rl_my_shopping, "field 'rlMyShopping'", RelativeLayout.class);
    rlMyShoppingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.meId = Utils.findRequiredViewAsType(source, R.id.me_id, "field 'meId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_set, "field 'rlSet' and method 'onClick'");
    target.rlSet = Utils.castView(view, R.id.rl_set, "field 'rlSet'", RelativeLayout.class);
    rlSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_my_state, "field 'rlMyState' and method 'onClick'");
    target.rlMyState = Utils.castView(view, R.id.rl_my_state, "field 'rlMyState'", RelativeLayout.class);
    rlMyStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.qr_my_qr_code, "field 'qrMyQrCode' and method 'onClick'");
    target.qrMyQrCode = Utils.castView(view, R.id.qr_my_qr_code, "field 'qrMyQrCode'", RelativeLayout.class);
    qrMyQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.rlMyTextState = Utils.findRequiredViewAsType(source, R.id.rl_my_text_state, "field 'rlMyTextState'", TextView.class);
    target.rbStar = Utils.findRequiredViewAsType(source, R.id.rb_star, "field 'rbStar'", FlexibleRatingBar.class);
    target.meScore = Utils.findRequiredViewAsType(source, R.id.me_score, "field 'meScore'", RoundTextView.class);
    target.meNumberClient = Utils.findRequiredViewAsType(source, R.id.me_number_client, "field 'meNumberClient'", TextView.class);
    target.meNumberDevice = Utils.findRequiredViewAsType(source, R.id.me_number_device, "field 'meNumberDevice'", TextView.class);
    target.meNumberMsg = Utils.findRequiredViewAsType(source, R.id.me_number_msg, "field 'meNumberMsg'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // A second unbind fails fast here instead of dereferencing cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared first; the local copy is used to null the fragment's fields
    // below.
    this.target = null;

    // Dropping these references stops the fragment from holding views from a layout it no longer
    // shows.
    target.ivUserHead = null;
    target.tvName = null;
    target.rlMyFamily = null;
    target.rlMyOrder = null;
    target.rlCj = null;
    target.tvVArrow = null;
    target.vpVersion = null;
    target.rlMyBinding = null;
    target.rlMyShopping = null;
    target.meId = null;
    target.rlSet = null;
    target.rlMyState = null;
    target.qrMyQrCode = null;
    target.rlMyTextState = null;
    target.rbStar = null;
    target.meScore = null;
    target.meNumberClient = null;
    target.meNumberDevice = null;
    target.meNumberMsg = null;

    // Each listener captures the fragment. Removing the listeners keeps a surviving view from
    // holding the fragment reachable and from calling onClick after unbind.
    rlMyFamilyView.setOnClickListener(null);
    rlMyFamilyView = null;
    rlMyOrderView.setOnClickListener(null);
    rlMyOrderView = null;
    rlCjView.setOnClickListener(null);
    rlCjView = null;
    rlMyBindingView.setOnClickListener(null);
    rlMyBindingView = null;
    rlMyShoppingView.setOnClickListener(null);
    rlMyShoppingView = null;
    rlSetView.setOnClickListener(null);
    rlSetView = null;
    rlMyStateView.setOnClickListener(null);
    rlMyStateView = null;
    qrMyQrCodeView.setOnClickListener(null);
    qrMyQrCodeView = null;
  }
}
