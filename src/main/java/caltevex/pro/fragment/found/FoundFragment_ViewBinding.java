/*
 * Connects FoundFragment's annotated fields and click handler to the views of an inflated layout,
 * and disconnects them again. The constructor looks up each required view by id and assigns it to
 * the matching fragment field. For the six clickable views it also installs a listener that
 * forwards to FoundFragment.onClick. Those six views are kept here as well, so that unbind can
 * detach their listeners after clearing the fragment's fields. unbind can succeed only once per
 * binding.
 */
package caltevex.pro.fragment.found;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import caltevex.pro.R;

/**
 * Implements Unbinder, so the owner can release every view with a single unbind call.
 */
public class FoundFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value here marks the binding as already released.
   */
  private FoundFragment target;

  /**
   * Holds the found_bt_initiate view so unbind can remove its click listener.
   */
  private View view2131689911;

  /**
   * Holds the found_activity_top_info view so unbind can remove its click listener.
   */
  private View view2131689916;

  /**
   * Holds the found_activity_but_info view so unbind can remove its click listener.
   */
  private View view2131689923;

  /**
   * Holds the found_article view so unbind can remove its click listener.
   */
  private View view2131689926;

  /**
   * Holds the found_blogarticle_layout view so unbind can remove its click listener.
   */
  private View view2131689928;

  /**
   * Holds the found_activity_more view so unbind can remove its click listener.
   */
  private View view2131689914;

  /**
   * Must run on the UI thread; source is the root view that the fragment inflated.
   */
  @UiThread
  public FoundFragment_ViewBinding(final FoundFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming the field and method, if the layout lacks this id, so a
    // missing or renamed id fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.found_bt_initiate, "field 'foundBtInitiate' and method 'onClick'");
    // castView checks the type and fails if the view is not a TextView.
    target.foundBtInitiate = Utils.castView(view, R.id.found_bt_initiate, "field 'foundBtInitiate'", TextView.class);
    view2131689911 = view;
    // The debouncing listener drops a click that follows another too closely, then passes the view
    // to the fragment's onClick, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handler are found and cast in one step, and nothing else keeps them.
    target.foundViewpager = Utils.findRequiredViewAsType(source, R.id.found_viewpager, "field 'foundViewpager'", ViewPager.class);
    target.foundViewgroup = Utils.findRequiredViewAsType(source, R.id.found_viewgroup, "field 'foundViewgroup'", LinearLayout.class);
    target.foundActivityName = Utils.findRequiredViewAsType(source, R.id.found_activity_name, "field 'foundActivityName'", TextView.class);
    target.foundActivityPolNumber = Utils.findRequiredViewAsType(source, R.id.found_activity_pol_number, "field 'foundActivityPolNumber'", TextView.class);
    target.foundActivityTime = Utils.findRequiredViewAsType(source, R.id.found_activity_time, "field 'foundActivityTime'", TextView.class);
    target.foundActivityGz = Utils.findRequiredViewAsType(source, R.id.found_activity_gz, "field 'foundActivityGz'", TextView.class);
    target.foundActivityHead = Utils.findRequiredViewAsType(source, R.id.found_activity_head, "field 'foundActivityHead'", ImageView.class);
    target.foundActivityActinfo = Utils.findRequiredViewAsType(source, R.id.found_activity_actinfo, "field 'foundActivityActinfo'", TextView.class);
    target.foundBlogarticleImg = Utils.findRequiredViewAsType(source, R.id.found_blogarticle_img, "field 'foundBlogarticleImg'", ImageView.class);
    // Same steps as for the first button: keep the view, then forward its clicks.
    view = Utils.findRequiredView(source, R.id.found_activity_more, "field 'foundActivityMore' and method 'onClick'");
    target.foundActivityMore = Utils.castView(view, R.id.found_activity_more, "field 'foundActivityMore'", RelativeLayout.class);
    view2131689914 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.foundBlogarticleName = Utils.findRequiredViewAsType(source, R.id.found_blogarticle_name, "field 'foundBlogarticleName'", TextView.class);
    target.foundBlogarticleWhere = Utils.findRequiredViewAsType(source, R.id.found_blogarticle_where, "field 'foundBlogarticleWhere'", TextView.class);
    target.foundBlogarticleTime = Utils.findRequiredViewAsType(source, R.id.found_blogarticle_time, "field 'foundBlogarticleTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.found_article, "field 'foundArticle' and method 'onClick'");
    target.foundArticle = Utils.castView(view, R.id.found_article, "field 'foundArticle'", RelativeLayout.class);
    view2131689926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.found_activity_top_info, "field 'foundActivityTopInfo' and method 'onClick'");
    target.foundActivityTopInfo = Utils.castView(view, R.id.found_activity_top_info, "field 'foundActivityTopInfo'", LinearLayout.class);
    view2131689916 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.found_activity_but_info, "field 'foundActivityButInfo' and method 'onClick'");
    target.foundActivityButInfo = Utils.castView(view, R.id.found_activity_but_info, "field 'foundActivityButInfo'", RelativeLayout.class);
    view2131689923 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iconEventzs = Utils.findRequiredViewAsType(source, R.id.icon_eventzs, "field 'iconEventzs'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.found_blogarticle_layout, "field 'foundBlogarticleLayout' and method 'onClick'");
    target.foundBlogarticleLayout = Utils.castView(view, R.id.found_blogarticle_layout, "field 'foundBlogarticleLayout'", RelativeLayout.class);
    view2131689928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.iconEvent = Utils.findRequiredViewAsType(source, R.id.icon_event, "field 'iconEvent'", ImageView.class);
    target.foundActivityPolState = Utils.findRequiredViewAsType(source, R.id.found_activity_pol_state, "field 'foundActivityPolState'", TextView.class);
    target.foundActivityIcon = Utils.findRequiredViewAsType(source, R.id.found_activity_icon, "field 'foundActivityIcon'", TextView.class);
  }

  /**
   * Releases the binding: first the fragment's view fields, then the listeners on the six kept
   * views.
   */
  @Override
  @CallSuper
  public void unbind() {
    FoundFragment target = this.target;
    // A second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the fragment's references to the views.
    target.foundBtInitiate = null;
    target.foundViewpager = null;
    target.foundViewgroup = null;
    target.foundActivityName = null;
    target.foundActivityPolNumber = null;
    target.foundActivityTime = null;
    target.foundActivityGz = null;
    target.foundActivityHead = null;
    target.foundActivityActinfo = null;
    target.foundBlogarticleImg = null;
    target.foundActivityMore = null;
    target.foundBlogarticleName = null;
    target.foundBlogarticleWhere = null;
    target.foundBlogarticleTime = null;
    target.foundArticle = null;
    target.foundActivityTopInfo = null;
    target.foundActivityButInfo = null;
    target.iconEventzs = null;
    target.foundBlogarticleLayout = null;
    target.iconEvent = null;
    target.foundActivityPolState = null;
    target.foundActivityIcon = null;

    // The listeners are removed as well, because each one captures the fragment and would
    // otherwise keep it reachable from the views.
    view2131689911.setOnClickListener(null);
    view2131689911 = null;
    view2131689914.setOnClickListener(null);
    view2131689914 = null;
    view2131689926.setOnClickListener(null);
    view2131689926 = null;
    view2131689916.setOnClickListener(null);
    view2131689916 = null;
    view2131689923.setOnClickListener(null);
    view2131689923 = null;
    view2131689928.setOnClickListener(null);
    view2131689928 = null;
  }
}
