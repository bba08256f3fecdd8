/*
 * Handles the giveback screen's two requests and keeps its discern button in step with the code
 * field. Both requests send the view's current code as the macAddress parameter, and success is
 * reported back through onScanSuccess or onSuccess. attachView sets up a text watcher on the code
 * field, and each edit calls onChanged, which passes the field and the button to
 * CheckUtil.checkNullChangeBt.
 */
package caltevex.pro.activity.manage.giveback;

import caltevex.pro.activity.base.Presenter.BasePresenter;
import caltevex.pro.httprequest.http.ParamManager;
import caltevex.pro.mvp.BasePresenterImpl;
import caltevex.pro.util.CheckUtil;
import caltevex.pro.util.EditChangedUtil;

public class GivebackPresenter extends BasePresenterImpl<GivebackContract.View> implements GivebackContract.Presenter, EditChangedUtil.EditListener {

    private EditChangedUtil ecutil;

    @Override
    public void attachView(GivebackContract.View view) {
        super.attachView(view);
        init(view.getContext());
        ecutil = new EditChangedUtil(this);
        // Requires the view's edit field to be bound before attach, or getQrcodeEdit cannot supply
        // a field to watch.
        mView.getQrcodeEdit().addTextChangedListener(ecutil);
    }

    public void getScan() {
        // The code is read when the request is built, so later edits do not affect a request
        // already sent.
        postAsyn(ParamManager.getParam("https://api.toothcare.example/api/doctor/scanDeviceQRcodeForPiaoliu", user,"macAddress",mView.getQrcode()), new BasePresenter.PostCallback<String>() {
            @Override
            public void onSuccess(String bean) {
                if (mView != null) {
                    mView.onScanSuccess();
                }
            }
        });
    }

    public void getGiveback() {
        // Returns the server's string result unchanged to the view.
        postAsyn(ParamManager.getParam("https://api.toothcare.example/api/doctor/giveBackDriftingTail",user,"macAddress",mView.getQrcode()), new BasePresenter.PostCallback<String>() {
            @Override
            public void onSuccess(String result) {
                if (mView != null) {
                    mView.onSuccess(result);
                }
            }
        });
    }


    @Override
    public void onChanged() {
        // Runs on every text change, re-evaluating the button against the field's current
        // contents.
        CheckUtil.checkNullChangeBt(mView.getQrcodeEdit(), mView.getDiscern());
    }
}
