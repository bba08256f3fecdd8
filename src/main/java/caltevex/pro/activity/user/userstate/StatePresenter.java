/*
 * Saves the chosen service status to the server and, once it succeeds, to the cached user and the
 * local database before telling the view. getStateId maps a stored status to the screen's row
 * index.
 */
package caltevex.pro.activity.user.userstate;

import caltevex.pro.activity.base.Presenter.BasePresenter;
import caltevex.pro.dao.DBHelper;
import caltevex.pro.dao.UserData;
import caltevex.pro.httprequest.http.ParamManager;
import caltevex.pro.mvp.BasePresenterImpl;

public class StatePresenter extends BasePresenterImpl<StateContract.View> implements StateContract.Presenter{

    @Override
    public void attachView(StateContract.View view) {
        super.attachView(view);
        init(view.getContext());
        setIdialogBool(false);
    }

    public void setUserState(final int state){
        postAsyn(ParamManager.getParam("https://dos.32teeth.cn/api/doctor/updateServiceStatus",user,
                "status",state+""),new BasePresenter.PostCallback<String>(){
            @Override
            public void onSuccess(String bean) {
                // The local copy changes only after the server accepts the update.
                user.setServiceStatus(state);
                DBHelper.getInstance(mContext).saveUserInfo(user);
                // The view may already be detached when the reply arrives.
                if (mView !=null)mView.updateView();
            }
        });
    }

    /**
     * Maps 0 to row 0, 1 to row 1 and 9 to row 2; null or any other value falls back to row 0.
     */
    public static int getStateId(UserData user){
        int id = 0;
        if (user.getServiceStatus() != null){
            switch (user.getServiceStatus()){
                case 0:
                case 1:
                    id = user.getServiceStatus();
                    break;
                case 9:
                    id = 2;
                    break;
            }
        }
        return id;
    }
}
