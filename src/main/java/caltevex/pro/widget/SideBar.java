/*
 * Draws 27 index labels, each in an equal slice of the height, and turns touches into label picks.
 * Touch handling sets mChoose, which onDraw reads to colour and embolden the picked label. The
 * listener fires only when the index moves to a new in-range slot, and lifting or cancelling
 * clears the pick.
 */
package caltevex.pro.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The letter index beside a list: A to Z, then "#". Touching or sliding over it tells the
 * listener the letter under the finger, once each time the letter changes.
 */
public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener mListener;
    /** Index of the letter under the finger, -1 when not touched. */
    private int mChoose = -1;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        super(context);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        mListener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        // A 540-pixel-tall bar gives 20-pixel cells. The text size is 80% of the smaller of cell
        // height and view width.
        float cell = (float) getHeight() / LETTERS.length;
        mPaint.setTextSize(Math.min(cell * 0.8f, width * 0.8f));
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < LETTERS.length; i++) {
            mPaint.setColor(i == mChoose ? 0xff00a0e9 : 0xff666666);
            mPaint.setFakeBoldText(i == mChoose);
            // ascent is negative, so this baseline centres the glyphs in the cell. With ascent -12
            // and descent 3 in a 20-pixel cell, the baseline falls 14.5 below the cell top.
            float y = cell * i + (cell - mPaint.ascent() - mPaint.descent()) / 2;
            canvas.drawText(LETTERS[i], width / 2f, y, mPaint);
        }
    }

    /**
     * Overriding dispatch rather than onTouchEvent means an OnTouchListener set on this view is
     * never called. Returning true keeps the whole gesture here.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Maps y to a slot: y 100 on a 540-pixel bar gives 100/540*27 = 5, "F". A y at or past the
        // bottom gives 27, which the range check ignores.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setBackgroundColor(Color.TRANSPARENT);
                mChoose = -1;
                invalidate();
                break;
            default:
                setBackgroundColor(0x22000000);
                if (index != mChoose && index >= 0 && index < LETTERS.length) {
                    mChoose = index;
                    if (mListener != null) {
                        mListener.onTouchingLetterChanged(LETTERS[index]);
                    }
                    invalidate();
                }
                break;
        }
        return true;
    }
}
