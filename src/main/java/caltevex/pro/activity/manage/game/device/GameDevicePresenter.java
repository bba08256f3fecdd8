/*
 * Issues the device list and device removal requests for GameDevice and hands results back through
 * its view callbacks.
 */
package caltevex.pro.activity.manage.game.device;

import caltevex.pro.activity.base.Presenter.BasePresenter;
import caltevex.pro.httprequest.http.ParamManager;
import caltevex.pro.mvp.BasePresenterImpl;

public class GameDevicePresenter extends BasePresenterImpl<GameDeviceContract.View> implements GameDeviceContract.Presenter {
    @Override
    public void attachView(GameDeviceContract.View view) {
        super.attachView(view);
        init(view.getContext());
        // List loads run with the dialog flag off; delDevice turns it on for its own request.
        setIdialogBool(false);
    }

    public void getList(int pageNo) {
        setIdialogBool(false);
        // The page number is sent as a string; the result is skipped when no view is attached.
        postAsyn(ParamManager.getParam("http://service.example/api/doctor/pageQueryGameDevice", user, "pageNo", pageNo + ""), new BasePresenter.PostCallback<GameDeviceBean>() {
            @Override
            public void onSuccess(GameDeviceBean bean) {
                if (mView != null) mView.updateList(bean);
            }
        });
    }

    public void delDevice(String deviceIds) {
        setIdialogBool(true);
        // Sends the given device ids with isGameDevice set to 0; the response body is ignored and
        // only success is reported.
        postAsyn(ParamManager.getParam("http://service.example/api/doctor/identifyIsGameDevice", user, "deviceIds", deviceIds,"isGameDevice","0"), new BasePresenter.PostCallback<String>() {
            @Override
            public void onSuccess(String bean) {
                if (mView != null) mView.delSucceed();
            }
        });
    }

    @Override
    public void detachView() {
        super.detachView();
    }
}
