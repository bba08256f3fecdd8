// Stand-in for iwgang's CountdownView (cn.iwgang.countdownview, no registry serves it): a view that
// counts down from a given time, showing what is left as HH:mm:ss.
package cn.iwgang.countdownview;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.Locale;

public class CountdownView extends TextView {

    private CountDownTimer timer;

    /**
     * Any countdown-styling attributes in attrs go unread here; the library's CountdownView reads
     * its own attributes.
     */
    public CountdownView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Counts down from millis, updating the text every second until it shows 00:00:00. */
    public void start(long millis) {
        stop();
        show(millis);
        timer = new CountDownTimer(millis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                show(0);
            }
        }.start();
    }

    public void stop() {
        if (timer != null)
            timer.cancel();
        timer = null;
    }

    private void show(long millis) {
        long seconds = (millis + 999) / 1000;
        setText(String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }
}
