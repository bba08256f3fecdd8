/*
 * Binds ClientActivity's views and click handlers to the layout ids, and releases them again. The
 * constructor looks up each required view under source and assigns it to the activity's field. The
 * search layout, remark button and back button get listeners that forward to
 * ClientActivity.onClick. unbind clears those fields and listeners, then delegates to the
 * title-bar binding.
 */
package caltevex.pro.activity.manage.client;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity_ViewBinding;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;

public class ClientActivity_ViewBinding extends TitleBarActivity_ViewBinding {
  /**
   * Set to null by unbind; a second unbind call sees null and throws.
   */
  private ClientActivity target;

  /**
   * Kept so unbind can remove the click listeners after the activity's fields are cleared.
   */
  private View seachLayoutView;
  private View familyModifyNameView;
  private View ivBackView;

  @UiThread
  public ClientActivity_ViewBinding(ClientActivity target) {
    // Uses the window's decor view as the root for every id lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientActivity_ViewBinding(final ClientActivity target, View source) {
    // The superclass binds the title-bar views first, including the title text used by the
    // activity.
    super(target, source);

    this.target = target;

    target.clientList = Utils.findRequiredViewAsType(source, R.id.client_list, "field 'clientList'", LQRRecyclerView.class);
    target.clientNotListLayout = Utils.findRequiredViewAsType(source, R.id.client_not_list_layout, "field 'clientNotListLayout'", LinearLayout.class);
    View view;
    // Findrequired lookups throw when the id is missing, so layout changes must keep every bound
    // id.
    view = Utils.findRequiredView(source, R.id.seach_layout, "field 'seachLayout' and method 'onClick'");
    target.seachLayout = Utils.castView(view, R.id.seach_layout, "field 'seachLayout'", RelativeLayout.class);
    seachLayoutView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before forwarding to the shared
    // onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.familyName1 = Utils.findRequiredViewAsType(source, R.id.family_name_1, "field 'familyName1'", TextView.class);
    target.familyName2 = Utils.findRequiredViewAsType(source, R.id.family_name_2, "field 'familyName2'", TextView.class);
    target.familyClientNumber = Utils.findRequiredViewAsType(source, R.id.family_client_number, "field 'familyClientNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.family_modify_name, "field 'familyModifyName' and method 'onClick'");
    target.familyModifyName = Utils.castView(view, R.id.family_modify_name, "field 'familyModifyName'", TextView.class);
    familyModifyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.familyHead = Utils.findRequiredViewAsType(source, R.id.family_head, "field 'familyHead'", LinearLayout.class);
    // The back button is bound only for its click and is not stored in a field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ClientActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clientList = null;
    target.clientNotListLayout = null;
    target.seachLayout = null;
    target.familyName1 = null;
    target.familyName2 = null;
    target.familyClientNumber = null;
    target.familyModifyName = null;
    target.familyHead = null;

    // Removing listeners stops them from calling into the detached activity.
    seachLayoutView.setOnClickListener(null);
    seachLayoutView = null;
    familyModifyNameView.setOnClickListener(null);
    familyModifyNameView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;

    super.unbind();
  }
}
