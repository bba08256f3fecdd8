/*
 * Lets the presenter read the login inputs, change the buttons, get the third-party profile and
 * ask to move to another screen.
 */
package caltevex.pro.activity.login.longin;

import android.widget.Button;
import android.widget.EditText;

public interface LoginView {
    EditText getAccountEdit();
    EditText getCodeEdit();
    Button getAccountDelBt();
    Button getCodeDelBt();
    Button getCodeBt();
    Button getLoginBt();
    LoginThirdPartyBean getThirdPartyBean();
    void onCodeSuccess();
    void toActivity(Class<?> cls,int type);
}
