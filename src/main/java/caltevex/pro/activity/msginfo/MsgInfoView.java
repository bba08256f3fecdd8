/*
 * Widget accessors and callbacks the message-detail screen gives MsgInfoPresenter.
 */
package caltevex.pro.activity.msginfo;

import android.widget.Button;
import android.widget.EditText;

public interface MsgInfoView {
    EditText getProblemEdit();
    Button getSendButton();
    void answerSuccess();
    void updateList(MsgInfoBean infoBean);
}
