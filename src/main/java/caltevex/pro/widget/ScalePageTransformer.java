/*
 * Shrinks and fades ViewPager pages as they move away from the centered position.
 */
package caltevex.pro.widget;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

public class ScalePageTransformer implements ViewPager.PageTransformer {
    public static final float MAX_SCALE = 1.0f;
    public static final float MIN_SCALE = 0.8f;

    @Override
    public void transformPage(View view, float position) {
        if (position < -1f) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            position = -1f;
        } else if (position > 1f) { // (1,+Infinity]
            // This page is way off-screen to the right.
            position = 1f;
        }

        // After clamping, tempScale is 1 minus the distance from center, in 0..1: position 0.5 or
        // -0.5 gives 0.5.
        float tempScale = position < 0 ? 1f + position : 1f - position;

        float slope = (MAX_SCALE - MIN_SCALE) / 1;
        //一个公式
        float scaleValue = MIN_SCALE + tempScale * slope;
        view.setScaleX(scaleValue);
        view.setScaleY(scaleValue);

        view.setAlpha((float) (0.3f + 0.7 * tempScale));
        if (Build.VERSION.SDK_INT < 19) {
            view.getParent().requestLayout();
        }
    }
}
