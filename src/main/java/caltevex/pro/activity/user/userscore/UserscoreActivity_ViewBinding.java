/*
 * Binds the score activity's RecyclerView from its layout into the activity's field, and unbind
 * clears it once before the title-bar base class unbinds.
 */
package caltevex.pro.activity.user.userscore;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity_ViewBinding;

public class UserscoreActivity_ViewBinding extends TitleBarActivity_ViewBinding {
  private UserscoreActivity target;

  @UiThread
  public UserscoreActivity_ViewBinding(UserscoreActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserscoreActivity_ViewBinding(UserscoreActivity target, View source) {
    super(target, source);

    this.target = target;

    target.userscoreRecyclerview = Utils.findRequiredViewAsType(source, R.id.userscore_recyclerview, "field 'userscoreRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    UserscoreActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userscoreRecyclerview = null;

    super.unbind();
  }
}
