/*
 * Pairs the view callbacks FamilyPresenter calls, updateView and showError, with the presenter
 * role FamilyFragment binds to.
 */
package caltevex.pro.fragment.family;

import caltevex.pro.mvp.BasePresenter;
import caltevex.pro.mvp.BaseView;

public class FamilyContract {
    interface View extends BaseView {
        void updateView(FamilyBean data);

        void showError(String str);
    }

    interface Presenter extends BasePresenter<View> {

    }
}
