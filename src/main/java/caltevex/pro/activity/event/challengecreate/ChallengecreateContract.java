/*
 * Defines the view callbacks for upload and creation results and the presenter actions that
 * trigger them, linking Challengecreate to ChallengecreatePresenter.
 */
package caltevex.pro.activity.event.challengecreate;

import caltevex.pro.mvp.BasePresenter;
import caltevex.pro.mvp.BaseView;

public class ChallengecreateContract {
    interface View extends BaseView {
        void picSuccess(String picNo);

        void createSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void uploadPic(String filePath);

        void createChallenge();
    }
}
