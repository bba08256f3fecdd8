/*
 * Defines the view and presenter interfaces for the client picker: the view takes client and group
 * data and reports its mode and member ids, and the presenter loads clients.
 */
package caltevex.pro.activity.event.clientlist;

import java.util.List;

import caltevex.pro.mvp.BasePresenter;
import caltevex.pro.mvp.BaseView;

public class ClientListContract {

    interface View extends BaseView {
        void updateTypeView(List<ClientTypeBean> data);

        int getType();

        List<String> getMemberIdList();

        void addSuccess();

        void noUser();

        void updateClientView(List<ClientListBean.DataListBean> data);
    }

    interface Presenter extends BasePresenter<View> {
        void getClientList();
    }
}
