/*
 * Lets LoginBindPresenter read the screen's fields and buttons and call back into it.
 */
package caltevex.pro.activity.login.binding;

import android.widget.Button;
import android.widget.EditText;

public interface LoginBindView {

    EditText getAccountEdit();

    EditText getCodeEdit();

    Button getCodeBt();

    Button getLoginBt();

    void onCodeSuccess();

    void toActivity(Class<?> clz);
}
