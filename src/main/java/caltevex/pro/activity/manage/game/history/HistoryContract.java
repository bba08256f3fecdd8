/*
 * Declares how HistoryPresenter hands raw JSON to the history screen and reads its selected date.
 */
package caltevex.pro.activity.manage.game.history;

import caltevex.pro.mvp.BasePresenter;
import caltevex.pro.mvp.BaseView;

public class HistoryContract {
    interface View extends BaseView {
        void updateList(String data);
        String getDate();
    }

    interface Presenter extends BasePresenter<View> {
    }
}
