/*
 * Presenter for challenge creation: it uploads picture files and posts the challenge, forwarding
 * each result to the attached view only while one is set. It also formats the draft's start and
 * end times as a range for display.
 */
package caltevex.pro.activity.event.challengecreate;

import java.util.Calendar;

import caltevex.pro.activity.base.Presenter.BasePresenter;
import caltevex.pro.activity.base.Presenter.PostPresenter;
import caltevex.pro.activity.event.eventtype.EventType;
import caltevex.pro.httprequest.http.ParamManager;
import caltevex.pro.mvp.BasePresenterImpl;
import caltevex.pro.util.DateUtil;

public class ChallengecreatePresenter extends BasePresenterImpl<ChallengecreateContract.View> implements ChallengecreateContract.Presenter {


    @Override
    public void attachView(ChallengecreateContract.View mView) {
        super.attachView(mView);
        // init runs at attach time so the context, user and error text exist before any request;
        // the view's own context is used.
        init(mView.getContext());
    }


    @Override
    public void uploadPic(String filePath) {
        postAsyn("http://os.upload-host.example/qn_upload", filePath, new PostPresenter.OnPicFinishedListener() {
            @Override
            public void onSuccess(String picNo) {
                if (mView != null) {
                    mView.picSuccess(picNo);
                }
            }
        });
    }


    @Override
    public void createChallenge() {

        // The reply data is parsed as a String and ignored; only reaching the success branch
        // matters.
        postAsyn(ParamManager.createChallenge("http://dos.api-host.example/api/doctor/createBrushingChallenge", user), new BasePresenter.PostCallback<String>() {
            @Override
            public void onSuccess(String s) {
                if (mView != null) {
                    mView.createSuccess();
                }
            }
        });
    }


    /**
     * date1 and date2 only choose the pattern: the same year gives "MM-dd HH:mm", a different year
     * adds yyyy. The text itself always comes from mEvent's start and end times.
     */
    public String getCreateDate(String date1, String date2) {
        Calendar cal_1 = DateUtil.strToCalendar(date1);
        Calendar cal_2 = DateUtil.strToCalendar(date2);
        int spanYear = cal_1.get(Calendar.YEAR) - cal_2.get(Calendar.YEAR);
        if (spanYear == 0) {
            return getDate("MM-dd HH:mm");
        }
        return getDate("yyyy-MM-dd HH:mm");
    }


    public String getDate(String pattern) {
        // Reads EventType.mEvent directly, so the draft must be set when this runs.
        String startDate = DateUtil.strToDate(EventType.mEvent.startTime, pattern);
        String endDate = DateUtil.strToDate(EventType.mEvent.endTime, pattern);
        return startDate + " 至 " + endDate;
    }
}
