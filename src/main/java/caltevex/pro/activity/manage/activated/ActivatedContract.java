/*
 * Ties the activation list screen to its presenter: the view receives fetched pages and the
 * add-device result.
 */
package caltevex.pro.activity.manage.activated;

import caltevex.pro.mvp.BasePresenter;
import caltevex.pro.mvp.BaseView;

public class ActivatedContract {
    interface Presenter extends BasePresenter<View> {
    }

    interface View extends BaseView {
        void updateList(ActivatedBean data);
        void addSucceed();
    }
}
