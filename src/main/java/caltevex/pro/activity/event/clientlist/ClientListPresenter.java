/*
 * Fetches a client list from a server, prepares it for an alphabetical list with category filters,
 * and sends requests that add chosen players to an activity or a challenge. getClientList fetches
 * the list and hands it to SortClientsTask. Off the main thread, that task drops members who have
 * already joined, assigns sort letters, sorts, flags section heads and counts categories, then
 * gives both lists to the view. The view's type picks the path: below 100 keeps every client, 100
 * to 199 also removes the member ids the view supplies, and 200 or more fetches nothing. The
 * typeList and number fields are shared state that each count rewrites.
 */
package caltevex.pro.activity.event.clientlist;

import android.os.AsyncTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import caltevex.pro.activity.base.Presenter.BasePresenter;
import caltevex.pro.httprequest.http.ParamManager;
import caltevex.pro.mvp.BasePresenterImpl;
import caltevex.pro.util.GetPinyin;

public class ClientListPresenter extends BasePresenterImpl<ClientListContract.View> implements ClientListContract.Presenter {

    /**
     * Category rows built by initTypeList; the same list instance is refilled on each call and
     * later read by onPostExecute.
     */
    List<ClientTypeBean> typeList = new ArrayList<>();
    /**
     * Per-category counters indexed like type, with index 0 counting every client seen;
     * initTypeList and changeTypeBtState replace it, and it must exist before countByType runs.
     */
    int[] number;
    /**
     * Category labels; their order must match the indexes counted in countByType and switched
     * on in setState.
     */
    String[] type = new String[]{"全部客户", "特别关心", "标准巴氏", "入门巴氏", "圆弧", "正畸", "牙周"};

    @Override
    public void attachView(ClientListContract.View view) {
        super.attachView(view);
        init(view.getContext());
    }

    @Override
    public void getClientList() {
        // With a type of 200 or more nothing is requested, so this call never updates the view.
        if (mView.getType() < 200) {
            postAsyn(ParamManager.getParam("https://api.dental-clinic.example/api/doctor/getBrushingActivityConsumer", user), new BasePresenter.PostCallback<ClientListBean>() {
                @Override
                public void onSuccess(ClientListBean data) {
                    // The view may have detached while the request was in flight.
                    if (mView != null) {
                        if (data.getDataList() != null) {
                            // Sorting and counting run in SortClientsTask so they stay off the
                            // main thread; an empty but non-null list still goes through it and
                            // reaches the view as an empty list with all counts at zero.
                            new SortClientsTask(data.getDataList()).execute();
                        } else {
                            mView.noUser();
                        }
                    }
                }
            });
        }
    }

    /**
     * 添加游戏
     *
     * @param activityId
     * @param playerIds
     */
    public void addGameClient(String activityId, String playerIds) {
        // Same request flow as addChallengeClient, differing only in the endpoint and the
        // parameter builder.
        postAsyn(ParamManager.joinGameInfo("https://api.dental-clinic.example/api/doctor/joinBrushingActivity", user, activityId, playerIds), new BasePresenter.PostCallback<String>() {
            @Override
            public void onSuccess(String data) {
                mView.addSuccess();
            }
        });
    }

    /**
     * 添加客户挑战
     *
     * @param challengeId
     * @param playerIds
     */
    public void addChallengeClient(String challengeId, String playerIds) {
        postAsyn(ParamManager.joinChallengeInfo("https://api.dental-clinic.example/api/doctor/joinBrushingChallenge", user, challengeId, playerIds), new BasePresenter.PostCallback<String>() {
            @Override
            public void onSuccess(String data) {
                mView.addSuccess();
            }
        });
    }

    /**
     * 从所有客户中移除已参与的用户
     *
     * @param mlist
     * @param clientData
     * @return
     */
    public List<ClientListBean.DataListBean> removeGameInfoData(List<String> mlist, List<ClientListBean.DataListBean> clientData) {
        // Builds a new list instead of editing clientData, so the original order is kept; each
        // client is checked against every id in mlist, so duplicate ids do no harm. Example:
        // clients A, B, C with mlist [B] gives [A, C].
        List<ClientListBean.DataListBean> mList = new ArrayList<>();
        for (int j = 0; j < clientData.size(); j++) {
            ClientListBean.DataListBean b = clientData.get(j);
            boolean bool = true;
            for (int i = 0; i < mlist.size(); i++) {
                if (b.getMemberId().equals(mlist.get(i))) {
                    bool = false;
                }
            }
            if (bool) {
                mList.add(b);
            }
        }
        return mList;
    }

    /**
     * 为listSortLetters赋值
     */
    public void filledData(List<ClientListBean.DataListBean> data) {
        for (ClientListBean.DataListBean sortModel : data) {
            //汉字转换成拼音
            String pinyin = GetPinyin.getPinYinHeadChar(sortModel.getMemberName() + "");
            // Only the first head character decides the group; it is uppercased so lower-case
            // letters fall into the same A–Z bucket, and anything else, such as a digit or a
            // symbol, goes to '#'.
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setSortLetters(sortString.toUpperCase());
            } else {
                sortModel.setSortLetters("#");
            }
        }
    }

    /**
     * Assumes data is already sorted: the flag goes on the first item of each run of equal
     * letters, so letters [A, A, B, #] flag positions 0, 2 and 3. Because mStr starts empty the
     * first item is always flagged; flags are only set here, never cleared.
     */
    public void markSectionHeads(List<ClientListBean.DataListBean> data) {
        String mStr = "";
        for (ClientListBean.DataListBean bean : data) {
            if (!bean.getSortLetters().equals(mStr)) {
                mStr = bean.getSortLetters();
                bean.setSortLettersBool(true);
            }
        }
    }

    /**
     * Returns the index of the first item whose letter equals section, or -1 when no item has it;
     * on a sorted list that index is the start of the section.
     */
    public int getPositionForSection(char section, List<ClientListBean.DataListBean> data) {
        for (int i = 0; i < data.size(); i++) {
            ClientListBean.DataListBean str = data.get(i);
            String sortStr = str.getSortLetters();
            char firstChar = sortStr.toUpperCase().charAt(0);
            if (firstChar == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Counts are taken on whatever list is passed, so after a removal they match the list the view
     * shows; the returned list is the typeList field itself.
     */
    public List<ClientTypeBean> initTypeList(List<ClientListBean.DataListBean> data) {
        typeList.clear();
        number = new int[7];
        for (ClientListBean.DataListBean bean : data) {
            countByType(bean);
        }
        for (int i = 0; i < 7; i++) {
            ClientTypeBean mListBean = new ClientTypeBean();
            mListBean.name = type[i];
            mListBean.number = number[i];
            typeList.add(mListBean);
        }
        return typeList;
    }

    /**
     * 按分类统计人数，下标0为全部客户
     *
     * @param bean
     */
    public void countByType(ClientListBean.DataListBean bean) {

        // One client can raise several counters: star 1, brushing sort 4 and care sort 1 increment
        // indexes 0, 1, 2 and 6. A brushing sort outside 1 to 4 counts only toward index 0.
        number[0]++;
        if (bean.getStar() == 1) {//特别关心
            number[1]++;
        }
        if (bean.getBrushingMethodSort() == 4) {//标准巴氏
            number[2]++;
        }
        if (bean.getBrushingMethodSort() == 1) {//入门巴氏
            number[3]++;
        }
        if (bean.getBrushingMethodSort() == 2) {//圆弧
            number[4]++;
        }
        if (bean.getBrushingMethodSort() == 3) {//正畸
            number[5]++;
        }
        if (bean.getCareMethodSort() == 1) {//牙周
            number[6]++;
        }
    }

    /**
     * 根据boolBox 条件 以及布尔值设置
     *
     * @param data
     * @param mtypeList
     */
    public void changeTypeBtState(List<ClientListBean.DataListBean> data, List<ClientTypeBean> mtypeList) {
        // Reuses number for checked clients only, so after this call it no longer holds the totals
        // counted by initTypeList.
        number = new int[7];
        for (ClientListBean.DataListBean bean : data) {
            if (bean.isBoolBox()) {
                countByType(bean);
            }
        }
        for (int i = 0; i < mtypeList.size(); i++) {
            ClientTypeBean type = mtypeList.get(i);
            // A category is selected when all its clients are checked: with 3 clients under index
            // 5 and all 3 checked, 3 == 3 selects it. A category with no clients compares 0 with 0
            // and is selected too. mtypeList may hold at most 7 entries to stay within number.
            if (number[i] == type.number) {
                type.selected = true;
            } else {
                type.selected = false;
            }
        }
    }

    /**
     * Uses the same category tests as countByType, so position n checks or unchecks exactly the
     * clients counted under index n; a position outside 0 to 6 changes nothing.
     */
    public void setState(int position, List<ClientListBean.DataListBean> data, boolean bool) {
        for (ClientListBean.DataListBean bean : data) {
            switch (position) {
                case 0: {//全部
                    bean.setBoolBox(bool);
                    break;
                }
                case 1: {//特别关心
                    if (bean.getStar() == 1) {//特别关心
                        bean.setBoolBox(bool);
                    }
                    break;
                }
                case 2: {//标准巴氏
                    if (bean.getBrushingMethodSort() == 4) {//标准巴氏
                        bean.setBoolBox(bool);
                    }
                    break;
                }
                case 3: {
                    if (bean.getBrushingMethodSort() == 1) {//入门巴氏
                        bean.setBoolBox(bool);
                    }
                    break;
                }
                case 4: {
                    if (bean.getBrushingMethodSort() == 2) {//圆弧
                        bean.setBoolBox(bool);
                    }
                    break;
                }
                case 5: {
                    if (bean.getBrushingMethodSort() == 3) {//正畸
                        bean.setBoolBox(bool);
                    }
                    break;
                }
                case 6: {
                    if (bean.getCareMethodSort() == 1) {//牙周
                        bean.setBoolBox(bool);
                    }
                    break;
                }
            }
        }
    }

    public List<ClientListBean.DataListBean> getSearchList(String s, List<ClientListBean.DataListBean> list) {
        List<ClientListBean.DataListBean> searchlist = new ArrayList<>();
        for (ClientListBean.DataListBean data : list) {
            // Case-sensitive substring match on the name; an empty query matches every client that
            // has a name, and the result holds the same objects as list, not copies.
            if (data.getMemberName() != null && data.getMemberName().indexOf(s) != -1) {
                searchlist.add(data);
            }
        }
        return searchlist;
    }

    public void setSearchBox(ClientListBean.DataListBean item, List<ClientListBean.DataListBean> clientlist) {
        for (ClientListBean.DataListBean data : clientlist) {
            // Copies the check state onto the first client with the same member id and stops, so
            // later entries with that id keep their state.
            if (item.getMemberId().equals(data.getMemberId())) {
                data.setBoolBox(item.isBoolBox());
                return;
            }
        }

    }

    /**
     * 异步处理 数据
     */
    private class SortClientsTask extends AsyncTask<String, Integer, String> {
        /**
         * Replaced by the filtered list when members are removed, so onPostExecute sends the view
         * the list that was actually sorted.
         */
        List<ClientListBean.DataListBean> data;

        public SortClientsTask(List<ClientListBean.DataListBean> data) {
            this.data = data;
        }

        @Override
        protected String doInBackground(String... strings) {
            // Runs on a background thread, so these calls into mView happen off the main thread.
            if (mView.getType() >= 100) {
                data = removeGameInfoData(mView.getMemberIdList(), data);
            }
            // Order matters: sort letters must exist before sorting, and section heads are only
            // right on the sorted list.
            filledData(data);
            Collections.sort(data, new PinyinComparator());
            markSectionHeads(data);
            initTypeList(data);
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            // Runs on the main thread after doInBackground, so the view receives both lists only
            // once all preparation is done.
            mView.updateTypeView(typeList);
            mView.updateClientView(data);
        }
    }

    /**
     * Orders by sort letter with '#' after every letter; equal letters compare as 0, and since
     * Collections.sort is stable they keep their incoming order. Example: B against # gives -1, so
     * B comes first.
     */
    public class PinyinComparator implements Comparator<ClientListBean.DataListBean> {
        @Override
        public int compare(ClientListBean.DataListBean o1, ClientListBean.DataListBean o2) {
            if (o1.getSortLetters().equals(o2.getSortLetters())) {
                return 0;
            } else if (o2.getSortLetters().equals("#")) {
                return -1;
            } else if (o1.getSortLetters().equals("#")) {
                return 1;
            } else {
                return o1.getSortLetters().compareTo(o2.getSortLetters());
            }
        }
    }

}
