/*
 * Shows a vertical list of addresses, each row giving name and phone on top and the address below.
 * initListView fills the list with six identical placeholder entries before handing it to a
 * QuickAdapter. Item clicks are accepted but do nothing.
 */
package caltevex.pro.activity.user.address;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity;
import caltevex.pro.adapter.universal.QuickAdapter;

public class AddressActivity extends TitleBarActivity implements QuickAdapter.ItemClickListeners {
    @BindView(R.id.address_recyclerview)
    RecyclerView addressRecyclerview;
    List<AddressBean> list = new ArrayList<AddressBean>();
    private QuickAdapter<AddressBean> mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        initListView();
    }

    public void initListView() {
        // Runs on every initListView call, so a second call would add six more rows to the same
        // list.
        for (int i = 0; i < 6; i++) {
            AddressBean ab = new AddressBean();
            ab.name = "张三";
            ab.tel = "13800000000";
            ab.address = "示例市示例区1号大厦";
            list.add(ab);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Vertical orientation stacks rows from top to bottom.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        addressRecyclerview.setLayoutManager(layoutManager);
        addressRecyclerview.setAdapter(mAdapter = new QuickAdapter<AddressBean>(this, R.layout.list_item_user_address, list, false, this) {
            @Override
            public void convert(ViewHolder h, AddressBean s, int position) {
                // Name and phone share one line, joined by two spaces.
                h.setText(R.id.item_text_user_adderss_text_top, s.name+"  "+s.tel);
                h.setText(R.id.item_text_user_adderss_text_button, s.address);
            }
        });
    }

    /**
     * Row clicks are received here and ignored.
     */
    @Override
    public void onItemClick(View view, Object item, int position) {

    }
}
