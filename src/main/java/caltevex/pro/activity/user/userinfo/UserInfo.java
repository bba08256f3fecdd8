/*
 * Profile editor that loads the stored user, shows the head picture, the good-at tags and the
 * certificate pictures, and lets each of them be changed. Text and tag edits go through child
 * activities started for a result with request codes 0, 1 and 2, and onActivityResult writes their
 * answers back into the views. Picture edits go from showPwd through onCompressStart and
 * onCompressSuccess to the presenter's upload, which reports back through picSuccess. Saving goes
 * to mPresenter.saveInfo, and the contract getters expose the edited state; updateView confirms
 * with a toast and closes the screen.
 */
package caltevex.pro.activity.user.userinfo;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import caltevex.pro.R;
import caltevex.pro.adapter.PictureAdapter;
import caltevex.pro.adapter.universal.QuickAdapter;
import caltevex.pro.dao.DBHelper;
import caltevex.pro.mvp.MVPBaseActivity;
import caltevex.pro.util.Bimp;
import caltevex.pro.util.IntentUtil;
import caltevex.pro.util.Options;
import caltevex.pro.util.StrUtil;
import caltevex.pro.widget.PopupWindowsPic;
import caltevex.pro.widget.recyclerview.LQRRecyclerView;

/**
 * 个人信息
 */
public class UserInfo extends MVPBaseActivity<UserInfoContract.View, UserInfoPresenter> implements UserInfoContract.View, PictureAdapter.PicItemClickListeners {
    @BindView(R.id.userinfo_head)
    ImageView userinfoHead;
    @BindView(R.id.userinfo_name)
    TextView userinfoName;
    @BindView(R.id.userinfo_number)
    TextView userinfoNumber;
    @BindView(R.id.userinfo_type)
    TextView userinfoType;
    @BindView(R.id.userinfo_company)
    TextView userinfoCompany;
    @BindView(R.id.userinfo_text_kszs)
    TextView userinfoTextKszs;
    @BindView(R.id.userinfo_text_zcxl)
    TextView userinfoTextZcxl;
    @BindView(R.id.userinfo_kszs)
    TextView userinfoKszs;
    @BindView(R.id.userinfo_zcxl)
    TextView userinfoZcxl;
    @BindView(R.id.userinfo_bt_head)
    Button userinfoBtHead;
    @BindView(R.id.userinfo_bt_wordcomments)
    Button userinfoBtWordcomments;
    @BindView(R.id.userinfo_text_clinicintro)
    TextView userinfoTextClinicintro;
    @BindView(R.id.userinfo_bt_clinicintro)
    Button userinfoBtClinicintro;
    @BindView(R.id.userinfo_bt_goodat)
    Button userinfoBtGoodat;
    @BindView(R.id.userinfo_goodat_list)
    LQRRecyclerView userinfoGoodatList;
    @BindView(R.id.userinfo_piclist)
    RecyclerView userinfoPiclist;
    /**
     * Reassigned in initUserInfo to the same list object handed to the QuickAdapter;
     * onActivityResult clears and refills that object in place instead of replacing it, then
     * notifies the adapter.
     */
    ArrayList<String> goodatList = new ArrayList<>();
    PictureAdapter mUserInfoAdapter;
    QuickAdapter mQuickAdapter;
    PopupWindowsPic pic;
    /**
     * URL of the head picture: it starts as the stored user's value, picSuccess replaces it with
     * the uploaded result, and getHead returns it.
     */
    String headName;
    /**
     * Bitmap of the last compressed picture, kept so that picSuccess can show it once its upload
     * returns.
     */
    Bitmap mBitmap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        tvFunction.setText("保存");
        picInit();
        DBHelper.getInstance(this).clean();
        // The user read here supplies headName, the tag list, the certificate pictures and, later
        // in onClick, the choice of the intro title.
        user = DBHelper.getInstance(this).getUser();
        headName = user.getHeadpic();
        pic = new PopupWindowsPic(this,userinfoType);
        initUserInfo();
    }

    public void initUserInfo() {
        ImageLoader.getInstance().displayImage(headName, userinfoHead, Options.getListCirCleOptions());
        userinfoGoodatList.setAdapter(mQuickAdapter = new QuickAdapter<String>(this, R.layout.list_item_user_goodat,
                goodatList = StrUtil.getList(user.getGoodat()), false, null) {
            @Override
            public void convert(ViewHolder h, String str, int position) {
                h.setText(R.id.item_bt_good_at, str);
            }
        });
        setRecyclerManager(this, userinfoPiclist, 0);
        // Certificate URLs come from the user as one string; the adapter gets both this list and
        // the bitmap list that StrUtil.getBmpList builds from it, and onPicItemClick reads the two
        // at the same position.
        List<String> mList = StrUtil.getList(user.getCertPic());
        userinfoPiclist.setAdapter(mUserInfoAdapter = new PictureAdapter(this,StrUtil.getBmpList(mList),mList, this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK answers are applied, and the request code says which child answered: 0
        // for the good-at picker, 1 for the one-line comment, 2 for the intro editor. Any other
        // result leaves the views unchanged.
        if (resultCode == RESULT_OK) switch (requestCode) {
            case 0:
                goodatList.clear();
                goodatList.addAll(data.getStringArrayListExtra("goodat"));
                mQuickAdapter.notifyDataSetChanged();
                break;
            case 1:
                userinfoBtWordcomments.setText(data.getStringExtra("text"));
                break;
            case 2:
                userinfoBtClinicintro.setText(data.getStringExtra("text"));
                break;
        }
    }

    @OnClick({R.id.userinfo_bt_head, R.id.userinfo_bt_goodat, R.id.userinfo_bt_wordcomments, R.id.userinfo_bt_clinicintro, R.id.tv_function})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_function:
                 mPresenter.saveInfo();
                break;
            case R.id.userinfo_bt_head:  //头像
                // The head button passes true and the add slot in onPicItemClick passes false;
                // picSuccess later branches on pwdPhoto.tailoring to decide where the uploaded
                // picture goes.
                showPwd(true);
                break;
            case R.id.userinfo_bt_goodat:   //擅长
                MobclickAgent.onEvent(mContext, "My_GoodAt_Event");
                // Request code 0 sends the current tags as the preselection; the picker returns
                // its whole selection, which replaces the list.
                IntentUtil.startActivityForResult(UserInfo.this, UserInfoGoodAt.class, "goodat", goodatList, 0);
                break;
            case R.id.userinfo_bt_wordcomments:   //一句话评价
                MobclickAgent.onEvent(mContext, "My_SelfIntroduction_Event");
                IntentUtil.startActivityForResult(this, UserInfoIntroduce.class, "title", "一句话评价", "text", userinfoBtWordcomments.getText().toString(), 1);
                break;
            case R.id.userinfo_bt_clinicintro:   //诊所介绍
                MobclickAgent.onEvent(mContext, "My_Clinic_Event");
                MobclickAgent.onEvent(mContext, "My_Department_Event");
                // A user type of 1 titles the editor "诊所介绍", and any other type gives "科室介绍"; both
                // analytics events above fire in either case.
                String s = user.getType() == 1 ? "诊所" : "科室";
                IntentUtil.startActivityForResult(this, UserInfoEditor.class, "title", s + "介绍", "text", userinfoBtClinicintro.getText().toString(), 2);
                break;
        }
    }

    @Override
    public void onCompressStart() {
        mPresenter.showDialog();
    }

    @Override
    public void onCompressSuccess(File file) {
        // The bitmap is stored before the upload starts, because picSuccess needs it to show the
        // picture when the uploaded string comes back.
        mBitmap =  Bimp.getBitmap(file);
        mPresenter.uploadPic(file.getPath());
    }

    @Override
    public void picSuccess(String str) {
        // With tailoring set, the result becomes the new head URL and the head view shows mBitmap
        // rounded with radius 300. Otherwise the URL and the bitmap are appended to the
        // certificate adapter together, which keeps its two lists the same length.
        if (pwdPhoto.tailoring){
            headName = str;
            userinfoHead.setImageBitmap(Bimp.getRoundedCornerBitmap(mBitmap, 300));
        }else {
            mUserInfoAdapter.certPic.add(str);
            mUserInfoAdapter.list.add(mBitmap);
            mUserInfoAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void updateView() {
        showToast("保存成功");
        finish();
    }

    @Override
    public TextView getName() {
        return userinfoName;
    }

    @Override
    public TextView getNumber() {
        return userinfoNumber;
    }

    @Override
    public TextView getCompany() {
        return userinfoCompany;
    }

    @Override
    public TextView getType() {
        return userinfoType;
    }

    @Override
    public TextView getTextKszs() {
        return userinfoTextKszs;
    }

    @Override
    public TextView getTextZcxl() {
        return userinfoTextZcxl;
    }

    @Override
    public TextView getKszs() {
        return userinfoKszs;
    }

    @Override
    public TextView getZcxl() {
        return userinfoZcxl;
    }

    @Override
    public String  getHead() {
        return headName;
    }

    @Override
    public Button getWordcomments() {
        return userinfoBtWordcomments;
    }

    @Override
    public TextView getTextClinicintro() {
        return userinfoTextClinicintro;
    }

    @Override
    public Button getClinicintro() {
        return userinfoBtClinicintro;
    }

    @Override
    public String getGoodAT() {
        // Joins the current tags into one string with StrUtil.toString; the list holds the last
        // accepted good-at result.
        return StrUtil.toString(goodatList);
    }

    @Override
    public String getCertPic() {
        // Holds the URLs loaded at start plus any that picSuccess appended.
        return StrUtil.toString(mUserInfoAdapter.certPic);
    }

    @Override
    public void onPicItemClick(View view, Object item, int position) {
        // A position equal to the picture count is the slot after the last picture and opens the
        // picker for a new certificate; a lower position shows that picture with its URL. Example:
        // with 2 pictures, taps at 0 or 1 open the popup, a tap at 2 opens the picker, and higher
        // positions do nothing.
        if (position == mUserInfoAdapter.list.size()) {
            showPwd(false);
        } else {
            if (position < mUserInfoAdapter.list.size()) {
                pic.show(mUserInfoAdapter.list.get(position), mUserInfoAdapter.certPic.get(position));
            }
        }
    }
}
