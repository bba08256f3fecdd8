/*
 * Lets the user create a game, or edit one when the launching intent carries an existing game as
 * data, by entering a name, start and end times, a show-high-mark option and a set of devices.
 * initView reads the data extra, fills the form in edit mode and requests up to 1000 devices.
 * These arrive in updateList and are preselected before display. Save runs the presenter's check
 * and then creation, which reads the form back through the getters this class implements. The data
 * field decides both the request URL and the game id, and on success the caller receives a result
 * and the screen closes.
 */
package caltevex.pro.activity.manage.game.creation;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import caltevex.pro.R;
import caltevex.pro.activity.manage.game.device.GameDeviceBean;
import caltevex.pro.activity.manage.game.ranking.GameDeviceRankingBean;
import caltevex.pro.adapter.universal.QuickAdapter;
import caltevex.pro.mvp.MVPBaseActivity;
import caltevex.pro.util.DateUtil;
import caltevex.pro.util.DialogUtil;
import caltevex.pro.util.IntentUtil;
import caltevex.pro.util.UiCommon;
import caltevex.pro.widget.PopupWindowsTime;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;

/**
 * 创建比赛
 */
public class GameDeviceCreation extends MVPBaseActivity<GameDeviceCreationContract.View, GameDeviceCreationPresenter> implements GameDeviceCreationContract.View {
    @BindView(R.id.tv_expansion)
    TextView tvExpansion;
    @BindView(R.id.tv_line)
    TextView tvLine;
    @BindView(R.id.gamedevicecreation_name)
    EditText gamedevicecreationName;
    @BindView(R.id.gamedevicecreation_start_time)
    TextView gamedevicecreationStartTime;
    @BindView(R.id.gamedevicecreation_end_time)
    TextView gamedevicecreationEndTime;
    @BindView(R.id.gamedevicecreation_checkbox)
    CheckBox gamedevicecreationCheckbox;
    @BindView(R.id.gamedevicecreation_bt_list)
    Button gamedevicecreationBtList;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.layout)
    LinearLayout layout;
    @BindView(R.id.mRecyclerView)
    LQRRecyclerView mRecyclerView;
    QuickAdapter mQuickAdapter;
    /**
     * Devices shown in the list. Each item's boolBox flag is its selected state, which the
     * presenter reads when counting, validating and building the request.
     */
    List<GameDeviceBean.PageFinderVoBean.DataListBean> mList = new ArrayList<>();
    boolean isExpanded = true;//列表是否展开
    GameDeviceRankingBean.DataListBean data;//编辑的数据
    boolean canSave = true;//防止重复点击

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gamedevicecreation);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        // A null extra puts the screen in create mode; every later data == null check branches on
        // this.
        data = (GameDeviceRankingBean.DataListBean) getIntent().getSerializableExtra("data");
        tvFunction.setText("保存");
        tvExpansion.setBackgroundResource(isExpanded ? R.drawable.arrow_fold_up : R.drawable.arrow_fold);
        initData();
        initListView();
    }

    /**
     * 初始化赋值
     */
    public void initData() {
        if (data != null) {
            tvTitle.setText("编辑比赛");
            gamedevicecreationName.setText(data.getName());
            // Stored times are shown as HH:mm; check later puts today's date in front of these
            // texts to compare them.
            gamedevicecreationStartTime.setText(DateUtil.strToDate(data.getStartTime(), "HH:mm"));
            gamedevicecreationEndTime.setText(DateUtil.strToDate(data.getEndTime(), "HH:mm"));
            // A stored flag of 1 means unchecked; this screen's getIsShowHighMark maps back the
            // same way (checked sends "0").
            gamedevicecreationCheckbox.setChecked(data.getIsShowHighMark() != 1);
        }
    }

    public void initListView() {
        // No item click listener is passed, so selection changes come only from the checkbox
        // listener set in convert.
        mRecyclerView.setAdapter(mQuickAdapter = new QuickAdapter<GameDeviceBean.PageFinderVoBean.DataListBean>(this, R.layout.list_item_create_line_down_game, mList, false, null) {
            @Override
            public void convert(ViewHolder h, GameDeviceBean.PageFinderVoBean.DataListBean data, int position) {
                h.setHead(R.id.item_head, data.getMemberHeadPic());
                h.setText(R.id.item_name, data.getName());
                h.setVisibility(R.id.item_date, false);
                h.setVisibility(R.id.item_checkbox, true);
                h.setVisibility(R.id.item_xin, data.getStar() == 1);
                h.setText(R.id.item_number, "设备号: " + data.getMac());
                // The checkbox is set from the bean on every bind, so a recycled row shows its own
                // item's selection.
                h.setChecked(R.id.item_checkbox, data.isBoolBox());
                h.getView(R.id.item_checkbox).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Toggling the bean keeps mList the one record of selection. The count
                        // label is then recomputed from the whole list: unchecking one of 4
                        // selected devices shows 3/4.
                        data.setBoolBox(!data.isBoolBox());
                        tvNumber.setText(mPresenter.getNumber(mList));
                    }
                });
            }
        });
        // A page size of 1000 fetches the devices in one request; this screen never asks for a
        // second page.
        mPresenter.getList(1000);
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_function, R.id.gamedevicecreation_start_time, R.id.gamedevicecreation_end_time, R.id.gamedevicecreation_bt_list, R.id.gamedevicecreation_checkbox})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_function:
                // Validation runs first, so a failed check leaves canSave true and the user can
                // retry.
                if (mPresenter.check(mList) && canSave) {
                    // Cleared before the request is sent, so further taps while it is pending do
                    // not submit the game again.
                    canSave = false;
                    mPresenter.creation();
                }
                break;
            case R.id.gamedevicecreation_start_time:
                setTime(gamedevicecreationStartTime);
                break;
            case R.id.gamedevicecreation_end_time:
                setTime(gamedevicecreationEndTime);
                break;
            case R.id.gamedevicecreation_bt_list:
                // Collapsing hides both the list and its divider line; the selection held in mList
                // is unaffected.
                isExpanded = !isExpanded;
                tvExpansion.setBackgroundResource(isExpanded ? R.drawable.arrow_fold_up : R.drawable.arrow_fold);
                setVisibility(mRecyclerView, isExpanded);
                setVisibility(tvLine, isExpanded);
                break;
        }
    }

    /**
     * 选择时间
     */
    public void setTime(final TextView view) {
        // The keyboard is closed first so it does not cover the time popup. The chosen time is
        // written into whichever TextView was passed in.
        UiCommon.closeKeyboard(this);
        new PopupWindowsTime(this, gamedevicecreationStartTime, new PopupWindowsTime.ItemTimeClickListeners() {
            @Override
            public void onItemClick(String time) {
                view.setText(time);
            }
        });
    }

    @Override
    public void updateList(GameDeviceBean bean) {
        // With no devices a game cannot be made: the save button is hidden and a dialog closes the
        // screen when confirmed.
        if (bean.getPageFinderVo().getDataList().size() > 0) {
            layout.setVisibility(View.VISIBLE);
            List<GameDeviceBean.PageFinderVoBean.DataListBean> list = bean.getPageFinderVo().getDataList();
            // Create mode preselects every device; edit mode selects only the devices already in
            // the game being edited.
            if (data == null) {
                mPresenter.setCheckedBoxChecked(list);
            } else {
                mPresenter.setCheckedBox(data.getDeviceVos(), list);
            }
            // Selection flags are set before the items join mList, so the first render and the
            // count already reflect them.
            mList.addAll(list);
            mQuickAdapter.notifyDataSetChanged();
            tvNumber.setText(mPresenter.getNumber(mList));
        } else {
            tvFunction.setVisibility(View.GONE);
            new DialogUtil(this).setMessage("您当前暂无比赛设备，请添加后再创建比赛吧")
                    .setPositiveButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    }).show();
        }

    }

    @Override
    public void creationSucceed() {
        showToast(data == null ? "创建成功" : "编辑成功");
        // Returns a result to the calling screen before closing.
        IntentUtil.returnResult(this);
        finish();
    }

    @Override
    public String getUrl() {
        // The mode chooses the create or update URL; in create mode getGameId sends an empty id.
        return data == null ? "http://api.example/api/doctor/createBrushingOfflineGame" : "http://api.example/api/doctor/updateBrushingOfflineGame";
    }

    @Override
    public String getGameId() {
        return data == null ? "" : data.getGameId();
    }

    @Override
    public String getName() {
        return gamedevicecreationName.getText().toString().trim();
    }

    @Override
    public String getStartTime() {
        return gamedevicecreationStartTime.getText().toString().trim();
    }

    @Override
    public String getEndTime() {
        return gamedevicecreationEndTime.getText().toString().trim();
    }

    @Override
    public String getIsShowHighMark() {
        return gamedevicecreationCheckbox.isChecked() ? "0" : "1";
    }

    @Override
    public List getList() {
        // Returns the live list, so the presenter sees the current selection flags.
        return mList;
    }

}
