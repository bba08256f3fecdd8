/*
 * Fetches a match's detail and derives display values from it for GameinfoActivity. getGameInfo
 * posts the id and index; on success, while a view is attached, it first recomputes type and
 * rankedCount in countRanked and then hands the result to the view. The remaining methods are
 * helpers that map a member's sync flag and status to ranking text and colors, build the extras
 * for the add-people screen, and pick the hint text from type and the match status. isUnranked,
 * getOrderNum and getStatusColor treat a member who is unsynced or has status 1 as unranked.
 */
package caltevex.pro.activity.event.gameinfo;

import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import caltevex.pro.activity.base.Presenter.BasePresenter;
import caltevex.pro.httprequest.http.ParamManager;
import caltevex.pro.mvp.BasePresenterImpl;

public class GameinfoPresenter extends BasePresenterImpl<GameinfoContract.View>
        implements GameinfoContract.Presenter {

    /**
     * type and rankedCount are recalculated on each successful response by countRanked and are
     * read by the activity while binding.
     */
    public int type, rankedCount;

    @Override
    public void attachView(GameinfoContract.View view) {
        super.attachView(view);
        init(view.getContext());
    }

    @Override
    public void getGameInfo(String id, int index) {
        postAsyn(ParamManager.getGameInfo("http://api.host.example/api/doctor/getBrushingActivityDetails", user, id, index), new BasePresenter.PostCallback<GameInfoBean>() {
            @Override
            public void onSuccess(GameInfoBean result) {
                // A response that arrives after the view is detached is dropped without updating
                // type or rankedCount.
                if (mView != null) {
                    // countRanked must run before updateView, because showNoRankHint and setList
                    // read type and rankedCount.
                    countRanked(result);
                    mView.updateView(result);
                }
            }
        });
    }

    public boolean isUnranked(GameInfoBean.MemberRankVoListBean item) {
        // True when the member is unsynced (isSyn 0) or has left (status 1).
        return item.getIsSyn() == 0 || item.getStatus() == 1 ? true : false;
    }

    public String getOrderNum(GameInfoBean.MemberRankVoListBean item) {
        // Returns the order number as text only for synced members who have not left, and "--" for
        // everyone else.
        return item.getIsSyn() != 0 && item.getStatus() != 1 ? item.getOrderNum() + "" : "--";
    }

    public int getStatusColor(GameInfoBean.MemberRankVoListBean item) {
        // A dark color marks ranked members; unsynced or departed members get the lighter grey.
        return item.getIsSyn() != 0 && item.getStatus() != 1 ? 0xff2a2a2a : 0xffb0b9c2;
    }

    public int getNameColor(GameInfoBean.MemberRankVoListBean item) {
        // Only a departed member's name is greyed out.
        return item.getStatus() == 1 ? 0xffb0b9c2 : 0xff2a2a2a;
    }

    public int getAddType(GameInfoBean data) {
        // isAllCustomer 0 maps to 100 and any other value to 200; the activity passes this as the
        // "type" extra.
        return data.getIsAllCustomer() == 0 ? 100 : 200;
    }

    public List<String> getMemberIdList(GameInfoBean data) {
        List<String> mList = new ArrayList<>();
        List<GameInfoBean.MemberRankVoListBean> gameInfoData = data.getMemberRankVoList();
        // Ids are kept in response order and include departed and unsynced members.
        for (int i = 0; i < gameInfoData.size(); i++) {
            mList.add(gameInfoData.get(i).getMemberId());
        }
        return mList;
    }

    // Counts ranked members and sets type: 1 = nobody synced, 2 = everybody left, 3 = nobody ranked
    public void countRanked(GameInfoBean data) {
        if (data.getMemberRankVoList() != null) {
            // Both values are reset for each non-null list. A null list keeps the previous
            // response's values.
            type = 0;
            rankedCount = 0;
            int sync = 0, exit = 0;
            for (GameInfoBean.MemberRankVoListBean item : data.getMemberRankVoList()) {
                if (item.getIsSyn() == 0) {
                    sync++;
                }
                if (item.getStatus() == 1) {
                    exit++;
                }
                // Only members who are still in the match and synced count towards rankedCount.
                if (item.getStatus() == 0 && item.getIsSyn() == 1) {
                    rankedCount++;
                }
            }
            // Everybody left overrides nobody synced; nobody ranked applies only when neither does.
            if (sync == data.getMemberRankVoList().size()) {
                type = 1;
            }
            if (exit == data.getMemberRankVoList().size()) {
                type = 2;
            }
            if (rankedCount == 0 && type == 0) {
                type = 3;
            }
        }
    }

    public void showNoRankHint(GameInfoBean data,TextView text) {
        // Type 0 means some member is ranked, so the hint is hidden.
        if (type > 0) {
            if (type == 1 || type == 2 || type == 3) {
                // Status 0 shows the no-ranking hint for types 1 to 3. For status 1 or 2, type 2
                // shows the invite hint and type 1 hides the text, while type 3 leaves its
                // visibility unchanged.
                if (data.getStatus() == 0) {
                    text.setVisibility(View.VISIBLE);
                    text.setText("本场比赛未产生排名，重新创建一个比赛吧~");
                }
                if (data.getStatus() == 1 && type == 2) {
                    text.setVisibility(View.VISIBLE);
                    text.setText("比赛房间暂无参赛者，点击右上角邀请其他客户吧");
                }
                if (data.getStatus() == 1 && type == 1) {
                    text.setVisibility(View.GONE);
                }
                if (data.getStatus() == 2 && type == 2) {
                    text.setVisibility(View.VISIBLE);
                    text.setText("比赛房间暂无参赛者，点击右上角邀请其他客户吧");
                }
                if (data.getStatus() == 2 && type == 1) {
                    text.setVisibility(View.GONE);
                }
            }
        } else {
            text.setVisibility(View.GONE);
        }

    }
}
