/*
 * Presenter for the doctor profile screen: it fills the view from the inherited user object,
 * uploads a chosen picture, and posts the edited profile. attachView runs super.attachView and
 * init before userinit, because userinit reads user and mView. Saving is a chain: saveInfo copies
 * the view's values into user and posts them, and on success saveData takes the returned picture
 * URLs, stores user through DBHelper and asks the view to refresh. uploadPic hands the uploaded
 * file's URL back to the view through picSuccess.
 */
package caltevex.pro.activity.user.userinfo;

import java.util.ArrayList;
import java.util.List;

import caltevex.pro.activity.base.Presenter.BasePresenter;
import caltevex.pro.activity.base.Presenter.PostPresenter;
import caltevex.pro.dao.DBHelper;
import caltevex.pro.httprequest.http.ParamManager;
import caltevex.pro.mvp.BasePresenterImpl;
import caltevex.pro.util.CheckUtil;
import caltevex.pro.util.UiCommon;

public class UserInfoPresenter extends BasePresenterImpl<UserInfoContract.View>
        implements UserInfoContract.Presenter {

    @Override
    public void attachView(UserInfoContract.View view) {
        super.attachView(view);
        init(view.getContext());
        userinit();
    }

    public void userinit(){
        // A missing type is set to 2, so the office and title branches below are used; only type 1
        // selects the clinic room, education and clinic-intro labels and values.
        if (user.getType()==null){
            user.setType(2);
        }

        UiCommon.setType(mView.getType(),user.getType());
        mView.getTextKszs().setText(user.getType()==1?"诊室":"科室");
        mView.getKszs().setText(user.getType()==1?user.getZs():user.getOffices());
        mView.getTextZcxl().setText(user.getType()==1?"学历":"职称");
        mView.getZcxl().setText(user.getType()==1?user.getXl():user.getTitle());
        mView.getName().setText(""+user.getTruename());
        mView.getNumber().setText(""+user.getIdentityId());
        mView.getCompany().setText(CheckUtil.getString(user.getCompany()));
        mView.getWordcomments().setText(CheckUtil.getString(user.getWordComments()));
        mView.getTextClinicintro().setText(user.getType()==1?"诊室介绍":"科室介绍");
        mView.getClinicintro().setHint(user.getType()==1?"请填写您所在诊所介绍":"请填写您所在医院的科室介绍");
        mView.getClinicintro().setText(CheckUtil.getString(user.getClinicIntro()));
    }

    /**
     * The listener runs when the asynchronous upload finishes, so the view is checked before it
     * receives the URL.
     */
    public void uploadPic(String filePath){
        postAsyn("https://os.clinic-portal.example/qn_upload", filePath,new PostPresenter.OnPicFinishedListener() {
            @Override
            public void onSuccess(String url) {
                if (mView!=null){
                    mView.picSuccess(url);
                }
            }
        });
    }

    /**
     * Head picture, specialties and certificate picture come from values the view holds, while the
     * comments and intro come from the button texts; all are written into user before it is
     * posted.
     */
    public void saveInfo(){
        user.setHeadpic(mView.getHead());
        user.setGoodat(mView.getGoodAT());
        user.setWordComments(CheckUtil.getString(mView.getWordcomments().getText().toString()));
        user.setClinicIntro(CheckUtil.getString(mView.getClinicintro().getText().toString()));
        user.setCertPic(mView.getCertPic());
        postAsyn(ParamManager.updateUserInfo
                        ("https://dos.clinic-portal.example/api/doctor/verifyDoctorInformation",
                                user)
                , new BasePresenter.PostCallback<UserInfoBean>() {
            @Override
            public void onSuccess(UserInfoBean bean) {
                saveData(bean);
            }
        });
    }

    /**
     * The server's head and certificate picture URLs overwrite the local ones before the record is
     * saved, so the stored profile matches the server's copy.
     */
    public void saveData(UserInfoBean bean){
        user.setHeadpic(bean.getHeadPic());
        user.setCertPic(bean.getCertPic());
        DBHelper.getInstance(mContext).saveUserInfo(user);
        if (mView!=null){
            mView.updateView();
        }

    }

    /**
     * All three checks are evaluated before the loop, so every CheckUtil call runs; the result is
     * false if any one fails and true only when all three pass.
     */
    public boolean checkInfo(){
        List<Boolean>list=new ArrayList<>();
        list.add(CheckUtil.checkNullStr(mView.getGoodAT()));
        list.add(CheckUtil.checkNullStr(mView.getWordcomments()));
        list.add(CheckUtil.checkNullStr(mView.getClinicintro()));
        for (boolean value:list) {
            if (!value) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void detachView() {
        super.detachView();
    }
}
