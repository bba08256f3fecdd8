/*
 * Thin presenter that creates a SetModel on the same Activity and forwards loginOut to its
 * confirmation dialog.
 */
package caltevex.pro.activity.user.set;

import android.app.Activity;

public class SetPresenter {

    Activity mContext;
    SetModel mSetModel;

    public SetPresenter(Activity mContext) {
        this.mContext = mContext;
        mSetModel = new SetModel(mContext);
    }

    public void loginOut() {
        mSetModel.dialogExitLogin();
    }
}
