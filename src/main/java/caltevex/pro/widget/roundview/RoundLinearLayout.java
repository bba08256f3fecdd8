/*
 * Gives a LinearLayout the background that RoundViewDelegate builds from its attributes.
 */
package caltevex.pro.widget.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/** A LinearLayout on a rounded background; see RoundViewDelegate for the rv_* attributes. */
public class RoundLinearLayout extends LinearLayout {

    private final RoundViewDelegate delegate;

    public RoundLinearLayout(Context context) {
        this(context, null);
    }

    public RoundLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this, context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // This runs after the super layout, so the delegate sees the final height when the radius
        // is half of it.
        delegate.onLayout();
    }
}
