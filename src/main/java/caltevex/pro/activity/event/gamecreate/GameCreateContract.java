/*
 * Links the contest form to its presenter. The view exposes its input widgets so the presenter can
 * check them and toggle the create button. It also receives the rule list, uploaded picture URLs
 * and creation success.
 */
package caltevex.pro.activity.event.gamecreate;

import android.widget.Button;
import android.widget.EditText;

import caltevex.pro.mvp.BasePresenter;
import caltevex.pro.mvp.BaseView;

public class GameCreateContract {
    interface View extends BaseView {
        EditText getNameEdit();

        Button getGameType();

        Button getClient();

        Button getStartTime();

        Button getEndTime();

        EditText getNoteEdit();

        Button getNextButton();

        void updateView(GameTypeBean data);

        void picSuccess(String str);

        void createSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void getGameTypeList();

        void uploadPic(String path);

        void createGame();
    }
}
