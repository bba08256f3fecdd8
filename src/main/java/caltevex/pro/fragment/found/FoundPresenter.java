/*
 * Loads the discovery screen data and supplies display values derived from it. getFoundMainList
 * posts the request, stores the reply as JSON in SharedPreferences under "FoundBean", and asks the
 * attached view to redraw from that copy. The remaining methods map the activity's status and type
 * codes to label text, colour and icon, and format its time range. attachView passes the view's
 * context to init before any fetch is made.
 */
package caltevex.pro.fragment.found;

import com.alibaba.fastjson.JSON;

import caltevex.pro.R;
import caltevex.pro.activity.base.Presenter.BasePresenter;
import caltevex.pro.httprequest.http.ParamManager;
import caltevex.pro.mvp.BasePresenterImpl;
import caltevex.pro.util.DateUtil;
import caltevex.pro.util.SharedPreferenceUtil;

public class FoundPresenter extends BasePresenterImpl<FoundContract.View> implements FoundContract.Presenter {

    @Override
    public void attachView(FoundContract.View view) {
        super.attachView(view);
        setIdialogBool(false);
        init(view.getContext());
    }

    @Override
    public void getFoundMainList() {
        // Posts with the current user as parameters. Only a success callback is supplied, so a
        // failed request leaves the cached data as it was.
        postAsyn(ParamManager.getParam("http://dos.clinic.example/api/doctor/getDoctorActivityHome",user), new BasePresenter.PostCallback<FoundBean>() {
            @Override
            public void onSuccess(FoundBean data) {
                // The cache is written before the view is told, because updateView reads it back
                // instead of taking the data directly.
                SharedPreferenceUtil.put(mContext, "FoundBean", JSON.toJSON(data).toString());
                // The view may have detached while the request was in flight.
                if (mView != null) mView.updateView();
            }
        });
    }

    /**
     * An unknown status code yields an empty label.
     */
    public String getState(int status){
        String state="";
        switch (status){
            case 0:state="已结束";
                break;
            case 1:state="进行中";
                break;
            case 2:state="未开始";
                break;

            default:
                break;
        }
        return state;
    }

    /**
     * Colours are ARGB with full alpha; an unknown status gives 0, which is fully transparent.
     */
    public int getStateColor(int status){
        int color = 0;
        switch (status){
            case 0:color = 0xffb0b9c2;
                break;
            case 1:color = 0xffff8c00;
                break;
            case 2:color = 0xff00a0e9;
                break;

            default:
                break;
        }
        return color;
    }

    /**
     * Types other than 1 and 2 return 0, which the fragment passes to setBackgroundResource to
     * clear the background.
     */
    public int getIconForType(int type){

        int icon = 0;
        switch (type){
            case 1:icon = R.drawable.icon_race_bright;
                break;
            case 2:icon = R.drawable.icon_challenge;
                break;
            default:
                break;
        }

        return icon;
    }

    /**
     * Both ends use month-day hour:minute with no year, joined by a separator.
     */
    public String getDate(FoundBean.BrushingActivityBean brushingActivity) {

        return DateUtil.strToDate(brushingActivity.getStartTime(), "MM-dd HH:mm") + " 至 "
                + DateUtil.strToDate(brushingActivity.getEndTime(), "MM-dd HH:mm");
    }
}
