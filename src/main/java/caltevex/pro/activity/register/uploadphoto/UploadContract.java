/*
 * Pairs the upload screen's view, which is told the uploaded photo's URL, with its presenter type.
 */
package caltevex.pro.activity.register.uploadphoto;

import caltevex.pro.mvp.BasePresenter;
import caltevex.pro.mvp.BaseView;

public class UploadContract {
    interface View extends BaseView {
        public void onSuccess(String url);
    }

    interface Presenter extends BasePresenter<UploadContract.View> {
    }
}
