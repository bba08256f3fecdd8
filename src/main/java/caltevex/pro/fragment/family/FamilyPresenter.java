/*
 * Fetches the statistics from the server and caches each reply as JSON in shared preferences. For
 * the family counts it then asks the attached view to redraw.
 */
package caltevex.pro.fragment.family;

import com.alibaba.fastjson.JSON;

import caltevex.pro.activity.base.Presenter.BasePresenter;
import caltevex.pro.fragment.me.MeBean;
import caltevex.pro.httprequest.http.ParamManager;
import caltevex.pro.mvp.BasePresenterImpl;
import caltevex.pro.util.SharedPreferenceUtil;

public class FamilyPresenter extends BasePresenterImpl<FamilyContract.View> implements FamilyContract.Presenter {

    @Override
    public void attachView(FamilyContract.View view) {
        super.attachView(view);
        init(view.getContext());
        setIdialogBool(false);
    }

    @Override
    public void error(String des) {
        // The view may already be detached when a reply arrives.
        if (mView != null) {
            mView.showError(des);
        }
    }

    public void getFamily() {
        postAsyn(ParamManager.getParam("https://dos.dental-service.example/api/doctor/getCustomerStatistics", user), new BasePresenter.PostCallback<FamilyBean>() {
            @Override
            public void onSuccess(FamilyBean result) {
                // Must be written before updateView, which reads this cache rather than its
                // argument.
                SharedPreferenceUtil.put(mContext,"FamilyBean", JSON.toJSON(result).toString());
                if (mView != null) {
                    mView.updateView(result);
                }
            }
        });
    }

    public void getMe() {
        postAsyn(ParamManager.getParam("https://dos.dental-service.example/api/doctor/getMyCustomerStatistics", user), new BasePresenter.PostCallback<MeBean>() {
            @Override
            public void onSuccess(MeBean result) {
                // Only cached under MeBean; nothing here updates the view.
                SharedPreferenceUtil.put(mContext,"MeBean", JSON.toJSON(result).toString());
            }
        });
    }

    @Override
    public void detachView() {
        super.detachView();
    }
}
