/*
 * Binds AddressActivity's single list view into its field after the title-bar views are bound, and
 * clears that field again on unbind.
 */
package caltevex.pro.activity.user.address;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity_ViewBinding;

/**
 * ButterKnife binding for AddressActivity (what butterknife-compiler makes from its @BindView): the
 * address list.
 */
public class AddressActivity_ViewBinding extends TitleBarActivity_ViewBinding {
  private AddressActivity target;

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target) {
    // Binds against the decor view, so the content view must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressActivity_ViewBinding(AddressActivity target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the layout has no view with this id or if the view is not a RecyclerView.
    target.addressRecyclerview = Utils.findRequiredViewAsType(source, R.id.address_recyclerview, "field 'addressRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind hits the guard above and throws.
    this.target = null;

    target.addressRecyclerview = null;

    // Releases the title-bar bindings after this class's own.
    super.unbind();
  }
}
