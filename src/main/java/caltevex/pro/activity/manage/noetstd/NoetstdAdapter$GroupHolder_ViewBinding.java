/*
 * Fills the four view fields of a NoetstdAdapter.GroupHolder from a header row view, failing if
 * any id is missing or has another type, and nulls them again on unbind. unbind may run once; a
 * second call throws IllegalStateException.
 */
package caltevex.pro.activity.manage.noetstd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltevex.pro.R;

public class NoetstdAdapter$GroupHolder_ViewBinding implements Unbinder {
    private NoetstdAdapter.GroupHolder target;

    @UiThread
    public NoetstdAdapter$GroupHolder_ViewBinding(NoetstdAdapter.GroupHolder target, View source) {
        // Stored so unbind knows which holder to clear; it is set to null there.
        this.target = target;

        target.itemOnetstdRelativelayout = Utils.findRequiredViewAsType(source, R.id.item_onetstd_relativelayout, "field 'itemOnetstdRelativelayout'", RelativeLayout.class);
        target.itemOnetstdCheckbox = Utils.findRequiredViewAsType(source, R.id.item_onetstd_checkbox, "field 'itemOnetstdCheckbox'", CheckBox.class);
        target.itemOnetstdHeadText = Utils.findRequiredViewAsType(source, R.id.item_onetstd_head_text, "field 'itemOnetstdHeadText'", TextView.class);
        target.itemOnetstdHeadArrow = Utils.findRequiredViewAsType(source, R.id.item_onetstd_head_arrow, "field 'itemOnetstdHeadArrow'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoetstdAdapter.GroupHolder target = this.target;
        // A null target means unbind already ran, so the repeat fails here before any field is
        // touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.itemOnetstdRelativelayout = null;
        target.itemOnetstdCheckbox = null;
        target.itemOnetstdHeadText = null;
        target.itemOnetstdHeadArrow = null;
    }
}
