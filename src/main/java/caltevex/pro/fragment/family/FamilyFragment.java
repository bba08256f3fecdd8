/*
 * Shows customer and device statistics in a header and two grids, and opens a detail screen for
 * whichever tile or button is tapped. onCreateView binds the views and builds both grid adapters.
 * Inside equipmentInitView it fires the async requests and fills the views at once from the cached
 * JSON. Every later fill also goes through updateView, which reads the cache the presenter writes,
 * copies the counts into the number and number_1 arrays and notifies both adapters, whose convert
 * callbacks read those arrays by position. The data field holds the last parsed counts for the
 * buttons in onClick.
 */
package caltevex.pro.fragment.family;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.umeng.analytics.MobclickAgent;

import java.util.Arrays;

import caltevex.pro.R;
import caltevex.pro.activity.manage.activated.Activated;
import caltevex.pro.activity.manage.client.ClientActivity;
import caltevex.pro.activity.manage.family.FamilyActivity;
import caltevex.pro.activity.manage.game.device.GameDevice;
import caltevex.pro.activity.manage.game.ranking.GameDeviceRanking;
import caltevex.pro.activity.manage.giveback.Giveback;
import caltevex.pro.activity.manage.insurance.InsuranceActivity;
import caltevex.pro.activity.manage.noactivated.Noactivated;
import caltevex.pro.activity.manage.noetstd.NoetstdActivity;
import caltevex.pro.adapter.universal.QuickAdapter;
import caltevex.pro.mvp.MVPBaseFragment;
import caltevex.pro.util.IntentUtil;
import caltevex.pro.util.SharedPreferenceUtil;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;
import caltevex.pro.widget.roundview.RoundLinearLayout;

public class FamilyFragment extends MVPBaseFragment<FamilyContract.View, FamilyPresenter> implements FamilyContract.View {
    @BindView(R.id.tv_service_family_total)
    TextView tvServiceFamilyTotal;
    @BindView(R.id.tv_service_last_week_grown)
    TextView tvServiceLastWeekGrown;
    @BindView(R.id.tv_service_customer_total)
    TextView tvServiceCustomerTotal;
    @BindView(R.id.tv_service_customer_grown)
    TextView tvServiceCustomerGrown;
    @BindView(R.id.ll_more_than_three_days_not_up_to_standard)
    LinearLayout llMoreThanThreeDaysNotUpToStandard;
    @BindView(R.id.ll_less_than_two_times)
    LinearLayout llLessThanTwoTimes;
    @BindView(R.id.family_bt_number)
    RoundLinearLayout familyBtNumber;
    @BindView(R.id.family_bt_customer_number)
    RoundLinearLayout familyBtCustomerNumber;
    @BindView(R.id.family_client_type_recyclerview)
    LQRRecyclerView familyClientTypeRecyclerview;
    @BindView(R.id.family_equipment_type_recyclerview)
    LQRRecyclerView familyEquipmentTypeRecyclerview;
    @BindView(R.id.family_title_tv_right)
    TextView familyTitleTvRight;
    /**
     * Analytics event names for client tiles 0 to 5; tile 6 has no entry, so onItemClick must keep
     * it away from umClick, url and the analytics call.
     */
    String[] umClick = {
            "Service_Special_Event", "Service_Bass_Event", "Service_JuniorBass_Event"
            , "Service_Fones_Event", "Service_OrthodonticToothBass_Event", "Service_Periodontal_Event"
    };
    /**
     * Screen titles for the seven client tiles, index-aligned with icon and number.
     */
    String[] title_name = {"特别关心", "巴氏", "入门巴氏", "圆弧", "正畸客户", "牙周客户", "保险客户"};
    String[] url = {"http://dos.dental-service.example/api/doctor/pageQueryStarConsumer",
            "http://dos.dental-service.example/api/doctor/pageQueryPapMethodConsumer",
            "http://dos.dental-service.example/api/doctor/pageQueryRudimentPapMethodConsumer",
            "http://dos.dental-service.example/api/doctor/pageQueryFontsPapMethodConsumer",
            "http://dos.dental-service.example/api/doctor/pageQueryOrthodonticsMethodConsumer",
            "http://dos.dental-service.example/api/doctor/pageQueryPeriodontalDiseaseConsumer"};
    /**
     * Count text per client tile, filled by updateView and read by the adapter's convert; entries
     * stay null until cached data is parsed.
     */
    public String[] number = new String[7];

    String[] umClick1 = {
            "Service_Activation_Event", ""
    };


    /**
     * Titles for the four equipment tiles; only the first two have a url_1 entry, so only tile 0
     * passes a url.
     */
    String[] title_1 = {"已激活设备", "未激活设备", "比赛设备", "线下比赛"};
    String[] url_1 = {
            "http://dos.dental-service.example/api/doctor/pageQueryActivationConsumer",
            "http://dos.dental-service.example/api/doctor/pageQueryToActivationConsumer"
    };
    /**
     * Count text per equipment tile, filled by updateView and read both by convert and by the
     * titles built in onItemClick.
     */
    public String[] number_1 = new String[4];

    /**
     * Replaced on each updateView that finds cached JSON, and read by the family and customer
     * buttons in onClick.
     */
    FamilyBean data;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_family, container, false);
        // Binding must come before the init calls, which use the injected recycler views.
        ButterKnife.bind(this, view);
        initswipeRefresh(view);
        // clientInitView must run first, because equipmentInitView ends with updateView(null),
        // which notifies appAdapter as well as appAdapter_1.
        clientInitView();
        equipmentInitView();
        /// 获取焦点
        view.setFocusable(true);
        view.setFocusableInTouchMode(true);
        /// 请求获得焦点
        view.requestFocus();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    QuickAdapter appAdapter, appAdapter_1;

    private void clientInitView() {
        // Items come from the family_client_type string array; convert indexes icon and number by
        // position, so both need an entry for every item in that array.
        familyClientTypeRecyclerview.setAdapter(appAdapter = new QuickAdapter<String>(getContext(), R.layout.list_item_grid_family, Arrays.asList(getResources().getStringArray(R.array.family_client_type)), false, null) {
            @Override
            public void convert(ViewHolder h, String item, int position) {
                h.setImageResource(R.id.item_family_icon, icon[position]);
                h.setText(R.id.item_family_name, item);
                h.setText(R.id.item_family_number, number[position]);

            }
        });
        appAdapter.setItemClickListener(new QuickAdapter.ItemClickListeners<String>() {
            @Override
            public void onItemClick(View view, String data, int position) {
                // Tile 6 goes to its own screen without a url or analytics event, since umClick
                // and url hold only six entries and index 6 would throw.
                if (position == 6) {
                    startActivity(InsuranceActivity.class, "title", title_name[position], "number", number[position]);
                } else {
                    MobclickAgent.onEvent(mActivity, umClick[position]);
                    startActivity(ClientActivity.class, "title", title_name[position], "number", number[position], "url", url[position]);
                }
            }
        });
    }

    int[] icon = {R.drawable.family_vip_icon, R.drawable.family_bass_icon, R.drawable.family_bassjunior_icon,
            R.drawable.family_yuanhu_icon, R.drawable.family_zji_icon, R.drawable.family_yz_icon, R.drawable.family_insurance_icon};


    private void equipmentInitView() {
        // Uses the same item layout as the client grid; items come from family_equipment, so
        // icon_1 and number_1 must cover every one of them.
        familyEquipmentTypeRecyclerview.setAdapter(appAdapter_1 = new QuickAdapter<String>(getContext(), R.layout.list_item_grid_family, Arrays.asList(getResources().getStringArray(R.array.family_equipment)), false, null) {
            @Override
            public void convert(ViewHolder h, String item, int position) {
                h.setImageResource(R.id.item_family_icon, icon_1[position]);
                h.setText(R.id.item_family_name, item);
                h.setText(R.id.item_family_number, number_1[position]);

            }
        });
        appAdapter_1.setItemClickListener(new QuickAdapter.ItemClickListeners<String>() {
            @Override
            public void onItemClick(View view, String data, int position) {
                // Positions are checked one by one; only 0 to 3 open a screen, and any other
                // position does nothing.
                if (position == 0) {
                    MobclickAgent.onEvent(mActivity, umClick1[position]);
                    startActivity(Activated.class, "title", title_1[position], "url", url_1[position]);
                }
                if (position == 1) {
                    MobclickAgent.onEvent(mActivity, "Service_Inactivated_Event");
                    // Tiles 1 to 3 carry the count in the title; for example, a count of "12"
                    // gives the tile title followed by (12).
                    startActivity(Noactivated.class, "title", title_1[position] + "(" + number_1[position] + ")");
                }
                if (position == 2) {
                    startActivity(GameDevice.class, "title", title_1[position] + "(" + number_1[position] + ")");
                }
                if (position == 3) {
                    startActivity(GameDeviceRanking.class, "title", title_1[position] + "(" + number_1[position] + ")");
                }
            }
        });
        // Clears the refresh state before the first requests go out.
        setRefreshing(false);
        // Both requests are asynchronous; only getFamily leads back to updateView, while getMe
        // just caches its reply.
        mPresenter.getFamily();
        mPresenter.getMe();
        // Fills the views right away from the JSON cached by an earlier getFamily; with no cache
        // nothing changes and data stays null.
        updateView(null);
    }

    int[] icon_1 = {R.drawable.family_notusedppl_icon, R.drawable.family_daijihuoppl_icon, R.drawable.family_icon_game_device, R.drawable.family_game_device_ranking};

    /**
     * Reloads the counts on each sliding call; dy is ignored.
     */
    @Override
    public void sliding(int dy) {
        //加载网络
        mPresenter.getFamily();
    }

    @Override
    @OnClick({R.id.family_title_tv_right, R.id.family_bt_number, R.id.family_bt_customer_number, R.id.ll_more_than_three_days_not_up_to_standard, R.id.ll_less_than_two_times})
    public void onClick(View view) {
        // Dispatches on the id of the tapped view; each case opens one screen, passing alternating
        // name and value arguments.
        switch (view.getId()) {
            case R.id.family_title_tv_right://收贝
                startActivity(Giveback.class);
                break;
            case R.id.family_bt_number://家庭数
                if (data == null) break; // no counts yet before the first reply or cache
                MobclickAgent.onEvent(mActivity, "Service_Families_Event");
                startActivity(FamilyActivity.class, "title", "我管理的家庭(" + data.getFamilyCount() + ")", "search", true);
                break;
            case R.id.family_bt_customer_number://客户数
                if (data == null) break;
                MobclickAgent.onEvent(mActivity, "Service_Customer_Event");
                // Goes through IntentUtil with the host activity instead of the fragment helper;
                // the cached customer count is passed as the number argument.
                IntentUtil.startActivity(mActivity, ClientActivity.class, "title", "我管理的客户",
                        "number", data.getCustomerCount(), "url", "http://dos.dental-service.example/api/doctor/pageQueryConsumer", "search", true);
                break;
            case R.id.ll_more_than_three_days_not_up_to_standard://刷牙未合格

                MobclickAgent.onEvent(mActivity, "Service_Unqualified_Event");
                startActivity(NoetstdActivity.class, "title", "刷牙未合格", "url"
                        , "http://dos.dental-service.example/api/doctor/oneWeekBrushUnqualifiedConsumer");
                break;
            case R.id.ll_less_than_two_times://早晚未刷牙
                MobclickAgent.onEvent(mActivity, "Service_NotBrushing_Event");
                startActivity(NoetstdActivity.class, "title", "早晚未刷牙", "url"
                        , "http://dos.dental-service.example/api/doctor/oneWeekNotBrushTeethDay");
                break;

        }
    }

    @Override
    public void updateView(FamilyBean result) {
        setRefreshing(false);
        // Reads the JSON that FamilyPresenter.getFamily caches just before calling here, not the
        // result parameter, so a call with null still shows the last saved counts.
        String json = (String) SharedPreferenceUtil.get(mActivity, "FamilyBean", "");
        // An empty or missing cache leaves the views and data as they were.
        if (json != null && !json.equals("")) {
            data = JSON.parseObject(json, FamilyBean.class);
            // String concatenation turns a count absent from the JSON into the text null.
            tvServiceCustomerTotal.setText("" + data.getCustomerCount());
            tvServiceFamilyTotal.setText("" + data.getFamilyCount());
            tvServiceLastWeekGrown.setText("上周新增 " + data.getLwFamilyCount());
            tvServiceCustomerGrown.setText("上周新增 " + data.getLwCustomerCount());

            // Client slots follow the tile order star, papM, rPapM, fPapM, oM, pD, policy; this
            // order must match title_name and icon.
            number[0] = data.getStarConsumerCount();
            number[1] = data.getPapMConsumerCount();
            number[2] = data.getrPapMConsumerCount();
            number[3] = data.getfPapMConsumerCount();
            number[4] = data.getoMConsumerCount();
            number[5] = data.getpDConsumerCount();
            number[6] = data.getPolicyCount();
            number_1[0] = data.getActivationDeviceCount();
            number_1[1] = data.getUnActivationDeviceCount();
            number_1[2] = data.getGameDeviceCount();
            // Both adapters rebind every tile, so convert picks up the new counts.
            appAdapter.notifyDataSetChanged();
            appAdapter_1.notifyDataSetChanged();

        }
    }

    @Override
    public void showError(String errorMessage) {
        // Only ends the refresh state; the message is dropped and the views keep their last
        // values.
        setRefreshing(false);
    }
}
