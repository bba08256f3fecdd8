/*
 * Sends the two paged requests through PostPresenter's postAsyn and hands each parsed reply to the
 * single OnMsgFinishedListener given at construction. Failures reach the same listener through the
 * overridden error. The class also holds a static push listener that the message fragment
 * registers.
 */
package caltevex.pro.fragment.msg;

import android.content.Context;

import caltevex.pro.activity.base.Presenter.BasePresenter;
import caltevex.pro.activity.base.Presenter.PostPresenter;
import caltevex.pro.httprequest.http.ParamManager;

/**
 * des:消息
 */
public class MsgModel extends PostPresenter {

    private OnMsgFinishedListener listener;

    public MsgModel(Context context, OnMsgFinishedListener listener) {
        init(context);
        setIdialogBool(false);
        this.listener = listener;
    }

    public void getMsg(int index){
        // Builds paged parameters from the inherited user and the page index; a success is
        // forwarded unchanged.
        postAsyn(ParamManager.getPagingList("http://api-host.example/api/doctor/pageQueryConsult", user,index), new BasePresenter.PostCallback<MsgBean>() {
            @Override
            public void onSuccess(MsgBean msg) {
                listener.onSuccess(msg);
            }
        });
    }

    public void getYz(int index){
        postAsyn(ParamManager.getPagingList("http://api-host.example/api/doctor/getDentalMethodList", user,index), new BasePresenter.PostCallback<YzBean>() {
            @Override
            public void onSuccess(YzBean msg) {
                listener.onYzSuccess(msg);
            }
        });
    }

    @Override
    public void error(String msg) {
        // Runs the base error handling before telling the listener, which rolls back the page
        // index.
        super.error(msg);
        listener.onError(msg);
    }

    //消息推送
    public  static OnMsgPushListener mOnMsgPushListener = null;

    public static void setmOnMsgPushListener(OnMsgPushListener listener) {
        mOnMsgPushListener = listener;
    }

    public interface OnMsgPushListener {
        void onReceive();
    }
    //消息推送

    public interface OnMsgFinishedListener{
        void onSuccess(MsgBean msg);
        void onYzSuccess(YzBean msg);
        void onError(String msg);
    }

}
