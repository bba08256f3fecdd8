/*
 * Collects a doctor's registration details in a form that switches between two layouts by type, 1
 * or 2. Fields are pre-filled from the stored user when a type and true name are present.
 * Education and region are picked in child activities started with request codes 0 and 1. Every
 * layout switch and every accepted pick calls mPresenter.onChanged, so the presenter can check the
 * form again. Next has the presenter copy the form into user through the View getters, saves the
 * user locally and opens the photo upload screen.
 */
package caltevex.pro.activity.register.registerinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import caltevex.pro.R;
import caltevex.pro.activity.register.uploadphoto.UploadPhotoActIvity;
import caltevex.pro.dao.DBHelper;
import caltevex.pro.mvp.MVPBaseActivity;
import caltevex.pro.util.IntentUtil;

public class RegisterInfoActivity extends MVPBaseActivity<RegisterContract.View, RegisterPresenter>
        implements RegisterContract.View, RadioGroup.OnCheckedChangeListener {
    @BindView(R.id.register_radio_left)
    RadioButton registerRadioLeft;
    @BindView(R.id.register_radio_right)
    RadioButton registerRadioRight;
    @BindView(R.id.register_radio_group)
    RadioGroup registerRadioGroup;
    @BindView(R.id.register_name)
    EditText registerName;//姓名
    @BindView(R.id.register_zs)
    EditText registerZs;//诊室、科室
    @BindView(R.id.register_xl)
    Button registerXl;//学历
    @BindView(R.id.register_unit_name)
    EditText registerUnitName;
    @BindView(R.id.register_region)
    Button registerRegion;
    @BindView(R.id.register_unit_address)
    EditText registerUnitAddress;
    @BindView(R.id.register_phone)
    EditText registerPhone;
    @BindView(R.id.register_bt_next)
    Button registerBtNext;
    @BindView(R.id.register_lativeLayout_xl)
    RelativeLayout registerLativeLayoutEducation;
    @BindView(R.id.register_thesis)
    EditText registerThesis;
    @BindView(R.id.register_lativeLayout_thesis)
    RelativeLayout registerLativeLayoutThesis;
    @BindView(R.id.register_text_zs)
    TextView registerTextZs;
    /**
     * Held as strings rather than read from a widget; set by initInfo or a region result, and read
     * by the presenter through getProvince and getCity.
     */
    String province, city;
    /**
     * Form type: 1 shows the education row and labels the shared field 诊室, 2 shows the thesis row
     * and labels it 科室; stays 1 when nothing is stored.
     */
    int type = 1;

    /**
     * Activity life-cycle
     */

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_info);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        //数据回填
        initInfo();
        // The listener is attached before updateLayout checks a radio button, so a check that
        // changes the selection is also reported through onCheckedChanged.
        registerRadioGroup.setOnCheckedChangeListener(this);
        updateLayout(type);
    }

    /**
     * 回显信息
     */
    public void initInfo() {
        // Nothing is pre-filled unless both type and true name are stored; the stored type then
        // replaces the default 1.
        if (user.getType() == null || user.getTruename() == null) {
        } else {
            type = user.getType();
            registerName.setText(user.getTruename() + "");
            registerPhone.setText(user.getTel() + "");
            // registerZs is shared: it takes zs for type 1 and offices otherwise. The assignments
            // inside the region text also seed province and city, so a region the user never
            // touches still reaches the presenter.
            if (type == 1) {
                //诊室
                registerZs.setText(user.getZs());
                //学历
                registerXl.setText(user.getXl());
            } else {
                //科室
                registerZs.setText(user.getOffices());
                //职称
                registerThesis.setText(user.getTitle());
            }
            //所属单位
            registerUnitName.setText(user.getCompany());
            //所在地区
            registerRegion.setText((province = user.getProvince()) + " " + (city = user.getCity()));
            //详细地址
            registerUnitAddress.setText(user.getCompanyads());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are applied; a cancelled picker leaves the fields as they are and
        // skips onChanged.
        if (resultCode == RESULT_OK) {
            // Request code 0 matches the education picker started in onClick, and 1 the region
            // picker.
            switch (requestCode) {
                case 0://学历
                    registerXl.setText(data.getStringExtra("education"));
                    break;
                case 1://省市
                    province = data.getStringExtra("province");
                    city = data.getStringExtra("city");
                    registerRegion.setText(province + " " + city);
                    break;
                default:
                    break;
            }
            // Runs for every OK result, including unknown request codes.
            mPresenter.onChanged();
        }

    }

    @Override
    @OnClick({R.id.register_xl, R.id.register_region, R.id.register_bt_next})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.register_xl:
                //点击学历按钮
                startActivityForResult(new Intent(this, RegisterInfoEducation.class), 0);
                break;
            case R.id.register_region:
                //点击所在地区按钮
                startActivityForResult(new Intent(this, RegisterInfoRegion.class), 1);
                break;
            case R.id.register_bt_next: //下一步
                // setUser must copy the form into user before it is saved and before the upload
                // screen opens. This screen is not finished, so going back returns to the filled
                // form.
                mPresenter.setUser();
                DBHelper.getInstance(mContext).saveUserInfo(user);
                IntentUtil.startActivity(this, UploadPhotoActIvity.class);
                break;
        }
    }

    /**
     * RadioGrouop 的监听事件
     *
     * @param radioGroup
     * @param checkId
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
        switch (checkId) {
            case R.id.register_radio_left:
                updateLayout(1);
                break;
            case R.id.register_radio_right:
                updateLayout(2);
                break;
        }
    }

    /**
     * Type 1 checks the left radio, and any other value checks the right one. The selected button
     * gets its own color and the other is dimmed to translucent black. Row visibility and the
     * 诊室/科室 label follow the type. A type other than 1 or 2 would hide both rows.
     */
    public void updateLayout(int type) {
        this.type = type;
        if (type==1){
            registerRadioLeft.setChecked(true);
        }else {
            registerRadioRight.setChecked(true);
        }
        registerRadioLeft.setTextColor(type == 1 ? 0xFF5EB591 : 0x90000000);
        registerRadioRight.setTextColor(type != 1 ? 0xFF189BD7 : 0x90000000);
        setVisibility(registerLativeLayoutEducation, type == 1);
        setVisibility(registerLativeLayoutThesis, type == 2);
        registerTextZs.setText(type == 1 ? "诊室" : "科室");
        //点击Radioboutton后动态更新信息
        mPresenter.onChanged();
    }


    /*MVP*/
    @Override
    public int getType() {
        return type;
    }

    @Override
    public EditText getName() {
        return registerName;
    }

    @Override
    public EditText getZs() {
        return registerZs;
    }

    @Override
    public Button getXl() {
        return registerXl;
    }

    @Override
    public EditText getCompany() {
        return registerUnitName;
    }

    @Override
    public EditText getCompanyads() {
        return registerUnitAddress;
    }

    @Override
    public String getProvince() {
        return province;
    }

    @Override
    public String getCity() {
        return city;
    }

    @Override
    public EditText getTel() {
        return registerPhone;
    }

    @Override
    public EditText getTitles() {
        return registerThesis;
    }

    /**
     * Returns the same EditText as getZs; which user field it stands for depends on getType.
     */
    @Override
    public EditText getOffices() {
        return registerZs;
    }

    @Override
    public Button getBtNext() {
        return registerBtNext;
    }
}
