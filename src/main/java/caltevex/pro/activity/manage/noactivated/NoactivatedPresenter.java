/*
 * Requests pages of devices awaiting activation for the inherited user and forwards each response
 * to the view unchanged. It also provides a helper that supplies a display name for blank entries.
 */
package caltevex.pro.activity.manage.noactivated;

import android.text.TextUtils;

import caltevex.pro.activity.base.Presenter.BasePresenter;
import caltevex.pro.httprequest.http.ParamManager;
import caltevex.pro.mvp.BasePresenterImpl;

/**
 * 未激活的客户列表
 */

public class NoactivatedPresenter extends BasePresenterImpl<NoactivatedContract.View> implements NoactivatedContract.Presenter{


    @Override
    public void attachView(NoactivatedContract.View view) {
        super.attachView(view);
        init(view.getContext());
        setIdialogBool(false);
    }

    public void getClient(int pageNo) {
        postAsyn(ParamManager.getClientList("https://api.dental.example/api/doctor/pageQueryToActivationConsumer", user,
                pageNo, ""), new BasePresenter.PostCallback<NoactivatedClientBean>() {
            @Override
            public void onSuccess(NoactivatedClientBean data) {
                // Delivery is skipped if the view detached while the request was in flight.
                if (mView != null)
                    mView.updateList(data);
            }
        });

    }


    /**
     * TextUtils.isEmpty treats both null and an empty string as blank, so either case yields the
     * placeholder, and any other name is returned as given.
     */
    public String getName(String name){
        return TextUtils.isEmpty(name)?"未激活":name;
    }

    @Override
    public void detachView(){
        super.detachView();

    }

}
