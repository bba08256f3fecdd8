/*
 * Contract between the profile screen and its presenter. View exposes the profile widgets
 * themselves, so the presenter can fill or read them directly, plus string getters for the head
 * URL, the tags and the certificate URLs, and callbacks for a finished upload and a finished save.
 * Presenter adds nothing to BasePresenter.
 */
package caltevex.pro.activity.user.userinfo;

import android.widget.Button;
import android.widget.TextView;

import caltevex.pro.mvp.BasePresenter;
import caltevex.pro.mvp.BaseView;

public class UserInfoContract {

    interface View extends BaseView {

        TextView getName(); //名字

        TextView getNumber(); //号

        TextView getCompany();//单位

        TextView getType(); //科室 诊所 医院

        TextView getTextKszs();

        TextView getTextZcxl();

        TextView getKszs();

        TextView getZcxl();

        String getHead(); //头像

        Button getWordcomments(); //一句话评价

        TextView getTextClinicintro();  //诊所介绍

        Button getClinicintro();  //诊所介绍

        String getGoodAT(); //擅长

        String getCertPic();   //证书照片
        void picSuccess(String str);
        void updateView();

    }

    interface Presenter extends BasePresenter<UserInfoContract.View> {

    }
}
