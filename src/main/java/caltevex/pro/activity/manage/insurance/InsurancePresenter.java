/*
 * Fetches pages of policy records for the inherited user and normalises each row's start time into
 * a date string before passing the page to the view. It also flags the rows where a new date
 * begins.
 */
package caltevex.pro.activity.manage.insurance;

import java.util.List;

import caltevex.pro.activity.base.Presenter.BasePresenter;
import caltevex.pro.httprequest.http.ParamManager;
import caltevex.pro.mvp.BasePresenterImpl;
import caltevex.pro.util.DateUtil;

public class InsurancePresenter extends BasePresenterImpl<InsuranceContract.View> implements InsuranceContract.Presenter {

    @Override
    public void attachView(InsuranceContract.View view) {
        super.attachView(view);
        init(view.getContext());
        setIdialogBool(false);
    }

    public void getClient(int pageNo) {
        postAsyn(ParamManager.getClientList("https://api.dental.example/api/doctor/pageQueryPolicyConsumer", user,
                pageNo, ""), new BasePresenter.PostCallback<InsuranceBean>() {
            @Override
            public void onSuccess(InsuranceBean data) {
                // The view may detach before the response arrives, and this check avoids calling
                // into it.
                if (mView != null){
                    getDateIndex(data.getPageFinderVo().getDataList());
                    mView.updateList(data);
                }
            }
        });

    }

    /***
     * 格式化开始日期，并标记每个日期分组的第一项
     * @param list
     */
    public void getDateIndex(List<InsuranceBean.PageFinderVoBean.DataListBean> list) {
        // Starts empty on each call, so the first row of every fetched page is flagged even when
        // it shares a date with the previous page's last row.
        String lastDate = "";
        for (InsuranceBean.PageFinderVoBean.DataListBean d : list) {
            // A missing start time gets a fixed placeholder, so the equals check below does not
            // meet null and such rows group together.
            if (d.getPolicyStarttime() == null)
                d.setPolicyStarttime("激活时间未知");
            else
                d.setPolicyStarttime(DateUtil.strToDate(d.getPolicyStarttime(), "yyyy-MM-dd"));
            // Each row is compared only with the one before it. With days A, A, B, the first and
            // third rows get the flag and the second is left unchanged.
            if (!d.getPolicyStarttime().equals(lastDate)) {
                lastDate = d.getPolicyStarttime();
                d.setDateBoolean(true);
            }
        }
    }


}
