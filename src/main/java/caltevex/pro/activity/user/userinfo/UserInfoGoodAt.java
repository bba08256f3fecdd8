/*
 * Multi-select picker for good-at tags, which allows at most three at a time. The options come
 * from the user_goodat string array, and a parallel list of flags, seeded from the "goodat" extra,
 * marks which ones are selected. The grid adapter shares that same flag list and flips it on taps.
 * 完成 collects the flagged options, in array order, into the "goodat" result, which UserInfo
 * applies for request code 0.
 */
package caltevex.pro.activity.user.userinfo;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity;

/**
 * 擅长
 */
public class UserInfoGoodAt extends TitleBarActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.user_goodat_gridview)
    GridView userGoodatGridview;
    private UserGoodAtAdapter mAdapter;
    List<String> list = new ArrayList<>();
    /**
     * One selection flag for each entry of list, at the same index; the adapter receives this same
     * object, so its taps are what onClick later reads.
     */
    List<Boolean> bool = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_good_at);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        tvFunction.setText("完成");
        initListView();
    }

    public void initListView() {
        // Arrays.asList returns a fixed-size list, which works here because the options are never
        // added to or removed.
        list = Arrays.asList(getResources().getStringArray(R.array.user_goodat));
        ArrayList<String> temp = getIntent().getStringArrayListExtra("goodat");
        // An option is marked when any incoming tag equals it. Example: options [A, B, C] and
        // incoming [C, X] give flags [false, false, true]; X matches no option, so it is dropped
        // and will be missing from the result.
        for (int i = 0; i < list.size(); i++) {
            boolean bl = false;
            for (int j = 0; j < temp.size(); j++) {
                if (list.get(i).equals(temp.get(j))) {
                    bl = true;
                }
            }
            bool.add(bl);
        }
        mAdapter = new UserGoodAtAdapter(this, list, bool);
        userGoodatGridview.setAdapter(mAdapter);
        userGoodatGridview.setOnItemClickListener(this);
    }

    @OnClick({R.id.tv_function})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_function:
                // The result follows the order of the option array, not the order in which tags
                // were tapped.
                ArrayList<String> goodat = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    if (bool.get(i)) {
                        goodat.add(list.get(i));
                    }
                }
                Intent intent = new Intent();
                intent.putStringArrayListExtra("goodat", goodat);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

    }

    public class UserGoodAtAdapter extends BaseAdapter {
        Context mContext;
        /**
         * Shared across calls, but reassigned on every getView, so it always refers to the row
         * being bound.
         */
        ViewHolder viewHolder = null;
        List<String> list;
        List<Boolean> bool;
        LayoutInflater inflater;

        public UserGoodAtAdapter(Context mContext, List<String> list, List<Boolean> bool) {
            this.mContext = mContext;
            this.list = list;
            this.bool = bool;
            inflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Rows are reused: a new row is inflated and tagged with its holder only when none is
            // recycled. Otherwise the holder comes from the tag, and every field is rebound
            // because a recycled row still shows its previous item.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = inflater.inflate(R.layout.list_item_user_goodat, null);
                viewHolder.bt = (TextView) convertView.findViewById(R.id.item_bt_good_at);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            viewHolder.bt.setText(list.get(position));
            // White text for a selected item, the app's blue for an unselected one.
            viewHolder.bt.setTextColor(bool.get(position) ? Color.WHITE : 0xFF189BD7);
            viewHolder.bt.setBackgroundResource(bool.get(position) ? R.drawable.bg_bule_radius_16 : R.drawable.bg_edge_radius_16);
            // A new listener is set on each bind, so it captures this row's position rather than
            // the one the recycled view had before.
            viewHolder.bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // at most three items can be selected; when full, a click only deselects
                    if (getNumber() < 3) {
                        bool.set(position, !bool.get(position));
                    } else {
                        // Reached only when three are already selected. Example: tapping a
                        // selected item sets it false and the count drops to 2; tapping an
                        // unselected one leaves it false, so a fourth cannot be added.
                        bool.set(position, false);
                    }
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }


        /**
         * Counts the true flags with a full scan; each tap calls it to enforce the limit of three.
         */
        public int getNumber() {
            int i = 0;
            for (Boolean b : bool) {
                if (b) i++;
            }
            return i;
        }

        class ViewHolder {
            public TextView bt;
        }
    }
}
