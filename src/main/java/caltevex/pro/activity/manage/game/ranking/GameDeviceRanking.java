/*
 * Screen that lists a ranking's time slots and reloads them from the presenter. initView sets up
 * the adapter and then calls sliding, which asks the presenter for the list. The presenter answers
 * through updateList, which stores the whole bean and refreshes the rows, the title and the
 * empty-state hint. Tapping a slot opens GameDeviceRankingInfo with the slot's name, its position
 * and the full bean. The header buttons open other screens for result with request code 0, and an
 * OK result from any of them reloads the list.
 */
package caltevex.pro.activity.manage.game.ranking;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import caltevex.pro.R;
import caltevex.pro.activity.manage.game.creation.GameDeviceCreation;
import caltevex.pro.activity.manage.game.history.HistoryGame;
import caltevex.pro.adapter.universal.QuickAdapter;
import caltevex.pro.mvp.MVPBaseActivity;
import caltevex.pro.util.DateUtil;
import caltevex.pro.util.IntentUtil;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;
import caltevex.pro.widget.roundview.RoundTextView;

public class GameDeviceRanking extends MVPBaseActivity<GameDeviceRankingContract.View, GameDeviceRankingPresenter>
        implements GameDeviceRankingContract.View, QuickAdapter.ItemClickListeners<GameDeviceRankingBean.DataListBean> {


    @BindView(R.id.tv_h)
    TextView tvH;               //获得历史游戏
    @BindView(R.id.mRecyclerView)
    LQRRecyclerView mRecyclerView;
    @BindView(R.id.client_not_list_layout)
    LinearLayout clientNotListLayout;
    //时间段标题
    @BindView(R.id.gamedeviceranking_top_tv)
    TextView gamedevicerankingTopTv;
    @BindView(R.id.bt_next)
    RoundTextView btNext;       //未设置时跳转到设置时间段页面

    /**
     * Backing list of mQuickAdapter; it is only cleared and refilled, never replaced, so the
     * adapter keeps reading the same object.
     */
    public List<GameDeviceRankingBean.DataListBean> mList = new ArrayList<>();

    QuickAdapter mQuickAdapter;

    /**
     * Latest response, kept whole so a slot tap can pass it on; it stays null until the first
     * updateList.
     */
    GameDeviceRankingBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gamedeviceranking);
        // Binding has to follow setContentView, or the annotated view ids cannot be found.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        tvFunction.setBackgroundResource(R.drawable.icon_add_device); //添加设备
        initSwipeRefresh(null);
        initListView();
    }

    /**
     * 初始化View
     */
    public void initListView() {
        // Each row shows the slot name and its start–end range as HH:mm. The trailing this routes
        // row taps to onItemClick.
        mRecyclerView.setAdapter(mQuickAdapter = new QuickAdapter<GameDeviceRankingBean.DataListBean>(this, R.layout.list_item_game_device_ranking_grpup, mList, false, this) {
            @Override
            public void convert(ViewHolder h, GameDeviceRankingBean.DataListBean data, int position) {
                h.setText(R.id.item_name, data.getName());
                String time = DateUtil.strToDate(data.getStartTime(), "HH:mm") + " - " + DateUtil.strToDate(data.getEndTime(), "HH:mm");
                h.setText(R.id.item_time, time);
            }
        });
        // The first load is requested only after mQuickAdapter exists, since updateList calls
        // notifyDataSetChanged on it.
        sliding(0);
    }

    @Override
    public void sliding(int direction) {
        // direction is ignored; every refresh reloads the full list.
        mPresenter.getList();
    }

    /**
     * 更新数据列表
     */
    @Override
    public void updateList(GameDeviceRankingBean bean) {
        // An empty response still replaces the title and leaves mList empty, which shows the
        // no-slot hint.
        this.bean = bean;
        // Each response replaces the rows and title, so an empty one clears them.
        mList.clear();
        if (bean.getDataList().size() > 0) {
            mList.addAll(bean.getDataList());
        }
        mQuickAdapter.notifyDataSetChanged();
        gamedevicerankingTopTv.setText(bean.getTitle());
        setVisibility(clientNotListLayout, mList.size() == 0); //未设置时间段时的提示
        closeRefreshing(false);
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.iv_back, R.id.tv_function, R.id.bt_next, R.id.tv_h})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back: //返回
                finish();
                break;
            case R.id.tv_function: //添加设备
                // tv_function and bt_next launch the same screen with identical extras.
                IntentUtil.startActivityForResult(GameDeviceRanking.this, GameDeviceCreation.class, "title", "添加设备", "isCheckBox", true, 0);
                break;
            case R.id.bt_next://设置时间段
                IntentUtil.startActivityForResult(GameDeviceRanking.this, GameDeviceCreation.class, "title", "添加设备", "isCheckBox", true, 0);
                break;
            case R.id.tv_h: //获得历史游戏
                // History also uses request code 0, so an OK result from it triggers a reload as
                // well.
                IntentUtil.startActivityForResult(GameDeviceRanking.this, HistoryGame.class, "title", "添加设备", "isCheckBox", true, 0);
                break;
        }
    }

    /**
     * 添加设备后,删除设备后调用，刷新数据
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results leave the current list untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0: //添加设备后返回刷新数据
                    mPresenter.getList();
                    break;
                default:
                    break;
            }

        }
    }

    /**
     * list点击事件
     */
    @Override
    public void onItemClick(View view, GameDeviceRankingBean.DataListBean item, int position) {
        Intent intent = new Intent();
        intent.setClass(GameDeviceRanking.this, GameDeviceRankingInfo.class);
        intent.putExtra("title", item.getName()); //设置标题
        // position matches the slot's index in bean.getDataList(), because mList holds those
        // entries in the same order. The detail screen can therefore index the serialized bean
        // directly, as GameDeviceDispose.disposeData does.
        intent.putExtra("index", position); //时间段下标
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", bean); //点击详情传参
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
