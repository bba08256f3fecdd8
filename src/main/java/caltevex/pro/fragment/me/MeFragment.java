/*
 * Shows the personal-center page. After binding views, onActivityCreated defaults the user type,
 * sets the QR-code row visibility and the name, and may show a one-time prompt to complete the
 * profile. It then fills the statistics from a JSON cache in shared preferences. onStart reloads
 * the user from the database and refreshes the ID text, avatar and service-state label. The user
 * field and mActivity are inherited from BaseFragment, and user must already be non-null in
 * onActivityCreated, because that callback runs before onStart assigns it. Clicks on the bound
 * rows go through onClick, which opens an activity or a web page.
 */
package caltevex.pro.fragment.me;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import caltevex.pro.R;
import caltevex.pro.activity.user.qrcode.GenerateCodeActivity;
import caltevex.pro.activity.user.scanner.ScannerActivity;
import caltevex.pro.activity.user.set.SetActivity;
import caltevex.pro.activity.user.userinfo.UserInfo;
import caltevex.pro.activity.user.userstate.StateActivity;
import caltevex.pro.activity.user.userstate.StatePresenter;
import caltevex.pro.activity.web.SharedWeb;
import caltevex.pro.dao.DBHelper;
import caltevex.pro.fragment.base.BaseFragment;
import caltevex.pro.util.CheckUtil;
import caltevex.pro.util.DialogUtil;
import caltevex.pro.util.Options;
import caltevex.pro.util.PreferenceUtils;
import caltevex.pro.util.SharedPreferenceUtil;
import caltevex.pro.util.Util;
import caltevex.pro.util.WebUrl;
import caltevex.pro.widget.FlexibleRatingBar;
import caltevex.pro.widget.progressbar.CircularProgress;
import caltevex.pro.widget.roundview.RoundTextView;

/**
 * 个人中心界面
 */
public class MeFragment extends BaseFragment {


    @BindView(R.id.iv_user_head)
    ImageView ivUserHead;
    @BindView(R.id.tv_name)
    TextView tvName;


    @BindView(R.id.rl_my_family)
    RelativeLayout rlMyFamily;
    @BindView(R.id.rl_my_order)
    RelativeLayout rlMyOrder;
    @BindView(R.id.rl_cj)
    RelativeLayout rlCj;


    @BindView(R.id.tv_v_arrow)
    TextView tvVArrow;
    @BindView(R.id.vp_version)
    CircularProgress vpVersion;


    @BindView(R.id.rl_my_binding)
    RelativeLayout rlMyBinding;
    @BindView(R.id.rl_my_shopping)
    RelativeLayout rlMyShopping;
    @BindView(R.id.me_id)
    TextView meId;
    @BindView(R.id.rl_set)
    RelativeLayout rlSet;
    @BindView(R.id.rl_my_state)
    RelativeLayout rlMyState;
    @BindView(R.id.qr_my_qr_code)
    RelativeLayout qrMyQrCode;
    @BindView(R.id.rl_my_text_state)
    TextView rlMyTextState;

    // 不同状态的标记
    String[] userStateText = {"所有客户", "仅特别关心客户", "暂停服务"};

    DialogUtil mDialogUtil;


    @BindView(R.id.rb_star)
    FlexibleRatingBar rbStar;
    @BindView(R.id.me_score)
    RoundTextView meScore;
    @BindView(R.id.me_number_client)
    TextView meNumberClient;
    @BindView(R.id.me_number_device)
    TextView meNumberDevice;
    @BindView(R.id.me_number_msg)
    TextView meNumberMsg;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        View v = inflater.inflate(R.layout.fagment_me, container, false);
        // Fills every @BindView field and click listener through MeFragment_ViewBinding. It must
        // run before any field is touched, or the view fields are still null.
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mDialogUtil = new DialogUtil(mActivity);

        // A missing type is written back to the user object as 2. Type 2 is also the only value
        // that shows the QR-code row below.
        if (user.getType() == null)
            user.setType(2);

        qrMyQrCode.setVisibility(user.getType() == 2 ?
                View.VISIBLE : View.GONE);

        /***
         * 姓名昵称需要判断 如果空显示“无”
         */
        tvName.setText(TextUtils.isEmpty(user.getTruename()) ? getActivity().getString(R.string.none) : user.getTruename());

        // The prompt is considered only while the user_dialog flag is unset (default false);
        // dialogPerfectInfo sets it, so the prompt appears at most once per preference store.
        if (!PreferenceUtils.getPrefBoolean(mActivity, "user_dialog", false)) {
            // 如果有一个为空
            if (!getUserNotPerfect()) {
                dialogPerfectInfo();
            }
        }


        // An empty string is the default when nothing is cached. In that case the rating and count
        // views keep whatever the layout gives them.
        String doctorMeData = (String) SharedPreferenceUtil.get(mActivity, "MeBean", "");
        if (doctorMeData != null && !doctorMeData.equals("")) {
            MeBean bean = JSON.parseObject(doctorMeData, MeBean.class);
            rbStar.setRating((float) bean.getDoctorPf());
            // Float concatenation gives text such as 4.5 becoming "4.5分"; a whole score of 4 shows
            // as "4.0分".
            meScore.setText((float) bean.getDoctorPf() + "分");
            // Appending "" turns the int into a String; passing the bare int to setText would be
            // read as a string resource id instead.
            meNumberClient.setText(bean.getCustomerCount() + "");
            meNumberDevice.setText(bean.getDeviceCount() + "");
            meNumberMsg.setText(bean.getDoctorMsgCount() + "");
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        DBHelper.getInstance(mActivity).clean();
        // Reloaded every time the fragment starts, so changes made in screens opened from this
        // page show up on return.
        user = DBHelper.getInstance(mActivity).getUser();

        meId.setText(user.getWordComments());
        ImageLoader.getInstance().displayImage(user.getHeadpic(), ivUserHead, Options.getListCirCleOptions());
        rlMyTextState.setText(userStateText[StatePresenter.getStateId(user)]);
        // State id 2, the last entry of userStateText, gets one ARGB colour; ids 0 and 1 share the
        // other.
        rlMyTextState.setTextColor(StatePresenter.getStateId(user) == 2 ? 0xffef3f2f : 0xff00a0e9);

    }


    /**
     * @return 判断用户是否完善了资料
     */
    public boolean getUserNotPerfect() {
        // Despite its name, this returns true only when goodat, wordComments and clinicIntro are
        // all non-empty after CheckUtil.getString. It returns false as soon as any one of them is
        // empty.
        return !(CheckUtil.getString(user.getGoodat()).equals("") ||
                CheckUtil.getString(user.getWordComments()).equals("") || CheckUtil.getString(user.getClinicIntro()).equals(""));
    }

    /**
     * The binding class registers a listener for each of these eight ids. Each listener forwards
     * the clicked view here, and the switch picks the action by id.
     */
    @OnClick({R.id.rl_my_family, R.id.qr_my_qr_code, R.id.rl_my_state,
            R.id.rl_my_binding, R.id.rl_my_shopping, R.id.rl_my_order,
            R.id.rl_cj, R.id.rl_set})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_my_family: // 完善资料
                MobclickAgent.onEvent(mActivity, "My_CompleteMaterial_Event");
                startActivity(UserInfo.class);
                break;
            case R.id.qr_my_qr_code: // 我的二维码 生成二维码
                MobclickAgent.onEvent(mActivity, "My_QrCode_Event");
                startActivity(GenerateCodeActivity.class);
                break;
            case R.id.rl_my_state: // 服务状态
                startActivity(StateActivity.class);
                break;
            case R.id.rl_my_binding: // 设备绑定 扫二维码
                MobclickAgent.onEvent(mActivity, "My_Bind_Event");
                startActivity(ScannerActivity.class);
                break;
            case R.id.rl_my_shopping: // 商城
                MobclickAgent.onEvent(mActivity, "My_32teethMall_Event");
                // The three web rows open SharedWeb with a title extra and a url extra, built by
                // WebUrl.getUrl from a page constant and the current user.
                startActivity(SharedWeb.class, "title", "32teeth商城", "url", WebUrl.getUrl(WebUrl.shopping, user));
                break;
            case R.id.rl_my_order: // 我的订单
                MobclickAgent.onEvent(mActivity, "My_Order_Event");
                startActivity(SharedWeb.class, "title", "我的订单", "url", WebUrl.getUrl(WebUrl.myorder, user));
                break;
            case R.id.rl_cj: // 收货地址
                MobclickAgent.onEvent(mActivity, "My_ShippingAddress_Event");
                startActivity(SharedWeb.class, "title", "收货地址", "url", WebUrl.getUrl(WebUrl.ads, user));
                break;
            case R.id.rl_set:
                MobclickAgent.onEvent(mActivity, "My_32teethMall_Event");
                startActivity(SetActivity.class);
                break;
        }

    }

    /**
     * The positive button opens UserInfo. A fresh DialogUtil is built here rather than reusing
     * mDialogUtil.
     */
    public void dialogPerfectInfo() {
        new DialogUtil(mActivity).setTitle("完善资料").setMessage("完善资料会加深用户对您的了解，成为口腔顾问的几率更高噢~").
                setPositiveButton("去完善", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Util.startActivity(mActivity, UserInfo.class);
                    }
                }).
                show();
        // The flag is set as soon as the dialog is shown, whatever the user chooses, so it is
        // never offered again.
        PreferenceUtils.setPrefBoolean(mActivity, "user_dialog", true);
    }


}
