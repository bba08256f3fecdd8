/*
 * Declares the one view callback the insurance presenter uses to hand a loaded page to the
 * activity.
 */
package caltevex.pro.activity.manage.insurance;

import caltevex.pro.mvp.BasePresenter;
import caltevex.pro.mvp.BaseView;

public class InsuranceContract {

    interface View extends BaseView {


        void updateList(InsuranceBean data);
    }

    interface Presenter extends BasePresenter<InsuranceContract.View> {

    }

}
