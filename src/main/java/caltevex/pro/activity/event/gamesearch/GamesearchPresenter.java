/*
 * Sends name searches and join requests for the game search screen, each posted with the current
 * user through ParamManager, and reports success back to the view. isAdded and markAdded work only
 * on the list the caller passes in, so the view owns the record of who has been added.
 */
package caltevex.pro.activity.event.gamesearch;

import java.util.List;

import caltevex.pro.activity.base.Presenter.BasePresenter;
import caltevex.pro.activity.event.gameinfo.GameInfoBean;
import caltevex.pro.httprequest.http.ParamManager;
import caltevex.pro.mvp.BasePresenterImpl;

public class GamesearchPresenter extends BasePresenterImpl<GamesearchContract.View> implements GamesearchContract.Presenter {
    @Override
    public void attachView(GamesearchContract.View view) {
        super.attachView(view);
        init(view.getContext());
        setIdialogBool(false);
    }

    @Override
    public void search(String str) {
        postAsyn(ParamManager.getParam("http://service.example/api/doctor/activityConsumerSearch", user, "memberName", str), new BasePresenter.PostCallback<GameSearchBean>() {
            @Override
            public void onSuccess(GameSearchBean data) {
                // A null response is dropped and the view keeps its current state.
                if (data != null) mView.updateView(data);
            }
        });
    }


    /**
     * Asks the server to join member playerId to the activity activityId.
     */
    public void joinGame(String activityId, String playerId) {
        postAsyn(ParamManager.joinGameInfo("http://service.example/api/doctor/joinBrushingActivity", user, activityId, playerId), new BasePresenter.PostCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // The reply body is ignored; success only triggers the view's confirmation.
                mView.updateView();
            }
        });
    }

    /**
     * Linear scan with id.equals, so id must be non-null while entries with a null member id
     * simply never match; for ids [a, b] and id "b" it returns true on the second entry.
     */
    public boolean isAdded(String id, List<GameInfoBean.MemberRankVoListBean> gameList) {
        for (GameInfoBean.MemberRankVoListBean data : gameList) {
            if (id.equals(data.getMemberId()))
                return true;
        }
        return false;
    }

    /**
     * Adds a stub entry that holds only the member id, enough for isAdded to match.
     */
    public void markAdded(String id, List<GameInfoBean.MemberRankVoListBean> gameList) {
        // No duplicate check here; the view calls this only for rows isAdded reported as not
        // added.
        GameInfoBean.MemberRankVoListBean mdata = new GameInfoBean.MemberRankVoListBean();
        mdata.setMemberId(id);
        gameList.add(mdata);
    }
}
