package caltevex.pro.mvp;

import caltevex.pro.activity.base.Presenter.PostPresenter;

/**
 * Holds the attached view; after detachView it is null, so replies that come back later must check
 * mView first.
 */
public class BasePresenterImpl<V extends BaseView> extends PostPresenter implements BasePresenter<V> {
    public V mView;

    @Override
    public void attachView(V view) {
        mView = view;
    }

    @Override
    public void detachView() {
        // Dropping the reference means a reply arriving after the screen ends does not keep the
        // view reachable through the presenter.
        mView = null;
    }
}
