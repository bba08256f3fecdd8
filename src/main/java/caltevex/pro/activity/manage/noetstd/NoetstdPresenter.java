/*
 * Fetches the list payload and posts reminders through the inherited postAsyn helper, passing each
 * success to the attached view only while mView is non-null; it also regroups rows locally by
 * their checkbox flag. attachView passes the view's context to init and then calls
 * setIdialogBool(false).
 */
package caltevex.pro.activity.manage.noetstd;

import java.util.ArrayList;
import java.util.List;

import caltevex.pro.activity.base.Presenter.BasePresenter;
import caltevex.pro.httprequest.http.ParamManager;
import caltevex.pro.mvp.BasePresenterImpl;

public class NoetstdPresenter extends BasePresenterImpl<NoetstdContract.View> {
    @Override
    public void attachView(NoetstdContract.View view) {
        super.attachView(view);
        init(view.getContext());
        setIdialogBool(false);
    }

    public void getNoetstd(String url, int timeBucket) {
        // The caller picks the url, and timeBucket goes out as a decimal string under the key
        // "timeBucket", so 3 is sent as "3".
        postAsyn(ParamManager.getParam(url, user, "timeBucket", timeBucket + ""), new BasePresenter.PostCallback<NoetstdBean>() {
            @Override
            public void onSuccess(NoetstdBean noetstdBean) {
                // The response can arrive after the view has detached, so the null check keeps a
                // late reply from reaching a missing view.
                if (mView != null) {
                    mView.updateList(noetstdBean);
                }
            }
        });
    }

    public void sendReminder(String remindId, String content) {
        // The callback is typed NoetstdBean, but its body is not read; only a successful reply
        // triggers onTxSuccess.
        postAsyn(ParamManager.sendTX("https://api.dental-service.example/api/doctor/brushingNotStandardRemind", user, remindId, content), new BasePresenter.PostCallback<NoetstdBean>() {
            @Override
            public void onSuccess(NoetstdBean noetstdBean) {
                if (mView != null) {
                    mView.onTxSuccess();
                }
            }
        });
    }

    // Moves checked entries of the first list into the second list.
    public void updateList(List<List<NoetstdBean.DataListBean>> mList) {
        // Unchecked rows collect in temp so list 0 can be rebuilt after the loop instead of
        // removing rows while indexing. For example, list 0 of [A checked, B, C checked] appends A
        // and C to list 1 and leaves list 0 as [B].
        List<NoetstdBean.DataListBean> temp = new ArrayList<>();
        for (int i = 0; i < mList.get(0).size(); i++) {
            NoetstdBean.DataListBean data = mList.get(0).get(i);
            if (data.isBoolBox()) {
                mList.get(1).add(data);
            } else {
                temp.add(data);
            }
        }
        // Clear and addAll keep the same inner list object, so anything holding mList.get(0) sees
        // the new contents.
        mList.get(0).clear();
        mList.get(0).addAll(temp);
    }

    public void onError(String error) {
    }
}
