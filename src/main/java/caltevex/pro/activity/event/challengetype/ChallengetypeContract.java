/*
 * Sets the contract for the template-selection screen: the presenter passes the fetched template
 * list to updateView, and the presenter side declares nothing beyond the base.
 */
package caltevex.pro.activity.event.challengetype;

import java.util.List;

import caltevex.pro.mvp.BasePresenter;
import caltevex.pro.mvp.BaseView;

public class ChallengetypeContract {
    interface View extends BaseView {
        void updateView(List<ChallengeTypeBean.DataListBean> dataList);
    }

    interface Presenter extends BasePresenter<View> {
    }
}
