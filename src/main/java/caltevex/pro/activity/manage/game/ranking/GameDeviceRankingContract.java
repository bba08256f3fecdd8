/*
 * Pairs the ranking view, which receives each loaded bean through updateList, with a presenter
 * that adds nothing to BasePresenter.
 */
package caltevex.pro.activity.manage.game.ranking;

import caltevex.pro.mvp.BasePresenter;
import caltevex.pro.mvp.BaseView;

public class GameDeviceRankingContract {
    interface View extends BaseView{
        void updateList(GameDeviceRankingBean bean);
    }
    interface Presenter extends BasePresenter<View>{

    }
}
