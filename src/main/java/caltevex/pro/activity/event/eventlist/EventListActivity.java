/*
 * Shows an event list under a row of four filter tabs, and fetches it again on demand. initView
 * builds both adapters, registers this activity with BaseInterface, then asks the presenter for
 * page 1; the result arrives in updateView(EventListBean). gameList keeps the rows from the last
 * non-empty fetch. mList, which the row adapter is bound to, holds the subset for the tab stored
 * in eventType. Tab clicks refilter gameList into mList without a new request, while the
 * no-argument updateView fetches page 1 again.
 */
package caltevex.pro.activity.event.eventlist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import caltevex.pro.R;
import caltevex.pro.activity.event.challengeinfo.Challengeinfo;
import caltevex.pro.activity.event.eventtype.EventType;
import caltevex.pro.activity.event.gameinfo.GameinfoActivity;
import caltevex.pro.adapter.universal.QuickAdapter;
import caltevex.pro.httprequest.bean.ListBean;
import caltevex.pro.interfaces.BaseInterface;
import caltevex.pro.mvp.MVPBaseActivity;
import caltevex.pro.util.IntentUtil;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;

public class EventListActivity extends MVPBaseActivity<EventListContract.View, EventListPresenter> implements EventListContract.View, BaseInterface.OnListener {

    /**
     * Tab labels. The index becomes eventType, and indexes 1 and 2 equal the item type codes the
     * presenter filters on, while index 0 keeps every row.
     */
    String[] type = {"全部", "比赛", "挑战", "任意活动"};

    @BindView(R.id.gamelist_tab_recyclerview)
    LQRRecyclerView gamelistTabRecyclerview;

    @BindView(R.id.gamelist_game_recyclerview)
    LQRRecyclerView gamelistGameRecyclerview;

    @BindView(R.id.gamelist_prompt)
    TextView gamelistPrompt;

    /**
     * Index of the selected tab, 0 until a tab is clicked; it is also passed as the type filter to
     * getListToType.
     */
    int eventType;

    /**
     * Tab models: textOne holds the label, and textTwo is "1" for the selected tab and "0" for the
     * rest.
     */
    List<ListBean> tabList = new ArrayList<>();
    List<EventListBean.DataListBean> gameList = new ArrayList<>();
    /**
     * Rows on screen. The row adapter holds this instance, so it is always cleared and refilled in
     * place, never reassigned.
     */
    List<EventListBean.DataListBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gamelist);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        tvFunction.setText("发起");
        // Registers for the no-argument updateView callback; onDestroy undoes this.
        BaseInterface.setmOnListener(this);
        // Both adapters must exist before the fetch, since updateView(EventListBean) calls
        // mGamelistAdapter.notifyDataSetChanged.
        listTabInit();
        listGameInit();
        // The first load passes true, while the refresh in updateView() passes false.
        mPresenter.setIdialogBool(true);
        mPresenter.getGameList(1);
    }

    QuickAdapter mTabQuickAdapter;

    public void listTabInit() {
        // Builds one entry per label.
        for (int i = 0; i < type.length; i++) {
            ListBean mListBean = new ListBean();
            mListBean.textOne = type[i];
            mListBean.textTwo = "0";
            tabList.add(mListBean);
        }
        // The first tab starts selected, which matches the initial eventType of 0.
        tabList.get(0).textTwo = "1";
        mTabQuickAdapter = new QuickAdapter<ListBean>(this, R.layout.list_item_game_list_tab, tabList, false, null) {
            @Override
            public void convert(ViewHolder holder, final ListBean item, int position) {
                holder.setText(R.id.item_text, item.textOne);
                // Only the first three tabs change color with selection; the fourth always uses
                // app_gray_text, even when selected.
                if(position < 3){
                    holder.setTextColorRes(R.id.item_text, item.textTwo.equals("1") ? R.color.app_blue : R.color.app_black);
                }else{
                    holder.setTextColorRes(R.id.item_text, R.color.app_gray_text);
                }
                holder.setText(R.id.item_view_line, item.textOne);
                // The underline view shows only under the tab whose textTwo is "1".
                holder.setVisibility(R.id.item_view_line, item.textTwo.equals("1"));
            }
        };
        gamelistTabRecyclerview.setAdapter(mTabQuickAdapter);
        mTabQuickAdapter.setItemClickListener(new QuickAdapter.ItemClickListeners<ListBean>() {
            @Override
            public void onItemClick(View parent, ListBean item, int position) {

                // Clears every mark, then marks the clicked tab, so exactly one tab is selected
                // before the redraw.
                eventType = position;
                for (ListBean listBean : tabList) {
                    listBean.textTwo = "0";
                }
                item.textTwo = "1";
                mTabQuickAdapter.notifyDataSetChanged();
                // Tabs 0 to 2 refilter the stored rows, for example position 2 keeps rows whose
                // getType() is 2 and position 0 copies gameList whole. Tab 3 hides the list and
                // shows a prompt instead, and eventType stays 3.
                if(position < 3) {
                    gamelistGameRecyclerview.setVisibility(View.VISIBLE);
                    mList.clear();
                    mList.addAll(mPresenter.getListToType(eventType, gameList));
                    mGamelistAdapter.notifyDataSetChanged();
                }else {
                    gamelistGameRecyclerview.setVisibility(View.GONE);
                    gamelistPrompt.setText("该功能暂未开放, 敬请期待");
                }

            }
        });
    }

    QuickAdapter mGamelistAdapter;

    public void listGameInit() {
        mGamelistAdapter = new QuickAdapter<EventListBean.DataListBean>(this, R.layout.list_item_game_list_game, mList, false, null) {
            @Override
            public void convert(ViewHolder holder, final EventListBean.DataListBean item, final int position) {
                holder.setBackgroundRes(R.id.item_event_icon, mPresenter.getIconForType(item.getType()));
                holder.setText(R.id.item_name, item.getName());
                // Type 1 rows show the member count layout, the rule name and the rules; type 2
                // rows show the challenge count layout. Both count views are filled for every row,
                // and only their visibility differs.
                if(item.getType()==1){
                    holder.setVisibility(R.id.item_number_layout, true);
                }else{
                    holder.setVisibility(R.id.item_number_layout, false);
                }
                holder.setTextColor(R.id.item_name, mPresenter.getListStateColor(item));
                holder.setText(R.id.item_number, "" + item.getMemberCount());
                holder.setTextColor(R.id.item_number, mPresenter.getListNumberStateColor(item));
                if(item.getType()==2){
                    holder.setVisibility(R.id.item_challeng_number_layout, true);
                }else{
                    holder.setVisibility(R.id.item_challeng_number_layout, false);
                }
                holder.setTextColor(R.id.item_challeng_text, mPresenter.getListStateColor(item));
                holder.setText(R.id.item_numbers, ""+item.getMemberCount());
                holder.setTextColor(R.id.item_numbers, mPresenter.getListNumberStateColor(item));
                holder.setText(R.id.item_time, "时间: " + mPresenter.getDate(item));
                holder.setTextColor(R.id.item_time, mPresenter.getListStateColor(item));
                holder.setText(R.id.item_gz, "类型: " + item.getRuleName());
                if(item.getType()==1){
                    holder.setVisibility(R.id.item_gz, true);
                }else{
                    holder.setVisibility(R.id.item_gz, false);
                }
                holder.setTextColor(R.id.item_gz, mPresenter.getListStateColor(item));
                holder.setHead(R.id.item_head, item.getChampionHeadPic());
                // The champion head shows when status is not 2 and the flag is 1. The loser marker
                // shows only for status 1 with loserCount above 0.
                holder.setVisibility(R.id.item_head, item.getStatus() != 2 && item.getIsShowChampionHead() == 1);
                holder.setVisibility(R.id.item_failed, item.getStatus() == 1 && item.getLoserCount() > 0);
                holder.setText(R.id.item_state, mPresenter.getState(item));
                holder.setTextColor(R.id.item_state, mPresenter.getStateColor(item));
                // For status 2, the description is replaced by the type word from getTextToType
                // plus a fixed suffix, so type 2 uses the challenge word and an unknown type uses
                // an empty prefix.
                holder.setText(R.id.item_championDescription, item.getStatus() == 2 ? (mPresenter.getTextToType(item.getType()) + "即将开始，敬请期待") : item.getChampionDescription());
                holder.setTextColor(R.id.item_championDescription, mPresenter.getListStateColor(item));
                holder.setText(R.id.item_type, mPresenter.getTextToType(item.getType()) + "详情");
                holder.setVisibility(R.id.item_info, item.isExpanded());
                holder.setBackgroundRes(R.id.item_arrow, item.isExpanded()? R.drawable.arrow_fold_up: R.drawable.arrow_fold);
                holder.setText(R.id.item_rules, "规则:" + item.getRuleDetails());
                holder.setVisibility(R.id.item_rules, item.getType()==1);
                // TextUtils.isEmpty covers both null and "", and either one shows the fixed
                // no-prize text.
                holder.setText(R.id.item_describe, TextUtils.isEmpty(item.getActivityDescribe()) ? "奖品:无" : "奖品: " + item.getActivityDescribe());
                holder.setPicList(R.id.gamelist_game_pic_recyclerview, item.getActivityPrizePicList());
                // Tapping the top opens GameinfoActivity for type 1 and Challengeinfo for any
                // other type, passing the activity id under "id".
                holder.getView(R.id.item_layout_top).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(item.getType() ==1){
                            IntentUtil.startActivity(EventListActivity.this, GameinfoActivity.class, "id", item.getActivityId());
                        }else{
                            IntentUtil.startActivity(EventListActivity.this, Challengeinfo.class, "id", item.getActivityId());
                        }
                    }
                });
                holder.getView(R.id.item_layout_button).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The expanded flag lives on the bean. Filtering reuses the same bean
                        // objects, so the flag survives tab changes, and a full redraw then shows
                        // or hides the detail area.
                        item.setIsExpanded(!item.isExpanded());
                        mGamelistAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        gamelistGameRecyclerview.setAdapter(mGamelistAdapter);
    }

    @Override
    public void updateView(EventListBean data) {
        // A null list changes nothing. An empty list clears the rows and sets the prompt.
        if(data.getDataList()!=null){
            if(data.getDataList().size()>0){
                gameList.clear();
                gameList.addAll(data.getDataList());
                // With tab 1, 2 or 3 selected, the new rows are filtered by that tab; with tab 0
                // they are shown as fetched.
                if(eventType>0){
                    mList.clear();
                    mList.addAll(mPresenter.getListToType(eventType, gameList));
                    mGamelistAdapter.notifyDataSetChanged();
                }else {
                    mList.clear();
                    mList.addAll(data.getDataList());
                    mGamelistAdapter.notifyDataSetChanged();
                }
            }else{
                gameList.clear();
                mList.clear();
                mGamelistAdapter.notifyDataSetChanged();
                gamelistPrompt.setText("您当前暂未发起刷牙比赛，\n点击右上角发起吧！");
            }
        }
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_function})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                EventListActivity.this.finish();
                break;
            case R.id.tv_function:
                // Opens EventType with "from" set to 1.
                IntentUtil.startActivity(EventListActivity.this, EventType.class, "from", 1);
                break;
        }
    }

    @Override
    public void updateView() {
        mPresenter.setIdialogBool(false);
        mPresenter.getGameList(1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the registration made in initView so it does not outlast this activity.
        BaseInterface.setmOnListener(null);
    }
}
