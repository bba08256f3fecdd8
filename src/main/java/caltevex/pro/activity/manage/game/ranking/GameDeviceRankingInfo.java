/*
 * Shows the device ranking for one slot of a game ranking bean that arrives in the launching
 * intent. initView reads the title, the slot index and the bean, and then initListView attaches an
 * adapter over mList and starts DisposeTask. That task runs GameDeviceDispose.disposeData on the
 * bean off the main thread. It then copies that slot's devices into mList, shows the edit button
 * only for a slot created today, and refreshes the list. Editing opens GameDeviceCreation with the
 * slot. A RESULT_OK for request 0 makes the presenter refetch, and updateList swaps in the new
 * bean and reruns the task.
 */
package caltevex.pro.activity.manage.game.ranking;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import caltevex.pro.R;
import caltevex.pro.activity.manage.game.creation.GameDeviceCreation;
import caltevex.pro.adapter.universal.QuickAdapter;
import caltevex.pro.mvp.MVPBaseActivity;
import caltevex.pro.util.DateUtil;
import caltevex.pro.util.TypefaceUtil;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;

public class GameDeviceRankingInfo extends MVPBaseActivity<GameDeviceRankingContract.View, GameDeviceRankingPresenter> implements GameDeviceRankingContract.View {

    @BindView(R.id.mRecyclerView)
    LQRRecyclerView mRecyclerView;

    @BindView(R.id.re_edit)
    RelativeLayout reEdit;

    GameDeviceRankingBean bean;
    Intent intent;

    /**
     * Shared with the adapter: cleared and refilled by DisposeTask, then redrawn via
     * notifyDataSetChanged.
     */
    List<GameDeviceRankingBean.DataListBean.DeviceVosBean> mList =new ArrayList<>();
    QuickAdapter mQuickAdapter;

    /**
     * Medal backgrounds for the top three rows, picked by adapter position 0 to 2.
     */
    int icon[]=new int[]{
            R.drawable.icon_gold,
            R.drawable.icon_silver,
            R.drawable.icon_bronze,
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_device_ranking_info);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        intent=getIntent();

        tvTitle.setText(intent.getStringExtra("title")+"");

        // Defaults to 0 when the extra is absent, and every later read of the slot (the task, the
        // edit button and the click handler) uses this same index.
        index=intent.getIntExtra("index",0);

        // Must be set before initListView, because DisposeTask reads it right away.
        bean= (GameDeviceRankingBean) intent.getSerializableExtra("data");

        initListView();
    }

    public void initListView() {

        mQuickAdapter = new QuickAdapter<GameDeviceRankingBean.DataListBean.DeviceVosBean>(this, R.layout.list_item_game_device_ranking_child, mList, false, null){
            @Override
            public void convert(ViewHolder holder, GameDeviceRankingBean.DataListBean.DeviceVosBean data,int position) {

                int value=data.getScore();
                TextView  itemRanking= holder.getView(R.id.item_ranking);

                TypefaceUtil.setTypefaceStyle(GameDeviceRankingInfo.this, TypefaceUtil.TEXTTYPESTYLE.GAME, itemRanking);

                // Example: position 0 with score 85 shows no text on the gold icon, position 4
                // with score 70 shows "5" on a transparent background, and any position with score
                // -1 shows "--" with no medal.
                if (position<3){
                    itemRanking.setText(value>=0?"":"--");
                    itemRanking.setBackgroundResource(value>=0?icon[position]:R.drawable.transparent);
                }else {
                    itemRanking.setText(value>=0?(position+1)+"":"--");
                    itemRanking.setBackgroundResource(R.drawable.transparent);
                }

                holder.setHead(R.id.item_head,data.getMemberHeadPic());
                holder.setVisibility(R.id.item_xin,data.getStar()==1);
                holder.setText(R.id.item_name,data.getName()+"");

                // Times shorter than three characters are shown as they arrive, and longer ones
                // are reformatted by DateUtil.strToDate with the "HH:mm" pattern.
                holder.setText(R.id.item_time,data.getTime().length()<3?
                        "刷牙时间 "+data.getTime():"刷牙时间 "+DateUtil.strToDate(data.getTime(),"HH:mm"));
                holder.setText(R.id.item_score,(value>=0?value+"":"未同步"));
            }
        };
        mRecyclerView.setAdapter(mQuickAdapter);

        // The list stays empty until this first run reaches onPostExecute.
        new DisposeTask().execute();
    }

    @Override
    public void updateList(GameDeviceRankingBean bean) {
        // The task reads this field when it runs, so it always processes the newest bean that was
        // delivered.
        this.bean=bean;
        new DisposeTask().execute();
    }

    /**
     * Processes the current bean in the background and publishes the selected slot's devices to
     * the adapter on the main thread.
     */
    private class DisposeTask extends AsyncTask<String, Integer, String> {

        @Override
        protected String doInBackground(String... params) {

            // Must run before the copy in onPostExecute, so the list gets the processed device data.
            new GameDeviceDispose().disposeData(bean,index);

            return null;
        }
        @Override
        protected void onPostExecute(String result) {

            // The adapter's list is changed on the main thread, right before the adapter is told.
            mList.clear();
            // addAll copies references, so the adapter rows are the same device objects held
            // inside bean.
            mList.addAll(bean.getDataList().get(index).getDeviceVos());

            // The edit entry point appears only when the slot's creation time falls on today,
            // according to DateUtil.isDateToDay.
            reEdit.setVisibility(DateUtil.isDateToDay(bean.getDataList().get(index).getCreateTime())?View.VISIBLE:View.GONE);

            mQuickAdapter.notifyDataSetChanged();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 0, which is the edit screen launched from onClick, triggers a reload,
        // and cancelled results are ignored.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    mPresenter.getList();
                    break;
                default:
                    break;
            }
        }

    }


    @Override
    @OnClick({R.id.iv_back,R.id.re_edit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back :
                finish();
                break;
            case R.id.re_edit :
                Intent intent = new Intent();
                intent.setClass(GameDeviceRankingInfo.this, GameDeviceCreation.class);
                Bundle bundle=new Bundle();

                // Sends the slot currently on screen, so the edit screen works on the same entry
                // that the list shows.
                GameDeviceRankingBean.DataListBean slot=bean.getDataList().get(index);
                bundle.putSerializable("data",slot);

                intent.putExtras(bundle);
                startActivityForResult(intent, 0);
                break;
            default:
                break;
        }
    }

}
