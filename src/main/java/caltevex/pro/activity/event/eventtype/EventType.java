/*
 * Shows the kinds of event a user can start and lets each one through only while it is under its
 * limit. initView starts a fresh shared draft in the static mEvent and stores the caller's "from"
 * flag in it. It then asks the presenter for the counts of open contests and challenges, and fills
 * the list from the parallel icon and str arrays. The presenter's reply replaces bean and makes
 * the list visible, and a tap opens the next screen only if the matching count is below 10. The
 * draft stays set until this activity is destroyed or creation succeeds.
 */
package caltevex.pro.activity.event.eventtype;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import caltevex.pro.R;
import caltevex.pro.activity.event.challengetype.ChallengeType;
import caltevex.pro.activity.event.clientlist.ClientList;
import caltevex.pro.adapter.universal.QuickAdapter;
import caltevex.pro.httprequest.bean.ListBean;
import caltevex.pro.mvp.MVPBaseActivity;
import caltevex.pro.util.IntentUtil;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;

public class EventType extends MVPBaseActivity<EventtypeContract.View, EventtypePresenter>
        implements EventtypeContract.View, QuickAdapter.ItemClickListeners<ListBean> {
    /**
     * Static so the later screens of the flow can register themselves here and be finished
     * together after creation.
     */
    public static IntentUtil mActUtil = new IntentUtil();
    @BindView(R.id.game_type_recyclerview)
    LQRRecyclerView gameTypeRecyclerview;
    QuickAdapter mQuickAdapter;
    public static EventEntity mEvent;
    List<ListBean> list = new ArrayList<>();
    /**
     * Must be the same length as str, because the loop indexes both arrays with the icon index.
     */
    int []icon = new int[]{R.drawable.icon_race_bright, R.drawable.icon_challenge, R.drawable.icon_userdefine_gray};

    String []str = new String[] {"发起刷牙比赛","发起刷牙挑战","发起任意活动"};

    public EventtypeBean bean = new EventtypeBean();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_creategame_type);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        mActUtil.addAct(this);
        mEvent = new EventEntity();
        mEvent.from=getIntent().getIntExtra("from",0);
        mPresenter.getEventNumber();
        for (int i = 0; i < icon.length; i++) {
            ListBean bean = new ListBean();
            bean.res = icon[i];
            bean.textTwo = str[i];
            list.add(bean);
        }
        gameTypeRecyclerview.setAdapter(mQuickAdapter = new QuickAdapter<ListBean>(this,
                R.layout.list_item_activity_type, list,false,this) {
            @Override
            public void convert(ViewHolder h, ListBean item, int position) {
                h.setBackgroundRes(R.id.item_img, item.res);
                h.setText(R.id.item_content, item.textTwo);
                // Rows at index 2 and beyond show the extra text view; the first two rows hide it.
                h.setVisibility(R.id.item_content_text,position > 1);
            }
        });
    }

    @Override
    public void onItemClick(View view, ListBean item, int position) {
        switch (position) {
            case 0:
                // Until the count reply arrives, bean holds zeros, so both limits pass.
                if(bean.getActivityCount()>=10){
                    showToast("最多可以创建10个未结束的比赛噢~");
                }else {
                    IntentUtil.startActivity(this, ClientList.class);
                }
                break;
            case 1:
                if(bean.getChallengeCount() >= 10){
                    showToast("最多可以创建10个未结束的挑战噢~");
                }else {
                    IntentUtil.startActivity(this, ChallengeType.class);
                }
                break;
            // The third row has no action here.
            default:break;
        }
    }
    @Override
    public void updateView(EventtypeBean bean) {
        this.bean = bean;
        gameTypeRecyclerview.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mEvent = null;
    }
}
