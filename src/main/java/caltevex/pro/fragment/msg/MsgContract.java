/*
 * Declares a view interface with one update callback and a presenter interface typed to that view.
 */
package caltevex.pro.fragment.msg;

import caltevex.pro.mvp.BasePresenter;
import caltevex.pro.mvp.BaseView;

/**
 * des:消息View的接口
 */
public class MsgContract {
    interface View extends BaseView {
        void updateView();
    }

    interface Presenter extends BasePresenter<MsgContract.View> {

    }
}
