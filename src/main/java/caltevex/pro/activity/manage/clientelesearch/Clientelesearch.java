/*
 * Runs a live search screen whose result kind is picked by the launching intent's "type" extra:
 * families, clients, three device variants, or insurance customers. Each edit to the search field
 * clears the current list and, if the trimmed text is non-empty, asks ClientelesearchPresenter for
 * matches. The presenter answers through update, which refills the list that the one adapter built
 * in initListView is bound to. Taps open detail screens. In mode 5, the rows have checkboxes, and
 * the function button sends the checked device IDs to addDevice. On success, addSucceed closes
 * this screen and the Activated list.
 */
package caltevex.pro.activity.manage.clientelesearch;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import caltevex.pro.R;
import caltevex.pro.activity.manage.activated.Activated;
import caltevex.pro.activity.manage.client.ClientActivity;
import caltevex.pro.activity.manage.client.ClientBean;
import caltevex.pro.activity.manage.client.ClientPresenter;
import caltevex.pro.activity.manage.family.FamilyBean;
import caltevex.pro.activity.manage.insurance.InsuranceBean;
import caltevex.pro.activity.manage.remark.Remark;
import caltevex.pro.activity.web.SharedWeb;
import caltevex.pro.adapter.universal.QuickAdapter;
import caltevex.pro.interfaces.BaseInterface;
import caltevex.pro.mvp.MVPBaseActivity;
import caltevex.pro.util.EditChangedUtil;
import caltevex.pro.util.IntentUtil;
import caltevex.pro.util.StrUtil;
import caltevex.pro.util.Util;
import caltevex.pro.util.WebUrl;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;
import caltevex.pro.widget.roundview.RoundTextView;

public class Clientelesearch extends MVPBaseActivity<ClientelesearchContract.View, ClientelesearchPresenter> implements ClientelesearchContract.View, EditChangedUtil.EditListener,QuickAdapter.ItemClickListeners {
    /**
     * Search mode from the intent extra, default 0: 1 family, 2 client, 3 to 5 device lists, 6
     * insurance. It decides the adapter, the backing list, the presenter call and the tap target.
     */
    int type;
    @BindView(R.id.family_search_edittext)
    EditText familySearchEdittext;
    @BindView(R.id.search_list)
    LQRRecyclerView searchList;
    @BindView(R.id.search_text)
    TextView searchText;
    /**
     * One backing list per result kind. The adapter holds the same list instance, so the screen
     * refreshes by clearing or filling these lists and calling notifyDataSetChanged. Modes 3, 4
     * and 5 all share deviceList.
     */
    List<FamilyBean.PageFinderVoBean.DataListBean> familyList = new ArrayList<>();
    List<ClientBean.PageFinderVoBean.DataListBean> clientList = new ArrayList<>();
    List<SearchDeviceBean.PageFinderVoBean.DataListBean> deviceList = new ArrayList<>();
    List<InsuranceBean.PageFinderVoBean.DataListBean> insuranceList = new ArrayList<>();
    private EditChangedUtil ecutil;
    QuickAdapter mQuickAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_clientele_search);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        // Read before initListView, because the adapter and list chosen there depend on it.
        type=getIntent().getIntExtra("type",0);
        // Only mode 5 gives the function button a label; onClick turns that button into a submit
        // of the checked devices.
        if (type==5){
            tvFunction.setText("确定");
        }
        // Every text change calls back into onChanged through the EditListener this activity
        // implements.
        ecutil = new EditChangedUtil(this);
        familySearchEdittext.addTextChangedListener(ecutil);
        initListView();
    }

    /**
     * Builds exactly one adapter for the current mode and keeps it in mQuickAdapter, which
     * onChanged and update use later to refresh the rows.
     */
    public void initListView() {
        switch (type) {
            case 1:
                searchList.setAdapter(mQuickAdapter = new QuickAdapter<FamilyBean.PageFinderVoBean.DataListBean>(this, R.layout.list_item_family, familyList, false, this) {
                    @Override
                    public void convert(ViewHolder h, FamilyBean.PageFinderVoBean.DataListBean data, int position) {
                        h.setText(R.id.item_family_name, data.getFamilyName());
                        h.setText(R.id.item_family_number, "家庭成员" + data.getMemberCount() + "人");
                    }
                });
                break;
            case 2:
                searchList.setAdapter(mQuickAdapter = new QuickAdapter<ClientBean.PageFinderVoBean.DataListBean>(this, R.layout.list_item_client, clientList, false, this) {
                    @Override
                    public void convert(ViewHolder h, ClientBean.PageFinderVoBean.DataListBean data, int position) {
                        h.setHead(R.id.item_client_head, data.getMemberHeadPic());
                        // The star marker is shown only when star equals 1.
                        h.setVisibility(R.id.item_client_xin, data.getStar() == 1);
                        h.setText(R.id.item_client_name, data.getMemberName());
                        RoundTextView v = h.getView(R.id.item_client_text);
                        v.getDelegate().setBackgroundColor(ClientPresenter.getBrushColor(data.getBrushTeethSimpleLevel()));
                        h.setText(R.id.item_client_text, ClientPresenter.getBrush(data.getBrushTeethSimpleLevel()));
                        h.setSpringProgressView(R.id.item_client_spring_progress_view, data.getBrushTeethFraction());
                        // The text appears when isUseDevice is non-zero; for 0 the field is set to
                        // an empty string.
                        h.setText(R.id.item_client_is_shebei, data.getIsUseDevice() == 0 ? "" : "未使用设备");
                    }
                });
                break;
            case 3:
                searchList.setAdapter(mQuickAdapter = new QuickAdapter<SearchDeviceBean.PageFinderVoBean.DataListBean>(this, R.layout.list_item_activated, deviceList, false, this) {
                    @Override
                    public void convert(ViewHolder h, SearchDeviceBean.PageFinderVoBean.DataListBean data, int position) {
                        h.setHead(R.id.item_head, data.getMemberHeadPic());
                        h.setVisibility(R.id.item_xin, data.getStar() == 1);
                        h.setVisibility(R.id.item_date, false);
                        h.setText(R.id.item_name, data.getName());
                        h.setText(R.id.item_number, "设备号: " + data.getMac());
                        h.setText(R.id.item_remark, data.getIsRemark() == 0 ? "添加备注" : "修改备注");
                        h.setVisibility(R.id.item_checkbox, false);
                        // The remark link opens Remark for this row's device with request code 0.
                        // The listener is set again on every bind, so a recycled row always points
                        // at its current item.
                        h.getView(R.id.item_remark).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Util.startActivityForResult(Clientelesearch.this, Remark.class, "deviceId", data.getDeviceId(), 0);
                            }
                        });
                    }
                });
                break;
            case 4:
                searchList.setAdapter(mQuickAdapter = new QuickAdapter<SearchDeviceBean.PageFinderVoBean.DataListBean>(this, R.layout.list_item_wjh_client, deviceList, false, this) {
                    @Override
                    public void convert(ViewHolder h, SearchDeviceBean.PageFinderVoBean.DataListBean data, int position) {
                        // getName puts a placeholder label in place of an empty or null device
                        // name.
                        h.setText(R.id.item_name,mPresenter.getName(data.getName()));
                        h.setText(R.id.item_number, "设备号: " + data.getMac());
                        h.setText(R.id.item_remark, data.getIsRemark() == 0 ? "添加备注" : "修改备注");
                        h.getView(R.id.item_remark).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Util.startActivityForResult(Clientelesearch.this, Remark.class, "deviceId", data.getDeviceId(), 0);
                            }
                        });
                    }
                });
                break;
            case 5:
                searchList.setAdapter(mQuickAdapter = new QuickAdapter<SearchDeviceBean.PageFinderVoBean.DataListBean>(this, R.layout.list_item_activated, deviceList, false, this) {
                    @Override
                    public void convert(ViewHolder h, SearchDeviceBean.PageFinderVoBean.DataListBean data, int position) {
                        h.setText(R.id.item_name,mPresenter.getName(data.getName()));
                        h.setHead(R.id.item_head, data.getMemberHeadPic());
                        h.setVisibility(R.id.item_date, false);
                        h.setText(R.id.item_number, "设备号: " + data.getMac());
                        h.setVisibility(R.id.item_remark, false);
                        h.setVisibility(R.id.item_xin, data.getStar() == 1);
                        // The checkbox mirrors the bean's boolBox flag, and a click flips that
                        // flag on the bean itself. So the selection survives row recycling and is
                        // read back from deviceList when the function button is pressed.
                        h.setChecked(R.id.item_checkbox, data.isBoolBox());
                        h.getView(R.id.item_checkbox).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                data.setBoolBox(!data.isBoolBox());
                            }
                        });
                    }
                });
                break;
            case 6:
                searchList.setAdapter(mQuickAdapter = new QuickAdapter<InsuranceBean.PageFinderVoBean.DataListBean>(this, R.layout.list_item_insurance, insuranceList, false, this) {
                    @Override
                    public void convert(ViewHolder h, InsuranceBean.PageFinderVoBean.DataListBean data, int position) {
                        h.setText(R.id.item_date, data.getPolicyStarttime());
                        // Whether the date header shows is decided per item by the bean's
                        // dateBoolean flag.
                        h.setVisibility(R.id.item_date, data.isDateBoolean());
                        h.setHead(R.id.item_head, data.getMemberHeadPic());
                        h.getView(R.id.item_head).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                IntentUtil.startActivity(mContext, SharedWeb.class,"title","客户详情","url", WebUrl.getUrl(WebUrl.getYzId(data.getMemberId()),user));
                            }
                        });
                        h.setVisibility(R.id.item_xin, data.getStar() == 1);
                        h.setText(R.id.item_name, data.getMemberName());
                        h.setText(R.id.item_number, "被保人: " + data.getPolicyHolder());
                    }
                });
                break;
        }
    }


    @Override
    public void onChanged() {
        // Clears the current mode's list first, so old rows disappear at once even when the field
        // has just been emptied.
        switch (type) {
            case 1:
                familyList.clear();
                break;
            case 2:
                clientList.clear();
                break;
            case 3:
                deviceList.clear();
                break;
            case 4:
                deviceList.clear();
                break;
            case 5:
                deviceList.clear();
                break;
            case 6:
                insuranceList.clear();
                break;
        }
        mQuickAdapter.notifyDataSetChanged();
        // Removes any earlier "no results" message before the new query runs.
        searchText.setText("");
        String str = familySearchEdittext.getText().toString().trim();
        // Whitespace-only input counts as empty: the list stays cleared and no request is sent.
        if (str.length() > 0) {
            switch (type) {
                case 1:
                    mPresenter.searchFamily(str);
                    break;
                case 2:
                    mPresenter.searchClientele(str);
                    break;
                case 3:
                    // The second argument goes to the server as isActivationList: 0 for mode 3, 1
                    // for mode 4.
                    mPresenter.searchDevice(str,0);
                    break;
                case 4:
                    mPresenter.searchDevice(str,1);
                    break;
                case 5:
                    mPresenter.searchGameDevice(str);
                    break;
                case 6:
                    mPresenter.searchInsurance(str);
                    break;
            }
        }
    }

    @Override
    public void update(List data) {
        String str = familySearchEdittext.getText().toString().trim();
        getList().clear();
        if (data.size() > 0 && str.length() > 0) {
            getList().addAll(data);
            mQuickAdapter.notifyDataSetChanged();
            searchText.setText("");
        } else {
            mQuickAdapter.notifyDataSetChanged();
            searchText.setText("没有找到 \"" + str + "\" 相关结果");
        }
    }
    @Override
    public void addSucceed() {
        // Order matters: the registered listener refreshes its view, the Activated screen is
        // closed through its mActUtil, a result is set for the caller, and then this screen
        // finishes.
        showToast("添加成功");
        if (BaseInterface.mOnListener != null) BaseInterface.mOnListener.updateView();
        Activated.mActUtil.actListfinish();
        IntentUtil.returnResult(this);
        finish();
    }
    /**
     * Maps the mode to its backing list: 1 family, 2 client, 3, 4 and 5 device, any other value
     * insurance.
     */
    public List getList(){
        return type==1?familyList:type==2?clientList: type==3?deviceList: type==4?deviceList: type==5?deviceList: insuranceList;
    }

    @OnClick({R.id.iv_back, R.id.tv_function})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_function:
                // Gathers the IDs of devices whose boolBox is set. With none checked, no request
                // is sent.
                List<String> mlist=new ArrayList<>();
                for (SearchDeviceBean.PageFinderVoBean.DataListBean data:deviceList){
                    if (data.isBoolBox())mlist.add(data.getDeviceId());
                }
                // The selected IDs are passed to the presenter as one string built by
                // StrUtil.toString.
                if (mlist.size()>=1) mPresenter.addDevice(StrUtil.toString(mlist));
                break;
        }
    }

    @Override
    public void onItemClick(View v, Object item, int position) {
        switch (type){
            case 1:
                FamilyBean.PageFinderVoBean.DataListBean familyBean= (FamilyBean.PageFinderVoBean.DataListBean) item;
                // A family opens ClientActivity with a fixed member-list endpoint and the family's
                // id as extras.
                IntentUtil.startActivity(this, ClientActivity.class,"title","家庭成员列表","url","https://api.dental-service.example/api/doctor/pageQueryConsumerFromFamily","familyId",familyBean.getFamilyId());
                break;
            case 2:
                ClientBean.PageFinderVoBean.DataListBean clientBean= (ClientBean.PageFinderVoBean.DataListBean) item;
                // The detail page URL is built from the member id and the logged-in user.
                IntentUtil.startActivity(this, SharedWeb.class,"title","用户详情","url",WebUrl.getUrl(WebUrl.getYzId(clientBean.getMemberId()),user));
                break;
            case 3:
                SearchDeviceBean.PageFinderVoBean.DataListBean deviceBean= (SearchDeviceBean.PageFinderVoBean.DataListBean) item;
                IntentUtil.startActivity(this, SharedWeb.class,"title","客户详情","url",WebUrl.getUrl(WebUrl.getYzId(deviceBean.getMemberId()),user));
                break;
            case 6:
                InsuranceBean.PageFinderVoBean.DataListBean inBean= (InsuranceBean.PageFinderVoBean.DataListBean) item;
                // Insurance rows open the policy page from WebUrl.getBx instead of the member
                // detail URL.
                IntentUtil.startActivity(mContext, SharedWeb.class,"title","保单详情","url",WebUrl.getBx(inBean.getMemberId(),user));
                break;

        }
    }
}
