package caltevex.pro.mvp;

/**
 * A presenter bound to one view from the screen's creation to its destruction.
 */
public interface BasePresenter<V extends BaseView> {
    /**
     * The view stays attached until detachView, after which the presenter must not use it.
     */
    void attachView(V view);

    void detachView();
}
