/*
 * Declares the audit screen's presenter, which fetches the user state, and the view it refreshes.
 */
package caltevex.pro.activity.register.audit;

import caltevex.pro.mvp.BasePresenter;
import caltevex.pro.mvp.BaseView;

public class AuditContract {

    interface Presenter extends BasePresenter<View> {
        void getUserState();

    }

    interface View extends BaseView {
        void updateView();//更新界面
    }
}
