/*
 * Fetches the offline game ranking home page for the current user and passes the parsed
 * GameDeviceRankingBean to the view's updateList. attachView must run first, because it
 * initialises the presenter with the view's context.
 */
package caltevex.pro.activity.manage.game.ranking;

import caltevex.pro.activity.base.Presenter.BasePresenter;
import caltevex.pro.httprequest.http.ParamManager;
import caltevex.pro.mvp.BasePresenterImpl;

public class GameDeviceRankingPresenter extends BasePresenterImpl<GameDeviceRankingContract.View> implements GameDeviceRankingContract.Presenter {

    @Override
    public void attachView(GameDeviceRankingContract.View view) {
        super.attachView(view);
        init(view.getContext());
        //设置自动销毁的dialog为false
        setIdialogBool(false);
    }

    public void getList() {

        // A fresh request each time, with no caching, and it is used for both the reload after an
        // edit and any other refresh.
        postAsyn(ParamManager.getParam("https://api.toothcare.example/api/doctor/getBrushingOfflineGameHomePage", user), new BasePresenter.PostCallback<GameDeviceRankingBean>() {
            @Override
            public void onSuccess(GameDeviceRankingBean bean) {
                // mView can be null by the time the asynchronous response arrives, so the result
                // is dropped in that case.
                if (mView != null) {
                    mView.updateList(bean);
                }
            }
        });
    }

    @Override
    public void detachView() {
        super.detachView();
    }
}
