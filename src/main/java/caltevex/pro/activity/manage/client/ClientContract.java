/*
 * Declares the callbacks ClientPresenter delivers to the client screen and the presenter contract,
 * which adds nothing beyond BasePresenter.
 */
package caltevex.pro.activity.manage.client;

import caltevex.pro.mvp.BasePresenter;
import caltevex.pro.mvp.BaseView;

public class ClientContract {

    interface View extends BaseView {

        void updateList(ClientBean data);

        void onError(String error);

        void updateSucceed();

    }


    interface Presenter extends BasePresenter<View> {

    }
}
