/*
 * Pairs the event-type screen with its presenter; the view only receives the counts reply.
 */
package caltevex.pro.activity.event.eventtype;

import caltevex.pro.mvp.BasePresenter;
import caltevex.pro.mvp.BaseView;

public class EventtypeContract {
    interface View extends BaseView {
        void updateView(EventtypeBean bean);
    }

    interface Presenter extends BasePresenter<View> {
    }
}
