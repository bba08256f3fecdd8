/*
 * Sends the two consultation requests for the thread screen and reports results to one listener.
 * getMsgInfo posts the thread id and hands the decoded MsgInfoBean to onSuccess(MsgInfoBean).
 * answerProblem posts the id with the answer text and calls the no-argument onSuccess. Both go
 * through postAsyn, so their callbacks come later, not during the call.
 */
package caltevex.pro.activity.msginfo;

import android.content.Context;

import caltevex.pro.activity.base.Presenter.BasePresenter;
import caltevex.pro.activity.base.Presenter.PostPresenter;
import caltevex.pro.httprequest.http.ParamManager;

public class MsgInfoModel extends PostPresenter {
    private OnMsgInfoFinishedListener listener;

    MsgInfoModel(Context context, OnMsgInfoFinishedListener listener) {
        init(context);
        this.listener = listener;
    }
    public void getMsgInfo(String msgId) {
        // The id is joined to an empty string, so a null id is sent as the text "null".
        postAsyn(ParamManager.getParam("https://dos.example/api/doctor/getConsultInfo", user, "msgId","" + msgId), new BasePresenter.PostCallback<MsgInfoBean>() {
            @Override
            public void onSuccess(MsgInfoBean msg) {
                listener.onSuccess(msg);
            }
        });
    }

    public void answerProblem(String msgId,String answer) {
        postAsyn(ParamManager.getParam("https://dos.example/api/doctor/answerDoctorMsg", user, "msgId" ,"" + msgId,"answer",answer), new BasePresenter.PostCallback<String>() {
            @Override
            public void onSuccess(String msg) {
                listener.onSuccess();
            }
        });
    }

    public interface OnMsgInfoFinishedListener {
        void onSuccess(MsgInfoBean msg);

        void onSuccess();

    }
}
