/*
 * Declares the view callback that receives a parsed match detail and the presenter request keyed
 * by id and page index.
 */
package caltevex.pro.activity.event.gameinfo;

import caltevex.pro.mvp.BasePresenter;
import caltevex.pro.mvp.BaseView;

public class GameinfoContract {

    interface View extends BaseView {
        void updateView(GameInfoBean result);
    }

    interface Presenter extends BasePresenter<View> {
        void getGameInfo(String id, int index);
    }
}
