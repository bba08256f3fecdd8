/*
 * Declares the view callbacks for results and device submission, plus a presenter interface
 * holding only the family and client searches.
 */
package caltevex.pro.activity.manage.clientelesearch;

import java.util.List;

import caltevex.pro.mvp.BasePresenter;
import caltevex.pro.mvp.BaseView;

public class ClientelesearchContract {

    interface View extends BaseView {
        void update(List data);
        void addSucceed();
    }

    interface Presenter extends BasePresenter<View> {
        void searchFamily(String familyName);
        void searchClientele(String memberName);
    }
}
