/*
 * Sends the main screen's two requests: uploading the push device token, and fetching the latest
 * app version, whose result goes back through MainView.
 */
package caltevex.pro.activity.main;

import android.content.Context;

import caltevex.pro.activity.base.Presenter.BasePresenter;
import caltevex.pro.activity.base.Presenter.PostPresenter;
import caltevex.pro.httprequest.http.ParamManager;
import caltevex.pro.util.UiCommon;

public class MainPresenter extends PostPresenter{
    Context c;
    MainView mMainView;
    /**
     * init receives the context first; setIdialogBool(false) then applies to both requests.
     */
    public MainPresenter(Context context,MainView mainView) {
        init(context);
        setIdialogBool(false);
        c = context;
        mMainView=mainView;
    }

    /**
     * 设置友盟Token
     */
    public void setYMToken(String ymToken){
        // The reply is ignored on success.
        postAsyn(ParamManager.getYMToken("http://api.dental-clinic.example/api/doctor/updateMemberYMDeviceToken", user, ymToken), new BasePresenter.PostCallback<String>() {
            @Override
            public void onSuccess(String bean) {
            }
        });
    }

    /**
     * Errors passed here are ignored.
     */
    @Override
    public void error(String error) {

    }
    /**
     * 获取Apk版本号
     */
    public void getAppVersion(){
        // Sent only when UiCommon.isWifi(c) is true; versionCode must be a numeric string, because
        // Integer.parseInt throws otherwise.
        if (UiCommon.isWifi(c))
            postAsyn(ParamManager.getParam("http://api.dental-clinic.example/api/doctor/getNewDoctorAppVersion",user,"versionType","1"), new BasePresenter.PostCallback<MainBean>() {
                @Override
                public void onSuccess(MainBean bean) {
                    mMainView.getAppVersionSuccess(Integer.parseInt(bean.getVersionCode()),bean.getDownloadLink(),bean.getIntro());
                }
            });
    }
}
