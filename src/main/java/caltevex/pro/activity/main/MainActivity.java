/*
 * Runs the main screen: a bottom FlowRadioGroup switches four tab fragments that share one
 * container, with only the chosen one visible. onCreate selects the family tab, asks MainPresenter
 * for the latest app version and schedules a push-token upload 15 seconds later. A version reply
 * comes back through getAppVersionSuccess and goes on to UpdataUtils. Back needs two presses
 * within three seconds; the second sends the user to the home screen and finishes this activity.
 */
package caltevex.pro.activity.main;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.UmengPushBaseActivity;
import caltevex.pro.baiduservice.BaiDuLocation;
import caltevex.pro.fragment.family.FamilyFragment;
import caltevex.pro.fragment.found.FoundFragment;
import caltevex.pro.fragment.me.MeFragment;
import caltevex.pro.fragment.msg.MsgFragment;
import caltevex.pro.update.UpdataUtils;
import caltevex.pro.util.Util;
import caltevex.pro.widget.FlowRadioGroup;

public class MainActivity extends UmengPushBaseActivity  implements MainView ,FlowRadioGroup.OnCheckedChangeListener{

    private MainPresenter mMainPresenter;

    private FragmentManager fragmentManager;


    /**
     * Id of the tab last passed to onCheckedChanged; it is the family tab once onCreate has run.
     */
    public int checkId= 0;//默认选中的RadioButton

    public boolean isLogout=false;//是否退出登录


    @BindView(R.id.group)
    FlowRadioGroup group;

    @BindView(R.id.layout_footer)
    LinearLayout layoutFooter;

    @BindView(R.id.iv_notify)
    ImageView ivNotify;

    @BindView(R.id.root_layout)
    FrameLayout rootLayout;

    @BindView(R.id.found_guide)
    public LinearLayout foundGuide;

    @BindView(R.id.found_guide_bt)
    public Button foundGuideBt;

    @BindView(R.id.main_group)
    public LinearLayout mainGroup;

    /**
     * Each stays null until its tab is first chosen, then is kept and only hidden or shown, so its
     * state survives tab switches.
     */
    private Fragment msgFragment, familyFragment, foundFragment, mineFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        new BaiDuLocation(this);

        fragmentManager = getSupportFragmentManager();
        // The listener goes on before check so that, if check reports the change, the family
        // fragment is created at once.
        group.setOnCheckedChangeListener(this);
        group.check(R.id.foot_bar_family);
        checkId = R.id.foot_bar_family;
        setSwipeBackEnable(false);//主界面禁用滑动退出功能
        isLogout=false;
        mMainPresenter = new MainPresenter(this,this);
        mMainPresenter.getAppVersion();
        // After 15000 ms PushTokenHandler sends YMToken as it stands then, so mMainPresenter must
        // already be set by that time.
        new PushTokenHandler().sendMessageDelayed(new Message(), 15000);//友盟推送设备token
    }

    public Context getContext() {
        return this;
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    private IntentFilter makeFilter() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        return filter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initView() {
        super.initView();
        Util.addAct(this);
    }


    /**
     * Hides every fragment already made, so at most one tab is visible after onCheckedChanged adds
     * or shows its own.
     */
    private void hideFragments(FragmentTransaction transaction) {
        if (msgFragment != null) {
            transaction.hide(msgFragment);
        }
        if (familyFragment != null) {
            transaction.hide(familyFragment);
        }
        if (foundFragment != null) {
            transaction.hide(foundFragment);
        }
        if (mineFragment != null) {
            transaction.hide(mineFragment);
        }

    }
    /**
     * Uses one transaction per change: hide all, then add the chosen fragment the first time or
     * show it afterwards. Choosing the found tab twice adds one FoundFragment and then only shows
     * it. An id that matches no case leaves every fragment hidden. commitAllowingStateLoss commits
     * even after state is saved, at the risk of that change being lost on restore.
     */
    @Override
    public void onCheckedChanged(FlowRadioGroup group, int checkedId) {
        FragmentTransaction ft = fragmentManager.beginTransaction();
        hideFragments(ft);
        switch (checkedId) {
            case R.id.foot_bar_home:
                if (msgFragment == null) {
                    msgFragment = new MsgFragment();
                    ft.add(R.id.fragment_container, msgFragment);
                } else {
                    ft.show(msgFragment);
                }
                break;
            case R.id.foot_bar_family:
                if (familyFragment == null) {
                    familyFragment = new FamilyFragment();
                    ft.add(R.id.fragment_container, familyFragment);
                } else {

                    ft.show(familyFragment);
                }
                break;
            case R.id.foot_bar_found:
                if (foundFragment == null) {
                    foundFragment = new FoundFragment();
                    ft.add(R.id.fragment_container, foundFragment);

                } else {

                    ft.show(foundFragment);
                }
                break;
            case R.id.foot_mine:
                if (mineFragment == null) {
                    mineFragment = new MeFragment();
                    ft.add(R.id.fragment_container, mineFragment);
                } else {
                    ft.show(mineFragment);
                }
            default:
                break;
        }
        this.checkId = checkedId;
        ft.commitAllowingStateLoss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back goes to the double-press exit; skipping super keeps the default back handling from
        // closing the activity on the first press.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            ToQuitTheApp();
            return false;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * True for the three seconds after a first back press; mHandler clears it.
     */
    private boolean isExit = false;

    Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    /**
     * The first press sets isExit, shows a toast and posts a message due in 3000 ms that clears
     * the flag. A second press before then opens the home screen and finishes. Presses at 0 s and
     * 2 s exit; presses at 0 s and 4 s only show the toast again.
     */
    private void ToQuitTheApp() {
        if (isExit) {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            startActivity(intent);
            finish();
        } else {
            isExit = true;
            Toast.makeText(this, R.string.then_exit_the_teeth_once, Toast.LENGTH_SHORT).show();
            mHandler.sendEmptyMessageDelayed(0, 3000);
        }
    }


    public boolean isHasCacheNotify=false;//是否有未分析消息
    private Integer[] ColorArray =
            {R.drawable.tab_text_indicator_s, R.drawable.tab_text_indicator};
    // 初始化底部菜单图标，选中--原始
    private Integer drawableArray[][] =
            {{R.drawable.widget_bar_home_bg_s, R.drawable.widget_bar_dis_family_s, R.drawable.widget_bar_user_bg_s//两者数量必须一致
            },
                    {R.drawable.widget_bar_home_bg, R.drawable.widget_bar_dis_family, R.drawable.widget_bar_user_bg
                    },};

    /**
     * A type of 0 makes the group background transparent; any other value sets R.color.c4.
     */
    void chooseButtonDrawable(int type){
        group.setBackgroundColor(type==0?0:mContext.getResources().getColor(R.color.c4));
    }
    /**
     * Handles the single delayed message sent from onCreate by handing YMToken to the presenter.
     */
    class PushTokenHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            mMainPresenter.setYMToken(YMToken);
        }
    }

    /**
     * Reached after a successful version request; UpdataUtils takes over with the version code,
     * download link and description.
     */
    @Override
    public void getAppVersionSuccess(int versionCode, String downloadLink, String versionDesc) {
        new UpdataUtils(this,versionCode,downloadLink,versionDesc);
    }
}
