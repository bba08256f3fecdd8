/*
 * Declares the calls between the conversation screen and its presenter: result callbacks on the
 * view, plus getters the presenter uses to read the input, the send button and the id.
 */
package caltevex.pro.activity.manage.yazhou;

import android.widget.Button;
import android.widget.EditText;

import caltevex.pro.mvp.BasePresenter;
import caltevex.pro.mvp.BaseView;

public class YZContract {
    interface View extends BaseView {
        void update(YZBean yzBean);

        void answerSuccess();

        void txSuccess();

        EditText getProblemEdit();

        Button getSendButton();

        String getId();
    }

    interface Presenter extends BasePresenter<View> {

    }
}
