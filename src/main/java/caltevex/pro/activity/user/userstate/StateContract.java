/*
 * Declares the view and presenter roles for the service-status screen; the view adds only
 * updateView.
 */
package caltevex.pro.activity.user.userstate;

import caltevex.pro.mvp.BasePresenter;
import caltevex.pro.mvp.BaseView;

public class StateContract {

    interface View extends BaseView {
        void updateView();
    }

    interface Presenter extends BasePresenter<View> {

    }
}
