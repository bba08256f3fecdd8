/*
 * Shows the waiting-for-review screen and drives it from the user's auth status. Status 1 starts a
 * 180-second countdown, -1 shows the rejection state, and 9 opens MainActivity. When the countdown
 * runs out, the activity asks the presenter to fetch the status again. The presenter's updateView
 * callback then runs the same status dispatch, which restarts the countdown if review is still
 * pending. The submit button always returns to RegisterInfoActivity and finishes this screen.
 */
package caltevex.pro.activity.register.audit;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import caltevex.pro.R;
import caltevex.pro.activity.main.MainActivity;
import caltevex.pro.activity.register.registerinfo.RegisterInfoActivity;
import caltevex.pro.mvp.MVPBaseActivity;
import caltevex.pro.util.IntentUtil;
import caltevex.pro.widget.RoundImageView;

/**
 * 等待审核
 */
public class AuditAcivity extends MVPBaseActivity<AuditContract.View, AuditPresenter>
        implements AuditContract.View {
    @BindView(R.id.audit_text_str)
    TextView auditTextStr;
    @BindView(R.id.audit_bt_submit)
    Button auditBtSubmit;
    @BindView(R.id.audit_text_time)
    TextView auditTextTime;
    @BindView(R.id.audit_img)
    ImageView auditImg;
    @BindView(R.id.audit_img_mirror)
    RoundImageView auditImgMirror;

    /**
     * Seconds left in the countdown; reset to 180 each time updateView sees status 1.
     */
    int recLen = 180;//计时时间
    Handler handler = new Handler();
    /**
     * Each tick decrements before it displays, so the first tick after a reset shows 179 as 2 分 59
     * 秒 (179/60=2, 179%60=59). After 0 分 0 秒, the next tick finds -1, stops rescheduling and asks
     * the presenter for the current status.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            recLen--;
            if (recLen >= 0) {
                auditTextTime.setText(recLen / 60 + " 分 " + recLen % 60 + " 秒");
                handler.postDelayed(this, 1000);
            } else {
                mPresenter.getUserState();
                handler.removeCallbacks(runnable);
            }
        }
    };

    /**
     * 审核状态码:
     * -1:审核失败
     * 1:已提交审核,但审核未完成
     * 9：审核通过
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_audit);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        updateView();
    }

    @Override
    public void updateView() {
        // The countdown is only started while review is pending.
        if (user.getAuthStatus()==1) {
            recLen = 180;
            auditImgMirror.startAnimation();
            handler.postDelayed(runnable, 1000);
        }
        if (user.getAuthStatus()==-1){
            auditImgMirror.stopAnimation();
            auditImgMirror.setVisibility(View.GONE);
        }
        // setState runs for every status, after the branches above have set up the animation.
        setState();
    }

    public void setState() {
        // A status other than -1, 1 or 9 leaves the text, image and button unchanged.
        switch (user.getAuthStatus()){
            case -1: //审核失败
                auditTextTime.setTextColor(Color.RED);
                auditTextTime.setText("上传资料与填写资料不符");
                auditImg.setBackgroundResource(R.drawable.icon_no_through);
                setBtState(0xFF2A2A2A, "重新提交资料",
                        "抱歉您的医生审核未通过!\n如有疑问请联系DentalApp客服:123-4567-8900");
                break;
            case 1: //已提交资料正在审核中(不能作任何操作)
                auditTextTime.setTextColor(0xFF00A0E9);
                auditImg.setBackgroundResource(R.drawable.icon_audit);
                setBtState(0xFF2A2A2A, "重新提交资料",
                        "DentalApp运营正在快马加鞭审核中......\n请您耐心等待");
                break;
            case 9: //审核成功
                // Approval leaves this screen by opening MainActivity.
                IntentUtil.startActivity(this, MainActivity.class);
                break;
        }
    }

    /**
     * 设置bt按钮状态
     *
     * @param color
     * @param btText
     * @param promptText
     */
    public void setBtState(int color, String btText, String promptText) {
        auditTextStr.setText(promptText);
        auditTextStr.setTextColor(color);
        auditBtSubmit.setText(btText);
    }

    @Override
    @OnClick({R.id.audit_bt_submit})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.audit_bt_submit:
                IntentUtil.startActivity(this, RegisterInfoActivity.class);
                finish();
                break;
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing queued ticks keeps the countdown from touching views or calling the presenter
        // after the activity is destroyed.
        handler.removeCallbacks(runnable);
    }
}
