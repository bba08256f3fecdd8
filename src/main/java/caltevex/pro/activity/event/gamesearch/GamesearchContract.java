/*
 * Declares the calls between the game search screen and its presenter.
 */
package caltevex.pro.activity.event.gamesearch;

import caltevex.pro.mvp.BasePresenter;
import caltevex.pro.mvp.BaseView;

public class GamesearchContract {
    interface Presenter extends BasePresenter<View> {
        void search(String str);
    }

    interface View extends BaseView {
        void updateView(GameSearchBean data);
        /**
         * The no-argument form signals a successful join.
         */
        void updateView();
    }


}
