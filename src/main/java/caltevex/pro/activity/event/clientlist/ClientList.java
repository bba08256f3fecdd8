/*
 * Lets the user pick clients from an alphabetically indexed, searchable list, then either starts a
 * game or challenge flow with the picked member ids or has the presenter add them to an existing
 * one, depending on the integer type extra. The presenter loads the clients and answers search,
 * letter-position and type-group queries. The activity owns the lists its adapters display. After
 * every check change it rebuilds the strip of picked heads and asks the presenter to refresh the
 * type-group buttons.
 */
package caltevex.pro.activity.event.clientlist;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import caltevex.pro.R;
import caltevex.pro.activity.event.challengecreate.Challengecreate;
import caltevex.pro.activity.event.eventtype.EventType;
import caltevex.pro.activity.event.gamecreate.GameCreate;
import caltevex.pro.adapter.universal.QuickAdapter;
import caltevex.pro.interfaces.BaseInterface;
import caltevex.pro.mvp.MVPBaseActivity;
import caltevex.pro.util.EditChangedUtil;
import caltevex.pro.util.IntentUtil;
import caltevex.pro.util.StrUtil;
import caltevex.pro.util.UiCommon;
import caltevex.pro.widget.SideBar;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;

public class ClientList extends MVPBaseActivity<ClientListContract.View, ClientListPresenter>
        implements EditChangedUtil.EditListener, ClientListContract.View, View.OnLayoutChangeListener, SideBar.OnTouchingLetterChangedListener {

    @BindView(R.id.root_layout)
    LinearLayout rootLayout;
    @BindView(R.id.creategame_search_text)
    TextView creategameSearchText;
    @BindView(R.id.creategame_search_recyclerview)
    LQRRecyclerView creategameSearchRecyclerview;
    @BindView(R.id.creategame_search_layout)
    RelativeLayout creategameSearchLayout;
    @BindView(R.id.creategame_prompt_layout)
    TextView creategamePromptLayout;
    @BindView(R.id.creategame_add_edit)
    EditText creategameAddEdit;
    @BindView(R.id.creategame_add_client_recyclerview)
    LQRRecyclerView creategameAddClientRecyclerview;
    @BindView(R.id.creategame_add_client_text)
    TextView creategameAddClientText;
    @BindView(R.id.creategame_add_client_sideBar)
    SideBar creategameAddClientSideBar;
    @BindView(R.id.creategame_add_choose_recyclerview)
    LQRRecyclerView creategameAddChooseRecyclerview;
    @BindView(R.id.creategame_add_choose_text)
    TextView creategameAddChooseText;
    @BindView(R.id.creategame_add_tv_scale)
    TextView creategameAddTvScale;
    @BindView(R.id.creategame_add_haed_recyclerview)
    LQRRecyclerView creategameAddHaedRecyclerview;
    @BindView(R.id.creategame_all_layout)
    LinearLayout creategameAllLayout;
    private EditChangedUtil ecutil;
    /**
     * Each adapter is built over one of the lists below, which are only ever cleared and refilled
     * in place before notifying. Reassigning a list field would leave its adapter showing the old
     * one.
     */
    QuickAdapter msearchAdapter, mCreategameAddAdapter, mHeadQuickAdapter, mTypeQuickAdapter;
    /**
     * Matches for the current search text, rebuilt on every edit by onChanged.
     */
    List<ClientListBean.DataListBean> searchlist = new ArrayList<>();
    /**
     * Checked clients in clientlist order, rebuilt from scratch by updateHeadList.
     */
    List<ClientListBean.DataListBean> headList = new ArrayList<>();
    /**
     * Group buttons addressed by position, both by chooseType and by the presenter's setState.
     */
    List<ClientTypeBean> typeList = new ArrayList<>();
    /**
     * Every client as delivered to updateClientView; each item's boolBox is the one record of
     * whether it is picked, read by the head strip and by the confirm button.
     */
    public List<ClientListBean.DataListBean> clientlist = new ArrayList<>();
    /**
     * Mode from the "type" extra, default 0. Values 0 and 1 open GameCreate or Challengecreate,
     * 100 and 101 send picks to the presenter for the given id, and 200 and 201 hide the confirm
     * button and list in favour of a prompt.
     */
    int type;
    private View activityRootView;
    /**
     * Root-view height change beyond which the layout is taken as the soft keyboard opening or
     * closing.
     */
    private int screenHeight = 0;//屏幕高度
    private int keyHeight = 0; // 软件盘弹起高度
    /**
     * Only read from the intent in modes 100 and 101.
     */
    String id = null;
    /**
     * Only acted on in mode 1, where it picks which type groups are preselected.
     */
    int clienttype;
    /**
     * Set only in modes 100 and 101, otherwise null; the presenter reads it through
     * getMemberIdList.
     */
    List<String> mMemberIdList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creategame_add);
        activityRootView = findViewById(R.id.root_layout);
        screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
        // A 1920-pixel-high display gives a threshold of 640.
        keyHeight = screenHeight / 3;//一般指虚拟键盘的高度为手机屏幕高度的1/3。
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        init();
        initSearchList();
        initHeadList();
        initTypeList();
        initClientList();
        // Loading comes last because updateClientView notifies the adapters created above.
        mPresenter.getClientList();
    }

    public void init() {
        EventType.mActUtil.addAct(this);
        tvFunction.setText("确定");
        // Wires typing in the search box to this activity's EditListener callback.
        ecutil = new EditChangedUtil(this);
        creategameAddEdit.addTextChangedListener(ecutil);
        type = getIntent().getIntExtra("type", 0);
        clienttype = getIntent().getIntExtra("clienttype", 0);
        creategameAddClientSideBar.setOnTouchingLetterChangedListener(this);

        switch (type) {
            case 100:
            case 101:
                id = getIntent().getStringExtra("id");
                // Modes 100 and 101 add to an existing event, so the type-group row is hidden and
                // the id and existing member ids are kept for the presenter.
                mMemberIdList = getIntent().getStringArrayListExtra("data");
                creategameAddChooseText.setVisibility(View.GONE);
                creategameAddChooseRecyclerview.setVisibility(View.GONE);
                break;
            case 200:
            case 201:
                // Modes 200 and 201 show only the prompt; the confirm switch below has no branch
                // for them.
                tvFunction.setVisibility(View.GONE);
                creategameAllLayout.setVisibility(View.GONE);
                creategamePromptLayout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        activityRootView.addOnLayoutChangeListener(this);
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {

        // Both bottoms must be non-zero so the first layout pass is ignored. With a 640 threshold,
        // a bottom going from 1800 to 1000 (shrinking 800) counts as the keyboard opening, which
        // shows the search overlay and hides the side bar.
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom) > keyHeight) {
            creategameSearchLayout.setVisibility(View.VISIBLE);
            creategameAddClientSideBar.setVisibility(View.GONE);
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom) > keyHeight &&
                creategameAddEdit.getText().toString().length() == 0) {
            creategameSearchLayout.setVisibility(View.GONE);
            creategameAddClientSideBar.setVisibility(View.VISIBLE);
        }
    }

    public void initSearchList() {

        // Search results reuse the client row layout but without the letter header.
        creategameSearchRecyclerview.setAdapter(msearchAdapter = new QuickAdapter<ClientListBean.DataListBean>(this, R.layout.list_item_game_add_client_list, searchlist, false, null) {
            @Override
            public void convert(ViewHolder h, final ClientListBean.DataListBean item, int position) {
                h.setHead(R.id.item_head, item.getMemberHeadPic());
                h.setText(R.id.item_name, item.getMemberName());
                h.setVisibility(R.id.item_zm, false);
                h.setText(R.id.item_age, "" + item.getAge());
                h.setBackgroundRes(R.id.item_layout, item.getSex() == 0 ? R.drawable.icon_famale : R.drawable.icon_male);
                h.setChecked(R.id.item_client_list_checkbox, item.isBoolBox());
                h.getView(R.id.item_client_list_checkbox).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The item is the same object held in clientlist, so the toggle is seen by
                        // the main list. The presenter also gets the full list, then every
                        // dependent view is refreshed and the search is cleared.
                        item.setBoolBox(!item.isBoolBox());
                        mPresenter.setSearchBox(item, clientlist);
                        mCreategameAddAdapter.notifyDataSetChanged();
                        updateHeadList();
                        mPresenter.changeTypeBtState(clientlist, typeList);
                        mTypeQuickAdapter.notifyDataSetChanged();
                        creategameAddEdit.setText("");
                        UiCommon.closeKeyboard(ClientList.this);
                    }
                });
            }
        });
    }

    public void initHeadList() {
        // Head strip: the avatar of each picked client, plus a marker for starred ones (star ==
        // 1).
        creategameAddHaedRecyclerview.setAdapter(mHeadQuickAdapter = new QuickAdapter<ClientListBean.DataListBean>(this, R.layout.list_item_game_add_haed, headList, false, null) {
            @Override
            public void convert(ViewHolder h, final ClientListBean.DataListBean item, int position) {
                h.setHead(R.id.item_head, item.getMemberHeadPic());
                h.setVisibility(R.id.item_xin, item.getStar() == 1);
            }
        });
    }

    public void initTypeList() {
        // Filled once from the presenter using clientlist, which is still empty at this point;
        // updateTypeView later replaces the contents.
        typeList.addAll(mPresenter.initTypeList(clientlist));

        creategameAddChooseRecyclerview.setAdapter(mTypeQuickAdapter = new QuickAdapter<ClientTypeBean>(this,
                R.layout.list_item_game_add_type, typeList, false, null) {
            @Override
            public void convert(ViewHolder h, ClientTypeBean item, int position) {
                h.setText(R.id.item_text_choice, item.name + "(" + item.number + ")");
                // A button is blue only when it has members and is selected. Its text is gray when
                // it has none, white when selected and black otherwise.
                h.setBackgroundRes(R.id.item_text_choice, item.number > 0 && item.selected ?
                        R.drawable.bg_bule_radius_6 : R.drawable.bg_edge_radius_6);
                h.setTextColorRes(R.id.item_text_choice, item.number > 0 ?
                        item.selected ? R.color.app_while : R.color.app_black : R.color.app_gray_text);

            }
        });

        mTypeQuickAdapter.setItemClickListener(new QuickAdapter.ItemClickListeners<ClientTypeBean>() {
            @Override
            public void onItemClick(View view, ClientTypeBean item, int position) {
                chooseType(position);
            }
        });
    }

    /**
     * Toggles the group at this position and lets the presenter apply that to the clients, then
     * refreshes the list, head strip and group states. Groups with a zero count are ignored, so
     * toggling them has no effect.
     */
    public void chooseType(int position) {
        ClientTypeBean item = typeList.get(position);
        if (item.number > 0) {
            item.selected = !item.selected;
            mPresenter.setState(position, clientlist, item.selected);
            mCreategameAddAdapter.notifyDataSetChanged();
            updateHeadList();
            mPresenter.changeTypeBtState(clientlist, typeList);
            mTypeQuickAdapter.notifyDataSetChanged();
        }
    }

    public void initClientList() {
        // Main list: a letter header is drawn only on rows whose sortLettersBool is set.
        creategameAddClientRecyclerview.setAdapter(mCreategameAddAdapter = new QuickAdapter<ClientListBean.DataListBean>(this, R.layout.list_item_game_add_client_list, clientlist, false, null) {
            @Override
            public void convert(ViewHolder h, final ClientListBean.DataListBean item, int position) {
                h.setHead(R.id.item_head, item.getMemberHeadPic());
                h.setVisibility(R.id.item_xin, item.getStar() == 1);
                h.setText(R.id.item_name, item.getMemberName());
                h.setText(R.id.item_age, "" + item.getAge());
                h.setBackgroundRes(R.id.item_layout, item.getSex() == 0 ? R.drawable.icon_famale : R.drawable.icon_male);
                h.setVisibility(R.id.item_zm, item.isSortLettersBool());
                h.setText(R.id.item_zm, item.getSortLetters());
                h.setChecked(R.id.item_client_list_checkbox, item.isBoolBox());
                h.getView(R.id.item_client_list_checkbox).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Only boolBox changes here. The main adapter is not notified, but the
                        // head strip and group states are rebuilt.
                        item.setBoolBox(!item.isBoolBox());
                        updateHeadList();
                        mPresenter.changeTypeBtState(clientlist, typeList);
                        mTypeQuickAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    public void updateHeadList() {
        headList.clear();
        for (ClientListBean.DataListBean data : clientlist) {
            if (data.isBoolBox())
                headList.add(data);
        }
        creategameAddTvScale.setVisibility(headList.size() > 0 ? View.GONE : View.VISIBLE);
        // Below seven picks the strip wraps its content; from seven up its width is fixed at 39 *
        // tb * 7.
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(headList.size() < 7 ? LinearLayout.LayoutParams.WRAP_CONTENT :
                (int) (39 * tb * 7), LinearLayout.LayoutParams.WRAP_CONTENT);
        creategameAddHaedRecyclerview.setLayoutParams(params);
        mHeadQuickAdapter.notifyDataSetChanged();
        tvFunction.setText("确定(" + headList.size() + ")");
        // Past seven picks the strip scrolls to the newest avatar. At exactly seven it is at full
        // width but does not scroll.
        if (headList.size() > 7) {
            creategameAddHaedRecyclerview.smoothMoveToPosition(headList.size() - 1);
        }
    }

    @Override
    public void updateTypeView(List<ClientTypeBean> data) {
        // Replaces the contents in place so mTypeQuickAdapter keeps reading the same list object.
        typeList.clear();
        typeList.addAll(data);
        mTypeQuickAdapter.notifyDataSetChanged();
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public List<String> getMemberIdList() {
        return mMemberIdList;
    }

    @Override
    public void addSuccess() {
        showToast("添加成功");
        // The screen closes only when a listener is registered; otherwise it stays open after the
        // toast.
        if (BaseInterface.getmOnListener() != null) {
            BaseInterface.mOnListener.updateView();
            finish();
        }
    }

    @Override
    public void noUser() {
        creategameAddClientText.setText("您当前暂无客户，无法发起比赛哦！");
    }

    @Override
    public void updateClientView(List<ClientListBean.DataListBean> data) {
        // Appends without clearing, so a second delivery would duplicate clients.
        clientlist.addAll(data);
        mCreategameAddAdapter.notifyDataSetChanged();
        creategameAddClientSideBar.setVisibility(View.VISIBLE);
        // In mode 1 the clienttype extra preselects groups by position: 0 picks positions 2 and 3,
        // 1 picks 4, and 2 picks 0. chooseType skips any that have no members.
        if (type == 1) {
            if (clienttype == 0) {
                chooseType(2);
                chooseType(3);
            }
            if (clienttype == 1) {
                chooseType(4);
            }
            if (clienttype == 2) {
                chooseType(0);
            }
        }
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_function, R.id.creategame_search_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case R.id.creategame_search_layout:
                // Tapping the search overlay with no query typed closes the keyboard, which in
                // turn lets onLayoutChange hide the overlay.
                if (creategameAddEdit.getText().toString().length() == 0) {//点击空白处时收起键盘
                    UiCommon.closeKeyboard(this);
                }
                break;

            case R.id.tv_function:
                List<String> mlist = new ArrayList<>();
                // Member ids are collected in list order from every checked client; nothing
                // happens when none are checked.
                for (ClientListBean.DataListBean data : clientlist) {
                    if (data.isBoolBox())
                        mlist.add(data.getMemberId());
                }
                if(mlist.size() >= 1){
                    switch (type) {
                        case 0:
                        case 1:
                            createEvent(mlist);
                            break;
                        case 100:
                            mPresenter.addGameClient(id,StrUtil.toString(mlist));
                            break;
                        case 101:
                            mPresenter.addChallengeClient(id,StrUtil.toString(mlist));
                            break;
                    }
                }
                break;
        }
    }

    public void createEvent(List<String> mlist) {

        // A new game or challenge needs at least two clients; with one picked, only a toast is
        // shown.
        if (mlist.size() < 2) {
            if (type == 0)
                showToast("少于2位客户无法发起比赛哦，再去邀请1位客户吧~");
            if (type == 1)
                showToast("少于2位客户无法发起挑战哦，再去邀请1位客户吧~");
        } else {
            // The picks are handed to the next screen through the shared EventType.mEvent, with
            // the count stored as a string, e.g. three picks give "3".
            EventType.mEvent.members = StrUtil.toString(mlist);
            EventType.mEvent.memberCount = mlist.size() + "";
            switch (type) {
                case 0:
                    IntentUtil.startActivity(this, GameCreate.class);
                    break;
                case 1:
                    IntentUtil.startActivity(this, Challengecreate.class);
                    break;
            }
        }
    }

    @Override
    public void onChanged() {
        // Runs on every edit. The query is trimmed, so text made only of spaces clears the results
        // and the "not found" text. A non-empty query with no matches shows "not found" with the
        // query.
        searchlist.clear();
        String str = creategameAddEdit.getText().toString().trim();
        if (str.length() > 0) {
            List<ClientListBean.DataListBean> mList = mPresenter.getSearchList(str, clientlist);
            if (mList.size() > 0) {
                searchlist.addAll(mList);
                creategameSearchText.setVisibility(View.GONE);
            } else {
                creategameSearchText.setVisibility(View.VISIBLE);
                creategameSearchText.setText("没有找到 " + str + " 相关结果");
            }
        } else {
            creategameSearchText.setVisibility(View.GONE);
        }
       msearchAdapter.notifyDataSetChanged();
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        // Only the first character of the touched letter is used; the presenter returns -1 when no
        // client falls under it, and then the list does not scroll.
        int index = mPresenter.getPositionForSection(s.charAt(0), clientlist);
        if (index != -1) {
            creategameAddClientRecyclerview.smoothMoveToPosition(index);
        }
    }
}
