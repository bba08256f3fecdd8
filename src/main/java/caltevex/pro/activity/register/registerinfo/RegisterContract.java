/*
 * Contract for the registration-info form. The presenter offers checkUser and setUser. The view
 * exposes the form type, each input widget, the selected province and city as plain strings, and
 * the next button.
 */
package caltevex.pro.activity.register.registerinfo;

import android.widget.Button;
import android.widget.EditText;

import caltevex.pro.mvp.BasePresenter;
import caltevex.pro.mvp.BaseView;

public class RegisterContract {
    interface Presenter extends BasePresenter<View> {
        boolean checkUser();

        void setUser();
    }

    public interface View extends BaseView{
        int getType();
        EditText getName();
        EditText getTel();
        EditText getZs();//诊室、科室
        EditText getTitles();
        EditText getOffices();
        Button getXl();//学历
        EditText getCompany();//公司货单位
        EditText getCompanyads();//公司或单位地址
        String getProvince();//省
        String getCity();//市
        Button getBtNext();
    }

}
