/*
 * Shows a paged, pull-to-refresh list of devices. From it the user can add or edit a remark per
 * device, remove a device by long press, and add devices through another screen.
 * GameDevicePresenter.getList supplies the pages, and updateList appends them; sliding drives full
 * reloads and next-page loads through the inherited index and pull fields. A delete records the
 * row position first, and delSucceed removes that row once the presenter reports success. Each
 * child screen opens with request code 0, and an OK result reloads from page one.
 */
package caltevex.pro.activity.manage.game.device;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import caltevex.pro.R;
import caltevex.pro.activity.manage.activated.Activated;
import caltevex.pro.activity.manage.remark.Remark;
import caltevex.pro.activity.web.SharedWeb;
import caltevex.pro.adapter.universal.QuickAdapter;
import caltevex.pro.interfaces.BaseInterface;
import caltevex.pro.mvp.MVPBaseActivity;
import caltevex.pro.util.DialogUtil;
import caltevex.pro.util.IntentUtil;
import caltevex.pro.util.Util;
import caltevex.pro.util.WebUrl;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;
import caltevex.pro.widget.roundview.RoundTextView;

public class GameDevice extends MVPBaseActivity<GameDeviceContract.View, GameDevicePresenter> implements GameDeviceContract.View, BaseInterface.OnListener, QuickAdapter.ItemClickListeners<GameDeviceBean.PageFinderVoBean.DataListBean> {

    @BindView(R.id.client_not_list_layout)
    LinearLayout clientNotListLayout;
    @BindView(R.id.mRecyclerView)
    LQRRecyclerView mRecyclerView;
    @BindView(R.id.bt_next)
    RoundTextView btNext;
    /**
     * Backing rows for the adapter; updateList appends to it and a reload clears it, so it holds
     * every page loaded since the last refresh.
     */
    List<GameDeviceBean.PageFinderVoBean.DataListBean> mList = new ArrayList<>();
    QuickAdapter mQuickAdapter;
    /**
     * delPosition is the row awaiting deletion, -1 when none is pending; number is the server's
     * row count shown in the title, lowered by one per successful delete.
     */
    int delPosition, number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gamedevice);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText(getIntent().getStringExtra("title"));
        tvFunction.setBackgroundResource(R.drawable.icon_add_device);
        BaseInterface.setmOnListener(this);
        initSwipeRefresh(mRecyclerView);
        initListView();
    }

    public void initListView() {
        mRecyclerView.setAdapter(mQuickAdapter = new QuickAdapter<GameDeviceBean.PageFinderVoBean.DataListBean>(this, R.layout.list_item_game_device, mList, true, this) {
            @Override
            public void convert(final ViewHolder h, final GameDeviceBean.PageFinderVoBean.DataListBean data, final int position) {
                h.setHead(R.id.item_head, data.getMemberHeadPic());
                h.setText(R.id.item_name, data.getName());
                h.setVisibility(R.id.item_xin, data.getStar() == 1);
                h.setText(R.id.item_number, "设备号: " + data.getMac());
                // The remark label depends on whether the device already has a remark, with
                // isRemark 0 picking the add label.
                h.setText(R.id.item_remark, data.getIsRemark() == 0 ? "添加备注" : "修改备注");

                h.getView(R.id.item_remark).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the remark editor for this device with request code 0, so an OK
                        // result reloads the list in onActivityResult.
                        Util.startActivityForResult(GameDevice.this, Remark.class, "deviceId", data.getDeviceId(), 0);
                    }
                });
                h.getView(R.id.item_layout).setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        List<String> list = new ArrayList<String>();
                        list.add("删除");
                        // Reset before the dialog shows so a position from an earlier long press
                        // is not reused.
                        delPosition = -1;
                        DialogUtil.dialogList(GameDevice.this, list, new DialogUtil.ItemClickListeners() {
                            @Override
                            public void onClick(String value, int foot) {
                                // The dialog has a single entry, so any choice means delete; the
                                // bound position is kept for delSucceed to remove.
                                delPosition = position;
                                GameDeviceBean.PageFinderVoBean.DataListBean bean = mList.get(position);
                                mPresenter.delDevice(bean.getDeviceId());
                            }
                        });
                        return false;
                    }
                });


            }
        });
        // Loads the page at the inherited index once the adapter is attached.
        mPresenter.getList(index);
    }

    @Override
    public void sliding(int direction) {
        if (direction == 0) {
            pull = true;
            mList.clear();
            mQuickAdapter.notifyDataSetChanged();
            setOnScrollListener(mRecyclerView);
            mPresenter.getList(index = 1);
        }
        if (direction == 1 && pull) {
            if (mList.size() > 0) {
                mQuickAdapter.setFootViewPattern(1);
                mPresenter.getList(++index);
            }
        }
    }

    @Override
    public void updateList(GameDeviceBean data) {
        // An empty result on page 1 also hides the add button in the title bar; otherwise the
        // page's rows are appended.
        if (data.getPageFinderVo().getRowCount() == 0) {
            if (index == 1 && data.getPageFinderVo().getRowCount() == 0) {
                tvFunction.setVisibility(View.GONE);
            }
        } else {
            mList.addAll(data.getPageFinderVo().getDataList());
        }
        // A non-empty result with no next page ends paging: pull goes false so sliding(1) stops
        // requesting, and the footer switches to mode 2.
        if (data.getPageFinderVo().getRowCount() > 0 && !data.getPageFinderVo().isHasNext()) {
            pull = false;
            mQuickAdapter.setFootViewPattern(2);
        }
        mQuickAdapter.notifyDataSetChanged();
        // The title shows the server's total row count, not the rows loaded so far, replacing the
        // title passed in the intent.
        number = data.getPageFinderVo().getRowCount();
        tvTitle.setText("比赛设备(" + number + ")");
        setVisibility(clientNotListLayout, mList.size() == 0);
        closeRefreshing(false);
    }

    @Override
    public void delSucceed() {
        // Removes the row recorded by the long-press dialog and lowers the title count by one,
        // showing the empty layout when the last row goes.
        number--;
        if (delPosition != -1)
            mList.remove(delPosition);
        mQuickAdapter.notifyDataSetChanged();
        tvTitle.setText("比赛设备(" + number + ")");
        if (mList.size() == 0)
            clientNotListLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is shared by the remark and add-device screens; an OK result from either
        // reloads from page one.
        if (resultCode == Activity.RESULT_OK)
            switch (requestCode) {
                case 0:
                    sliding(0);
                    break;
            }
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_function, R.id.bt_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            // The title-bar button and the bottom button both open the add-device screen in
            // checkbox mode with request code 0.
            case R.id.tv_function:
            case R.id.bt_next:
                IntentUtil.startActivityForResult(this, Activated.class, "title", "添加设备", "isCheckBox", true, 0);
                break;
        }
    }

    @Override
    public void updateView() {
        sliding(0);
    }

    @Override
    public void onItemClick(View view, GameDeviceBean.PageFinderVoBean.DataListBean item, int position) {
        // Opens a web page built from the member id of the tapped device and the current user.
        IntentUtil.startActivity(this, SharedWeb.class, "title", "客户详情", "url", WebUrl.getUrl(WebUrl.getYzId(item.getMemberId()), user));
    }
}
