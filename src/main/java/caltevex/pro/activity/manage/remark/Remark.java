/*
 * Screen that loads and edits the remark details of one device, named by the "deviceId" intent
 * extra. initView asks RemarkPresenter for the current info, and updateList fills the fields from
 * the reply. The function button checks the name rule and asks the presenter to save, and the
 * presenter reads the trimmed field values back through this class's getters. A successful save
 * shows a toast, returns a result and closes the screen. The city field is filled from a region
 * picker started for result with request code 0.
 */
package caltevex.pro.activity.manage.remark;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import caltevex.pro.R;
import caltevex.pro.activity.register.registerinfo.RegisterInfoRegion;
import caltevex.pro.mvp.MVPBaseActivity;
import caltevex.pro.util.IntentUtil;

public class Remark extends MVPBaseActivity<RemarkContract.View, RemarkPresenter> implements RemarkContract.View {
    @BindView(R.id.remark_number)
    TextView remarkNumber;
    @BindView(R.id.remark_name)
    EditText remarkName;
    @BindView(R.id.remark_phone)
    EditText remarkPhone;
    @BindView(R.id.remark_city)
    TextView remarkCity;
    @BindView(R.id.remark_address)
    EditText remarkAddress;
    @BindView(R.id.remark_other)
    EditText remarkOther;
    @BindView(R.id.remark_checkbox)
    CheckBox remarkCheckbox;
    /**
     * Read from the intent in initView; if the extra is absent this stays null and is passed as-is
     * to both the fetch and the save request.
     */
    String deviceId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_remark);
        // Binding runs after setContentView so the annotated views exist in the inflated layout.
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        // The title-bar function button is labelled "save" and acts as the save action in onClick.
        tvFunction.setText("保存");
        deviceId = getIntent().getStringExtra("deviceId");
        // The reply arrives asynchronously and is delivered through updateList.
        mPresenter.getRemarkInfo(deviceId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks leave the city text unchanged.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 0:
                    // Only request code 0 is handled. The text joins the two extras with a space,
                    // so province "A" and city "B" give "A B", which getAddress later returns as
                    // the address.
                    remarkCity.setText(data.getStringExtra("province") + " " + data.getStringExtra("city"));
                    break;
            }
        }
    }

    @OnClick({R.id.tv_function, R.id.remark_city, R.id.iv_back})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_function:
                // A name is required only when the checkbox is checked; a name that is only spaces
                // counts as empty because getName trims it.
                if (remarkCheckbox.isChecked() && TextUtils.isEmpty(getName())) {
                    showToast("请输入备注名称");
                    return;
                }
                // The presenter pulls each field's current value through the getters at this
                // moment, so edits made up to the click are saved.
                mPresenter.updateRemarkInfo();
                break;
            case R.id.remark_city:
                startActivityForResult(new Intent(this, RegisterInfoRegion.class), 0);
                break;
        }
    }

    @Override
    public void updateList(RemarkBean bean) {
        // If the reply has no device info, every field keeps its current contents.
        if (bean.getDoctorDeveice() != null) {
            remarkNumber.setText(bean.getDoctorDeveice().getMac());
            remarkName.setText(bean.getDoctorDeveice().getName());
            remarkPhone.setText(bean.getDoctorDeveice().getTelephone());
            // The stored address goes into the city TextView, which also receives picker output,
            // so both share the one value that getAddress sends back.
            remarkCity.setText(bean.getDoctorDeveice().getAddress());
            remarkAddress.setText(bean.getDoctorDeveice().getHouseAddress());
            remarkOther.setText(bean.getDoctorDeveice().getRemark());
            // Any nonzero value checks the box, and getIsGameDevice writes back only "1" or "0",
            // so a loaded 2 is saved as "1".
            remarkCheckbox.setChecked(bean.getDoctorDeveice().getIsGameDevice() != 0);
        }
    }

    @Override
    public void updateSucceed() {
        showToast("保存成功");
        IntentUtil.returnResult(this);
        finish();
    }

    @Override
    public String getRemarkDeviceId() {
        return deviceId;
    }

    @Override
    public String getName() {
        return remarkName.getText().toString().trim();
    }

    @Override
    public String getTelephone() {
        return remarkPhone.getText().toString().trim();
    }

    @Override
    public String getAddress() {
        return remarkCity.getText().toString().trim();
    }

    @Override
    public String getHouseAddress() {
        return remarkAddress.getText().toString().trim();
    }

    @Override
    public String getRemark() {
        return remarkOther.getText().toString().trim();
    }

    @Override
    public String getIsGameDevice() {
        // Sent as a string flag: "1" when checked, "0" otherwise.
        return remarkCheckbox.isChecked() ? "1" : "0";
    }
}
