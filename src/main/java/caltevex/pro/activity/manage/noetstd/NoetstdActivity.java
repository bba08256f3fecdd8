/*
 * Shows a grouped list of members loaded from the url passed in the intent, with a two-tab switch,
 * and sends a reminder message to the checked members of the first group. initView reads the
 * extras and builds the adapter over mList, the same list object the adapter keeps, so every clear
 * or addAll here changes what it draws once notifyDataSetChanged runs. The presenter delivers rows
 * to updateList, the adapter reports checked totals back through check, and the remind button
 * opens a dialog whose confirm sends the checked ids. The adapter's header checkbox treats its
 * public count as the number of checked rows in group 0, and this class resets that count to 0
 * whenever the rows are cleared or a reminder succeeds.
 */
package caltevex.pro.activity.manage.noetstd;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import caltevex.pro.R;
import caltevex.pro.adapter.universal.QuickAdapter;
import caltevex.pro.mvp.MVPBaseActivity;
import caltevex.pro.util.CheckUtil;
import caltevex.pro.util.DialogUtil;
import caltevex.pro.util.StrUtil;

public class NoetstdActivity extends MVPBaseActivity<NoetstdContract.View, NoetstdPresenter> implements NoetstdContract.View
        , QuickAdapter.ItemClickListeners<NoetstdBean.DataListBean>, NoetstdAdapter.OnNoetstdTxListener {


    /**
     * Request address from the "url" extra, reused for every load, so tab switches and refreshes
     * call the same address with a different second argument.
     */
    String url;
    @BindView(R.id.noetstd_listview)
    ExpandableListView noetstdListview;
    @BindView(R.id.noetstd_tab_text_left)
    TextView noetstdTabTextLeft;
    @BindView(R.id.noetstd_tab_bar_left)
    TextView noetstdTabBarLeft;
    @BindView(R.id.noetstd_tab_text_right)
    TextView noetstdTabTextRight;
    @BindView(R.id.noetstd_tab_bar_right)
    TextView noetstdTabBarRight;
    @BindView(R.id.noetstd_bt_tx)
    Button noetstdBtTx;
    @BindView(R.id.client_not_list_layout)
    LinearLayout clientNotListLayout;

    NoetstdAdapter mNoetstdAdapter;
    /**
     * Once loaded, index 0 holds the rows not yet reminded and index 1 those already reminded, as
     * the adapter's group titles show; the adapter reads this same object.
     */
    List<List<NoetstdBean.DataListBean>> mList = new ArrayList<>();

    // 当前选中的标签：0 左侧，1 右侧
    int type = 0;

    /**
     * Chosen once in initView and also handed to the adapter, which picks each row's text from it.
     */
    int urlType; // 0 : 周刷牙不合格 1 ： 周早晚未刷牙

    // 周刷牙不合格提醒
    String unqualifiedMessage = "您好，您近期的刷牙不合格次数较多。牙菌斑无法有效清除有可能引发蛀牙、牙周炎、口气等等。观看刷牙教学视频学习有效的刷牙方法，并在刷牙时注意时长与方法，让口腔更加健康！";

    // 周早晚未刷牙提醒
    String notBrushedMessage = "您好，您近期出现早/晚未刷牙的现象。晚上刷牙更重要，如果不刷牙，长期的不洁将会加速牙齿的衰老，增加蛀牙、牙周病、牙龈红肿、牙齿松动等发病率！请谨记早晚刷牙，保持口腔健康。";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_noetstd);
        ButterKnife.bind(this);

    }

    @Override
    public void initView() {
        super.initView();

        tvTitle.setText(getIntent().getStringExtra("title"));
        url = getIntent().getStringExtra("url");

        // The unqualified-brushing path (on whichever host) selects urlType 0, any other url 1; a
        // missing "url" extra throws here.
        urlType = url.endsWith("/api/doctor/oneWeekBrushUnqualifiedConsumer") ? 0 : 1;

        initSwipeRefresh(null);
        initListView();
    }


    public void initListView() {
        // Built before the first request, so updateList always has an adapter to notify.
        mNoetstdAdapter = new NoetstdAdapter(this, urlType, mList, this);
        noetstdListview.setAdapter(mNoetstdAdapter);
        // The second argument 1 is the one tabLayout sends for type 0, the left tab, which is
        // selected at start.
        mPresenter.getNoetstd(url, 1);
    }

    @Override
    public void sliding(int direction) {
        // Reloads the current tab and ignores direction; type 0 sends 1 and type 1 sends 0, the
        // same mapping as tabLayout.
        mPresenter.getNoetstd(url, type == 0 ? 1 : 0);
    }

    // 刷新数据记录
    @Override
    public void updateList(NoetstdBean bean) {
        closeRefreshing(false);
        // Only a two-group reply is shown; both groups empty clears the rows and shows the empty
        // layout, and any other group count shows it over the previous rows.
        if (bean.getDataList().size() == 2) {
            if (bean.getDataList().get(0).size() == 0 && bean.getDataList().get(1).size() == 0) {
                mList.clear();
                mNoetstdAdapter.notifyDataSetChanged();
                clientNotListLayout.setVisibility(View.VISIBLE);
            } else {
                mList.clear();
                mList.addAll(bean.getDataList());
                mNoetstdAdapter.notifyDataSetChanged();
                // Every group is expanded after each load; with the required two groups this
                // expands 0 and 1.
                for (int i = 0; i < mNoetstdAdapter.getGroupCount(); i++) {
                    noetstdListview.expandGroup(i);
                }
                clientNotListLayout.setVisibility(View.GONE);
            }
        } else {
            clientNotListLayout.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onTxSuccess() {
        // Reset here because the adapter tracks count only through clicks and never recounts the
        // rows.
        mNoetstdAdapter.count = 0;
        showToast("提醒成功");
        updateBt(0);
        mPresenter.updateList(mList);
        mNoetstdAdapter.notifyDataSetChanged();
    }


    @Override
    public void onItemClick(View view, NoetstdBean.DataListBean item, int position) {}


    /**
     * Empties the shared rows before the request so the other tab's rows are not shown while it
     * runs, then restyles the labels: the chosen tab's text gets R.color.c4 and its bar becomes
     * visible, the other turns black with its bar gone.
     */
    public void tabLayout(int type) {
        swipeRefreshLayout.setRefreshing(true);
        this.type = type;
        mList.clear();
        mNoetstdAdapter.notifyDataSetChanged();
        // The cleared rows take their checks with them, so the remind button starts again at 0.
        mNoetstdAdapter.count = 0;
        updateBt(0);
        mPresenter.getNoetstd(url, type == 0 ? 1 : 0);
        setTextColor(noetstdTabTextLeft, type == 0 ? R.color.c4 : R.color.black);
        setTextColor(noetstdTabTextRight, type == 1 ? R.color.c4 : R.color.black);
        noetstdTabBarLeft.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        noetstdTabBarRight.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        // Hidden until updateList decides from the new reply whether the list is empty.
        clientNotListLayout.setVisibility(View.GONE);
    }


    public void sendReminder() {
        // The same text is shown in the dialog and sent with the request.
        String message = urlType == 0 ? unqualifiedMessage : notBrushedMessage;
        new DialogUtil(this).setTitle("提醒一下").setMessage(message).setPositiveButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<String> mlist = new ArrayList<String>();
                // Only group 0 has checkboxes, so ids come from it alone, in list order; e.g. rows
                // A, B, C with B and C checked send the ids of B and C.
                for (int i = 0; i < mList.get(0).size(); i++) {
                    NoetstdBean.DataListBean data = mList.get(0).get(i);
                    if (data.isBoolBox()) {
                        mlist.add(data.getRemindId());
                    }
                }
                mPresenter.sendReminder(StrUtil.toString(mlist), message);
            }
        }).setNegativeButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }


    // 选中数量变化的回调
    @Override
    public void check(int number) {
        updateBt(number);
    }

    // 更新BT
    public void updateBt(int number) {
        CheckUtil.setBtState(number > 0, noetstdBtTx);
        noetstdBtTx.setText(number == 0 ? "提醒一下" : "提醒一下(" + number + ")");
        mNoetstdAdapter.notifyDataSetChanged();
    }


    /**
     * The binding class routes clicks on these three views here; super.onClick receives each click
     * before the switch.
     */
    @OnClick({R.id.noetstd_tab_text_left, R.id.noetstd_tab_text_right, R.id.noetstd_bt_tx})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.noetstd_tab_text_left:
                tabLayout(0);
                break;
            case R.id.noetstd_tab_text_right:
                tabLayout(1);
                break;

            case R.id.noetstd_bt_tx:
                sendReminder();
                break;
        }
    }
}
