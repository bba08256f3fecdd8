/*
 * Shows one brushing challenge and its members. initView reads the "id" extra, asks the presenter
 * to fetch the challenge, and binds mList to a row adapter. The adapter takes each row's colours,
 * text and backgrounds from presenter helpers. When the fetch returns,
 * updateView(ChallengeInfoBean) keeps the response, fills the header and appends the members. The
 * no-argument updateView empties the list and fetches again. This activity is registered with
 * BaseInterface for its whole life. Tapping the function button opens ClientList with data from
 * the kept response, and tapping a row opens that member's web page.
 */
package caltevex.pro.activity.event.challengeinfo;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import caltevex.pro.R;
import caltevex.pro.activity.event.clientlist.ClientList;
import caltevex.pro.activity.web.SharedWeb;
import caltevex.pro.adapter.universal.QuickAdapter;
import caltevex.pro.interfaces.BaseInterface;
import caltevex.pro.mvp.MVPBaseActivity;
import caltevex.pro.util.IntentUtil;
import caltevex.pro.util.WebUrl;
import caltevex.pro.widget.SpringProgressView;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;

public class Challengeinfo extends MVPBaseActivity<ChallengeinfoContract.View, ChallengeinfoPresenter>
        implements ChallengeinfoContract.View, BaseInterface.OnListener, QuickAdapter.ItemClickListeners<ChallengeInfoBean.ChallengeMemberListBean> {

    @BindView(R.id.challengeinfo_recyclerview)
    LQRRecyclerView challengeinfoRecyclerview;
    @BindView(R.id.tv_size)
    TextView tvSize;

    QuickAdapter mQuickAdapter;
    /**
     * This list is owned by the adapter as well as the activity, so each change to it is followed
     * by notifyDataSetChanged.
     */
    List<ChallengeInfoBean.ChallengeMemberListBean> mList = new ArrayList<>();
    /**
     * Holds the latest response; the tv_function click reads it to build the extras for
     * ClientList.
     */
    ChallengeInfoBean data;
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challengeinfo);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        // Registers through a static setter so that the no-argument updateView can be triggered
        // from outside; onDestroy sets it back to null so the activity is not kept after it is
        // destroyed.
        BaseInterface.setmOnListener(this);
        id = getIntent().getStringExtra("id");
        mPresenter.getChallengeInfo(id);
        challengeinfoRecyclerview.setAdapter(mQuickAdapter = new QuickAdapter<ChallengeInfoBean.ChallengeMemberListBean>(this,
                R.layout.list_item_challenge_info, mList, false, Challengeinfo.this) {
            @Override
            public void convert(final ViewHolder h, final ChallengeInfoBean.ChallengeMemberListBean item, int position) {
                h.setHead(R.id.item_head, item.getHeadPic());
                // The heart icon is shown only when star equals 1.
                h.setVisibility(R.id.item_xin, item.getStar() == 1);
                h.setText(R.id.item_name, item.getName());
                h.setTextColorRes(R.id.item_name, mPresenter.getNameColor(item));
                h.setText(R.id.item_age, "" + item.getAge());
                // A sex of 0 selects the female icon, and any other value selects the male icon.
                h.setBackgroundRes(R.id.item_sex, item.getSex() == 0 ? R.drawable.icon_famale : R.drawable.icon_male);
                SpringProgressView sp = h.getView(R.id.item_spring_progress_view);
                // The bar goes gray for failed members (status 0). It fills done out of days, so 3
                // done of 7 days fills three sevenths.
                sp.setSectionColors(mPresenter.getSectionColors(item.getStatus()));
                sp.setMaxCount(item.getDays());
                sp.setCurrentCount(item.getDone());
                h.setText(R.id.item_state, mPresenter.getStateText(item));
                h.setBackgroundRes(R.id.item_state, mPresenter.getStateBg(item));
            }
        });
    }

    @Override
    public void updateView(ChallengeInfoBean data) {
        this.data = data;
        tvTitle.setText(data.getTemplateName());
        // The member count is wrapped in brackets, so 5 members shows "(5)".
        tvSize.setText("(" + data.getMemberCount() + ")");
        // The function button appears only for challenges whose status is 2.
        tvFunction.setVisibility(data.getStatus() == 2 ? View.VISIBLE : View.GONE);
        // Rows are appended rather than replaced, which is why the refresh path clears mList
        // before it fetches again.
        mList.addAll(data.getChallengeMemberList());
        mQuickAdapter.notifyDataSetChanged();
    }


    @Override
    @OnClick({R.id.iv_back, R.id.tv_function})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_function:
                // The type extra is 101 or 201, depending on isAllCustomer. The data extra lists
                // the ids of the members currently in the challenge.
                IntentUtil.startActivity(Challengeinfo.this, ClientList.class,
                        "id", id, "type", mPresenter.getAddType(data),
                        "data", mPresenter.getMemberIdList(data));
                break;
        }
    }

    @Override
    public void updateView() {
        // The list is cleared first so that the appended response does not duplicate rows.
        mList.clear();
        mQuickAdapter.notifyDataSetChanged();
        mPresenter.getChallengeInfo(id);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaseInterface.setmOnListener(null);
    }

    @Override
    public void onItemClick(View view, ChallengeInfoBean.ChallengeMemberListBean item, int position) {
        // The detail page URL is built from the member's id and the inherited user.
        IntentUtil.startActivity(Challengeinfo.this, SharedWeb.class, "title", "客户详情",
                "url", WebUrl.getUrl(WebUrl.getYzId(item.getMemberId()), user));
    }
}
