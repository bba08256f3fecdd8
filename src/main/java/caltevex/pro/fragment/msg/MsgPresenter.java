/*
 * Creates a MsgModel with itself as listener, passes page requests to it, and forwards each reply
 * or error to the MsgView.
 */
package caltevex.pro.fragment.msg;

import android.content.Context;

/**
 * des:消息
 */
public class MsgPresenter implements MsgModel.OnMsgFinishedListener{

    MsgModel mMsgModel;
    MsgView mMsgView;

    public MsgPresenter(Context context, MsgView msgView) {
        mMsgModel = new MsgModel(context, this);
        mMsgView = msgView;
    }

    public void getMsg(int index){
        mMsgModel.getMsg(index);
    }

    public void getYz(int index){
        mMsgModel.getYz(index);
    }

    @Override
    public void onSuccess(MsgBean msg) {
        mMsgView.updateList(msg);
    }

    @Override
    public void onYzSuccess(YzBean msg) {
        mMsgView.updateYzList(msg);
    }

    @Override
    public void onError(String msg) {
        mMsgView.showError(msg);
    }
}
