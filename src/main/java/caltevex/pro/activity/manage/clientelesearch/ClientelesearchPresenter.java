/*
 * Sends the search and device-marking requests for Clientelesearch and passes each successful
 * reply's data list back to the view. Each search posts the query text with the current user
 * through ParamManager. Its success callback hands getPageFinderVo().getDataList() to update.
 * addDevice marks the chosen devices with isGameDevice 1 and reports back through addSucceed.
 */
package caltevex.pro.activity.manage.clientelesearch;

import android.text.TextUtils;

import caltevex.pro.activity.base.Presenter.BasePresenter;
import caltevex.pro.activity.manage.client.ClientBean;
import caltevex.pro.activity.manage.family.FamilyBean;
import caltevex.pro.activity.manage.insurance.InsuranceBean;
import caltevex.pro.httprequest.http.ParamManager;
import caltevex.pro.mvp.BasePresenterImpl;

public class ClientelesearchPresenter extends BasePresenterImpl<ClientelesearchContract.View> implements ClientelesearchContract.Presenter {

    @Override
    public void attachView(ClientelesearchContract.View view) {
        super.attachView(view);
        // init needs the view's context, so it runs after super.attachView has stored the view.
        init(view.getContext());
        // Searches run with this flag false. addDevice sets it to true, and it stays true for any
        // later call from this presenter.
        setIdialogBool(false);
    }

    @Override
    public void searchFamily(String familyName) {
        postAsyn(ParamManager.getParam("http://api.dental-service.example/api/doctor/serviceFamilySearch",user,"familyName",familyName),new BasePresenter.PostCallback<FamilyBean>(){
            @Override
            public void onSuccess(FamilyBean data) {
                mView.update(data.getPageFinderVo().getDataList());
            }
        });

    }
    @Override
    public void searchClientele(String memberName) {
        postAsyn(ParamManager.getParam("http://api.dental-service.example/api/doctor/consumerSearch",user,"memberName",memberName),new BasePresenter.PostCallback<ClientBean>(){
            @Override
            public void onSuccess(ClientBean data) {
                mView.update(data.getPageFinderVo().getDataList());
            }
        });
    }

    public void searchDevice(String memberName,int type) {
        // Only page 1 is requested. The caller's mode value is sent as isActivationList, as a
        // string.
        postAsyn(ParamManager.getParam("http://api.dental-service.example/api/doctor/deveiceSearch",user,"memberName",memberName,"isActivationList",type+"","pageNo","1"),new BasePresenter.PostCallback<SearchDeviceBean>(){
            @Override
            public void onSuccess(SearchDeviceBean data) {
                mView.update(data.getPageFinderVo().getDataList());
            }
        });
    }
    public void searchGameDevice(String memberName) {
        // Fixed to isActivationList 0 and isGameDevice 0, so the results can be marked by
        // addDevice, which sends isGameDevice 1.
        postAsyn(ParamManager.getParam("http://api.dental-service.example/api/doctor/deveiceSearch",user,"memberName",memberName,"isActivationList","0","pageNo","1","isGameDevice","0"),new BasePresenter.PostCallback<SearchDeviceBean>(){
            @Override
            public void onSuccess(SearchDeviceBean data) {
                mView.update(data.getPageFinderVo().getDataList());
            }
        });
    }

    public void searchInsurance(String memberName) {
        postAsyn(ParamManager.getParam("http://api.dental-service.example/api/doctor/policyConsumerSearch",user,"memberName",memberName),new BasePresenter.PostCallback<InsuranceBean>(){
            @Override
            public void onSuccess(InsuranceBean data) {
                mView.update(data.getPageFinderVo().getDataList());
            }
        });
    }

    public void addDevice(String deviceIds) {
        setIdialogBool(true);
        postAsyn(ParamManager.getParam("http://api.dental-service.example/api/doctor/identifyIsGameDevice",user,"deviceIds",deviceIds,"isGameDevice","1"),new BasePresenter.PostCallback<String>(){
            @Override
            public void onSuccess(String bean) {
                // Checks the view first, because the screen may have been detached before the
                // reply arrives.
                if(mView!=null)mView.addSucceed();
            }
        });
    }

    public String getName(String name){
        // Both a null and an empty name give the placeholder label; any other name is returned as
        // is.
        return TextUtils.isEmpty(name)?"未激活":name;
    }

}
