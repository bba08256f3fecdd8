/*
 * Settings screen that routes three taps: feedback opens SharedWeb with a title and the URL that
 * WebUrl.getFK builds from the inherited user, about opens AboutActivity, and exit goes to
 * SetPresenter, which shows a logout confirmation through SetModel. The layout is bound in
 * onCreate, while the presenter is created only in initView.
 */
package caltevex.pro.activity.user.set;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity;
import caltevex.pro.activity.user.about.AboutActivity;
import caltevex.pro.activity.web.SharedWeb;
import caltevex.pro.util.IntentUtil;
import caltevex.pro.util.Util;
import caltevex.pro.util.WebUrl;

public class SetActivity extends TitleBarActivity {
    SetPresenter mSetPresenter;
    @BindView(R.id.rl_about)
    RelativeLayout rlAbout;
    @BindView(R.id.set_feedback)
    RelativeLayout setFeedback;
    @BindView(R.id.user_set_bt_exit)
    Button userSetBtExit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        // The presenter is created here, not in onCreate, and the exit branch of onClick uses it,
        // so initView must have run before that button is tapped.
        mSetPresenter = new SetPresenter(SetActivity.this);
    }

    @OnClick({R.id.set_feedback, R.id.rl_about, R.id.user_set_bt_exit})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The base handler runs first for every click; the view id then picks one of the three
        // bound targets.
        switch (v.getId()) {
            case R.id.set_feedback: //意见反馈
                IntentUtil.startActivity(SetActivity.this, SharedWeb.class, "title", "意见反馈", "url", WebUrl.getFK(user));
                break;
            case R.id.rl_about:
                Util.startActivity(SetActivity.this, AboutActivity.class);
                break;
            case R.id.user_set_bt_exit: //退出登陆
                mSetPresenter.loginOut();
                break;
        }
    }
}
