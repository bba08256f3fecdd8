/*
 * Declares the view callbacks NoetstdPresenter calls: updateList with a fetched bean, and
 * onTxSuccess once a reminder post succeeds.
 */
package caltevex.pro.activity.manage.noetstd;

import caltevex.pro.mvp.BasePresenter;
import caltevex.pro.mvp.BaseView;

public class NoetstdContract {

    interface View extends BaseView {
        void updateList(NoetstdBean bean);

        void onTxSuccess();
    }

    interface Presenter extends BasePresenter<View> {

    }
}
