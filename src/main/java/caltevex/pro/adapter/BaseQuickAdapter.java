/*
 * Sets up vertical RecyclerView lists for three kinds of bean list. Each message or feedback list
 * gets a fresh LinearLayoutManager and an anonymous QuickAdapter, whose convert copies bean fields
 * onto the views of one row. getFamilyAdapter only sets the layout manager. The adapter created
 * most recently is kept in mAdapter so the caller can reach it.
 */
package caltevex.pro.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import java.util.List;

import caltevex.pro.R;
import caltevex.pro.activity.manage.family.FamilyBean;
import caltevex.pro.adapter.universal.QuickAdapter;
import caltevex.pro.fragment.msg.MsgBean;
import caltevex.pro.fragment.msg.YzBean;
import caltevex.pro.util.DateUtil;
import caltevex.pro.util.MsgUtil;

/**
 * 功能： 消息adapter
 */
public class BaseQuickAdapter {
    /**
     * Replaced on every getMsgAtAdapter or getYzFkAdapter call, so it always refers to the last
     * list set up.
     */
    public QuickAdapter mAdapter;
    public Context context;

    public BaseQuickAdapter(Context context) {
        this.context = context;
    }

    /**
     * loadMore is passed as false, so there is no footer row and the row count equals list.size().
     * A tap hands mListeners the bean at the tapped position.
     */
    public void getMsgAtAdapter(final RecyclerView mRecyclerView, List<MsgBean.PageFinderVoBean.DataListBean> list,
                                QuickAdapter.ItemClickListeners mListeners) {
        setRecyclerManager(context,mRecyclerView,LinearLayoutManager.VERTICAL);
        mRecyclerView.setAdapter(mAdapter= new QuickAdapter<MsgBean.PageFinderVoBean.DataListBean>(context,
                R.layout.list_item_msg, list, false, mListeners) {
            @Override
            public void convert(ViewHolder h, MsgBean.PageFinderVoBean.DataListBean data, int position) {
                h.setHead(R.id.item_msg_text_head,data.getHeadPic());
                // The star view is shown only when star equals exactly 1. Otherwise it is GONE and
                // takes no space.
                h.setVisibility(R.id.item_xin,data.getStar() == 1);
                h.setText(R.id.item_msg_text_name,getName(data.getUName()));
                // The state text and its color both come from the same status value, so they
                // always agree for a given message.
                h.setText(R.id.item_msg_text_state, MsgUtil.getMsgState(data.getStatus()));
                h.setTextColor(R.id.item_msg_text_state,MsgUtil.getMsgColor(data.getStatus()));
                h.setText(R.id.item_msg_text,data.getAsk());
                // The dot shows when disread is 0 or negative, and is gone for 1 and above.
                h.setVisibility(R.id.item_msg_text_point,data.getDisread()<1);
            }
        });
    }

    public void getYzFkAdapter(final RecyclerView mRecyclerView, List<YzBean.PageFinderVoBean.DataListBean> list,
                                QuickAdapter.ItemClickListeners mListeners) {
        setRecyclerManager(context,mRecyclerView,LinearLayoutManager.VERTICAL);
        mRecyclerView.setAdapter(mAdapter= new QuickAdapter<YzBean.PageFinderVoBean.DataListBean>(context,
                R.layout.list_item_yz_list, list, false, mListeners) {
            @Override
            public void convert(ViewHolder h, YzBean.PageFinderVoBean.DataListBean data, int position) {
                h.setHead(R.id.item_yz_head,data.getHeadPic());
                h.setVisibility(R.id.item_xin,data.getStar() == 1);
                h.setText(R.id.item_yz_text_name,data.getMemberName());
                h.setText(R.id.item_yz_text_str,data.getMsg());
                h.setVisibility(R.id.item_yz_text_point,data.getDisread()<1);
                // createTime is passed straight to DateUtil.getNewChatTime, which builds the
                // displayed date.
                h.setText(R.id.item_yz_text_date, DateUtil.getNewChatTime(data.getCreateTime()));
            }
        });
    }

    public void getFamilyAdapter(final RecyclerView mRecyclerView, List<FamilyBean.PageFinderVoBean.DataListBean> list,
                               QuickAdapter.ItemClickListeners mListeners) {
        setRecyclerManager(context,mRecyclerView,LinearLayoutManager.VERTICAL);

    }




    /**
     * Each call installs a new LinearLayoutManager and replaces any earlier one. direction takes
     * LinearLayoutManager.VERTICAL or HORIZONTAL.
     */
    public void setRecyclerManager(Context context, RecyclerView v, int direction) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(direction);
        v.setLayoutManager(layoutManager);
    }

    public String getName(String str){
       // TextUtils.isEmpty is true for both null and "", and both get the fallback label. A name
       // of only spaces is not empty and is returned unchanged.
       return TextUtils.isEmpty(str)?"未命名":str;
    }
}
