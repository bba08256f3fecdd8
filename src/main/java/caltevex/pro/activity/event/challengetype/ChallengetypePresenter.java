/*
 * Loads the challenge templates for the selection screen and maps a template type to its section
 * position, icon and label. getTemplate posts the user to the template endpoint and passes only
 * the bean's data list to the view. The other methods are pure lookups that the activity's adapter
 * calls for each row it binds.
 */
package caltevex.pro.activity.event.challengetype;

import java.util.List;

import caltevex.pro.R;
import caltevex.pro.activity.base.Presenter.BasePresenter;
import caltevex.pro.httprequest.http.ParamManager;
import caltevex.pro.mvp.BasePresenterImpl;

public class ChallengetypePresenter extends BasePresenterImpl<ChallengetypeContract.View> implements ChallengetypeContract.Presenter {
    @Override
    public void attachView(ChallengetypeContract.View view) {
        super.attachView(view);
        init(view.getContext());

    }

    public void getTemplate() {
        postAsyn(ParamManager.getParam("https://api.example/api/doctor/getBrushingChallengeTemplateList", user), new BasePresenter.PostCallback<ChallengeTypeBean>() {
            @Override
            public void onSuccess(ChallengeTypeBean data) {
                // Only the inner data list reaches the view; the wrapping bean is dropped.
                mView.updateView(data.getDataList());
            }
        });
    }

    /**
     * Returns the first index that has the same type as the given row. With types [0,0,1,2],
     * position 1 gives 0, so grouping depends on rows of one type being next to each other. The -1
     * result is reached only when position itself does not match, which cannot happen for a valid
     * position.
     */
    public int getPositionForSection(int position, List<ChallengeTypeBean.DataListBean> data) {
        int section = data.get(position).getType();
        for (int i = 0; i < data.size(); i++) {
            int type = data.get(i).getType();
            if (type == section) {
                return i;
            }
        }
        return -1;
    }

    public int getIcon(int id) {
        // Types other than 0, 1 and 2 return 0 here, and getTypeName returns an empty string for
        // them.
        int draw = 0;
        switch (id) {
            case 0:
                draw = R.drawable.icon_challenge_bass;
                break;
            case 1:
                draw = R.drawable.icon_challenge_fones;
                break;
            case 2:
                draw = R.drawable.icon_challenge_daynight;
                break;
        }
        return draw;
    }

    public String getTypeName(int id) {
        String typeName = "";
        switch (id) {
            case 0:
                typeName = "巴氏挑战";
                break;
            case 1:
                typeName = "圆弧挑战";
                break;
            case 2:
                typeName = "早晚刷牙挑战";
                break;
        }
        return typeName;
    }
}
