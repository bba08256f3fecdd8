/*
 * Fetches the event list for the activity and maps each row's status and type codes to the icons,
 * texts, colors and filtered lists the activity shows. Statuses 0, 1 and 2 and types 1 and 2 are
 * the mapped codes; other values give 0, an empty string, or the default branch in the two list
 * color methods. getGameList is the only network call here, and its result reaches the view only
 * while one is attached.
 */
package caltevex.pro.activity.event.eventlist;

import java.util.ArrayList;
import java.util.List;

import caltevex.pro.R;
import caltevex.pro.activity.base.Presenter.BasePresenter;
import caltevex.pro.httprequest.http.ParamManager;
import caltevex.pro.mvp.BasePresenterImpl;
import caltevex.pro.util.DateUtil;

public class EventListPresenter extends BasePresenterImpl<EventListContract.View> implements EventListContract.Presenter {

    @Override
    public void attachView(EventListContract.View view) {
        super.attachView(view);
        // Runs the base init with the view's context once the view is set.
        init(view.getContext());
    }

    @Override
    public void getGameList(int pageNo) {
        postAsyn(ParamManager.getGameList("http://brushing.example/api/doctor/getDoctorAllBrushingActivityList", user, pageNo), new BasePresenter.PostCallback<EventListBean>() {
            @Override
            public void onSuccess(EventListBean data) {
                // If the view was detached before the response arrived, the result is dropped.
                if (mView != null) mView.updateView(data);
            }
        });

    }

    public int getIconForType(int type){
        int ret = 0;
        switch (type){
            case 1://比赛
                ret = R.drawable.icon_race_bright;
                break;
            case 2://挑战
                ret = R.drawable.icon_challenge;
                break;
        }
        return ret;
    }

    public String getState(EventListBean.DataListBean item){
        String ret = "";
        switch (item.getStatus()){
            case 0:
                ret = "已结束";
                break;
            case 1:
                // Status 1 shows the DateUtil.dateReduction of the current time, formatted as
                // "yyyy-MM-dd HH:mm:ss", against the end time, followed by the ending suffix.
                ret = DateUtil.dateReduction(DateUtil.getDate("yyyy-MM-dd HH:mm:ss", 0), item.getEndTime()) + " 结束";
                break;
            case 2:
                ret = "即将开始";
                break;
        }
        return ret;
    }

    public String getDate(EventListBean.DataListBean item) {
        // Start and end are reformatted to "MM-dd HH:mm" and joined by a fixed separator.
        return DateUtil.strToDate(item.getStartTime(), "MM-dd HH:mm")
                + " 至 "
                + DateUtil.strToDate(item.getEndTime(), "MM-dd HH:mm");
    }

    /**
     * Status 0 gets the value shared by all three color methods, and every other status, including
     * unknown ones, gets the second value.
     */
    public int getListStateColor(EventListBean.DataListBean item) {
        int ret = 0;
        switch (item.getStatus()) {
            case 0:
                ret = 0xffb0b9c2;
                break;
            default:
                ret = 0xff2a2a2a;
                break;
        }
        return ret;
    }

    public int getListNumberStateColor(EventListBean.DataListBean item) {
        int ret = 0;
        switch (item.getStatus()) {
            case 0:
                ret = 0xffb0b9c2;
                break;
            default:
                ret = 0xff00a0e9;
                break;
        }
        return ret;
    }

    /**
     * Unlike the two list colors, an unknown status here returns 0.
     */
    public int getStateColor(EventListBean.DataListBean item){
        int ret = 0;
        switch (item.getStatus()){
            case 0:
                ret = 0xffb0b9c2;
                break;
            case 1:
                ret = 0xffff8c00;
                break;
            case 2:
                ret = 0xff00a0e9;
                break;
        }
        return ret;
    }

    public List<EventListBean.DataListBean> getListToType(int type, List<EventListBean.DataListBean> mList){
        List<EventListBean.DataListBean> temp = new ArrayList<>();
        // Type 0 returns the passed list itself, not a copy. Type 1 over rows of types [1, 2, 1]
        // returns a new list holding the two type-1 beans, which are the same objects.
        if(type != 0){
            for(EventListBean.DataListBean bean:mList) {
                if (bean.getType() == type) temp.add(bean);
            }
            mList = temp;
        }
        return mList;
    }
    public String getTextToType(int type){
        String ret = "";
        switch (type){
            case 1:
                ret = "比赛";
                break;
            case 2:
                ret = "挑战";
                break;
        }
        return ret;
    }
}
