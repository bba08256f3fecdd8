package caltevex.pro.mvp;

import android.content.Context;
import android.os.Bundle;

import caltevex.pro.activity.base.Activity.PictureActivity;

/**
 * Creates the presenter named by the second type argument and attaches this screen to it once the
 * subclass has set its content and the views are bound (presenters fill and watch them on attach);
 * detaches it on destroy.
 */
public abstract class MVPBaseActivity<V extends BaseView, T extends BasePresenterImpl<V>> extends PictureActivity implements BaseView {
    public T mPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here but attached only in initView, so mView stays null until then.
        mPresenter = MVPBaseFragment.newPresenter(getClass());
    }

    @Override
    @SuppressWarnings("unchecked")
    public void initView() {
        // super.initView runs first so the views exist before the presenter fills and watches
        // them.
        super.initView();
        mPresenter.attachView((V) this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) mPresenter.detachView();
    }

    @Override
    public Context getContext() {
        return this;
    }
}
