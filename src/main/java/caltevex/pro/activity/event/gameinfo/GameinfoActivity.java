/*
 * Shows one match's detail screen: the member ranking list, an optional top-three medal strip and
 * a hint line. initView reads the "id" extra, binds the adapter and asks the presenter for page
 * `index`. On success the presenter runs countRanked and then calls updateView, which fills the
 * header, lets the presenter set the hint and rebuilds the list in setList. The adapter's convert
 * reads `data` and the presenter's rankedCount to choose each row's ranking cell. The activity
 * registers itself with BaseInterface so that the no-argument updateView can trigger a refetch,
 * and it clears that registration in onDestroy.
 */
package caltevex.pro.activity.event.gameinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import caltevex.pro.R;
import caltevex.pro.activity.event.clientlist.ClientList;
import caltevex.pro.activity.event.gamesearch.GameSearch;
import caltevex.pro.activity.web.SharedWeb;
import caltevex.pro.adapter.universal.QuickAdapter;
import caltevex.pro.interfaces.BaseInterface;
import caltevex.pro.mvp.MVPBaseActivity;
import caltevex.pro.util.IntentUtil;
import caltevex.pro.util.TypefaceUtil;
import caltevex.pro.util.WebUrl;
import caltevex.pro.widget.GetMedalLayout;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;

public class GameinfoActivity extends MVPBaseActivity<GameinfoContract.View, GameinfoPresenter>
        implements GameinfoContract.View, BaseInterface.OnListener
        , QuickAdapter.ItemClickListeners<GameInfoBean.MemberRankVoListBean> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_function)
    TextView tvFunction;
    @BindView(R.id.creategame_info_recyclerview)
    LQRRecyclerView creategameInfoRecyclerview;
    @BindView(R.id.gml_gold)
    GetMedalLayout gmlGold;
    @BindView(R.id.gml_silver)
    GetMedalLayout gmlSilver;
    @BindView(R.id.gml_copper)
    GetMedalLayout gmlCopper;
    @BindView(R.id.game_finish_medal_layout)
    LinearLayout gameFinishMedalLayout;
    @BindView(R.id.creategame_info_text)
    TextView creategameInfoText;
    @BindView(R.id.activity_gameinfo)
    LinearLayout activityGameinfo;
    /**
     * Passed unchanged to every getGameInfo call; nothing in this class changes it, so it stays 1.
     */
    int index = 1;
    String id;
    /**
     * Last response whose member list was non-null. It is null until then, and convert, setList
     * and onClick all read it.
     */
    GameInfoBean data;
    QuickAdapter mQuickAdapter;
    /**
     * The adapter's backing list. setList clears and refills it in place, and the adapter only
     * redraws after notifyDataSetChanged.
     */
    List<GameInfoBean.MemberRankVoListBean> list = new ArrayList<>();
    /**
     * Indexed by adapter position, so only positions 0 to 2 have an icon: gold, silver, bronze.
     */
    int[] icon = {R.drawable.icon_gold, R.drawable.icon_silver, R.drawable.icon_bronze};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gameinfo);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText("");
        // The listener registration lets the no-argument updateView refetch this screen; onDestroy
        // removes it.
        BaseInterface.setmOnListener(this);
        id = getIntent().getStringExtra("id");
        // The request starts before the adapter is set; rows are only bound once a response has
        // filled `list`.
        mPresenter.getGameInfo(id, index);
        creategameInfoRecyclerview.setAdapter(mQuickAdapter = new QuickAdapter<GameInfoBean.MemberRankVoListBean>(this
                , R.layout.list_item_game_info, list, false, this) {
            @Override
            public void convert(final ViewHolder helper, GameInfoBean.MemberRankVoListBean item, final int position) {
                // With fewer than three members in an open match (status 0), rows get medal icons
                // by position, while unsynced or departed members show "--". Example: two synced,
                // active members get gold at position 0 and silver at position 1.
                if (data.getMemberRankVoList().size() < 3 && data.getStatus() == 0) {
                    helper.setText(R.id.item_ranking, mPresenter.isUnranked(item) ? "--" : "");
                    helper.setBackgroundRes(R.id.item_ranking, mPresenter.isUnranked(item) ? R.drawable.transparent : icon[position]);
                } else {
                    // Otherwise the row shows the server's order number, or "--" for an unranked
                    // member. Example: six members but only two ranked with status 0 means setList
                    // keeps the medal strip hidden, so the check below turns rows back into
                    // position icons.
                    helper.setText(R.id.item_ranking, mPresenter.getOrderNum(item));
                    helper.setBackgroundRes(R.id.item_ranking, R.drawable.transparent);
                    // The presenter's count of ranked members must already be computed;
                    // countRanked runs before updateView.
                    if (mPresenter.rankedCount<=2&&data.getStatus()==0){
                        helper.setText(R.id.item_ranking, mPresenter.isUnranked(item) ? "--" : "");
                        helper.setBackgroundRes(R.id.item_ranking
                                , mPresenter.isUnranked(item) ? R.drawable.transparent : icon[position]);
                    }
                }
                TypefaceUtil.setTypefaceStyle(getContext(), TypefaceUtil.TEXTTYPESTYLE.GAME, helper.getView(R.id.item_ranking));
                helper.setHead(R.id.item_head, item.getHeadPic());
                // The marker is visible only when the star flag equals 1.
                helper.setVisibility(R.id.item_xin, item.getStar() == 1);
                helper.setText(R.id.item_name, item.getName() + "");
                helper.setTextColor(R.id.item_name, mPresenter.getNameColor(item));
                helper.setText(R.id.item_age, item.getAge() + "");
                // Sex 0 selects one background; any other value selects the other.
                helper.setBackgroundRes(R.id.item_layout, item.getSex() == 0 ? R.drawable.icon_famale : R.drawable.icon_male);
                helper.setTextColor(R.id.item_state, mPresenter.getStatusColor(item));
                // An active member shows the score area only once synced; an unsynced one gets a
                // status label instead. A member with any other status has the score hidden and
                // gets the departed label.
                if (item.getStatus() == 0) {
                    helper.setText(R.id.item_unit, "");
                    if (item.getIsSyn() == 0) {
                        helper.setVisibility(R.id.item_layout_score, false);
                        helper.setText(R.id.item_state, "未同步");
                    } else {
                        helper.setVisibility(R.id.item_layout_score, true);
                        helper.setText(R.id.item_state, "");
                        TypefaceUtil.setTypefaceStyle(getContext(), TypefaceUtil.TEXTTYPESTYLE.GAME, helper.getView(R.id.item_score));
                        helper.setText(R.id.item_score, item.getScore());
                        helper.setText(R.id.item_unit, "分");
                    }
                } else {
                    helper.setVisibility(R.id.item_layout_score, false);
                    helper.setText(R.id.item_state, "已退出");
                }
                // Score text is grey whenever the member is unsynced, regardless of status.
                helper.setTextColorRes(R.id.item_score, item.getIsSyn() == 0 ? R.color.app_gray_text : R.color.app_black);
            }
        });
    }

    @Override
    public void updateView(GameInfoBean result) {
        // A response without a member list is ignored, so the previous data and views stay on
        // screen.
        if (result.getMemberRankVoList() != null) {
            this.data = result;
            tvTitle.setText(data.getActivityName());
            tvSize.setText("(" + data.getMemberCount() + ")");
            // The add-people button is hidden for status 0 and shown for any other status. It
            // opens ClientList.
            tvFunction.setVisibility(data.getStatus() == 0 ? View.GONE : View.VISIBLE);
            tvFunction.setBackgroundResource(R.drawable.add_ppl_btn);
            mPresenter.showNoRankHint(data,creategameInfoText);
            setList();
        }
    }


    public void setList() {
        // An empty member list leaves both `list` and the medal strip as they were.
        if (data.getMemberRankVoList().size() > 0) {
            List<GameInfoBean.MemberRankVoListBean> info = data.getMemberRankVoList();
            list.clear();
            // Example: six members, four ranked, status 0. Response entries 0 to 2 fill the gold,
            // silver and bronze layouts, and the adapter gets entries 3 to 5. Any other case hides
            // the strip and lists every member.
            if (data.getMemberRankVoList().size() >= 4 && mPresenter.rankedCount >= 3 && data.getStatus() == 0) {
                gameFinishMedalLayout.setVisibility(View.VISIBLE);
                gmlGold.setNumberData(1, info.get(0));
                gmlSilver.setNumberData(2, info.get(1));
                gmlCopper.setNumberData(3, info.get(2));
                for (int i = 3; i < info.size(); i++) {
                    GameInfoBean.MemberRankVoListBean bean = info.get(i);
                    list.add(bean);
                }
            } else {
                gameFinishMedalLayout.setVisibility(View.GONE);
                list.addAll(info);
            }
            mQuickAdapter.notifyDataSetChanged();
        }
    }

    @Override
    @OnClick({R.id.iv_back, R.id.tv_function, R.id.seach_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_function:
                // Passes the presenter's add type (100 or 200) and the ids of all current members.
                IntentUtil.startActivity(this, ClientList.class, "id", id, "type"
                        , mPresenter.getAddType(data), "data", mPresenter.getMemberIdList(data));
                break;
            case R.id.seach_layout:
                // The search screen receives the whole response serialized by fastjson, plus the
                // activity id.
                IntentUtil.startActivity(this, GameSearch.class, "activityId", id, "data", JSON.toJSONString(data));
                break;
        }
    }

    @Override
    public void updateView() {
        // Refetches with the same id and index, so the screen rebuilds through the normal
        // countRanked and updateView path.
        mPresenter.getGameInfo(id, index);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the registration keeps a destroyed activity from remaining the listener.
        BaseInterface.setmOnListener(null);
    }

    @Override
    public void onItemClick(View view, GameInfoBean.MemberRankVoListBean item, int position) {
        // Opens the shared web screen with a fixed title, using a URL built from the member's id
        // and `user`.
        IntentUtil.startActivity(this, SharedWeb.class, "title", "客户详情", "url"
                , WebUrl.getUrl(WebUrl.getYzId(item.getMemberId()), user));
    }
}
