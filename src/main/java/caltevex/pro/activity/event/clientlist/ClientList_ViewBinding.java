/*
 * Connects ClientList's view fields and click handlers to its layout, and disconnects them again.
 * The constructor finds each view by id under the source view, stores it on the target, and wires
 * three views to target.onClick through debouncing listeners; the parent binding handles its own
 * views first. unbind reverses this: it clears the target's fields and the listeners, then calls
 * the parent's unbind. The layout must be in place before the binding is created, and unbind can
 * succeed only once.
 */
package caltevex.pro.activity.event.clientlist;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity_ViewBinding;
import caltevex.pro.widget.SideBar;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;

public class ClientList_ViewBinding extends TitleBarActivity_ViewBinding {
  /**
   * Cleared on unbind; a null target marks the binding as already released.
   */
  private ClientList target;

  /**
   * Kept so unbind can remove the click listeners set on these views.
   */
  private View searchLayoutView;
  private View ivBackView;
  private View tvFunctionView;

  @UiThread
  public ClientList_ViewBinding(ClientList target) {
    // Uses the window's decor view as the root, so each id is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClientList_ViewBinding(final ClientList target, View source) {
    // The parent binds its own views before the fields below are looked up.
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is absent or the view is not of the given type; the
    // string names the field in that error message.
    target.creategameAddHaedRecyclerview = Utils.findRequiredViewAsType(source, R.id.creategame_add_haed_recyclerview, "field 'creategameAddHaedRecyclerview'", LQRRecyclerView.class);
    target.creategameAddChooseRecyclerview = Utils.findRequiredViewAsType(source, R.id.creategame_add_choose_recyclerview, "field 'creategameAddChooseRecyclerview'", LQRRecyclerView.class);
    target.creategameAddClientRecyclerview = Utils.findRequiredViewAsType(source, R.id.creategame_add_client_recyclerview, "field 'creategameAddClientRecyclerview'", LQRRecyclerView.class);
    target.creategameAddClientSideBar = Utils.findRequiredViewAsType(source, R.id.creategame_add_client_sideBar, "field 'creategameAddClientSideBar'", SideBar.class);
    target.creategameAddTvScale = Utils.findRequiredViewAsType(source, R.id.creategame_add_tv_scale, "field 'creategameAddTvScale'", TextView.class);
    target.creategameSearchRecyclerview = Utils.findRequiredViewAsType(source, R.id.creategame_search_recyclerview, "field 'creategameSearchRecyclerview'", LQRRecyclerView.class);
    // The search layout is both a field and a click source, so it is found once, cast to
    // RelativeLayout for the field, and kept as the listener's view.
    View view = Utils.findRequiredView(source, R.id.creategame_search_layout, "field 'creategameSearchLayout' and method 'onClick'");
    target.creategameSearchLayout = Utils.castView(view, R.id.creategame_search_layout, "field 'creategameSearchLayout'", RelativeLayout.class);
    searchLayoutView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding to the activity's single
    // onClick handler, which receives the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.creategameAddEdit = Utils.findRequiredViewAsType(source, R.id.creategame_add_edit, "field 'creategameAddEdit'", EditText.class);
    target.creategameSearchText = Utils.findRequiredViewAsType(source, R.id.creategame_search_text, "field 'creategameSearchText'", TextView.class);
    target.creategameAddClientText = Utils.findRequiredViewAsType(source, R.id.creategame_add_client_text, "field 'creategameAddClientText'", TextView.class);
    target.creategameAddChooseText = Utils.findRequiredViewAsType(source, R.id.creategame_add_choose_text, "field 'creategameAddChooseText'", TextView.class);
    target.creategameAllLayout = Utils.findRequiredViewAsType(source, R.id.creategame_all_layout, "field 'creategameAllLayout'", LinearLayout.class);
    target.creategamePromptLayout = Utils.findRequiredViewAsType(source, R.id.creategame_prompt_layout, "field 'creategamePromptLayout'", TextView.class);
    target.rootLayout = Utils.findRequiredViewAsType(source, R.id.root_layout, "field 'rootLayout'", LinearLayout.class);
    // The back and function views are only click sources and have no field on the target.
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
    ClientList target = this.target;
    // A second unbind fails here because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity drop its references to the layout's views after
    // unbind.
    target.creategameAddHaedRecyclerview = null;
    target.creategameAddChooseRecyclerview = null;
    target.creategameAddClientRecyclerview = null;
    target.creategameAddClientSideBar = null;
    target.creategameAddTvScale = null;
    target.creategameSearchRecyclerview = null;
    target.creategameSearchLayout = null;
    target.creategameAddEdit = null;
    target.creategameSearchText = null;
    target.creategameAddClientText = null;
    target.creategameAddChooseText = null;
    target.creategameAllLayout = null;
    target.creategamePromptLayout = null;
    target.rootLayout = null;

    // Removing the listeners drops their references to the target.
    searchLayoutView.setOnClickListener(null);
    searchLayoutView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvFunctionView.setOnClickListener(null);
    tvFunctionView = null;

    // The parent is released last, after this class's own bindings.
    super.unbind();
  }
}
