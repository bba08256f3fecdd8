/*
 * Base activity for verification-code screens. initTimeCount makes a text view the send button and
 * builds a 60-second countdown that ticks each second. While the countdown runs, the button is
 * unclickable, gray and shows the seconds left. When it finishes, the button turns clickable and
 * blue again. The timer is cancelled in onDestroy.
 */
package caltevex.pro.activity.base.Activity;

import android.os.CountDownTimer;
import android.widget.TextView;

import caltevex.pro.R;

public class BaseCodeActivity extends UmengPushBaseActivity {

    public static final int TIME_COUNT = 1000;
    public static final int TIME_ALL = 60000;

    public TimeCount time;
    TextView tvGetVerificationCode;

    public void initTimeCount(TextView verficationCode) {
        tvGetVerificationCode = verficationCode;
        time = new TimeCount(verficationCode,TIME_ALL, TIME_COUNT);
        tvGetVerificationCode.setOnClickListener(this);
    }


    /* 定义一个倒计时的内部类 */
    public class TimeCount extends CountDownTimer {

        TextView tvGetVerificationCode;

        public TimeCount(TextView tvGetVerificationCode, long millisInFuture, long countDownInterval) {
            this(millisInFuture, countDownInterval);
            this.tvGetVerificationCode = tvGetVerificationCode;
        }

        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            if (tvGetVerificationCode != null) {
                tvGetVerificationCode.setClickable(true);
                tvGetVerificationCode.setText(R.string.get_verification_code_text);
                tvGetVerificationCode.setBackgroundResource(R.drawable.bt_bg_rounded_blue);
            }

        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            if (tvGetVerificationCode != null) {
                tvGetVerificationCode.setClickable(false);
                // The long is cast to int before dividing, so 45300 ms left shows as 45 in the
                // format string.
                tvGetVerificationCode.setText(String.format(getString(R.string.wait_get_verification_code_text), (int) millisUntilFinished / 1000));
                tvGetVerificationCode.setBackgroundResource(R.drawable.bt_bg_rounded_gray);
            }
        }
    }


    @Override
    protected void onDestroy() {
        if (time != null) {
            // Cancelling before super.onDestroy stops further ticks from touching the views of a
            // finished activity.
            time.cancel();
            time = null;
        }

        super.onDestroy();

    }



}
