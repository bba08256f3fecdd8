/*
 * Declares the submit screen's MVP contract: the view receives onSuccess after a successful
 * submission, and the presenter adds no methods.
 */
package caltevex.pro.activity.register.submit;

import caltevex.pro.mvp.BasePresenter;
import caltevex.pro.mvp.BaseView;

public class SubmitContract {
    interface View extends BaseView {

        void onSuccess();

    }

    interface Presenter extends BasePresenter<View> {
    }
}
