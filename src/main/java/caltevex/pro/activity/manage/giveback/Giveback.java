/*
 * Runs the device give-back screen. getQrcode reads the code from the editor with surrounding
 * spaces trimmed. The 识别 button asks the presenter to look that code up, and the presenter answers
 * through onScanSuccess, which reveals the hidden device row. The confirm button asks the
 * presenter to take the device back, and onSuccess shows the tail it is given and closes the
 * screen. The presenter can also reach the editor and the 识别 button through getQrcodeEdit and
 * getDiscern.
 */
package caltevex.pro.activity.manage.giveback;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import caltevex.pro.R;
import caltevex.pro.mvp.MVPBaseActivity;

/**
 * Device give-back: the device code is looked up first ("识别"), then the device found is given
 * back to the doctor ("确认收回").
 */
public class Giveback extends MVPBaseActivity<GivebackContract.View, GivebackPresenter> implements GivebackContract.View {
    @BindView(R.id.scanner_editor)
    EditText scannerEditor;
    @BindView(R.id.scan_bind)
    Button scanBind;
    @BindView(R.id.scanner_bt_discern)
    Button scannerBtDiscern;
    @BindView(R.id.giveback_tv_mac)
    TextView givebackTvMac;
    @BindView(R.id.giveback_rl_mac)
    RelativeLayout givebackRlMac;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_giveback);
        // Must follow setContentView, because binding looks the ids up in the layout just set;
        // before it runs every @BindView field is null.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.scanner_bt_discern, R.id.scan_bind})
    @Override
    public void onClick(View v) {
        // The base handling runs first. An id not listed in the switch falls through with no
        // further action here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.scanner_bt_discern:
                mPresenter.getScan();
                break;
            case R.id.scan_bind:
                mPresenter.getGiveback();
                break;
        }
    }

    @Override
    public void onScanSuccess() {
        // The code is read from the editor again at this moment, so if the text was edited after
        // the lookup started, the row shows the new text.
        givebackTvMac.setText("设备编码：" + getQrcode());
        givebackRlMac.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSuccess(String tail) {
        showToast("设备 " + tail + " 已收回");
        // The toast is shown before finish, so it stays visible after the screen closes.
        finish();
    }

    @Override
    public String getQrcode() {
        return scannerEditor.getText().toString().trim();
    }

    @Override
    public EditText getQrcodeEdit() {
        return scannerEditor;
    }

    @Override
    public Button getDiscern() {
        return scannerBtDiscern;
    }
}
