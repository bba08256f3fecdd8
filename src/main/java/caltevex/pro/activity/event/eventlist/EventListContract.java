/*
 * Pairs the view, which receives a fetched event list, with the presenter, which requests one
 * page.
 */
package caltevex.pro.activity.event.eventlist;

import caltevex.pro.mvp.BasePresenter;
import caltevex.pro.mvp.BaseView;

public class EventListContract {

    interface View extends BaseView {

        void updateView(EventListBean data);
    }

    interface Presenter extends BasePresenter<View> {

        void getGameList(int pageNo);

    }
}
