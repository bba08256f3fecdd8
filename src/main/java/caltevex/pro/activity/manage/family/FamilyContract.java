/*
 * Declares the family list's view callback, updateList, which the presenter calls with each loaded
 * page.
 */
package caltevex.pro.activity.manage.family;

import caltevex.pro.mvp.BasePresenter;
import caltevex.pro.mvp.BaseView;

/**
 * 家庭列表
 */
public class FamilyContract {
    interface View extends BaseView {

        void updateList(FamilyBean bean);

    }

    interface Presenter extends BasePresenter<View> {

    }
}
