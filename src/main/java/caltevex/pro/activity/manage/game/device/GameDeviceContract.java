/*
 * Declares the view callbacks GameDevicePresenter uses to deliver a loaded page and a successful
 * delete.
 */
package caltevex.pro.activity.manage.game.device;

import caltevex.pro.mvp.BasePresenter;
import caltevex.pro.mvp.BaseView;

public class GameDeviceContract {
    interface View extends BaseView {
        void updateList(GameDeviceBean data);
        void delSucceed();

    }

    interface Presenter extends BasePresenter<View> {
    }
}
