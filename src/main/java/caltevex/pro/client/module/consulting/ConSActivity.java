/*
 * Holds twelve package-private view fields for a consultation screen and adds no code of its own.
 * Package access lets a binding class in this package assign the fields.
 */
package caltevex.pro.client.module.consulting;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import caltevex.pro.activity.base.Activity.TitleBarActivity;
import caltevex.pro.widget.NoTouchLinearLayout;

/**
 * A consultation seen from the client's side: the views that ConSActivity_ViewBinding sets. No
 * screen starts it.
 */
public class ConSActivity extends TitleBarActivity {
    ImageView ivAskUser;
    TextView tvName;
    TextView tvTime;
    TextView tvMsgContent;
    CountdownView cvTime;
    TextView tvDetail;
    TextView tvReply;
    EditText mCommentEdittext;
    CheckBox checkboxAnonymous;
    Button butCommentSend;
    LinearLayout mLytCommentVG;
    NoTouchLinearLayout mLytEdittextVG;
}
