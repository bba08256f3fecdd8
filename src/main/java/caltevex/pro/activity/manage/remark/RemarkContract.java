/*
 * Declares what RemarkPresenter needs from the screen: callbacks for loaded info and for a
 * successful save, plus getters that supply each field's current value to the update request.
 */
package caltevex.pro.activity.manage.remark;

import caltevex.pro.mvp.BasePresenter;
import caltevex.pro.mvp.BaseView;

public class RemarkContract {

    interface View extends BaseView {
        void updateList(RemarkBean bean);

        void updateSucceed();

        String getRemarkDeviceId();

        String getName();

        String getTelephone();

        String getAddress();

        String getHouseAddress();

        String getRemark();

        String getIsGameDevice();
    }

    interface Presenter extends BasePresenter<View> {

    }
}
