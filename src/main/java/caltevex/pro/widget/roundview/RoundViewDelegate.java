package caltevex.pro.widget.roundview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import caltevex.pro.R;

/**
 * The rounded background that RoundTextView and RoundLinearLayout share, read from the rv_*
 * attributes: fill colour, corner radius (or half the height), stroke width and colour.
 * Changing a colour here repaints the view.
 */
public class RoundViewDelegate {

    private final View view;
    /**
     * One drawable is reused; apply() changes it in place.
     */
    private final GradientDrawable background = new GradientDrawable();
    private int backgroundColor;
    private int cornerRadius;
    private int strokeWidth;
    private int strokeColor;
    private boolean isRadiusHalfHeight;

    public RoundViewDelegate(View view, Context context, AttributeSet attrs) {
        this.view = view;
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RoundView);
        // Missing attributes default to 0: transparent colours, square corners and no stroke.
        backgroundColor = ta.getColor(R.styleable.RoundView_rv_backgroundColor, 0);
        cornerRadius = ta.getDimensionPixelSize(R.styleable.RoundView_rv_cornerRadius, 0);
        strokeWidth = ta.getDimensionPixelSize(R.styleable.RoundView_rv_strokeWidth, 0);
        strokeColor = ta.getColor(R.styleable.RoundView_rv_strokeColor, 0);
        isRadiusHalfHeight = ta.getBoolean(R.styleable.RoundView_rv_isRadiusHalfHeight, false);
        // TypedArrays are shared and must be recycled once read.
        ta.recycle();
        // At construction the height is still 0, so a half-height radius is 0 until onLayout().
        apply();
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        apply();
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
        apply();
    }

    /** Called by the view once its size is known, for the half-height radius. */
    void onLayout() {
        if (isRadiusHalfHeight) {
            apply();
        }
    }

    private void apply() {
        background.setColor(backgroundColor);
        // A height of 48 gives radius 24 and fully round ends.
        background.setCornerRadius(isRadiusHalfHeight ? view.getHeight() / 2f : cornerRadius);
        // A stroke width of 0 draws no outline.
        background.setStroke(strokeWidth, strokeColor);
        view.setBackground(background);
        // The view is invalidated so a colour change shows at once.
        view.invalidate();
    }
}
