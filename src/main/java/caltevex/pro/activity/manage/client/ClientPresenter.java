/*
 * Sends the client-list and family-remark requests for ClientActivity and maps brushing levels to
 * labels and colours. The request methods post asynchronously and report back through the view
 * callbacks, but only while a view is still attached. Errors are passed to the base presenter,
 * then to the view's onError. The static mappings are used by the list adapter.
 */
package caltevex.pro.activity.manage.client;

import android.graphics.Color;

import caltevex.pro.activity.base.Presenter.BasePresenter;
import caltevex.pro.httprequest.http.ParamManager;
import caltevex.pro.mvp.BasePresenterImpl;

public class ClientPresenter extends BasePresenterImpl<ClientContract.View> implements ClientContract.Presenter {

    @Override
    public void attachView(ClientContract.View view) {
        super.attachView(view);
        // init needs the view's context, so attachView must run before any request.
        init(view.getContext());
        setIdialogBool(false);
    }

    public void getClient(String url, int pageNo, String familyId) {
        postAsyn(ParamManager.getClientList(url, user, pageNo, familyId), new BasePresenter.PostCallback<ClientBean>() {
            @Override
            public void onSuccess(ClientBean data) {
                // The response can arrive after detachView, so a missing view skips the update.
                if (mView != null) {
                    mView.updateList(data);
                }
            }
        });
    }

    public void setRemark(String familyId, String remark) {
        // The response body is ignored; success alone tells the view to apply its locally held
        // remark.
        postAsyn(ParamManager.setFamilyBz("http://api.clinic.example/api/doctor/updateFamilyRemark", user, familyId, remark), new BasePresenter.PostCallback<ClientBean>() {

            @Override
            public void onSuccess(ClientBean data) {
                if (mView != null) {
                    mView.updateSucceed();
                }
            }
        });
    }

    @Override
    public void error(String error) {
        super.error(error);
        if (mView != null) {
            mView.onError(error);
        }
    }

    /**
     * Maps levels 3 down to 0 to ratings from 优秀 down to 较差; any other value gives an empty label.
     */
    public static String getBrush(int brush) {
        String label = "";
        switch (brush) {
            case 3:
                label = "优秀";
                break;
            case 2:
                label = "很好";
                break;
            case 1:
                label = "一般";
                break;
            case 0:
                label = "较差";
                break;
        }
        return label;
    }

    /**
     * Levels 3 and 2 share one colour; any value outside 0 to 3 stays transparent.
     */
    public static int getBrushColor(int brush) {
        int color = Color.TRANSPARENT;
        switch (brush) {
            case 3:
                color = Color.parseColor("#99e902");
                break;
            case 2:
                color = Color.parseColor("#99e902");
                break;
            case 1:
                color = Color.parseColor("#ffc026");
                break;
            case 0:
                color = Color.parseColor("#ef4049");
                break;
        }
        return color;
    }


    @Override
    public void detachView() {
        super.detachView();
    }

}
