/*
 * Shows a paged list of families, each with its name and member count, and opens a family's member
 * list when one is tapped. On setup the adapter is bound to mList and the presenter is asked for
 * page index; each page comes back through updateList. Pull-to-refresh clears the list and
 * restarts at page 1. Scrolling to the bottom asks for the next page until a response reports no
 * further pages. The search bar is shown only when the launching intent sets the search extra to
 * true.
 */
package caltevex.pro.activity.manage.family;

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
import caltevex.pro.activity.manage.client.ClientActivity;
import caltevex.pro.activity.manage.clientelesearch.Clientelesearch;
import caltevex.pro.adapter.universal.QuickAdapter;
import caltevex.pro.mvp.MVPBaseActivity;
import caltevex.pro.util.IntentUtil;
import caltevex.pro.util.Util;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;

/**
 * 家庭列表
 */
public class FamilyActivity extends MVPBaseActivity<FamilyContract.View, FamilyPresenter> implements FamilyContract.View, QuickAdapter.ItemClickListeners<FamilyBean.PageFinderVoBean.DataListBean> {
    QuickAdapter mQuickAdapter;
    List<FamilyBean.PageFinderVoBean.DataListBean> mList = new ArrayList<>();
    @BindView(R.id.family_list)
    LQRRecyclerView familyList;
    @BindView(R.id.seach_layout)
    RelativeLayout seachLayout;
    @BindView(R.id.client_not_list_layout)
    LinearLayout clientNotListLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText(getIntent().getStringExtra("title"));
        setVisibility(seachLayout, getIntent().getBooleanExtra("search", false));
        initSwipeRefresh(familyList);
        initListView();
    }

    public void initListView() {
        // The adapter keeps a reference to mList, so later changes to mList appear after
        // notifyDataSetChanged. This activity is passed as the item click listener.
        familyList.setAdapter(mQuickAdapter = new QuickAdapter<FamilyBean.PageFinderVoBean.DataListBean>(this, R.layout.list_item_family, mList, true, this) {
            @Override
            public void convert(ViewHolder h, FamilyBean.PageFinderVoBean.DataListBean data, int position) {
                h.setText(R.id.item_family_name, data.getFamilyName());
                h.setText(R.id.item_family_number, "家庭成员" + data.getMemberCount() + "人");
            }
        });
        // First page request; the result arrives later in updateList.
        mPresenter.getFamilyList(index);
    }

    @Override
    public void sliding(int direction) {
        // Direction 0 is a refresh: the list is emptied, the scroll listener is attached again and
        // paging restarts from page 1 with pull enabled again.
        if (direction == 0) {
            pull = true;
            mList.clear();
            mQuickAdapter.notifyDataSetChanged();
            setOnScrollListener(familyList);
            index = 1;
            mPresenter.getFamilyList(index);
        }
        // Direction 1 loads more only while pull is true and rows are already shown, so an empty
        // list or a finished last page sends no request. The footer switches to its loading
        // pattern before index advances.
        if (direction == 1 && pull && mList.size() > 0) {
            mQuickAdapter.setFootViewPattern(1);
            index++;
            mPresenter.getFamilyList(index);
        }
    }

    @Override
    public void updateList(FamilyBean data) {
        // A page with rowCount 0 adds nothing; otherwise its items are appended after the earlier
        // pages.
        if(data.getPageFinderVo().getRowCount()>0){
            mList.addAll(data.getPageFinderVo().getDataList());
        }
        // When rows exist but the response says there is no next page, paging stops and the footer
        // shows its end pattern. pull stays false until the next refresh.
        if (data.getPageFinderVo().getRowCount() > 0 && !data.getPageFinderVo().isHasNext()) {
            pull = false;
            mQuickAdapter.setFootViewPattern(2);
        }
        mQuickAdapter.notifyDataSetChanged();
        // The empty-state layout appears only when no rows have been loaded at all.
        setVisibility(clientNotListLayout, mList.size() == 0);
        closeRefreshing(false);
    }

    @Override
    public void onItemClick(View view, FamilyBean.PageFinderVoBean.DataListBean item, int position) {
        // The member count is sent as a string, and the family id lets the member list screen
        // query only that family's members.
        IntentUtil.startActivity(this, ClientActivity.class,
                "title", "家庭成员列表",
                "number", item.getMemberCount() + "",
                "url", "https://api.example/api/doctor/pageQueryConsumerFromFamily",
                "familyId", item.getFamilyId()
        );
    }

    @OnClick({R.id.seach_layout, R.id.iv_back})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.seach_layout:
                Util.startActivity(this, Clientelesearch.class, "type", 1);
                break;
        }
    }
}
