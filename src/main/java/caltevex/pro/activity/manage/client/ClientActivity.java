/*
 * Shows a paged list of clients fetched from the URL passed in the intent, with an optional family
 * header whose remark can be edited. initView reads the intent extras, builds the adapter over
 * mList and asks ClientPresenter for page 1. Each response comes back through updateList, which
 * appends rows, updates the footer, title and family header, and stops paging on the last page.
 * sliding drives pull-to-refresh and load-more through the shared index and pull fields. A remark
 * edit goes through a dialog, then ClientPresenter.setRemark, then updateSucceed.
 */
package caltevex.pro.activity.manage.client;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import caltevex.pro.util.CheckUtil;
import caltevex.pro.util.DialogUtil;
import caltevex.pro.util.IntentUtil;
import caltevex.pro.util.Util;
import caltevex.pro.util.WebUrl;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;
import caltevex.pro.widget.roundview.RoundTextView;

public class ClientActivity extends MVPBaseActivity<ClientContract.View, ClientPresenter> implements ClientContract.View, QuickAdapter
        .ItemClickListeners<ClientBean.PageFinderVoBean.DataListBean> {

    @BindView(R.id.client_list)
    LQRRecyclerView clientList;
    @BindView(R.id.client_not_list_layout)
    LinearLayout clientNotListLayout;
    @BindView(R.id.seach_layout)
    RelativeLayout seachLayout;
    @BindView(R.id.family_name_1)
    TextView familyName1;
    @BindView(R.id.family_name_2)
    TextView familyName2;
    @BindView(R.id.family_client_number)
    TextView familyClientNumber;
    @BindView(R.id.family_modify_name)
    TextView familyModifyName;
    @BindView(R.id.family_head)
    LinearLayout familyHead;

    QuickAdapter mQuickAdapter;
    /**
     * Backing list shared with the adapter, which reads it directly, so every change here is
     * followed by notifyDataSetChanged.
     */
    List<ClientBean.PageFinderVoBean.DataListBean> mList = new ArrayList<>();

    String title;
    String url;
    String remarkName;
    /**
     * Overwritten in initView; getStringExtra returns null when the extra is absent, and a null id
     * hides the family header.
     */
    String familyId = "";

    /**
     * Most recent response, used by updateFamilyInfo and updateSucceed; it stays null until the
     * first page arrives.
     */
    ClientBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_client);

        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        title = getIntent().getStringExtra("title");
        // The initial count comes from the "number" extra; updateList later replaces it with the
        // server's row count.
        tvTitle.setText(title + "(" + getIntent().getStringExtra("number") + ")");
        url = getIntent().getStringExtra("url");
        familyId = getIntent().getStringExtra("familyId");

        setVisibility(seachLayout, getIntent().getBooleanExtra("search", false));

        initSwipeRefresh(clientList);
        initListView();
    }

    public void initListView() {

        clientList.setAdapter(mQuickAdapter = new QuickAdapter<ClientBean.PageFinderVoBean.DataListBean>(this, R.layout.list_item_client
                , mList, true, this) {
            @Override
            public void convert(ViewHolder h, ClientBean.PageFinderVoBean.DataListBean data, int position) {
                h.setHead(R.id.item_client_head, data.getMemberHeadPic());
                h.setVisibility(R.id.item_client_xin, data.getStar() == 1);
                h.setText(R.id.item_client_name, data.getMemberName());
                //激活设备不显示 刷牙情况
                RoundTextView v = h.getView(R.id.item_client_text);
                // For the activation-device address the level badge is transparent and its text is
                // empty; both checks compare url against the same fixed address.
                v.getDelegate().setBackgroundColor(!url.equals("http://api.clinic.example/api/doctor/pageQueryActivationConsumer") ?
                        ClientPresenter.getBrushColor(data.getBrushTeethSimpleLevel()) : Color.TRANSPARENT);
                h.setText(R.id.item_client_text, url.equals("http://api.clinic.example/api/doctor/pageQueryActivationConsumer") ? ""
                        : ClientPresenter.getBrush(data.getBrushTeethSimpleLevel()));
                h.setSpringProgressView(R.id.item_client_spring_progress_view, data.getBrushTeethFraction());
                // A value of 0 shows nothing; any other value shows the label.
                h.setText(R.id.item_client_is_shebei, data.getIsUseDevice() == 0 ? "" : "未使用设备");
            }

        });
        // Sent only after mQuickAdapter is assigned, because updateList dereferences it.
        mPresenter.getClient(url, index, familyId);
    }

    @Override
    public void sliding(int direction) {
        //下拉刷新
        if (direction == 0) {
            pull = true;
            // Clears rows before the request so page 1 replaces the list instead of being appended
            // to it.
            mList.clear();
            mQuickAdapter.notifyDataSetChanged();
            setOnScrollListener(clientList);
            // Resets index to 1 inline, so later load-more calls continue from page 2.
            mPresenter.getClient(url, index = 1, familyId);
        }
        //上拉更多
        if (direction == 1 && pull && mList.size() > 0) {
            mQuickAdapter.setFootViewPattern(1);
            // Pre-increment requests the next page: with index 1 this asks for page 2.
            mPresenter.getClient(url, ++index, familyId);
        }
    }

    @Override
    public void updateList(ClientBean data) {
        this.data = data;
        // A row count of 0 adds nothing, which leaves the empty-state layout visible.
        if (data.getPageFinderVo().getRowCount() > 0) {
            mList.addAll(data.getPageFinderVo().getDataList());
        }
        //没有更多了
        if (data.getPageFinderVo().getRowCount() > 0 && !data.getPageFinderVo().isHasNext()) {
            // Stops sliding from requesting further pages until a pull-down sets pull back to
            // true.
            pull = false;
            mQuickAdapter.setFootViewPattern(2);
        }
        mQuickAdapter.notifyDataSetChanged();


        updateFamilyInfo();

        setVisibility(clientNotListLayout, mList.size() == 0);
        // Shows the server's total, e.g. 45 while only the first page of rows is loaded.
        tvTitle.setText(title + "(" + data.getPageFinderVo().getRowCount() + ")");
        closeRefreshing(false);

    }

    public void updateFamilyInfo() {
        if (familyId != null) {
            familyHead.setVisibility(View.VISIBLE);
            familyClientNumber.setText("家庭成员(" + data.getPageFinderVo().getRowCount() + ")");
            // With no remark, the family name is the only line and the button offers to set a
            // remark; otherwise the remark leads and the name moves to the second line.
            if (data.getFamilyRemark() == null) {
                familyModifyName.setText("设置备注");
                familyName1.setText(data.getFamilyName());
                familyName2.setVisibility(View.GONE);
            } else {
                familyModifyName.setText("修改备注");
                familyName2.setVisibility(View.VISIBLE);
                familyName1.setText(data.getFamilyRemark());
                familyName2.setText("家庭名称 " + data.getFamilyName());
            }
        }
    }

    @Override
    public void updateSucceed() {
        // Applies the remark stored by the dialog callback to the cached response and redraws the
        // header without fetching again.
        data.setFamilyRemark(remarkName);
        updateFamilyInfo();
        showToast("设置成功");
    }

    @Override
    public void onError(String error) {
        // Only ends the refresh indicator; the list and index keep their current values.
        closeRefreshing(false);
    }

    @Override
    public void onItemClick(View view, ClientBean.PageFinderVoBean.DataListBean item, int position) {
        //跳转对应的web页面
        IntentUtil.startActivity(this, SharedWeb.class, "title", "客户详情", "url", WebUrl
                .getUrl(WebUrl.getYzId(item.getMemberId()), user));
    }

    @Override
    @OnClick({R.id.iv_back, R.id.seach_layout, R.id.family_modify_name})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.family_modify_name:
                // The dialog is prefilled with the button's current text.
                DialogUtil.dialogSetFamilyRemark(this, familyModifyName.getText().toString(), new DialogUtil.onClickListeners() {
                    @Override
                    public void onClick(String remark) {
                        remarkName = remark;
                        // When checkNullStr returns false, a toast is shown and no request is
                        // sent.
                        if (!CheckUtil.checkNullStr(remark)) {
                            showToast("无效的名称");
                        } else {
                            mPresenter.setRemark(familyId, remark);
                        }
                    }
                });
                break;
            case R.id.seach_layout:
                Util.startActivity(this, Clientelesearch.class, "type", 2);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }
}
