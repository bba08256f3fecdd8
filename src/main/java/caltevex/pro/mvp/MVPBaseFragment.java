package caltevex.pro.mvp;

import android.os.Bundle;

import java.lang.reflect.ParameterizedType;

import caltevex.pro.fragment.base.BaseFragment;

/**
 * Fragment counterpart of MVPBaseActivity: the presenter exists from onCreate, so it is ready in
 * onCreateView and onActivityCreated.
 */
public abstract class MVPBaseFragment<V extends BaseView, T extends BasePresenterImpl<V>> extends BaseFragment implements BaseView {
    public T mPresenter;

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = newPresenter(getClass());
        // Attached before the fragment's view exists. The presenter must not touch views until
        // onCreateView has built them.
        mPresenter.attachView((V) this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) mPresenter.detachView();
    }

    /**
     * Instantiates the presenter class given as the second type argument of the screen's generic
     * superclass (e.g. FoundPresenter in MVPBaseFragment<FoundContract.View, FoundPresenter>).
     */
    @SuppressWarnings("unchecked")
    static <T> T newPresenter(Class<?> screen) {
        try {
            // The screen must extend this class or MVPBaseActivity directly with concrete type
            // arguments. Through an intermediate class, the cast or the index reads the wrong
            // superclass.
            ParameterizedType type = (ParameterizedType) screen.getGenericSuperclass();
            // newInstance needs an accessible no-argument constructor on the presenter class.
            return ((Class<T>) type.getActualTypeArguments()[1]).newInstance();
        } catch (java.lang.InstantiationException | IllegalAccessException e) {
            // Rethrown unchecked so the screen's creation fails at once instead of continuing
            // without a presenter.
            throw new RuntimeException(e);
        }
    }
}
