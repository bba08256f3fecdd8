/*
 * Sets the contract for the challenge-detail screen: the presenter delivers a fetched
 * ChallengeInfoBean through updateView, and the presenter side adds nothing to the base.
 */
package caltevex.pro.activity.event.challengeinfo;

import caltevex.pro.mvp.BasePresenter;
import caltevex.pro.mvp.BaseView;

public class ChallengeinfoContract {
    interface View extends BaseView {
        void updateView(ChallengeInfoBean data);
    }

    interface Presenter extends BasePresenter<View> {
    }
}
