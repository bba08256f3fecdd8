package caltevex.pro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * A LinearLayout whose children get no touches: it takes every touch itself.
 */
public class NoTouchLinearLayout extends LinearLayout {

    public NoTouchLinearLayout(Context context) {
        super(context);
    }

    public NoTouchLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * True sends every touch, from ACTION_DOWN on, to this layout's own onTouchEvent and never to
     * the children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return true;
    }
}
