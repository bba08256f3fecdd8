/*
 * Declares the single view callback through which the presenter delivers a loaded page of inactive
 * devices to the screen.
 */
package caltevex.pro.activity.manage.noactivated;

import caltevex.pro.mvp.BasePresenter;
import caltevex.pro.mvp.BaseView;

public class NoactivatedContract {

    interface View extends BaseView {


        void  updateList(NoactivatedClientBean data);
    }

    interface Presenter extends BasePresenter<NoactivatedContract.View> {


    }

}
