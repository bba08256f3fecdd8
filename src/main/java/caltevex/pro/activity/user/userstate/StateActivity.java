/*
 * Lets the user pick one of three service-status options and save it. listInit builds three rows
 * and marks the one matching the stored status. The adapter draws a check mark on the row whose
 * textTwo is "1", and a tap moves that mark and remembers its index. Saving sends state[position]
 * through the presenter, whose success callback calls updateView to toast and close the screen.
 */
package caltevex.pro.activity.user.userstate;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import caltevex.pro.R;
import caltevex.pro.adapter.universal.QuickAdapter;
import caltevex.pro.httprequest.bean.ListBean;
import caltevex.pro.mvp.MVPBaseActivity;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;

public class StateActivity extends MVPBaseActivity<StateContract.View, StatePresenter> implements StateContract.View, QuickAdapter.ItemClickListeners<ListBean> {

    @BindView(R.id.state_list)           LQRRecyclerView stateList;

    QuickAdapter mQuickAdapter;

    /**
     * Row models: textTwo is "1" on exactly the selected row and "0" on the others.
     */
    List<ListBean> list = new ArrayList<>();

    String[] text = {"所有客户提供服务","仅向特别关心客户提供服务","不提供服务"};

    /**
     * position indexes both text and state, and state maps a row back to the server code; for
     * example, row 2 sends 9.
     */
    int position,state[] = {0,1,9};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_state);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        listInit();
        tvFunction.setText("保存");
        stateList.setAdapter(mQuickAdapter = new QuickAdapter<ListBean>(this, R.layout.list_item_state,
                list,false,this) {
            @Override
            public void convert(QuickAdapter<ListBean>.ViewHolder h, ListBean s, int position) {
                h.setText(R.id.item_state_text, s.textOne);
                h.setVisibility(R.id.item_state_img_gou,s.textTwo.equals("1"));
            }
        });

    }

    public void listInit(){
        for (int i = 0;i<3;i++){
            ListBean bean = new ListBean();
            bean.textOne = text[i];
            bean.textTwo = "0";
            list.add(bean);
        }
        // getStateId always returns 0 to 2, so the get below stays inside the three rows.
        position = StatePresenter.getStateId(user);
        list.get(position).textTwo = "1";
    }

    @Override
    public void onItemClick(View view, ListBean item, int position) {
        for (ListBean bean : list){
            bean.textTwo = "0";
        }
        // The parameter of the same name shadows the field, hence this.position.
        this.position = position;
        item.textTwo = "1";
        mQuickAdapter.notifyDataSetChanged();
    }

    public int getUserState(){
        return state[position];
    }

    @Override
    public void updateView() {
        // Reached only from the presenter's success callback.
        showToast("设置成功");
        finish();
    }

    @Override
    @OnClick({R.id.tv_function})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()){
            case R.id.tv_function:
                mPresenter.setUserState(getUserState());
                break;
        }
    }
}
