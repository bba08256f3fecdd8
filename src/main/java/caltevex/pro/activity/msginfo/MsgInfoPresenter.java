/*
 * Mediates between a message-detail screen (MsgInfoView) and MsgInfoModel. It forwards load and
 * answer requests to the model and passes the model's two success callbacks back to the view. It
 * also watches the problem EditText so the send button's state is checked again on every edit.
 */
package caltevex.pro.activity.msginfo;

import android.content.Context;

import caltevex.pro.util.CheckUtil;
import caltevex.pro.util.EditChangedUtil;

public class MsgInfoPresenter implements EditChangedUtil.EditListener, MsgInfoModel.OnMsgInfoFinishedListener {

    private MsgInfoView mMsgInfoView;
    private MsgInfoModel mMsgInfoModel;
    private EditChangedUtil ecutil;

    public MsgInfoPresenter( Context context ,MsgInfoView mMsgInfoView){
        this.mMsgInfoView = mMsgInfoView;
        mMsgInfoModel = new MsgInfoModel(context,this);
        ecutil = new EditChangedUtil(this);
        // The view's EditText is read right away, so it must exist before the presenter is built.
        mMsgInfoView.getProblemEdit().addTextChangedListener(ecutil);
    }

    public void getMsgInfo(String mid) {
        mMsgInfoModel.getMsgInfo(mid);
    }

    /**
     * The reply text is read from the EditText at call time.
     */
    public void answerProblem(String mid) {
        //调用model层请求回复接口
        mMsgInfoModel.answerProblem(mid,mMsgInfoView.getProblemEdit().getText().toString());
    }


    @Override
    public void onSuccess() {
        mMsgInfoView.answerSuccess();
    }

    @Override
    public void onSuccess(MsgInfoBean infoBean) {
        mMsgInfoView.updateList(infoBean);
    }

    @Override
    public void onChanged() {
        CheckUtil.checkNullChangeBt(mMsgInfoView.getProblemEdit(), mMsgInfoView.getSendButton());
    }
}
