/*
 * Sends this conversation's requests and passes each successful response to one view callback: the
 * list goes to update, a sent message to answerSuccess, a referral choice to txSuccess. Every
 * request uses the inherited user and the view's id. It also watches the message box so that the
 * send button follows its text.
 */
package caltevex.pro.activity.manage.yazhou;

import android.text.TextUtils;

import caltevex.pro.activity.base.Presenter.BasePresenter;
import caltevex.pro.httprequest.http.ParamManager;
import caltevex.pro.mvp.BasePresenterImpl;
import caltevex.pro.util.CheckUtil;
import caltevex.pro.util.EditChangedUtil;

public class YZPresenter extends BasePresenterImpl<YZContract.View> implements YZContract.Presenter, EditChangedUtil.EditListener {

    private EditChangedUtil ecutil;

    @Override
    public void attachView(YZContract.View view) {
        super.attachView(view);
        // The text watcher is attached here, so the view's edit text must already be bound when
        // the view is attached.
        init(view.getContext());
        ecutil = new EditChangedUtil(this);
        mView.getProblemEdit().addTextChangedListener(ecutil);
    }

    public void getYZList(int pageNo) {
        // Only onSuccess is overridden, so the view is called back only when a request succeeds.
        postAsyn(ParamManager.getYZXQ("https://dos.dental-service.example/api/doctor/getDentalMethodMsgDetailsList",
                user, pageNo, mView.getId()), new BasePresenter.PostCallback<YZBean>() {
            @Override
            public void onSuccess(YZBean bean) {
                mView.update(bean);
            }
        });
    }

    public void sendYZMsg() {
        postAsyn(ParamManager.sendYZMsg("https://dos.dental-service.example/api/doctor/addDentalMethodMsg",
                user, mView.getId(), mView.getProblemEdit().getText().toString()), new BasePresenter.PostCallback<String>() {
            @Override
            public void onSuccess(String bean) {
                mView.answerSuccess();
            }
        });
    }

    public void sendReturnVisit(int isReturnVisit) {
        postAsyn(ParamManager.sendYZFZ("https://dos.dental-service.example/api/doctor/sendReturnVisitMsg",
                user, mView.getId(), isReturnVisit), new BasePresenter.PostCallback<String>() {
            @Override
            public void onSuccess(String bean) {
                mView.txSuccess();
            }
        });
    }


    @Override
    public void onChanged() {
        // Runs on every text change and passes the edit box and the send button to the check.
        CheckUtil.checkNullChangeBt(mView.getProblemEdit(), mView.getSendButton());
    }

    public String getName(YZBean.DoctorConsumerVoBean bean) {
        // Prefers the remark, then the member name, then a fixed fallback; for example an empty
        // remark and the name "A" give "A".
        return TextUtils.isEmpty(bean.getMemberRemarks())
               ? TextUtils.isEmpty(bean.getMemberName()) ? "未命名" : bean.getMemberName()
               : bean.getMemberRemarks();
    }
}
