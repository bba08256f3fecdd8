/*
 * Lists activated devices with their owners page by page, in two tabs, one per firmware version. A
 * selection mode, set by the isCheckBox extra, lets the user tick devices and submit them as game
 * devices. ActivatedPresenter delivers each page to updateList, which appends to mList, marks date
 * headers and drives the adapter footer. sliding(0) restarts from page 1 and sliding(1) fetches
 * the next page. Browse mode offers remarks and a detail page instead, and a remark saved with
 * RESULT_OK reloads the list.
 */
package caltevex.pro.activity.manage.activated;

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
import caltevex.pro.activity.manage.clientelesearch.Clientelesearch;
import caltevex.pro.activity.manage.remark.Remark;
import caltevex.pro.activity.web.SharedWeb;
import caltevex.pro.adapter.universal.QuickAdapter;
import caltevex.pro.mvp.MVPBaseActivity;
import caltevex.pro.util.IntentUtil;
import caltevex.pro.util.StrUtil;
import caltevex.pro.util.Util;
import caltevex.pro.util.WebUrl;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;

/**
 * 激活/游戏机(查客户)
 */
public class Activated  extends MVPBaseActivity<ActivatedContract.View,ActivatedPresenter> implements  ActivatedContract.View,QuickAdapter.ItemClickListeners<ActivatedBean.PageFinderVoBean.DataListBean>{
    @BindView(R.id.mRecyclerView)
    LQRRecyclerView mRecyclerView;

    /**
     * Backs the adapter; pages are appended here and cleared on every reload, and each item's
     * boolBox flag holds its checkbox state.
     */
    List<ActivatedBean.PageFinderVoBean.DataListBean> mList = new ArrayList<>();

    QuickAdapter mQuickAdapter;
    @BindView(R.id.top_view)
    View topView;

    String title;

    @BindView(R.id.client_not_list_layout)
    LinearLayout clientNotListLayout;


    /**
     * Selection mode shows the checkboxes and the confirm button and hides remarks. It sends
     * isGameDevice "0" and skips the date headers and the count in the title.
     */
    boolean isCheckBox = false;


    @Override
    @OnClick({R.id.seach_layout,R.id.my_tab_text_left,R.id.my_tab_text_right,R.id.iv_back,R.id.tv_function})
    public void onClick(View v){
        switch (v.getId()){
            // Search opens with type 3 in browse mode and type 5 in selection mode; only selection
            // mode registers this activity with mActUtil first.
            case R.id.seach_layout:if (isCheckBox) mActUtil.addAct(this);
                int i = 3;
                if (isCheckBox) i=5;
                Util.startActivity(this,Clientelesearch.class,"type",i);
                break;
            case R.id.my_tab_text_left:
                tabLayout(0);
                break;
            case R.id.my_tab_text_right:
                tabLayout(1);
                break;
            case R.id.iv_back:
                finish();
                break;
            // Collects the deviceIds of ticked items; nothing is sent when none are ticked,
            // otherwise StrUtil.toString joins them into one addDevice request.
            case R.id.tv_function:
                List<String> mlist = new ArrayList<>();
                for (ActivatedBean.PageFinderVoBean.DataListBean dl:mList) {
                    if (dl.isBoolBox()){
                        mlist.add(dl.getDeviceId());
                    }
                }
                if (mlist.size()>=1)
                    mPresenter.addDevice(StrUtil.toString(mlist));
                break;
        }
    }
    @Override
    public void initView() {
        super.initView();
        title = getIntent().getStringExtra("title");
        tvTitle.setText(title);
        tvFunction.setText("确定");
        isCheckBox = getIntent().getBooleanExtra("isCheckBox",false);
        setVisibility(tvFunction,isCheckBox);
        setVisibility(topView,isCheckBox);
        initSwipeRefresh(mRecyclerView);
         initListView();
    }

    @BindView(R.id.my_tab_text_left)
    TextView myTabTextLeft;
    @BindView(R.id.my_tab_bar_left)
    TextView myTabBarLeft;
    @BindView(R.id.my_tab_text_right)
    TextView myTabTextRight;
    @BindView(R.id.my_tab_bar_right)
    TextView myTabBarRight;

    /**
     * Maps tab index 0 or 1 to firmware version 1 or 2. It then empties the list, resets the
     * footer, recolors and underlines the chosen tab, and reloads from page 1 through sliding(0).
     */
    public void tabLayout(int version){
        this.version=version+1;
        mList.clear();
        mQuickAdapter.setFootViewPattern(0);
        mQuickAdapter.notifyDataSetChanged();
        showRefreshing();
        setVisibility(clientNotListLayout,false);
        setTextColor(myTabTextLeft,version==0?R.color.c4:R.color.black);
        setTextColor(myTabTextRight,version==1?R.color.c4:R.color.black);
        myTabBarLeft.setVisibility(version==0?View.VISIBLE:View.GONE);
        myTabBarRight.setVisibility(version==1?View.VISIBLE:View.GONE);
        sliding(0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_activated);
        ButterKnife.bind(this);
    }

    public static IntentUtil mActUtil = new IntentUtil();//页面跳转至隐藏页面

    public void initListView(){
        mRecyclerView.setAdapter(mQuickAdapter =new QuickAdapter<ActivatedBean.PageFinderVoBean.DataListBean>(this,R.layout.list_item_activated,mList,true,this) {
            @Override
            public void convert(final ViewHolder h, final ActivatedBean.PageFinderVoBean.DataListBean data, int position) {

                h.setText(R.id.item_date,mPresenter.getDate(data.getDeviceActivationTime()));
                h.setVisibility(R.id.item_date,data.isDateBoolean());

                h.setVisibility(R.id.item_checkbox,isCheckBox);
                h.setHead(R.id.item_head,data.getMemberHeadPic());
                h.setVisibility(R.id.item_xin,data.getStar()==1);
                h.setText(R.id.item_name,data.getName());
                h.setText(R.id.item_number,"设备号: "+data.getMac());
                h.setVisibility(R.id.item_remark,!isCheckBox);
                h.setText(R.id.item_remark,data.getIsRemark()==0?"添加备注":"修改备注");
                h.setChecked(R.id.item_checkbox,data.isBoolBox());
                // The click flips boolBox, so the tick survives view recycling and is seen by the
                // confirm button.
                h.getView(R.id.item_checkbox).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        data.setBoolBox(!data.isBoolBox());
                    }
                });
                h.getView(R.id.item_remark).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Request code 0 is matched in onActivityResult to reload the list after a
                        // remark is saved.
                        Util.startActivityForResult(Activated.this, Remark.class,"deviceId",data.getDeviceId(),0);
                    }
                });
            }
        });
        mPresenter.getClient(index,version,getIsGameDevice());
    }

    /**
     * A type of 0 resets to page 1, clears the list and re-arms pull and the scroll listener. A
     * type of 1 loads the next page only while pull is true and the list already has rows, and
     * shows loading footer pattern 1. Once a page arrives with hasNext false, pull turns false and
     * any further type 1 call does nothing.
     */
    @Override
    public void sliding(int type) {
        if (type==0){
            pull=true;
            mList.clear();
            mQuickAdapter.notifyDataSetChanged();
            setOnScrollListener(mRecyclerView);
            index =1;
            mPresenter.getClient(index,version,getIsGameDevice());
        }
        if (type==1&&pull&&mList.size()>0){
            mQuickAdapter.setFootViewPattern(1);
            index++;
            mPresenter.getClient(index,version,getIsGameDevice());
        }
    }

    /**
     * Appends a page only when rowCount is above 0, and in browse mode recomputes date headers
     * over the whole list. When rows exist but hasNext is false, paging stops and footer pattern 2
     * shows. The empty layout appears while the list is empty, and in browse mode the title shows
     * rowCount, for example title(37).
     */
    @Override
    public void updateList(ActivatedBean data) {
        if (data.getPageFinderVo().getRowCount()>0){
            mList.addAll(data.getPageFinderVo().getDataList());
            if (!isCheckBox)
                mPresenter.getDateIndex(mList);
        }
        if (data.getPageFinderVo().getRowCount()>0&&!data.getPageFinderVo().isHasNext()){
            pull=false;
            mQuickAdapter.setFootViewPattern(2);
        }
        mQuickAdapter.notifyDataSetChanged();
        setVisibility(clientNotListLayout,mList.size()==0);
        if (!isCheckBox)
            tvTitle.setText(title+"("+data.getPageFinderVo().getRowCount()+")");
        closeRefreshing(false);
    }

    @Override
    public void addSucceed() {
        showToast("添加成功");
        IntentUtil.returnResult(this);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode==RESULT_OK)
            switch (requestCode){
                case 0://备注返回
                    sliding(0);
                    break;
            }
    }

    /**
     * Firmware version sent with each fetch: 1 for the left tab, 2 for the right.
     */
    int version = 1;

    /**
     * Selection mode asks for "0"; browse mode sends an empty value.
     */
    public String getIsGameDevice(){
return isCheckBox?"0":"";
    }

    /**
     * Only browse mode opens the detail page; in selection mode ticking is done on the checkbox
     * instead.
     */
    @Override
    public void onItemClick(View view, ActivatedBean.PageFinderVoBean.DataListBean item, int pos) {
        if (!isCheckBox){
            IntentUtil.startActivity(this, SharedWeb.class, "title", "客户详情", "url", WebUrl.getUrl(WebUrl.getYzId(item.getMemberId()), user));
        }
    }
}
