/*
 * Runs a two-step region picker. It first lists province names parsed from the JSON that
 * UiCommon.getCityJson returns, then a province tap replaces that same list with the province's
 * city names, and a city tap returns both names as the result. The shared list, the citylist parse
 * and the choosingProvince flag carry state between taps. initView must parse citylist before
 * getProvince fills list, and the adapter reads the flag on every rebind.
 */
package caltevex.pro.activity.register.registerinfo;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity;
import caltevex.pro.adapter.universal.QuickAdapter;
import caltevex.pro.httprequest.bean.CityBean;
import caltevex.pro.util.UiCommon;
import caltevex.pro.util.Util;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;

public class RegisterInfoRegion extends TitleBarActivity implements QuickAdapter.ItemClickListeners<String> {
    @BindView(R.id.region_recyclerview)
    LQRRecyclerView regionRecyclerview;
    QuickAdapter mQuickAdapter;
    /**
     * The adapter is built over this exact list object, so it is changed in place and never
     * reassigned.
     */
    List<String> list = new ArrayList<>();
    List<CityBean.CitylistBean> citylist;
    /**
     * Starts true and is set false after the first tap; nothing here sets it back, so later taps
     * are all treated as city picks.
     */
    boolean choosingProvince = true;
    /**
     * Holds the tapped province name from the first tap until a city is chosen.
     */
    private String province = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_region);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        // citylist must be filled here before getProvince reads it.
        citylist = JSON.parseObject(UiCommon.getCityJson(this), CityBean.class).getCitylist();
        getProvince();
        regionRecyclerview.setAdapter(mQuickAdapter = new QuickAdapter<String>(this, R.layout.list_item_address, list,
                false, this) {
            @Override
            public void convert(QuickAdapter<String>.ViewHolder h, String city, final int position) {
                h.setText(R.id.item_address_city, city);
                // The arrow icon only shows while provinces are listed, since convert reads
                // choosingProvince on every rebind.
                h.setVisibility(R.id.item_address_img, choosingProvince);
            }
        });
    }

    /**
     * Appends province names in citylist order, so list index i matches citylist index i, which
     * getCity(position) depends on; a second call would duplicate every entry.
     */
    public void getProvince() {
        for (int i = 0; i < citylist.size(); i++) {
            list.add(citylist.get(i).getP());
        }
    }

    /**
     * Position is a province index into citylist, so this must run while list still holds
     * provinces, before choosingProvince turns false.
     */
    public void getCity(int position) {
        // Clearing rather than replacing the list keeps the adapter's reference valid, so
        // notifyDataSetChanged alone redraws the cities.
        list.clear();
        for (int i = 0; i < citylist.get(position).getC().size(); i++) {
            list.add(citylist.get(position).getC().get(i).getN());
        }
        mQuickAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, String item, int position) {
        if (choosingProvince) {
            province = item;
            // getCity runs before the flag flips, because position is still a province index at
            // this point.
            getCity(position);
            choosingProvince = false;
        } else {
            // On the second tap, the saved province and the tapped city go back under the keys
            // "province" and "city".
            Util.returnResult(this, "province", province, "city", item);
        }
    }
}
