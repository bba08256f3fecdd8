/*
 * Shows two paged lists in one RecyclerView: messages when type is 0 and a second feedback list
 * when type is 1. Tab clicks swap the adapter. Requests go from this fragment to MsgPresenter and
 * then to MsgModel, and replies return through the MsgView callbacks. Those callbacks, sliding,
 * showError and onReceive all read or change the shared type, msg_index and yz_index. Each update
 * callback clears its list only when its index is 1. The fragment also registers itself as
 * MsgModel's static push listener, so a push reloads the first message page.
 */
package caltevex.pro.fragment.msg;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;

import java.util.LinkedList;

import caltevex.pro.R;
import caltevex.pro.activity.manage.yazhou.YZActivity;
import caltevex.pro.activity.msginfo.MsgInfoActivity;
import caltevex.pro.adapter.BaseQuickAdapter;
import caltevex.pro.adapter.universal.QuickAdapter;
import caltevex.pro.fragment.base.BaseFragment;

/**
 * des:消息页面
 */
public class MsgFragment extends BaseFragment implements MsgView, QuickAdapter.ItemClickListeners, MsgModel.OnMsgPushListener {

    @BindView(R.id.msg_recyclerview)
    RecyclerView msgRecyclerview;
    @BindView(R.id.msg_tab_text_left)
    TextView msgTabTextLeft;
    @BindView(R.id.msg_tab_text_right)
    TextView msgTabTextRight;
    @BindView(R.id.msg_refresh_text)
    TextView msgRefreshText;
    /**
     * Created in initMsgListView; its mAdapter is the one notified after every list change,
     * whichever tab is shown.
     */
    BaseQuickAdapter mBaseQuickAdapter;
    MsgPresenter mMsgPresenter;
    /**
     * Message rows gathered across pages; emptied only when a page-1 reply arrives.
     */
    private LinkedList<MsgBean.PageFinderVoBean.DataListBean> mListItems = new LinkedList<MsgBean.PageFinderVoBean.DataListBean>();
    private LinkedList<YzBean.PageFinderVoBean.DataListBean> mYzListItems = new LinkedList<YzBean.PageFinderVoBean.DataListBean>();
    /**
     * One-based page last requested for messages; sliding, onReceive and showError move it.
     */
    int msg_index = 1;
    int yz_index = 1;
    /**
     * Selected tab, 0 for messages and 1 for the second list; it starts at 0, and sliding and
     * onItemClick branch on it.
     */
    int type;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_msg, container, false);
        // Fills the @BindView fields and wires both tab clicks to onClick through
        // MsgFragment_ViewBinding.
        ButterKnife.bind(this, view);
        initswipeRefresh(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Redraws rows on return, for example after onItemClick has marked an item read and opened
        // a detail screen. It depends on onActivityCreated having already created
        // mBaseQuickAdapter.
        mBaseQuickAdapter.mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stores this fragment in MsgModel's static field so that push callbacks reach onReceive.
        MsgModel.setmOnMsgPushListener(this);
        initMsgListView();
    }

    /**
     * Binds the message list to the recycler view, creates the presenter and asks for page
     * msg_index, which is 1 on first entry.
     */
    public void initMsgListView() {
        mBaseQuickAdapter = new BaseQuickAdapter(mActivity);
        mBaseQuickAdapter.getMsgAtAdapter(msgRecyclerview, mListItems,this);
        mMsgPresenter = new MsgPresenter(mActivity, this);
        mMsgPresenter.getMsg(msg_index);
    }

    @Override
    public void sliding(int direction) {
        // direction 0 reloads from the first page, otherwise loads the next page
        switch (type) {
            case 0:
                // The counter changes before the response arrives. For example, from page 3 a
                // load-more requests page 4 and records 4; showError moves it back on failure.
                mMsgPresenter.getMsg(direction == 0 ? msg_index = 1 : ++msg_index);
                break;
            // Same paging for the second tab; showError rolls yz_index back in the same way.
            case 1:
                mMsgPresenter.getYz(direction == 0 ? yz_index = 1 : ++yz_index);
                break;
        }
    }

    @Override
    public void updateList(MsgBean msg) {
        // A null data list gives a toast and leaves the rows unchanged, and the index is not
        // rolled back. For example, a load-more that asks for page 5 and gets null keeps msg_index
        // at 5, so the next load-more asks for page 6.
        if (msg.getPageFinderVo().getDataList() == null){
            showToast("╮(╯ε╰)╭再怎么找也没有啦");
        } else {
            // Page 1 comes from a refresh, a push or the first load, so it replaces the rows;
            // later pages append.
            if (msg_index == 1) {
                mListItems.clear();
            }
            mListItems.addAll(msg.getPageFinderVo().getDataList());
            mBaseQuickAdapter.mAdapter.notifyDataSetChanged();
            // The placeholder text is hidden once any rows exist; nothing here makes it visible
            // again.
            if (mListItems.size()>0) {
                msgRefreshText.setVisibility(View.GONE);
            }
        }
        // Stops the refresh indicator whether or not rows arrived.
        setRefreshing(false);
    }

    @Override
    public void updateYzList(YzBean yzmsg) {
        // Mirrors updateList for the second tab, keyed on yz_index and mYzListItems.
        if (yzmsg.getPageFinderVo().getDataList() == null){
            showToast("╮(╯ε╰)╭再怎么找也没有啦");
        } else {
            if (yz_index == 1) {
                mYzListItems.clear();
            }
            mYzListItems.addAll(yzmsg.getPageFinderVo().getDataList());
            mBaseQuickAdapter.mAdapter.notifyDataSetChanged();
            if (mYzListItems.size()>0) {
                msgRefreshText.setVisibility(View.GONE);
            }
        }
        setRefreshing(false);
    }

    @Override
    public void showError(String msg) {
        // A failed load-more asks for the same page next time.
        if (type == 0 && msg_index > 1) msg_index--;
        if (type == 1 && yz_index > 1) yz_index--;
        // Ends the spinner even though no rows changed.
        setRefreshing(false);
    }

    @Override
    public void onReceive() {
        if (mMsgPresenter!=null){
            // Reloads the first message page whatever tab is showing, so its reply replaces the
            // rows. The null check covers a push that arrives before initMsgListView has run.
            mMsgPresenter.getMsg(msg_index = 1);
        }
    }

    @Override
    @OnClick({R.id.msg_tab_text_left, R.id.msg_tab_text_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.msg_tab_text_left:
                tabLayout(0);
                break;
            case R.id.msg_tab_text_right:
                tabLayout(1);
                break;
        }
    }

    public void tabLayout(int index) {
        // Set first, so that later sliding and onItemClick calls use the newly chosen tab.
        type = index;
        // The selected tab gets the accent colour and the other white.
        msgTabTextLeft.setTextColor((index == 0) ? 0xff189bd7 : Color.WHITE);
        msgTabTextRight.setTextColor((index != 0) ? 0xff189bd7 : Color.WHITE);
        msgTabTextLeft.setBackgroundResource((index == 0) ? R.drawable.bg_msg_tab_left : R.color.transparent);
        msgTabTextRight.setBackgroundResource((index != 0) ? R.drawable.bg_msg_tab_right : R.color.transparent);
        // The message tab reuses rows already loaded and sends no request. The second tab reloads
        // from page 1 on every selection and shows the spinner until updateYzList or showError
        // ends it.
        if(index == 0) {
            // Logs an analytics event through the Umeng SDK each time a tab is chosen.
            MobclickAgent.onEvent(mActivity,"Customer_Advisory_Event");
            mBaseQuickAdapter.getMsgAtAdapter(msgRecyclerview, mListItems, this);
        }else {
            MobclickAgent.onEvent(mActivity,"Periodontal_PeriodontalFeedback_Event");
            mBaseQuickAdapter.getYzFkAdapter(msgRecyclerview, mYzListItems, this);
            mMsgPresenter.getYz(yz_index = 1);
            setRefreshing(true);
        }
        mBaseQuickAdapter.mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, Object itemdata, int position) {
        switch (type) {
            case 0:
                // Position indexes the list of the current tab. The row is marked read locally
                // before the detail screen opens, and onStart redraws it.
                mListItems.get(position).setDisread(1);
                startActivity(MsgInfoActivity.class, "msgId", mListItems.get(position).getMsgId()+"");
                break;
            case 1:
                mYzListItems.get(position).setDisread(1);
                // Passes a fixed title and the item's dental method id as string extras.
                startActivity(YZActivity.class, "title", "牙周治疗反馈", "dmId", mYzListItems.get(position).getDentalMethodId()+"");
                break;
        }
    }
}
