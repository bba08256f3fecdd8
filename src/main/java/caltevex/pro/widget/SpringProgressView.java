/*
 * Paints a pill-shaped grey track across the whole view, then a rounded fill over its left part.
 * The fill's length is the clamped ratio of currentCount to maxCount. Each setter stores its value
 * and invalidates, so the next draw shows it.
 */
package caltevex.pro.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * A rounded progress bar: a grey track filled from the left to currentCount / maxCount, the fill
 * shading through the section colours.
 */
public class SpringProgressView extends View {

    private float maxCount = 100f;
    private float currentCount;
    private int[] sectionColors = {0xFF0FA8FF, 0xFF5EE3FF};
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();

    public SpringProgressView(Context context) {
        super(context);
    }

    public SpringProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = getHeight() / 2f;
        // The paint is reused, so the gradient left from the last fill is cleared before the plain
        // track is drawn.
        mPaint.setShader(null);
        mPaint.setColor(0xFFE6E9ED);
        mRect.set(0, 0, getWidth(), getHeight());
        canvas.drawRoundRect(mRect, radius, radius, mPaint);

        // The ratio is clamped to 0..1, and is 0 when maxCount is not positive, which avoids a
        // division by zero. For example, 30 of 120 gives 0.25, filling 100 pixels of a 400-pixel
        // view.
        float fraction = maxCount <= 0 ? 0 : Math.max(0, Math.min(1, currentCount / maxCount));
        if (fraction == 0) {
            return;
        }
        mRect.set(0, 0, getWidth() * fraction, getHeight());
        if (sectionColors.length > 1) {
            // The gradient ends at the fill's right edge, so all colours fit in the filled part
            // whatever the fraction.
            mPaint.setShader(new LinearGradient(0, 0, mRect.right, 0, sectionColors, null, Shader.TileMode.CLAMP));
        } else {
            // A single colour fills plainly; the array needs at least one entry.
            mPaint.setColor(sectionColors[0]);
        }
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }

    public void setMaxCount(float maxCount) {
        this.maxCount = maxCount;
        invalidate();
    }

    public void setCurrentCount(float currentCount) {
        this.currentCount = currentCount;
        invalidate();
    }

    public void setSectionColors(int[] sectionColors) {
        this.sectionColors = sectionColors;
        invalidate();
    }
}
