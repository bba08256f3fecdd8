/*
 * Draws the month held in mSelYear and mSelMonth as a seven-column, six-row grid and keeps the
 * chosen day in mSelDay. onDraw and the touch code both place day d in cell offset + d - 1, where
 * offset counts the blank cells before the 1st. A tapped cell therefore maps back to the same day
 * drawn there. Month steps change only the year, month and, if needed, the day, then redraw. The
 * dot list stays as it is until the caller replaces it.
 */
package caltevex.pro.widget.datepicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.Calendar;
import java.util.List;

/**
 * One month as a grid of days (weeks start on Sunday, six rows). The selected day is drawn in a
 * filled circle and days with something on them carry a dot. Tapping a day selects it and tells
 * the DateClick; onLeftClick/onRightClick step a month back or on, keeping the day where the new
 * month has it (the 31st becomes the month's last day).
 */
public class MonthDateView extends View {

    public interface DateClick {
        void onClickOnDate();
    }

    private static final int ROWS = 6;
    private static final int COLUMNS = 7;

    private int mSelYear, mSelMonth, mSelDay;
    private List<Integer> daysHasThingList;
    private DateClick dateClick;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downX, downY;
    /**
     * The platform's scaled slop: a finger that moves this far or more between down and up is not
     * taken as a tap.
     */
    private final int touchSlop;

    public MonthDateView(Context context) {
        this(context, null);
    }

    public MonthDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Calendar calendar = Calendar.getInstance();
        mSelYear = calendar.get(Calendar.YEAR);
        mSelMonth = calendar.get(Calendar.MONTH);
        mSelDay = calendar.get(Calendar.DAY_OF_MONTH);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : width / COLUMNS * ROWS;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellW = (float) getWidth() / COLUMNS;
        float cellH = (float) getHeight() / ROWS;
        int offset = getFirstDayOffset(mSelYear, mSelMonth);
        int days = getMonthDays(mSelYear, mSelMonth);
        mPaint.setTextSize(Math.min(cellW, cellH) * 0.4f);
        mPaint.setTextAlign(Paint.Align.CENTER);
        for (int day = 1; day <= days; day++) {
            // In a month whose 1st is a Wednesday (offset 3), day 10 lands in cell 12, which is
            // column 5, row 1. At most 6 + 31 = 37 cells are used, so six rows always suffice.
            int cell = offset + day - 1;
            float cx = cellW * (cell % COLUMNS) + cellW / 2;
            float cy = cellH * (cell / COLUMNS) + cellH / 2;
            if (day == mSelDay) {
                mPaint.setColor(0xff00a0e9);
                canvas.drawCircle(cx, cy, Math.min(cellW, cellH) * 0.4f, mPaint);
            }
            mPaint.setColor(day == mSelDay ? 0xffffffff : 0xff333333);
            canvas.drawText(String.valueOf(day), cx, cy - (mPaint.ascent() + mPaint.descent()) / 2, mPaint);
            if (daysHasThingList != null && daysHasThingList.contains(day)) {
                // The dot sits below the number and takes the number's colour, so it stays visible
                // inside the selection circle.
                mPaint.setColor(day == mSelDay ? 0xffffffff : 0xffef3f2f);
                canvas.drawCircle(cx, cy + cellH * 0.3f, Math.min(cellW, cellH) * 0.05f, mPaint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                // Returning true on down is what lets the up event reach this view.
                return true;
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getX() - downX) < touchSlop && Math.abs(event.getY() - downY) < touchSlop) {
                    // performClick keeps click listeners and accessibility informed; the day
                    // itself is chosen by onDayTouched.
                    performClick();
                    onDayTouched(event.getX(), event.getY());
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** Selects the day in the touched cell; cells before the 1st or after the last day do nothing. */
    private void onDayTouched(float x, float y) {
        int column = (int) (x / ((float) getWidth() / COLUMNS));
        int row = (int) (y / ((float) getHeight() / ROWS));
        if (column < 0 || column >= COLUMNS || row < 0 || row >= ROWS) {
            return;
        }
        // This inverts the drawing formula: row 1, column 5 with offset 3 gives 7 + 5 - 3 + 1 =
        // 10.
        int day = row * COLUMNS + column - getFirstDayOffset(mSelYear, mSelMonth) + 1;
        if (day < 1 || day > getMonthDays(mSelYear, mSelMonth)) {
            return;
        }
        mSelDay = day;
        invalidate();
        if (dateClick != null) {
            dateClick.onClickOnDate();
        }
    }

    public void onLeftClick() {
        // January (0) steps back to December (11) of the year before.
        if (mSelMonth == 0) {
            setSelectYearMonth(mSelYear - 1, 11);
        } else {
            setSelectYearMonth(mSelYear, mSelMonth - 1);
        }
    }

    public void onRightClick() {
        if (mSelMonth == 11) {
            setSelectYearMonth(mSelYear + 1, 0);
        } else {
            setSelectYearMonth(mSelYear, mSelMonth + 1);
        }
    }

    private void setSelectYearMonth(int year, int month) {
        mSelYear = year;
        mSelMonth = month;
        // Clamps the day to the new month's length. The 31st of March stepped back becomes the
        // 28th or 29th of February, and stepping on again keeps that smaller day.
        mSelDay = Math.min(mSelDay, getMonthDays(year, month));
        invalidate();
    }

    /** Empty cells before the 1st: 0 when the month starts on a Sunday. */
    private static int getFirstDayOffset(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time fields, so only the given year, month and day 1 count.
        calendar.clear();
        calendar.set(year, month, 1);
        // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so this gives 0 to 6 blank cells.
        return calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
    }

    private static int getMonthDays(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, 1);
        // The actual maximum follows the year, so February gets 29 days in leap years.
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    public int getmSelYear() {
        return mSelYear;
    }

    /** The selected month, 0 for January. */
    public int getmSelMonth() {
        return mSelMonth;
    }

    public int getmSelDay() {
        return mSelDay;
    }

    /** Days of the shown month to mark with a dot; null marks none. */
    public void setDaysHasThingList(List<Integer> daysHasThingList) {
        this.daysHasThingList = daysHasThingList;
        invalidate();
    }

    public void setDateClick(DateClick dateClick) {
        // The callback has no arguments; the chosen date is read through the getters.
        this.dateClick = dateClick;
    }
}
