/*
 * Fetches the details of one challenge and converts member fields into display values for the
 * detail activity. getChallengeInfo posts the challenge id along with the user and hands the
 * parsed bean to the attached view. The other methods are pure mappings from bean fields to
 * colours, resources, texts and the extras for ClientList.
 */
package caltevex.pro.activity.event.challengeinfo;

import java.util.ArrayList;
import java.util.List;

import caltevex.pro.R;
import caltevex.pro.activity.base.Presenter.BasePresenter;
import caltevex.pro.httprequest.http.ParamManager;
import caltevex.pro.mvp.BasePresenterImpl;

public class ChallengeinfoPresenter extends BasePresenterImpl<ChallengeinfoContract.View> implements ChallengeinfoContract.Presenter {
    @Override
    public void attachView(ChallengeinfoContract.View view) {
        super.attachView(view);
        // Initialises base state with the view's context once the view has been attached.
        init(view.getContext());
    }

    public void getChallengeInfo(String challengeId) {
        postAsyn(ParamManager.getParam("https://api.example/api/doctor/getBrushingChallengeDetails", user, "challengeId", challengeId), new BasePresenter.PostCallback<ChallengeInfoBean>() {
            @Override
            public void onSuccess(ChallengeInfoBean data) {

                // The update is skipped when no view is attached at the time the response arrives.
                if (mView != null)
                    mView.updateView(data);
            }
        });
    }

    public int[] getSectionColors(int status) {
        // Failed members (status 0) get a flat gray pair, and every other status gets the blue
        // gradient pair.
        final int[] GRAY_COLORS = {0xFFB0B9C2, 0xFFB0B9C2};
        final int[] SECTION_COLORS = {0xFF0FA8FF, 0xFF5EE3FF};
        return status == 0 ? GRAY_COLORS : SECTION_COLORS;
    }

    public int getNameColor(ChallengeInfoBean.ChallengeMemberListBean item) {
        return item.getStatus() == 0 ? R.color.app_gray_text : R.color.app_black;
    }

    public int getAddType(ChallengeInfoBean data) {
        // An isAllCustomer value of 0 maps to 101, and any other value maps to 201.
        return data.getIsAllCustomer() == 0 ? 101 : 201;
    }

    public List<String> getMemberIdList(ChallengeInfoBean data) {
        List<String> mList = new ArrayList<>();
        List<ChallengeInfoBean.ChallengeMemberListBean> memberList = data.getChallengeMemberList();
        // Collects member ids in list order, so the result is empty when the challenge has no
        // members.
        for (int i = 0; i < memberList.size(); i++) {
            mList.add(memberList.get(i).getMemberId());
        }
        return mList;
    }

    public String getStateText(ChallengeInfoBean.ChallengeMemberListBean item) {
        // A status of 0 shows the failure label. Otherwise, 7 done of 7 days gives an empty
        // string, because getStateBg shows the success icon, and 3 of 7 gives "3/7".
        return item.getStatus() == 0 ? "挑战失败" : item.getDone() == item.getDays() ? "" : item.getDone() + "/" + item.getDays();
    }

    public int getStateBg(ChallengeInfoBean.ChallengeMemberListBean item) {
        // This ignores status, so a member whose done count equals days gets the success icon even
        // when status is 0.
        return item.getDone() == item.getDays() ? R.drawable.icon_challenge_success : R.drawable.transparent;
    }
}
