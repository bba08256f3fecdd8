/*
 * Shows the last registration step: a read-only summary of the user's entries and auth picture,
 * followed by submission through the presenter. Row labels come from one of two string arrays
 * chosen by user type and are paired by index with the values listInit builds. After a successful
 * submit, onSuccess marks the user's auth status as 1, saves the user and opens AuditAcivity.
 */
package caltevex.pro.activity.register.submit;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zhy.base.adapter.ViewHolder;
import com.zhy.base.adapter.recyclerview.CommonAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import caltevex.pro.R;
import caltevex.pro.activity.register.audit.AuditAcivity;
import caltevex.pro.dao.DBHelper;
import caltevex.pro.httprequest.bean.ListBean;
import caltevex.pro.mvp.MVPBaseActivity;
import caltevex.pro.util.Bimp;
import caltevex.pro.util.CheckUtil;
import caltevex.pro.util.FileUtils;
import caltevex.pro.util.IntentUtil;
import caltevex.pro.util.Options;
import caltevex.pro.util.UiCommon;
import caltevex.pro.util.Util;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;

public class SubmitActivity extends MVPBaseActivity<SubmitContract.View, SubmitPresenter> implements SubmitContract.View {

    @BindView(R.id.submit_info_list)
    LQRRecyclerView submitInfoList;
    @BindView(R.id.step)
    ImageView step;
    @BindView(R.id.submit_bt_submit)
    Button submitBtSubmit;
    @BindView(R.id.submit_info_type)
    TextView submitInfoType;
    @BindView(R.id.submit_text)
    TextView submitText;
    @BindView(R.id.submit_info_relativeLayout)
    RelativeLayout submitInfoRelativeLayout;
    @BindView(R.id.submit_info_img)
    ImageView submitInfoImg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_submit);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        // Shows the third step image of the registration flow.
        step.setImageResource(R.drawable.step3);
        // A local picture at FileUtils.AUTHPIC is used when that path passes checkNullStr;
        // otherwise the user's authpic is loaded through ImageLoader with rounded-corner options.
        if (CheckUtil.checkNullStr(FileUtils.AUTHPIC)) {
            submitInfoImg.setImageBitmap(Bimp.getBitmap(new File(FileUtils.AUTHPIC)));
        } else {
            ImageLoader.getInstance().displayImage(user.getAuthpic(), submitInfoImg, Options.getRoundConnerPhotoOptions());
        }
        UiCommon.setType(submitInfoType, user.getType());
        submitInfoList.setAdapter(new CommonAdapter<ListBean>(this, R.layout.list_item_submit_info, listInit()) {
            @Override
            public void convert(ViewHolder h, ListBean listBean) {
                h.setText(R.id.submit_item_text_left, listBean.textOne);
                h.setText(R.id.submit_item_text_right, listBean.textTwo);
            }
        });
    }


    /**
     * Labels and values are matched only by index, so the order of text.add calls must follow the
     * chosen string array. Type 1 yields seven values: name, xl, tel, company, zs, region,
     * address. Type 2 yields seven: name, tel, company, offices, title, region, address. Any other
     * type yields six. The loop runs over the label count, so text needs at least that many
     * entries.
     */
    public List<ListBean> listInit() {
        List<ListBean> list = new ArrayList<>();
        List<String> title;
        title = Arrays.asList(user.getType() == 1 ? mContext.getResources().getStringArray(R.array.submit_people) :
                mContext.getResources().getStringArray(R.array.submit_male));
        List<String> text = new ArrayList<>();
        text.add(user.getTruename());
        if (user.getType() == 1) {
            text.add(user.getXl());
        }
        text.add(user.getTel());
        text.add(user.getCompany());
        text.add(user.getType() == 1 ? user.getZs() : user.getOffices());
        if (user.getType() == 2) {
            text.add(user.getTitle());
        }
        // Province and city are joined with a space into a single region row.
        text.add(user.getProvince() + " " + user.getCity());
        text.add(user.getCompanyads());

        for (int i = 0; i < title.size(); i++) {
            ListBean mListBean = new ListBean();
            mListBean.textOne = title.get(i);
            mListBean.textTwo = text.get(i);
            list.add(mListBean);
        }
        return list;
    }

    @Override
    @OnClick(R.id.submit_bt_submit)
    public void onClick(View v) {
        // The base class handles its own clicks first; this switch adds only the submit button.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.submit_bt_submit://提交
                mPresenter.submit();
                break;

            default:
                break;
        }
    }

    @Override
    public void onSuccess() {
        // The auth status is set and saved before the audit screen opens. This is the second save
        // after the presenter's, and it adds status 1 to the stored user.
        Util.actListfinish();
        user.setAuthStatus(1);
        DBHelper.getInstance(this).saveUserInfo(user);
        IntentUtil.startActivity(this, AuditAcivity.class);
    }


}
