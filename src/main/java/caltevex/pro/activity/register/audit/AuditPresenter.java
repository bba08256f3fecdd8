/*
 * Fetches the doctor's record from the server and copies its auth status into the shared user. It
 * then saves that user locally and tells the attached view to redraw. attachView must run first,
 * since it calls init with the view's context and sets setIdialogBool(false) before any request.
 */
package caltevex.pro.activity.register.audit;

import caltevex.pro.activity.base.Presenter.BasePresenter;
import caltevex.pro.dao.DBHelper;
import caltevex.pro.dao.UserData;
import caltevex.pro.httprequest.http.ParamManager;
import caltevex.pro.mvp.BasePresenterImpl;

public class AuditPresenter extends BasePresenterImpl<AuditContract.View> implements AuditContract.Presenter {

    @Override
    public void attachView(AuditContract.View mView) {
        super.attachView(mView);
        init(mView.getContext());
        setIdialogBool(false);
    }

    @Override
    public void getUserState() {
        postAsyn(ParamManager.getParam("http://dos.example/api/doctor/getDoctorInformation", user),
                new BasePresenter.PostCallback<UserData>() {
            @Override
            public void onSuccess(UserData userData) {
                // A response that arrives after the view is detached is dropped without saving.
                if (mView != null) {
                    user.setAuthStatus(userData.getAuthStatus());
                    DBHelper.getInstance(mContext).saveUserInfo(user);
                    mView.updateView();
                }
            }
        });
    }

    @Override
    public void detachView() {
        super.detachView();
    }

}
