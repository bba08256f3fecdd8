/*
 * Binds the UserInfo activity's profile widgets from its layout into its fields and sends clicks
 * on five views to its onClick method. The constructor must run before any bound field is used,
 * and unbind reverses it exactly once: it clears the fields, detaches the listeners and then lets
 * the title-bar base class clear its own bindings.
 */
package caltevex.pro.activity.user.userinfo;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity_ViewBinding;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;

public class UserInfo_ViewBinding extends TitleBarActivity_ViewBinding {
  /**
   * Kept so unbind can clear the activity's fields; set to null there to mark the bindings as
   * cleared.
   */
  private UserInfo target;

  /**
   * The five clickable views are held only so unbind can remove their listeners.
   */
  private View goodAtView;
  private View wordcommentsView;
  private View clinicintroView;
  private View headView;
  private View functionView;

  @UiThread
  public UserInfo_ViewBinding(UserInfo target) {
    // The window's decor view is the root searched for every id below.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfo_ViewBinding(final UserInfo target, View source) {
    // The title-bar base binding runs first, so its views are bound before this class binds its
    // own.
    super(target, source);

    this.target = target;

    // Butter Knife's required lookup throws when the id is absent or the view has another type;
    // the quoted text names the field in that error.
    target.userinfoType = Utils.findRequiredViewAsType(source, R.id.userinfo_type, "field 'userinfoType'", TextView.class);
    target.userinfoCompany = Utils.findRequiredViewAsType(source, R.id.userinfo_company, "field 'userinfoCompany'", TextView.class);
    target.userinfoKszs = Utils.findRequiredViewAsType(source, R.id.userinfo_kszs, "field 'userinfoKszs'", TextView.class);
    target.userinfoZcxl = Utils.findRequiredViewAsType(source, R.id.userinfo_zcxl, "field 'userinfoZcxl'", TextView.class);
    target.userinfoTextKszs = Utils.findRequiredViewAsType(source, R.id.userinfo_text_kszs, "field 'userinfoTextKszs'", TextView.class);
    target.userinfoTextZcxl = Utils.findRequiredViewAsType(source, R.id.userinfo_text_zcxl, "field 'userinfoTextZcxl'", TextView.class);
    View view;
    // The message names both the field and the onClick method because this one view fills a field
    // and also receives clicks.
    view = Utils.findRequiredView(source, R.id.userinfo_bt_goodat, "field 'userinfoBtGoodat' and method 'onClick'");
    target.userinfoBtGoodat = Utils.castView(view, R.id.userinfo_bt_goodat, "field 'userinfoBtGoodat'", Button.class);
    goodAtView = view;
    // Butter Knife's debouncing listener drops repeat clicks that arrive before the first one has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on, so the one onClick method serves all five clickable views
        // and has to tell them apart by that view.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_bt_wordcomments, "field 'userinfoBtWordcomments' and method 'onClick'");
    target.userinfoBtWordcomments = Utils.castView(view, R.id.userinfo_bt_wordcomments, "field 'userinfoBtWordcomments'", Button.class);
    wordcommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userinfo_bt_clinicintro, "field 'userinfoBtClinicintro' and method 'onClick'");
    target.userinfoBtClinicintro = Utils.castView(view, R.id.userinfo_bt_clinicintro, "field 'userinfoBtClinicintro'", Button.class);
    clinicintroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userinfoHead = Utils.findRequiredViewAsType(source, R.id.userinfo_head, "field 'userinfoHead'", ImageView.class);
    target.userinfoName = Utils.findRequiredViewAsType(source, R.id.userinfo_name, "field 'userinfoName'", TextView.class);
    target.userinfoNumber = Utils.findRequiredViewAsType(source, R.id.userinfo_number, "field 'userinfoNumber'", TextView.class);
    target.userinfoTextClinicintro = Utils.findRequiredViewAsType(source, R.id.userinfo_text_clinicintro, "field 'userinfoTextClinicintro'", TextView.class);
    // The picture list is bound as a plain RecyclerView, while the specialty list below uses
    // LQRRecyclerView.
    target.userinfoPiclist = Utils.findRequiredViewAsType(source, R.id.userinfo_piclist, "field 'userinfoPiclist'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.userinfo_bt_head, "field 'userinfoBtHead' and method 'onClick'");
    target.userinfoBtHead = Utils.castView(view, R.id.userinfo_bt_head, "field 'userinfoBtHead'", Button.class);
    headView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userinfoGoodatList = Utils.findRequiredViewAsType(source, R.id.userinfo_goodat_list, "field 'userinfoGoodatList'", LQRRecyclerView.class);
    // This view gets no field, only a click listener, so it is looked up without a cast.
    view = Utils.findRequiredView(source, R.id.tv_function, "method 'onClick'");
    functionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserInfo target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each bound field drops the activity's references to its views.
    target.userinfoType = null;
    target.userinfoCompany = null;
    target.userinfoKszs = null;
    target.userinfoZcxl = null;
    target.userinfoTextKszs = null;
    target.userinfoTextZcxl = null;
    target.userinfoBtGoodat = null;
    target.userinfoBtWordcomments = null;
    target.userinfoBtClinicintro = null;
    target.userinfoHead = null;
    target.userinfoName = null;
    target.userinfoNumber = null;
    target.userinfoTextClinicintro = null;
    target.userinfoPiclist = null;
    target.userinfoBtHead = null;
    target.userinfoGoodatList = null;

    // Each listener captures target, so it is removed before the view reference is dropped.
    goodAtView.setOnClickListener(null);
    goodAtView = null;
    wordcommentsView.setOnClickListener(null);
    wordcommentsView = null;
    clinicintroView.setOnClickListener(null);
    clinicintroView = null;
    headView.setOnClickListener(null);
    headView = null;
    functionView.setOnClickListener(null);
    functionView = null;

    // The base class unbinds last, after this class has cleared everything it set.
    super.unbind();
  }
}
