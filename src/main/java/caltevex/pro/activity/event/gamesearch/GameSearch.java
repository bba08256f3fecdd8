/*
 * Lets the user search members by name while typing and add a found member to an activity.
 * initView reads the activity id and a JSON GameInfoBean from the intent, and takes the members
 * already in the activity into gameList. Each text change clears the results and, if the trimmed
 * text is non-empty, asks the presenter to search. updateView(GameSearchBean) then refills the
 * list the adapter shows, or shows a no-result message. A row's button consults gameList through
 * the presenter's isAdded; a click appends a stub through markAdded before sending the join
 * request, so the rebinding that follows already shows the row as added.
 */
package caltevex.pro.activity.event.gamesearch;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import caltevex.pro.R;
import caltevex.pro.activity.event.gameinfo.GameInfoBean;
import caltevex.pro.adapter.universal.QuickAdapter;
import caltevex.pro.mvp.MVPBaseActivity;
import caltevex.pro.util.EditChangedUtil;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;
import caltevex.pro.widget.roundview.RoundTextView;

public class GameSearch extends MVPBaseActivity<GamesearchContract.View, GamesearchPresenter> implements GamesearchContract.View, EditChangedUtil.EditListener {
    /**
     * Activity id from the "activityId" extra, sent with every join request.
     */
    String id;
    @BindView(R.id.creategame_search_text)
    TextView creategameSearchText;
    @BindView(R.id.game_search_edittext)
    EditText gameSearchEdittext;
    @BindView(R.id.relativelayout_search)
    RelativeLayout relativelayoutSearch;
    @BindView(R.id.creategame_search_recyclerview)
    LQRRecyclerView creategameSearchRecyclerview;
    @BindView(R.id.creategame_search_layout)
    RelativeLayout creategameSearchLayout;
    private EditChangedUtil ecutil;
    QuickAdapter mQuickAdapter;
    /**
     * The adapter holds this exact instance, so results are cleared and refilled in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    List<GameSearchBean.PageFinderVoBean.DataListBean> list = new ArrayList<>();
    /**
     * Replaced in initView by the member list from the intent data; markAdded appends to whichever
     * list is current.
     */
    List<GameInfoBean.MemberRankVoListBean> gameList = new ArrayList<>();
    GameInfoBean data;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gamesearch);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        Intent intent = getIntent();
        id = getIntent().getStringExtra("activityId");
        // gameList is taken from this object on the next line, so the "data" extra must hold a
        // GameInfoBean JSON.
        data = JSON.parseObject(intent.getStringExtra("data"), GameInfoBean.class);
        gameList = data.getMemberRankVoList();
        ecutil = new EditChangedUtil(this);
        gameSearchEdittext.addTextChangedListener(ecutil);
        creategameSearchRecyclerview.setAdapter(mQuickAdapter = new QuickAdapter<GameSearchBean.PageFinderVoBean.DataListBean>(GameSearch.this, R.layout.list_item_game_search, list, false, null) {
            @Override
            public void convert(ViewHolder h, GameSearchBean.PageFinderVoBean.DataListBean item, int position) {
                h.setHead(R.id.item_head, item.getMemberHeadPic());
                h.setText(R.id.item_name, item.getMemberName());
                h.setText(R.id.item_age, item.getAge() + "");
                // Sex 0 selects the icon_famale background; any other value selects icon_male.
                h.setBackgroundRes(R.id.item_layout, item.getSex() == 0 ? R.drawable.icon_famale : R.drawable.icon_male);
                final RoundTextView rt = h.getView(R.id.item_bt);
                // added is captured per bind, so a row's added state only refreshes after the
                // adapter rebinds it.
                final boolean added = mPresenter.isAdded(item.getMemberId(), gameList);
                // Added rows get the first color and the 已添加 label and ignore clicks; other rows
                // get the second color and 添加.
                rt.getDelegate().setStrokeColor(added ? 0xffb0b9c2 : 0xff00a0e9);
                rt.setTextColor(added ? 0xffb0b9c2 : 0xff00a0e9);
                rt.setText(added ? "已添加" : "添加");
                rt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The guard uses the state captured at bind time, so a second tap on a row
                        // already marked added sends no second join.
                        if(!added){
                            mPresenter.markAdded(item.getMemberId(),gameList);
                            mPresenter.joinGame(id,item.getMemberId());
                            mQuickAdapter.notifyDataSetChanged();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onChanged() {
        // Old results are cleared before the new query is sent; an empty or whitespace-only query
        // sends nothing and leaves the list empty.
        list.clear();
        mQuickAdapter.notifyDataSetChanged();
        creategameSearchText.setText("");
        String str = gameSearchEdittext.getText().toString().trim();
        if (str.length() > 0)
            mPresenter.search(str);
    }

    @Override
    public void updateView(GameSearchBean data) {
        // Replaces the results wholesale; a null or empty data list shows the message with the
        // current trimmed query, e.g. typing "li" gives 没有找到 li 相关结果.
        list.clear();
        List<GameSearchBean.PageFinderVoBean.DataListBean> mList = data.getPageFinderVo().getDataList();
        if (mList != null && mList.size() > 0) {
            list.addAll(mList);
            mQuickAdapter.notifyDataSetChanged();
            creategameSearchText.setText("");
        } else {
            mQuickAdapter.notifyDataSetChanged();
            creategameSearchText.setText("没有找到 " + gameSearchEdittext.getText().toString().trim() + " 相关结果");
        }
    }

    /**
     * Called after a join request succeeds, only to confirm it.
     */
    @Override
    public void updateView() {
        showToast("添加成功");
    }
}
