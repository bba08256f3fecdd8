/*
 * Shows a paged list of policy records in a pull-to-refresh RecyclerView, with the presenter
 * fetching each page and handing it back through updateList. Paging state lives in the inherited
 * index and pull fields: sliding(0) resets to page 1, and sliding(1) asks for the next page while
 * pull is true. Rows show a date label only where the presenter has flagged them. A tap on the
 * avatar opens client details, and an item click opens policy details, both in SharedWeb.
 */
package caltevex.pro.activity.manage.insurance;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import caltevex.pro.R;
import caltevex.pro.activity.manage.clientelesearch.Clientelesearch;
import caltevex.pro.activity.web.SharedWeb;
import caltevex.pro.adapter.universal.QuickAdapter;
import caltevex.pro.mvp.MVPBaseActivity;
import caltevex.pro.util.IntentUtil;
import caltevex.pro.util.Util;
import caltevex.pro.util.WebUrl;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;

/**
 * @interface:   保单列表
 */
public class InsuranceActivity extends MVPBaseActivity<InsuranceContract.View, InsurancePresenter>
        implements InsuranceContract.View,  QuickAdapter.ItemClickListeners<InsuranceBean.PageFinderVoBean.DataListBean>{

    QuickAdapter mQuickAdapter;
    @BindView(R.id.mRecyclerView)
    LQRRecyclerView mRecyclerView;
    /**
     * The adapter is given this list by reference, so updateList appends to it, sliding(0) clears
     * it, and each change is followed by notifyDataSetChanged.
     */
    List<InsuranceBean.PageFinderVoBean.DataListBean> mList = new ArrayList<>();
    @BindView(R.id.seach_layout)
    RelativeLayout seachLayout;
    @BindView(R.id.client_not_list_layout)
    LinearLayout clientNotListLayout;

    /**
     * Kept from the launching intent so that updateList can rebuild the heading with the server's
     * row count.
     */
    String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_insurance);
        ButterKnife.bind(this);

    }


    @Override
    public void initView() {
        super.initView();
        title = getIntent().getStringExtra("title");
        // Shows the count passed by the caller until the first response replaces it with the
        // server total.
        tvTitle.setText(title + "(" + getIntent().getStringExtra("number") + ")");
        initSwipeRefresh(mRecyclerView);
        // mQuickAdapter is assigned inside this call, and both sliding and updateList dereference
        // it.
        initListView();
    }

    public void initListView() {

        mRecyclerView.setAdapter(mQuickAdapter = new QuickAdapter<InsuranceBean.PageFinderVoBean.DataListBean>(this,
                R.layout.list_item_insurance, mList, true, this) {

            @Override
            public void convert(ViewHolder h, final InsuranceBean.PageFinderVoBean.DataListBean data,
                                int position) {
                h.setText(R.id.item_date, data.getPolicyStarttime());
                // Only the first row of each run of equal start dates shows the date, following
                // the flag set in getDateIndex.
                h.setVisibility(R.id.item_date, data.isDateBoolean());
                h.setHead(R.id.item_head, data.getMemberHeadPic());
                // The avatar has its own listener, which opens the client page and not the policy
                // page that onItemClick opens.
                h.getView(R.id.item_head).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        IntentUtil.startActivity(mContext, SharedWeb.class, "title", "客户详情",
                                "url", WebUrl.getUrl(WebUrl.getYzId(data.getMemberId()), user));
                    }
                });
                h.setVisibility(R.id.item_xin, data.getStar() == 1);
                h.setText(R.id.item_name, data.getMemberName());
                h.setText(R.id.item_number, "被保人: " + data.getPolicyHolder());
            }
        });
        // The first request uses whatever value the inherited index holds at this point.
        mPresenter.getClient(index);
    }

    @Override
    public void sliding(int type) {
        // Refresh clears the rows and notifies the adapter before the request, so page 1 is not
        // appended after rows from an earlier load.
        if (type == 0) {
            pull = true;
            mList.clear();
            mQuickAdapter.notifyDataSetChanged();
            setOnScrollListener(mRecyclerView);
            index = 1;
            mPresenter.getClient(index);
        }
        if (type == 1) {
            // Load more runs only while pull is true and rows are shown. Once updateList sees the
            // last page it sets pull to false, so later scrolls send no request.
            if (pull && mList.size() > 0) {
                mQuickAdapter.setFootViewPattern(1);
                index = index + 1;
                mPresenter.getClient(index);
            }
        }

    }

    @Override
    public void updateList(InsuranceBean data) {
        // The row count gates the append. A zero count leaves mList unchanged, and after a refresh
        // that keeps it empty, which shows the empty layout below.
        if (data.getPageFinderVo().getRowCount() > 0)
            mList.addAll(data.getPageFinderVo().getDataList());
        // A non-empty last page stops paging and sets footer pattern 2. A response that has a next
        // page leaves pull true for the next sliding(1).
        if (data.getPageFinderVo().getRowCount() > 0 && !data.getPageFinderVo().isHasNext()) {
            pull = false;
            mQuickAdapter.setFootViewPattern(2);
        }

        mQuickAdapter.notifyDataSetChanged();
        setVisibility(clientNotListLayout, mList.size() == 0);
        // The heading shows the total from the response, not mList.size().
        tvTitle.setText(title+"(" + data.getPageFinderVo().getRowCount() + ")");
        closeRefreshing(false);

    }

    @Override
    public void onItemClick(View view, InsuranceBean.PageFinderVoBean.DataListBean item, int position) {
        IntentUtil.startActivity(mContext, SharedWeb.class, "title", "保单详情",
                "url", WebUrl.getBx(item.getMemberId(), user));
    }

    /**
     * Back closes the screen. The search layout opens Clientelesearch with type 6, and any other
     * bound view does nothing.
     */
    @OnClick({R.id.iv_back, R.id.rl_seach, R.id.seach_layout})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.seach_layout:
                Util.startActivity(this, Clientelesearch.class, "type", 6);
                break;
            default:
                break;
        }
    }
}
