/*
 * Declares what the game creation screen must provide: callbacks for the loaded device list and
 * for a successful save, plus getters the presenter reads to build the save request.
 */
package caltevex.pro.activity.manage.game.creation;

import java.util.List;

import caltevex.pro.activity.manage.game.device.GameDeviceBean;
import caltevex.pro.mvp.BasePresenter;
import caltevex.pro.mvp.BaseView;

/**
 * 创建比赛
 */
public class GameDeviceCreationContract {
    interface View extends BaseView {
        void updateList(GameDeviceBean bean);

        void creationSucceed();

        String getUrl();

        String getGameId();

        String getName();

        String getStartTime();

        String getEndTime();

        String getIsShowHighMark();

        List getList();

    }

    interface Presenter extends BasePresenter<View> {

    }
}
