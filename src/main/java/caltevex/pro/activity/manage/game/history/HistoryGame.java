/*
 * Shows a month calendar of past games, marking the days that had games, and lists the games for
 * the fetched month or the tapped day. The month arrows move the calendar and request that month's
 * list, and tapping a day requests that day's list. Both responses arrive as JSON in updateList,
 * which replaces the list, updates the count header and refreshes the day markers. Tapping a game
 * opens its ranking details with the whole parsed result and the row index.
 */
package caltevex.pro.activity.manage.game.history;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import caltevex.pro.R;
import caltevex.pro.activity.manage.game.ranking.GameDeviceRankingBean;
import caltevex.pro.activity.manage.game.ranking.GameDeviceRankingInfo;
import caltevex.pro.adapter.universal.QuickAdapter;
import caltevex.pro.mvp.MVPBaseActivity;
import caltevex.pro.util.DateUtil;
import caltevex.pro.widget.datepicker.MonthDateView;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;

public class HistoryGame extends MVPBaseActivity<HistoryContract.View, HistoryPresenter> implements HistoryContract.View, QuickAdapter.ItemClickListeners<GameDeviceRankingBean.DataListBean> {
    @BindView(R.id.client_not_list_layout)
    LinearLayout clientNotListLayout;
    @BindView(R.id.mRecyclerView)
    LQRRecyclerView mRecyclerView;
    @BindView(R.id.tv_date)
    TextView tvDate;

    /**
     * Last parsed response, kept so onItemClick can pass the full list to the details screen.
     */
    GameDeviceRankingBean bean;

    QuickAdapter mQuickAdapter;
    /**
     * Months moved from the starting month: minus one per left arrow, plus one per right arrow.
     */
    int count = 0;
    public List<GameDeviceRankingBean.DataListBean> mList = new ArrayList<>();
    @BindView(R.id.bt_right)
    RelativeLayout btRight;
    @BindView(R.id.monthDateView)
    MonthDateView monthDateView;
    @BindView(R.id.bt_left)
    RelativeLayout btLeft;
    @BindView(R.id.gamedeviceranking_top_tv)
    TextView gamedevicerankingTopTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_game);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        initListView();
        mPresenter.getMonthList("");
        // getmSelMonth is offset by one for display, so index 0 shows as month 1.
        tvDate.setText(monthDateView.getmSelYear() + "年" + (monthDateView.getmSelMonth() + 1) + "月");
        monthDateView.setDateClick(new MonthDateView.DateClick() {
            @Override
            public void onClickOnDate() {
                mPresenter.getDayList(getDate());
            }
        });
    }

    public void initListView() {
        mRecyclerView.setAdapter(mQuickAdapter = new QuickAdapter<GameDeviceRankingBean.DataListBean>(this, R.layout.list_item_game_device_ranking_grpup, mList, false, this) {
            @Override
            public void convert(ViewHolder h, GameDeviceRankingBean.DataListBean data, final int position) {
                h.setText(R.id.item_name, data.getName());
                // Start and end times are shown as HH:mm, joined by a dash.
                String st = DateUtil.strToDate(data.getStartTime(), "HH:mm"), et = DateUtil.strToDate(data.getEndTime(), "HH:mm");
                String time = st + " - " + et;
                h.setText(R.id.item_time, time);
            }
        });
    }

    @Override
    public void updateList(String json) {
        // Replaces rather than appends, because each month or day response is a complete list.
        mList.clear();
        bean = JSON.parseObject(json, GameDeviceRankingBean.class);
        if (bean.getDataList().size() == 0) {
            clientNotListLayout.setVisibility(View.VISIBLE);
            gamedevicerankingTopTv.setText("");
        } else {
            mList.addAll(bean.getDataList());
            clientNotListLayout.setVisibility(View.GONE);
            gamedevicerankingTopTv.setText("共" + bean.getDataList().size() + "场比赛");
        }
        mQuickAdapter.notifyDataSetChanged();
        // Markers are set only when the response lists active days; selectMonth cleared them
        // beforehand, so a month without any stays unmarked.
        if (bean.getActiveDaysArry().size() > 0) {
            monthDateView.setDaysHasThingList(mPresenter.getDaysHasThingList(bean.getActiveDaysArry()));
            monthDateView.invalidate();
        }
    }

    @Override
    public String getDate() {
        // Builds yyyy-MM-dd from the calendar selection; e.g. month index 2 and day 9 give the
        // "-03-09" part.
        return monthDateView.getmSelYear() + "-" + mPresenter.twoDigits(monthDateView.getmSelMonth() + 1) + "-" + mPresenter.twoDigits(monthDateView.getmSelDay());
    }

    public void selectMonth(int type) {
        if (type == 0) {
            monthDateView.onLeftClick();
            count--;
        } else {
            monthDateView.onRightClick();
            count++;
        }
        // Old markers are cleared before the new month loads so the previous month's days do not
        // show.
        monthDateView.setDaysHasThingList(null);
        tvDate.setText(monthDateView.getmSelYear() + "年" + (monthDateView.getmSelMonth() + 1) + "月");
        // The right arrow shows only while count is below zero, so the calendar cannot move past
        // the starting month; e.g. one left click makes count -1 and shows the arrow.
        setVisibility(btRight, count < 0);
        mPresenter.getMonthList(getDate());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK)
            switch (requestCode) {
                case 0:
                    mPresenter.getMonthList("");
                    break;
            }
    }

    @Override
    @OnClick({R.id.iv_back, R.id.bt_left, R.id.bt_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.bt_left:
                selectMonth(0);
                break;
            case R.id.bt_right:
                selectMonth(1);
                break;
        }
    }

    @Override
    public void onItemClick(View view, GameDeviceRankingBean.DataListBean item, int position) {
        Intent intent = new Intent();
        intent.setClass(this, GameDeviceRankingInfo.class);
        intent.putExtra("title", item.getName());
        intent.putExtra("index", position);
        Bundle bundle = new Bundle();
        // The whole parsed response goes along with the tapped index rather than the single row.
        bundle.putSerializable("data", bean);
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
