/*
 * Lists the strings from R.array.xl and returns the tapped one to the caller under the key
 * "education". RegisterInfoActivity reads that key for request code 0.
 */
package caltevex.pro.activity.register.registerinfo;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.Arrays;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity;
import caltevex.pro.adapter.universal.QuickAdapter;
import caltevex.pro.util.Util;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;

/**
 * 学历列表
 */
public class RegisterInfoEducation extends TitleBarActivity implements QuickAdapter.ItemClickListeners<String> {
    @BindView(R.id.choice_list)
    LQRRecyclerView choiceList;
    final String EDUCATION = "education";//返回键值

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_choice);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        // The list is rebuilt from resources each time initView runs, and convert puts each string
        // into item_text_choice.
        choiceList.setAdapter(new QuickAdapter<String>(this, R.layout.list_item_choice
                , Arrays.asList(getResources().getStringArray(R.array.xl)), false, this) {
            @Override
            public void convert(ViewHolder h, String item, int position) {
                h.setText(R.id.item_text_choice, item);
            }
        });
    }

    @Override
    public void onItemClick(View view, String s, int position) {
        // Passes this activity, the key and the tapped string to Util.returnResult. The caller
        // applies the value only when the result is RESULT_OK.
        Util.returnResult(this, EDUCATION, s);//点击返回学历数据
    }
}
