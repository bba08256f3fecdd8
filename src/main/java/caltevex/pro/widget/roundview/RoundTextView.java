/*
 * Gives a TextView the rounded background from RoundViewDelegate and exposes the delegate, so
 * colours can be changed at run time.
 */
package caltevex.pro.widget.roundview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** A TextView on a rounded background; see RoundViewDelegate for the rv_* attributes. */
public class RoundTextView extends TextView {

    private final RoundViewDelegate delegate;

    public RoundTextView(Context context) {
        this(context, null);
    }

    public RoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        delegate = new RoundViewDelegate(this, context, attrs);
    }

    public RoundViewDelegate getDelegate() {
        return delegate;
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // After layout the height is final, so a half-height radius is recomputed from it.
        delegate.onLayout();
    }
}
