/*
 * Sends the activation list's requests and marks its date headers. getClient fetches one page into
 * updateList, and addDevice submits the ticked device ids as game devices and reports through
 * addSucceed.
 */
package caltevex.pro.activity.manage.activated;

import java.util.List;

import caltevex.pro.activity.base.Presenter.BasePresenter;
import caltevex.pro.httprequest.http.ParamManager;
import caltevex.pro.mvp.BasePresenterImpl;
import caltevex.pro.util.DateUtil;

public class ActivatedPresenter extends BasePresenterImpl<ActivatedContract.View> implements ActivatedContract.Presenter{
        @Override
        public void attachView(ActivatedContract.View view) {
            super.attachView(view);
            init(view.getContext());
            setIdialogBool(false);
        }
    /**
     * 获取激活 & 游戏机 (int pageNo, int firmwareVersion, String isGameDevice)
     */
    public void getClient(int pageNo, int firmwareVersion, String isGameDevice){
        // Each call sets the flag itself, because addDevice switches it to true on the same
        // presenter.
        setIdialogBool(false);
        postAsyn(ParamManager.getParam("http://api.dental-clinic.example/api/doctor/pageQueryActivationConsumer", user,"pageNo",""+pageNo,"firmwareVersion",""+firmwareVersion,"isGameDevice",isGameDevice), new BasePresenter.PostCallback<ActivatedBean>() {
            @Override
            public void onSuccess(ActivatedBean bean) {
                // Replies reach the screen only while mView is non-null.
                if (mView!=null)
                    mView.updateList(bean);
            }
        });
    }
    public void addDevice(String deviceIds){
        setIdialogBool(true);
        postAsyn(ParamManager.getParam("http://api.dental-clinic.example/api/doctor/identifyIsGameDevice", user,"deviceIds",deviceIds,"isGameDevice","1"), new BasePresenter.PostCallback<String>() {
            @Override
            public void onSuccess(String bean) {
                if (mView!=null)
                    mView.addSucceed();
            }
        });
    }
        @Override
        public void detachView() {
            super.detachView();
        }
        /**
         * Clears every flag, then flags each item whose day differs from the one before it, so
         * rerunning over the whole list after each page stays correct. For days A, A, B, A the
         * flags come out true, false, true, true. A null time first becomes the fixed unknown-time
         * text.
         */
        public void getDateIndex(List<ActivatedBean.PageFinderVoBean.DataListBean> mList){
            String temp="";
            for (ActivatedBean.PageFinderVoBean.DataListBean md:mList) {
                md.setDateBoolean(false);
                if (md.getDeviceActivationTime()==null)md.setDeviceActivationTime("激活时间未知");
                String date=getDate(md.getDeviceActivationTime());
                if (!date.equals(temp)){
                    temp = date;
                    md.setDateBoolean(true);
                }
            }
        }
    /**
     * getDateIndex groups items by these yyyy-MM-dd strings.
     */
    public String getDate(String date){
        return DateUtil.strToDate(date,"yyyy-MM-dd");
    }
    }
