package caltevex.pro.widget.recyclerview;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSmoothScroller;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The app's RecyclerView. A layout may name its layout manager with RecyclerView's own attributes
 * (app:layoutManager, android:orientation, app:spanCount); without one it lists vertically.
 */
public class LQRRecyclerView extends RecyclerView {

    public LQRRecyclerView(Context context) {
        this(context, null);
    }

    public LQRRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LQRRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // RecyclerView's constructor already builds a manager named by app:layoutManager; this
        // only fills in when none was named.
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context));
        }
    }

    /**
     * Scrolls smoothly until item n sits at the start of the list (or as near as the list's end
     * allows).
     */
    public void smoothMoveToPosition(int n) {
        // LinearSmoothScroller's default snap follows the scroll direction; fixing it to start
        // puts item n at the top or left.
        LinearSmoothScroller scroller = new LinearSmoothScroller(getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }
        };
        scroller.setTargetPosition(n);
        // Item n must be within the adapter's count.
        getLayoutManager().startSmoothScroll(scroller);
    }
}
