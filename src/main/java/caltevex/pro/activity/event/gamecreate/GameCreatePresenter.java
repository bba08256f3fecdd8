/*
 * Runs the contest form's network calls and controls whether the create button is enabled. On
 * attach it listens to the name and note fields, so typing rechecks the form; the activity also
 * calls onChanged after changing the rule or the dates. Three posts fetch the rule list, upload a
 * picture and submit the contest, and each reports back only while a view is set.
 */
package caltevex.pro.activity.event.gamecreate;

import java.util.ArrayList;
import java.util.List;

import caltevex.pro.activity.base.Presenter.BasePresenter;
import caltevex.pro.activity.base.Presenter.PostPresenter;
import caltevex.pro.httprequest.http.ParamManager;
import caltevex.pro.mvp.BasePresenterImpl;
import caltevex.pro.util.CheckUtil;
import caltevex.pro.util.EditChangedUtil;

public class GameCreatePresenter extends BasePresenterImpl<GameCreateContract.View> implements EditChangedUtil.EditListener, GameCreateContract.Presenter {
    private EditChangedUtil ecutil;

    @Override
    public void attachView(GameCreateContract.View mView) {
        super.attachView(mView);
        init(mView.getContext());
        // One listener instance serves both text fields and reports edits back through this
        // presenter.
        ecutil = new EditChangedUtil(this);
        mView.getNameEdit().addTextChangedListener(ecutil);
        mView.getNoteEdit().addTextChangedListener(ecutil);
    }

    @Override
    public void getGameTypeList() {
        postAsyn(ParamManager.getParam("http://api.example/api/doctor/getBrushingActivityRuleList",
                user), new BasePresenter.PostCallback<GameTypeBean>() {
            @Override
            public void onSuccess(GameTypeBean data) {
                if (mView != null) {
                    mView.updateView(data);
                }
            }
        });
    }

    @Override
    public void uploadPic(String path) {
        // Sends the local file path and hands the returned URL string to the view.
        postAsyn("http://files.example/qn_upload", path, new PostPresenter.OnPicFinishedListener() {
            @Override
            public void onSuccess(String url) {
                if (mView != null) {
                    mView.picSuccess(url);
                }
            }
        });
    }

    @Override
    public void createGame() {
        postAsyn(ParamManager.createGame("http://api.example/api/doctor/createBrushingActivity", user),
                new BasePresenter.PostCallback<String>() {
                    @Override
                    public void onSuccess(String data) {
                        if (mView != null) mView.createSuccess();
                    }
                });
    }

    /**
     * Returns false as soon as any of the five checked widgets fails its check, and the note field
     * is not checked; for example, if name, type, members and start pass but end fails, the result
     * is false.
     */
    public boolean checkInfo() {
        boolean state = true;
        List<Boolean> list = new ArrayList<>();
        list.add(CheckUtil.checkNullStr(mView.getNameEdit()));
        list.add(CheckUtil.checkNullStr(mView.getGameType()));
        list.add(CheckUtil.checkNullStr(mView.getClient()));
        list.add(CheckUtil.checkNullStr(mView.getStartTime()));
        list.add(CheckUtil.checkNullStr(mView.getEndTime()));

        for (boolean b : list) {
            if (b == false) {
                state = b;
                break;
            }
        }

        return state;
    }

    @Override
    public void onChanged() {
        // Enables the create button only when checkInfo passes.
        CheckUtil.setBtState(checkInfo(), mView.getNextButton());
    }
}
