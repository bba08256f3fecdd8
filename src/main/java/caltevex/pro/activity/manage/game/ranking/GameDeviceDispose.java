/*
 * Rebuilds the device rows of one time slot in a ranking bean from the bean's device records. For
 * each device row in the slot, getNewDeviceVo gathers a fresh copy for every record with the same
 * device id whose brushing time falls within the slot's start and end. If no record matches, it
 * produces one placeholder row with time "--" and score -1. disposeData then keeps either only
 * each device's best row or all of them, depending on the slot's isShowHighMark. It sorts the rows
 * by descending score and swaps them into the slot's existing list.
 */
package caltevex.pro.activity.manage.game.ranking;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import caltevex.pro.util.DateUtil;

public class GameDeviceDispose {

    /**
     * 处理数据
     */
    public void disposeData(GameDeviceRankingBean bean, int index) {
        // With no device records the slot is left exactly as it was, unsorted and without
        // placeholders.
        if (bean.getDeviceRecordList().size() != 0) {
            List<GameDeviceRankingBean.DataListBean.DeviceVosBean> newList = new ArrayList<>();
            int isShowHighMark = bean.getDataList().get(index).getIsShowHighMark();
            //获得当前的时间段数据
            GameDeviceRankingBean.DataListBean dataBean = bean.getDataList().get(index);
            //获得当前时间段数据设备运行情况
            List<GameDeviceRankingBean.DataListBean.DeviceVosBean> mList = dataBean.getDeviceVos();
            for (int j = 0; j < mList.size(); j++) {
                //获得新的设备数据
                List<GameDeviceRankingBean.DataListBean.DeviceVosBean> temp = getNewDeviceVo(dataBean, mList.get(j), bean.getDeviceRecordList());
                // isShowHighMark 0 keeps one row per device. temp is never empty, because
                // getNewDeviceVo adds a placeholder when nothing matches, so Collections.max
                // always has a candidate. Among equal top scores, max keeps the earliest.
                if (isShowHighMark == 0) {//显示最高分
                    newList.add(Collections.max(temp, new ScoreComparator()));
                } else {
                    newList.addAll(temp);
                }
            }
            // Sorting puts high scores first and placeholder rows (-1) last. The sort is stable,
            // so equal scores keep their collection order.
            Collections.sort(newList, new HighScoreFirstComparator());//排序
            //将处理好的数据清空，并重新赋值
            bean.getDataList().get(index).getDeviceVos().clear();
            bean.getDataList().get(index).getDeviceVos().addAll(newList);
        }
    }

    /**
     * 设备排序类
     */
    public class HighScoreFirstComparator implements Comparator<GameDeviceRankingBean.DataListBean.DeviceVosBean> {
        public int compare(GameDeviceRankingBean.DataListBean.DeviceVosBean vo1, GameDeviceRankingBean.DataListBean.DeviceVosBean vo2) {
            // Reversed order: vo1 at 80 and vo2 at 95 returns 1, so 95 sorts ahead of 80.
            return vo1.getScore() < vo2.getScore() ? 1 : vo1.getScore() == vo2.getScore() ? 0 : -1;
        }
    }

    /**
     * 获得最高分的设备数据
     */
    public class ScoreComparator implements Comparator<GameDeviceRankingBean.DataListBean.DeviceVosBean> {
        public int compare(GameDeviceRankingBean.DataListBean.DeviceVosBean vo1, GameDeviceRankingBean.DataListBean.DeviceVosBean vo2) {
            // Ascending order, so Collections.max returns the highest score.
            return vo1.getScore() > vo2.getScore() ? 1 : vo1.getScore() == vo2.getScore() ? 0 : -1;
        }
    }

    /**
     * 获得新的设备信息
     */
    public List<GameDeviceRankingBean.DataListBean.DeviceVosBean> getNewDeviceVo(GameDeviceRankingBean.DataListBean bean, GameDeviceRankingBean.DataListBean.DeviceVosBean vosBean, List<GameDeviceRankingBean.DeviceRecordListBean> deviceRecordList) {
        // vosBean itself is overwritten with each match's time and score and then copied. Without
        // the copy, every entry would be the same object holding only the last record. After the
        // call, vosBean keeps the last match or the placeholder values.
        List<GameDeviceRankingBean.DataListBean.DeviceVosBean> tempList = new ArrayList<>();
        for (int k = 0; k < deviceRecordList.size(); k++) {//遍历信息
            GameDeviceRankingBean.DeviceRecordListBean recBean = deviceRecordList.get(k);
            boolean dateBool = DateUtil.getDayIsTwoDate(recBean.getBrushTeethTime(), bean.getStartTime(), bean.getEndTime());
            if (recBean.getDeviceId().equals(vosBean.getDeviceId()) && dateBool) {
                vosBean.setTime(recBean.getBrushTeethTime());
                vosBean.setScore(recBean.getOverallScore());
                //新的数据对象
                tempList.add(getNewVosBean(vosBean));
            }
        }

        // The placeholder row is what the adapter shows as "--" and "未同步", because its score is
        // negative.
        if (tempList.size() == 0) {
            //不存在的话添加默认的数据
            vosBean.setTime("--");
            vosBean.setScore(-1);
            tempList.add(getNewVosBean(vosBean));
        }
        return tempList;
    }

    /**
     * 新的数据对象
     */
    public GameDeviceRankingBean.DataListBean.DeviceVosBean getNewVosBean(GameDeviceRankingBean.DataListBean.DeviceVosBean vosBean) {
        // Only these seven fields are carried over; any other field of the new row keeps its
        // default.
        GameDeviceRankingBean.DataListBean.DeviceVosBean bean = new GameDeviceRankingBean.DataListBean.DeviceVosBean();
        bean.setMemberHeadPic(vosBean.getMemberHeadPic());
        bean.setName(vosBean.getName());
        bean.setDeviceId(vosBean.getDeviceId());
        bean.setIsRemark(vosBean.getIsRemark());
        bean.setStar(vosBean.getStar());
        bean.setTime(vosBean.getTime());
        bean.setScore(vosBean.getScore());
        return bean;
    }
}
