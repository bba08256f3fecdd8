/*
 * onMeasure sets the height to the star size and makes the view wide enough for numStars stars
 * separated by quarter-size gaps. onDraw repeats that layout from getHeight, rebuilds each star in
 * the shared mStar path, paints it grey and then paints it gold inside a clip. The base RatingBar
 * still holds the rating, step size and star count.
 */
package caltevex.pro.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * A RatingBar (android:numStars, android:rating, android:stepSize, android:isIndicator) that
 * draws its own five-pointed stars, sized to the view's height: gold up to the rating (a star may
 * be partly gold), grey after it.
 */
public class FlexibleRatingBar extends RatingBar {

    private static final int FILL_COLOR = 0xFFFFB400;
    private static final int EMPTY_COLOR = 0xFFDDDDDD;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mStar = new Path();

    public FlexibleRatingBar(Context context) {
        super(context);
    }

    public FlexibleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An exact height is used as given. Otherwise the stars are 16 dp, regardless of any
        // at-most limit.
        int size = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec)
                : (int) (16 * getResources().getDisplayMetrics().density);
        int gap = size / 4;
        // Example: with a size of 40 and 5 stars, the gap is 10 and the width is 5*40 + 4*10 = 240
        // plus padding. resolveSize lets an exact or smaller width from the parent win.
        int width = getNumStars() * size + (getNumStars() - 1) * gap + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), size);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        int size = getHeight();
        int gap = size / 4;
        float rating = getRating();
        for (int i = 0; i < getNumStars(); i++) {
            float left = getPaddingLeft() + i * (size + gap);
            makeStar(left, size);
            // Example: for a rating of 3.5, star i=3 gets 0.5, so its left half is gold. Star 4 is
            // clamped to 0, and stars 0 to 2 are clamped to 1.
            float filled = Math.max(0, Math.min(1, rating - i));
            mPaint.setColor(EMPTY_COLOR);
            canvas.drawPath(mStar, mPaint);
            if (filled > 0) {
                // save and restore keep the partial clip from limiting the stars drawn after this
                // one.
                canvas.save();
                canvas.clipRect(left, 0, left + size * filled, size);
                mPaint.setColor(FILL_COLOR);
                canvas.drawPath(mStar, mPaint);
                canvas.restore();
            }
        }
    }

    /** A five-pointed star inside the square at (left, 0) with the given side. */
    private void makeStar(float left, float size) {
        mStar.reset();
        // The inner radius is 0.4 of the outer one, and the path alternates between the two to
        // form the points.
        float cx = left + size / 2, cy = size / 2f, outer = size / 2f, inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            // k=0 starts at the top, at -90°. Each of the ten steps turns 36°, and even k land on
            // the outer tips.
            double angle = Math.PI / 5 * k - Math.PI / 2;
            float r = k % 2 == 0 ? outer : inner;
            float x = (float) (cx + r * Math.cos(angle));
            float y = (float) (cy + r * Math.sin(angle));
            if (k == 0) {
                mStar.moveTo(x, y);
            } else {
                mStar.lineTo(x, y);
            }
        }
        mStar.close();
    }
}
