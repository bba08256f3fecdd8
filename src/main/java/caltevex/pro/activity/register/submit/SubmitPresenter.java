/*
 * Sends the shared user to a doctor-verification endpoint. On success it copies the returned auth
 * picture onto user, saves user to the database, and then tells the view.
 */
package caltevex.pro.activity.register.submit;

import caltevex.pro.activity.base.Presenter.BasePresenter;
import caltevex.pro.activity.user.userinfo.UserInfoBean;
import caltevex.pro.dao.DBHelper;
import caltevex.pro.httprequest.http.ParamManager;
import caltevex.pro.mvp.BasePresenterImpl;

public class SubmitPresenter extends BasePresenterImpl<SubmitContract.View> implements
        SubmitContract.Presenter{

    @Override
    public void attachView(SubmitContract.View view) {
        super.attachView(view);
        init(view.getContext());

    }

    public void submit() {
        // Only the success callback is overridden here; the request body is built by
        // ParamManager.getRegister from user.
        postAsyn(ParamManager.getRegister("https://dos.clinic.example/api/doctor/verifyDoctorInformation", user),
                new BasePresenter.PostCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean data) {
                SubmitPresenter.this.saveData(data);
            }
        });
    }

    public void saveData(UserInfoBean data) {
        user.setAuthpic(data.getAuthpic());
        // The save happens before the view is told, so the view's onSuccess works with a stored
        // user that already has the new authpic.
        DBHelper.getInstance(mContext).saveUserInfo(user);
        mView.onSuccess();
    }

}
