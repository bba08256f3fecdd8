/*
 * Builds and at once shows a bottom popup with a 24-hour time picker, so constructing it is what
 * displays it. Cancel only closes the popup. Ok closes it and then passes the chosen time to the
 * listener.
 */
package caltevex.pro.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TimePicker;

import java.util.Locale;

import caltevex.pro.R;

/**
 * A time-of-day picker that slides up at the bottom as soon as it is made; "确定" hands the
 * choice to the listener as "HH:mm", "取消" or a touch outside closes it.
 */
public class PopupWindowsTime extends PopupWindow {

    public interface ItemTimeClickListeners {
        void onItemClick(String time);
    }

    public PopupWindowsTime(Activity activity, View parent, final ItemTimeClickListeners listener) {
        // The last argument makes the popup focusable, so it takes key input while it is open.
        super(activity.getLayoutInflater().inflate(R.layout.popup_windows_time, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        final TimePicker timePicker = view.findViewById(R.id.popup_time_picker);
        timePicker.setIs24HourView(true);
        view.findViewById(R.id.popup_time_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.popup_time_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                // The picker is read at click time, after the popup is closed. Hour 9 and minute 7
                // give "09:07", and Locale.US keeps the digits ASCII.
                listener.onItemClick(String.format(Locale.US, "%02d:%02d",
                        timePicker.getCurrentHour(), timePicker.getCurrentMinute()));
            }
        });
        // Colour 0 makes a fully transparent drawable. Together with setOutsideTouchable, a touch
        // outside the popup closes it.
        setBackgroundDrawable(new ColorDrawable(0));
        setOutsideTouchable(true);
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }
}
