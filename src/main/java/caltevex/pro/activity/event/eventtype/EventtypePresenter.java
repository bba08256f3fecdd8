/*
 * Posts a request for the user's counts of open contests and challenges and hands the parsed
 * EventtypeBean to the view. The view is updated only if one is still set when the reply arrives.
 */
package caltevex.pro.activity.event.eventtype;

import caltevex.pro.activity.base.Presenter.BasePresenter;
import caltevex.pro.httprequest.http.ParamManager;
import caltevex.pro.mvp.BasePresenterImpl;

public class EventtypePresenter extends BasePresenterImpl<EventtypeContract.View> implements EventtypeContract.Presenter {

    @Override
    public void attachView(EventtypeContract.View mView) {
        super.attachView(mView);
        // Setup runs with the view's context as soon as the view attaches.
        init(mView.getContext());
    }

    public void getEventNumber() {
        postAsyn(ParamManager.getParam("http://api.example/api/doctor/getCreateActivityRestrictNumber", user), new BasePresenter.PostCallback<EventtypeBean>() {
            @Override
            public void onSuccess(EventtypeBean data) {
                // Delivery is skipped when no view is set at reply time.
                if (mView != null) {
                    mView.updateView(data);
                }
            }
        });
    }
}
