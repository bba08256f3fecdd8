/*
 * Activity that lists score entries in a RecyclerView. onCreate sets the layout and binds
 * userscoreRecyclerview, which initListView needs before it runs. initView calls initListView,
 * which adds six fixed rows to list and attaches a QuickAdapter that writes each Score's text,
 * date and amount into its row. Item clicks arrive at onItemClick, which does nothing.
 */
package caltevex.pro.activity.user.userscore;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity;
import caltevex.pro.adapter.universal.QuickAdapter;

public class UserscoreActivity extends TitleBarActivity implements QuickAdapter.ItemClickListeners{
    /**
     * The adapter is built on this list, so it serves as the adapter's data.
     */
    List<Score> list=new ArrayList<>();
    private QuickAdapter<Score> mAdapter;

    @BindView(R.id.userscore_recyclerview)
    RecyclerView userscoreRecyclerview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userscore);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        initListView();
    }

    public void initListView(){
        // fill the list with fixed sample entries
        for (int i = 0; i < 6; i++) {
            Score score=new Score();
            score.text="解答问题获得100积分";
            score.date="2016-12-16";
            score.number="+50";
            list.add(score);
        }
        setRecyclerManager(this,userscoreRecyclerview,1);
        userscoreRecyclerview.setAdapter(mAdapter=new QuickAdapter<Score>
                (this,R.layout.list_item_user_score,list,false,this) {
            @Override
            public void convert(ViewHolder helper, Score item, int position) {
                helper.setText(R.id.item_text_user_score,item.text);
                helper.setText(R.id.item_text_user_score_date,item.date);
                helper.setText(R.id.item_text_user_score_number,item.number);
            }
        });

    }

    @Override
    public void onItemClick(View view, Object data, int pos) {

    }
}
