/*
 * Declares the view and presenter interfaces that link the discovery screen's fragment to the
 * presenter that loads its data.
 */
package caltevex.pro.fragment.found;

import caltevex.pro.mvp.BasePresenter;
import caltevex.pro.mvp.BaseView;

public class FoundContract {

    interface View extends BaseView {

        void updateView();

    }

    interface Presenter extends BasePresenter<View> {

        void getFoundMainList();
    }
}
