/*
 * Fills the five view fields of a NoetstdAdapter.ViewHolder from a member row view, failing if any
 * id is missing or has another type; unbind nulls them and throws IllegalStateException if called
 * a second time.
 */
package caltevex.pro.activity.manage.noetstd;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import caltevex.pro.R;

public class NoetstdAdapter$ViewHolder_ViewBinding implements Unbinder {
    private NoetstdAdapter.ViewHolder target;

    @UiThread
    public NoetstdAdapter$ViewHolder_ViewBinding(NoetstdAdapter.ViewHolder target, View source) {
        this.target = target;

        // The header row uses the same checkbox id, so each holder finds the checkbox inside its
        // own row view only.
        target.itemOnetstdCheckbox = Utils.findRequiredViewAsType(source, R.id.item_onetstd_checkbox, "field 'itemOnetstdCheckbox'", CheckBox.class);
        target.itemOnetstdHead = Utils.findRequiredViewAsType(source, R.id.item_onetstd_head, "field 'itemOnetstdHead'", ImageView.class);
        target.itemXin = Utils.findRequiredViewAsType(source, R.id.item_xin, "field 'itemXin'", TextView.class);
        target.itemOnetstdName = Utils.findRequiredViewAsType(source, R.id.item_onetstd_name, "field 'itemOnetstdName'", TextView.class);
        target.itemOnetstdDay = Utils.findRequiredViewAsType(source, R.id.item_onetstd_day, "field 'itemOnetstdDay'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NoetstdAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a later unbind sees null and fails.
        this.target = null;

        target.itemOnetstdCheckbox = null;
        target.itemOnetstdHead = null;
        target.itemXin = null;
        target.itemOnetstdName = null;
        target.itemOnetstdDay = null;
    }
}
