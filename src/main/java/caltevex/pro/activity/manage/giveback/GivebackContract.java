/*
 * Defines what the giveback screen and its presenter share: callbacks for successful scan and
 * giveback requests, and accessors the presenter uses to read the entered code and to drive the
 * discern button.
 */
package caltevex.pro.activity.manage.giveback;

import android.widget.Button;
import android.widget.EditText;

import caltevex.pro.mvp.BasePresenter;
import caltevex.pro.mvp.BaseView;

public class GivebackContract {

    interface View extends BaseView {
        void onSuccess(String tail);
        void onScanSuccess();//获取二维码成功返回

        String getQrcode();
        EditText getQrcodeEdit();
        Button getDiscern();
    }

    interface Presenter extends BasePresenter<View> {
    }
}
