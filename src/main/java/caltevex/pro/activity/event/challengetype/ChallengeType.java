/*
 * Lets the user pick a challenge template and carries that choice into ClientList. initView
 * fetches the templates, and the presenter appends them through updateView into mList. The rows
 * are grouped under a type header, and each row has a radio button that only one row can have
 * checked. Selecting a row records its position and type and enables the continue button. It also
 * writes the template id, name and start and end times into the shared EventType.mEvent object.
 * The continue button then opens ClientList with the selected type.
 */
package caltevex.pro.activity.event.challengetype;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import caltevex.pro.R;
import caltevex.pro.activity.event.clientlist.ClientList;
import caltevex.pro.activity.event.eventtype.EventType;
import caltevex.pro.adapter.universal.QuickAdapter;
import caltevex.pro.mvp.MVPBaseActivity;
import caltevex.pro.util.CheckUtil;
import caltevex.pro.util.DateUtil;
import caltevex.pro.util.IntentUtil;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;

public class ChallengeType extends MVPBaseActivity<ChallengetypeContract.View, ChallengetypePresenter>
        implements ChallengetypeContract.View {

    @BindView(R.id.challenge_recyclerview)
    LQRRecyclerView challengeRecyclerview;
    @BindView(R.id.challenge_type_bt)
    Button challengeTypeBt;


    QuickAdapter mQuickAdapter;
    List<ChallengeTypeBean.DataListBean> mList = new ArrayList<>();
    /**
     * A value of -1 means no row is selected yet; the adapter checks the radio only in the row
     * whose position matches.
     */
    private int selectedPosition = -1;
    /**
     * Stays 0 until a row is selected, and is then passed to ClientList as "clienttype".
     */
    int clienttype;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_challenge_type);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        // Adds this activity to the helper held on EventType.
        EventType.mActUtil.addAct(this);
        mPresenter.getTemplate();
        challengeRecyclerview.setAdapter(mQuickAdapter = new QuickAdapter<ChallengeTypeBean.DataListBean>(this,
                R.layout.list_item_challenge_type, mList, false, null) {
            @Override
            public void convert(ViewHolder h, final ChallengeTypeBean.DataListBean item, final int position) {
                h.setBackgroundRes(R.id.item_icon, mPresenter.getIcon(item.getType()));
                h.setText(R.id.itme_category, mPresenter.getTypeName(item.getType()));
                // The type header appears only on the first row of each type. With types [0,0,1],
                // row 1 maps to 0 and is hidden, while row 2 maps to 2 and is shown.
                h.setVisibility(R.id.item_linearLayout, position == mPresenter.getPositionForSection(position, mList));
                h.setText(R.id.item_content, item.getName());
                final RatingBar fr = h.getView(R.id.item_rating);
                fr.setNumStars(item.getDifficulty());
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fr.getLayoutParams();
                // The rating bar's width grows with difficulty, so 3 stars give 54 × tb pixels.
                params.width = (int) (18 * tb * item.getDifficulty());
                fr.setLayoutParams(params);
                final RadioButton rb = h.getView(R.id.item_radio);
                // The checked state comes from selectedPosition rather than item.selected, so
                // recycled row views show the correct state.
                h.setRadioChecked(R.id.item_radio, position == selectedPosition);
                rb.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setRadioButton(rb, item, position);
                    }
                });
                // Tapping anywhere on the row selects it in the same way as tapping the radio
                // button.
                h.getView(R.id.item_relativeLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        setRadioButton(rb, item, position);
                    }
                });
            }
        });
    }

    public void setRadioButton(RadioButton rb, ChallengeTypeBean.DataListBean item, int position) {
        // Toggles the item's own flag, but selectedPosition keeps this row as the checked one
        // after the refresh.
        item.selected = !item.selected;
        rb.setChecked(item.selected);
        selectedPosition = position;
        clienttype = item.getType();
        // Redraws every row so that the radio checked before is now unchecked.
        mQuickAdapter.notifyDataSetChanged();
        // The continue button becomes usable once a template is selected.
        CheckUtil.setBtState(true, challengeTypeBt);
        EventType.mEvent.ruleId = item.getChallengeTemplateId();
        EventType.mEvent.rule = item.getName();
        // The start is 00:00:00 on the date DateUtil returns for 1. The end is 23:59:59 on the
        // date it returns for the template's day count.
        EventType.mEvent.startTime = DateUtil.getDate("yyyy-MM-dd", 1) + " 00:00:00";
        EventType.mEvent.endTime = DateUtil.getDate("yyyy-MM-dd", item.getDays()) + " 23:59:59";
    }

    @Override
    public void updateView(List<ChallengeTypeBean.DataListBean> dataList) {
        // Rows are appended; getTemplate is called only once, from initView.
        mList.addAll(dataList);
        mQuickAdapter.notifyDataSetChanged();
    }

    @Override
    @OnClick({R.id.iv_back, R.id.challenge_type_bt})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.challenge_type_bt:
                // The type extra is fixed at 1, and clienttype comes from the last selected row.
                IntentUtil.startActivity(ChallengeType.this, ClientList.class, "type", 1, "clienttype", clienttype);
                break;
            case R.id.iv_back:
                finish();
                break;
        }
    }

}
