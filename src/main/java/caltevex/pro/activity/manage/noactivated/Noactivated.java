/*
 * Lists devices not yet activated in a pull-to-refresh RecyclerView, loading pages through the
 * presenter and receiving them in updateList. Paging uses the inherited index and pull fields:
 * sliding(0) clears the list and reloads page 1, and sliding(1) requests the next page while pull
 * is true. Each row has a remark button that opens Remark for a result, and a successful result
 * triggers a full reload.
 */
package caltevex.pro.activity.manage.noactivated;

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
import caltevex.pro.activity.manage.clientelesearch.Clientelesearch;
import caltevex.pro.activity.manage.remark.Remark;
import caltevex.pro.adapter.universal.QuickAdapter;
import caltevex.pro.mvp.MVPBaseActivity;
import caltevex.pro.util.Util;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;

/**
 * @interface:未激活设备列表
 */
public class Noactivated extends MVPBaseActivity<NoactivatedContract.View, NoactivatedPresenter>
        implements NoactivatedContract.View, QuickAdapter.ItemClickListeners<NoactivatedClientBean.PageFinderVoBean.DataListBean> {

    QuickAdapter mQuickAdapter;
    @BindView(R.id.notjh_client_list)
    LQRRecyclerView notjhClientList;
    /**
     * The adapter is given this list by reference, so every change here must be followed by
     * notifyDataSetChanged.
     */
    List<NoactivatedClientBean.PageFinderVoBean.DataListBean> mList = new ArrayList<>();

    @BindView(R.id.client_not_list_layout)
    LinearLayout clientNotListLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wjh_client);
        ButterKnife.bind(this);

    }



    @Override
    public void initView() {
        super.initView();
        // The title comes from the intent until the first response replaces it with a fixed label
        // and the count.
        tvTitle.setText(getIntent().getStringExtra("title"));
        initSwipeRefresh(notjhClientList);
        initListView();
    }

    public void initListView() {

        notjhClientList.setAdapter(mQuickAdapter = new QuickAdapter<NoactivatedClientBean.PageFinderVoBean.DataListBean>(this,
                R.layout.list_item_wjh_client, mList, true, this) {

            @Override
            public void convert(ViewHolder h, final NoactivatedClientBean.PageFinderVoBean.DataListBean data,
                                int position) {

                // A blank name is replaced by a placeholder from the presenter.
                h.setText(R.id.item_name, mPresenter.getName(data.getName()));
                h.setBackgroundRes(R.id.item_head,R.drawable.icon_tail_icon);
                h.setText(R.id.item_number, "设备号: " + data.getMac());
                // The button label depends on isRemark: 0 gives the add text, and any other value
                // gives the edit text.
                h.setText(R.id.item_remark,data.getIsRemark()==0?"添加备注":"修改备注");
                h.getView(R.id.item_remark).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Request code 0 is the one onActivityResult matches to reload the list.
                        Util.startActivityForResult(Noactivated.this,
                                Remark.class, "deviceId", data.getDeviceId(), 0);
                    }
                });
            }
        });
        // Initial load. mQuickAdapter is assigned just above, and updateList and sliding both use
        // it.
        mPresenter.getClient(index);
    }

    @Override
    public void sliding(int type) {
        // The list is emptied and the adapter notified before the request, so page 1 is not
        // appended after old rows.
        if (type == 0) {
            pull = true;
            mList.clear();
            mQuickAdapter.notifyDataSetChanged();
            setOnScrollListener(notjhClientList);
            index = 1;
            mPresenter.getClient(index);
        }
        if (type == 1) {
            // Load more is skipped while nothing is loaded, and also once updateList has cleared
            // pull after the last page.
            if (pull && mList.size() > 0) {
                mQuickAdapter.setFootViewPattern(1);
                index = index + 1;
                mPresenter.getClient(index);
            }
        }
    }


    @Override
    public void updateList(NoactivatedClientBean data) {
        // A zero row count adds nothing, and after a refresh that leaves the list empty with the
        // empty layout shown.
        if (data.getPageFinderVo().getRowCount() > 0)
            mList.addAll(data.getPageFinderVo().getDataList());
        // Only a non-empty final page stops paging and sets footer pattern 2.
        if (data.getPageFinderVo().getRowCount() > 0 && !data.getPageFinderVo().isHasNext()) {
            pull = false;
            mQuickAdapter.setFootViewPattern(2);
        }

        mQuickAdapter.notifyDataSetChanged();
        setVisibility(clientNotListLayout,mList.size() == 0);
        // The heading shows the response's total row count, not the number of rows loaded.
        tvTitle.setText("未激活设备(" + data.getPageFinderVo().getRowCount() + ")");
        closeRefreshing(false);
    }


    @Override
    public void onItemClick(View view, NoactivatedClientBean.PageFinderVoBean.DataListBean item, int position) {

    }

    @OnClick({R.id.iv_back, R.id.seach_layout})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.seach_layout:
                // Search opens Clientelesearch with type 4.
                Util.startActivity(this, Clientelesearch.class, "type", 4);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A saved remark reloads the list from page 1.
        if (resultCode ==RESULT_OK){
            switch (requestCode){
                // Only request 0, sent by the remark button, is handled here, and other codes are
                // ignored.
                case 0:
                    sliding(0);
                    break;
            }
        }
    }

}
