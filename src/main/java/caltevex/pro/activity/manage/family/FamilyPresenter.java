/*
 * Fetches one page of the user's families for the family list screen and hands the parsed result
 * to the attached view.
 */
package caltevex.pro.activity.manage.family;

import caltevex.pro.activity.base.Presenter.BasePresenter;
import caltevex.pro.httprequest.http.ParamManager;
import caltevex.pro.mvp.BasePresenterImpl;

public class FamilyPresenter extends BasePresenterImpl<FamilyContract.View> implements FamilyContract.Presenter {

    @Override
    public void attachView(FamilyContract.View view) {
        super.attachView(view);
        init(view.getContext());
        setIdialogBool(false);
    }

    /**
     * 家庭管理列表
     */
    public void getFamilyList(int pageNo) {
        // The trailing empty string is passed as the last query argument.
        postAsyn(ParamManager.getClientList("http://api.example/api/doctor/pageQueryServiceFamily", this.user, pageNo, ""), new BasePresenter.PostCallback<FamilyBean>() {
            @Override
            public void onSuccess(FamilyBean bean) {
                // The view may detach while the request is in flight, so the result is dropped
                // rather than sent to a null view.
                if (mView != null)
                    mView.updateList(bean);
            }
        });
    }

    public void onError() {

    }
}
