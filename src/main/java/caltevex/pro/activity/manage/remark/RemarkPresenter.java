/*
 * Makes the two network calls of the remark screen through postAsyn. One fetches the device's info
 * by deviceId and hands it to updateList; the other sends an update built from the view's current
 * field values and ends in updateSucceed. Successes are forwarded only while mView is set.
 */
package caltevex.pro.activity.manage.remark;

import caltevex.pro.activity.base.Presenter.BasePresenter;
import caltevex.pro.httprequest.http.ParamManager;
import caltevex.pro.mvp.BasePresenterImpl;

public class RemarkPresenter extends BasePresenterImpl<RemarkContract.View> implements RemarkContract.Presenter {
    @Override
    public void attachView(RemarkContract.View view) {
        super.attachView(view);
        init(view.getContext());
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public void getRemarkInfo(String deviceId) {
        postAsyn(ParamManager.getParam("https://api.dental-service.example/api/doctor/getDoctorDeveiceInfo", user, "deviceId", deviceId), new BasePresenter.PostCallback<RemarkBean>() {
            @Override
            public void onSuccess(RemarkBean remarkBean) {
                if (mView != null) {
                    mView.updateList(remarkBean);
                }
            }
        });
    }

    public void updateRemarkInfo() {
        // mView is dereferenced here without a null check, unlike in the callbacks, so this must
        // run only while the view is attached. The arguments are positional, so their order must
        // match ParamManager.updateRemarkInfo's parameters. The reply string is not used.
        postAsyn(ParamManager.updateRemarkInfo("https://api.dental-service.example/api/doctor/updateDoctorDeveiceInfo", user, mView.getRemarkDeviceId(), mView.getName(), mView.getTelephone(), mView.getAddress(), mView.getHouseAddress(), mView.getRemark(), mView.getIsGameDevice()), new BasePresenter.PostCallback<String>() {
            @Override
            public void onSuccess(String s) {
                if (mView != null) {
                    mView.updateSucceed();
                }
            }
        });
    }
}
