/*
 * Loads the game devices, tracks and validates the device selection, and sends the create or
 * update request for the game creation screen. Every request value comes from the view's getters
 * at send time, so check and creation see the form as it stands when Save is tapped. The selection
 * lives in each item's boolBox flag, which getDeviceIds, getNumber and check all read.
 */
package caltevex.pro.activity.manage.game.creation;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import caltevex.pro.activity.base.Presenter.BasePresenter;
import caltevex.pro.activity.manage.game.device.GameDeviceBean;
import caltevex.pro.activity.manage.game.ranking.GameDeviceRankingBean;
import caltevex.pro.httprequest.http.ParamManager;
import caltevex.pro.mvp.BasePresenterImpl;
import caltevex.pro.util.DateUtil;
import caltevex.pro.util.StrUtil;

public class GameDeviceCreationPresenter extends BasePresenterImpl<GameDeviceCreationContract.View> implements GameDeviceCreationContract.Presenter {
    @Override
    public void attachView(GameDeviceCreationContract.View view) {
        super.attachView(view);
        init(view.getContext());
        setIdialogBool(false);
    }

    /**
     * 获取比赛设备列表
     */
    public void getList(int pageSize) {
        postAsyn(ParamManager.getParam("http://api.example/api/doctor/pageQueryGameDevice", user, "pageSize", "" + pageSize), new BasePresenter.PostCallback<GameDeviceBean>() {
            @Override
            public void onSuccess(GameDeviceBean bean) {
                // Results are dropped if the view detached while the request was pending.
                if (mView != null)
                    mView.updateList(bean);
            }
        });
    }


    /**
     * 创建比赛
     */
    public void creation() {
        // Only selected devices are sent, their ids in list order, joined into one string by
        // StrUtil.toString.
        postAsyn(ParamManager.createGameDevice(
                mView.getUrl(),
                this.user,
                mView.getGameId(),
                mView.getName(),
                mView.getStartTime(),
                mView.getEndTime(),
                mView.getIsShowHighMark(),
                StrUtil.toString(getDeviceIds(mView.getList()))
        ), new BasePresenter.PostCallback<String>() {
            @Override
            public void onSuccess(String bean) {
                if (mView != null)
                    mView.creationSucceed();
            }
        });
    }

    /**
     * 获取选中设备id
     */
    public List getDeviceIds(List<GameDeviceBean.PageFinderVoBean.DataListBean> mList) {
        List<String> mlist = new ArrayList<>();
        // Ids keep the list's order; an empty or fully unchecked list gives an empty result.
        for (GameDeviceBean.PageFinderVoBean.DataListBean data : mList) {
            if (data.isBoolBox()) {
                mlist.add(data.getDeviceId());
            }
        }
        return mlist;
    }

    /**
     * 设置选中
     */
    public void setCheckedBox(List<GameDeviceRankingBean.DataListBean.DeviceVosBean> deviceVos, List<GameDeviceBean.PageFinderVoBean.DataListBean> list) {
        // For each device, the first entry in deviceVos with the same id marks it selected and is
        // then removed, so no other device matches it. The break right after the removal ends the
        // inner loop before it iterates further. Matched entries are removed from the edited
        // game's own list.
        for (GameDeviceBean.PageFinderVoBean.DataListBean bean : list) {
            for (GameDeviceRankingBean.DataListBean.DeviceVosBean dbean : deviceVos) {
                if (bean.getDeviceId().equals(dbean.getDeviceId())) {
                    bean.setBoolBox(true);
                    deviceVos.remove(dbean);
                    break;
                }
            }
        }
    }

    /**
     * 设置选中(默认全选)
     */
    public void setCheckedBoxChecked(List<GameDeviceBean.PageFinderVoBean.DataListBean> list) {
        for (GameDeviceBean.PageFinderVoBean.DataListBean bean : list) {
            bean.setBoolBox(true);
        }
    }

    /**
     * 返回数量
     */
    public String getNumber(List<GameDeviceBean.PageFinderVoBean.DataListBean> mList) {
        int number = 0;
        for (GameDeviceBean.PageFinderVoBean.DataListBean bean : mList) {
            if (bean.isBoolBox())
                number++;
        }
        // When every device is selected the label is a single number, otherwise selected/total: 5
        // of 5 gives "5", 3 of 5 gives "3/5", and an empty list gives "0".
        return number == mList.size() ? number + "" : number + "/" + mList.size();
    }

    /**
     * 验证数据
     */
    public boolean check(List<GameDeviceBean.PageFinderVoBean.DataListBean> mList) {
        // Checks run in order and stop at the first failure, which shows one toast: name, start
        // time, end time, time order, then device count.
        boolean valid = true;
        if (TextUtils.isEmpty(mView.getName())) {
            valid = false;
            showToast("请输入比赛名称");
        } else if (TextUtils.isEmpty(mView.getStartTime())) {
            valid = false;
            showToast("请选择开始时间");
        } else if (TextUtils.isEmpty(mView.getEndTime())) {
            valid = false;
            showToast("请选择结束时间");
        } else if (DateUtil.compareDate(DateUtil.getDateToDay() + " " + mView.getEndTime(), DateUtil.getDateToDay() + " " + mView.getStartTime()) < 0) {
            valid = false;
            showToast("结束时间不能小于开始时间");
        } else {
            List list = getDeviceIds(mList);
            // At least two devices must be selected.
            if (list.size() < 2) {
                valid = false;
                showToast("少于2位客户无法发起比赛哦，再去邀请1位客户吧~");
            }
        }
        return valid;
    }

    @Override
    public void detachView() {
        super.detachView();
    }
}
