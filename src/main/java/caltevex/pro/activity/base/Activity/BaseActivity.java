package caltevex.pro.activity.base.Activity;

import android.os.Build;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;

import butterknife.ButterKnife;
import caltevex.pro.R;

/**
 * Root of the app's screens: views are bound and initView runs as soon as content is set, and a
 * swipe from the left edge to the right closes the screen unless setSwipeBackEnable(false).
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * When false, every touch passes straight to the views and no edge swipe closes the screen.
     */
    private boolean swipeBackEnable = true;
    /**
     * -1 means no swipe is being tracked. Each ACTION_DOWN resets it, so a swipe never carries
     * over from one touch to the next.
     */
    private float swipeStartX = -1;

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        // The views must be inflated before initView binds them. Only this overload binds, not
        // setContentView(View).
        super.setContentView(layoutResID);
        initView();
    }

    protected void initView() {
        ButterKnife.bind(this);
    }

    /** Colours the status bar in the app's colour. */
    public void setStatusBar() {
        // setStatusBarColor exists only from API 21; older devices keep the theme's bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.c4));
        }
    }

    public void setSwipeBackEnable(boolean enable) {
        swipeBackEnable = enable;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (swipeBackEnable) {
            // Before the first layout the width is 0, so no touch can start a swipe. For a width
            // of 1080 the swipe must start under 54 and travel over 360.
            float width = getWindow().getDecorView().getWidth();
            // Only a swipe that starts within the left 5% and travels over a third of the width.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                swipeStartX = ev.getX() < width / 20 ? ev.getX() : -1;
            } else if (ev.getAction() == MotionEvent.ACTION_UP && swipeStartX >= 0 && ev.getX() - swipeStartX > width / 3) {
                finish();
                // Returning true consumes the ACTION_UP, so the view under the finger gets no
                // click.
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
