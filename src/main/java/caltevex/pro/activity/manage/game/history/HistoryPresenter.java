/*
 * Fetches game history for a month or a single day and turns active-day date strings into
 * day-of-month numbers for the calendar markers.
 */
package caltevex.pro.activity.manage.game.history;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import caltevex.pro.activity.base.Presenter.BasePresenter;
import caltevex.pro.httprequest.http.ParamManager;
import caltevex.pro.mvp.BasePresenterImpl;
import caltevex.pro.util.DateUtil;

public class HistoryPresenter extends BasePresenterImpl<HistoryContract.View> implements HistoryContract.Presenter {
    @Override
    public void attachView(HistoryContract.View view) {
        super.attachView(view);
        init(view.getContext());
        setIdialogBool(false);
    }

    /**
     * The month and day queries each send only the date and pass the raw JSON string to updateList
     * unparsed.
     */
    public void getMonthList(String date) {
        postAsyn(ParamManager.getParam("http://service.example/api/doctor/getBrushingOfflineGameHistoryList", user, "date", date), new BasePresenter.PostCallback<String>() {
            @Override
            public void onSuccess(String bean) {
                if (mView != null) mView.updateList(bean);
            }
        });
    }

    public void getDayList(String date) {
        postAsyn(ParamManager.getParam("http://service.example/api/doctor/getBrushingOfflineGameList", user, "date", date), new BasePresenter.PostCallback<String>() {
            @Override
            public void onSuccess(String bean) {
                if (mView != null) mView.updateList(bean);
            }
        });
    }

    /**
     * Each entry gets a midnight time appended so DateUtil.strToCalendar can parse it, and only
     * its day of month is kept, in input order with duplicates kept; e.g. an entry for the 15th
     * yields 15.
     */
    public List getDaysHasThingList(List<String> activeDaysArry) {
        List<Integer> daysHasThingList = new ArrayList<>();
        for (String str : activeDaysArry) {
            Calendar calendar = DateUtil.strToCalendar(str + " 00:00:00");
            int day = calendar.get(Calendar.DAY_OF_MONTH);//日
            daysHasThingList.add(day);
        }
        return daysHasThingList;
    }
    /**
     * Pads to two digits for getDate: 7 becomes "07", 12 stays "12", and any negative value
     * becomes "01".
     */
    public String twoDigits(int value) {
        return value < 0 ? "01" : value < 10 ? "0" + value : value + "";
    }
    @Override
    public void detachView() {
        super.detachView();
    }
}
