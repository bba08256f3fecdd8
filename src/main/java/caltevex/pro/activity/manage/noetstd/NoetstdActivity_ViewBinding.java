/*
 * Looks up each view field of NoetstdActivity under the given root, failing if a view is missing
 * or has the wrong type, and routes clicks on the two tab labels and the remind button to
 * NoetstdActivity.onClick. The parent binding is set up first and torn down last. unbind clears
 * the fields and listeners and may run only once; a second call throws IllegalStateException.
 */
package caltevex.pro.activity.manage.noetstd;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity_ViewBinding;

public class NoetstdActivity_ViewBinding extends TitleBarActivity_ViewBinding {
    /**
     * Held so unbind can clear the fields; set to null there, which is how a repeated unbind is
     * detected.
     */
    private NoetstdActivity target;

    /**
     * The clickable views are kept so unbind can remove their listeners.
     */
    private View viewTabTextLeft;
    private View viewTabTextRight;
    private View viewBtTx;

    @UiThread
    public NoetstdActivity_ViewBinding(NoetstdActivity target) {
        // Uses the window's decor view as the root, so views are searched in the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NoetstdActivity_ViewBinding(final NoetstdActivity target, View source) {
        super(target, source);

        this.target = target;

        target.noetstdListview = Utils.findRequiredViewAsType(source, R.id.noetstd_listview, "field 'noetstdListview'", ExpandableListView.class);
        View view;
        // Each clickable view is looked up once, then cast for its field and given a listener.
        view = Utils.findRequiredView(source, R.id.noetstd_tab_text_left, "field 'noetstdTabTextLeft' and method 'onClick'");
        target.noetstdTabTextLeft = Utils.castView(view, R.id.noetstd_tab_text_left, "field 'noetstdTabTextLeft'", TextView.class);
        viewTabTextLeft = view;
        // DebouncingOnClickListener ignores clicks that arrive right after one it has passed on,
        // so a quick double tap reaches onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.noetstdTabBarLeft = Utils.findRequiredViewAsType(source, R.id.noetstd_tab_bar_left, "field 'noetstdTabBarLeft'", TextView.class);
        view = Utils.findRequiredView(source, R.id.noetstd_tab_text_right, "field 'noetstdTabTextRight' and method 'onClick'");
        target.noetstdTabTextRight = Utils.castView(view, R.id.noetstd_tab_text_right, "field 'noetstdTabTextRight'", TextView.class);
        viewTabTextRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.noetstdTabBarRight = Utils.findRequiredViewAsType(source, R.id.noetstd_tab_bar_right, "field 'noetstdTabBarRight'", TextView.class);
        view = Utils.findRequiredView(source, R.id.noetstd_bt_tx, "field 'noetstdBtTx' and method 'onClick'");
        target.noetstdBtTx = Utils.castView(view, R.id.noetstd_bt_tx, "field 'noetstdBtTx'", Button.class);
        viewBtTx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.clientNotListLayout = Utils.findRequiredViewAsType(source, R.id.client_not_list_layout, "field 'clientNotListLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        NoetstdActivity target = this.target;
        // Checked before anything is cleared, so a second unbind fails without touching the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.noetstdListview = null;
        target.noetstdTabTextLeft = null;
        target.noetstdTabBarLeft = null;
        target.noetstdTabTextRight = null;
        target.noetstdTabBarRight = null;
        target.noetstdBtTx = null;
        target.clientNotListLayout = null;

        // Removing the listeners stops these views from holding the activity through the anonymous
        // listener classes.
        viewTabTextLeft.setOnClickListener(null);
        viewTabTextLeft = null;
        viewTabTextRight.setOnClickListener(null);
        viewTabTextRight = null;
        viewBtTx.setOnClickListener(null);
        viewBtTx = null;

        // The parent's unbind runs last, after this class has released its own fields.
        super.unbind();
    }
}
