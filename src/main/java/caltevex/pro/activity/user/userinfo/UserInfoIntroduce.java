/*
 * Single-field editor for the one-line comment, which UserInfo opens with request code 1. It shows
 * the "title" extra as its title and the "text" extra as the starting content. 完成 returns the
 * edited content under "text" with RESULT_OK, closes the keyboard and finishes, the same contract
 * as UserInfoEditor but with its own layout.
 */
package caltevex.pro.activity.user.userinfo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.TitleBarActivity;
import caltevex.pro.util.UiCommon;

/**
 * 一句话评价
 */
public class UserInfoIntroduce extends TitleBarActivity {
    @BindView(R.id.userinfo_editor)
    EditText userinfoEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_introduce);
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        tvTitle.setText(getIntent().getStringExtra("title"));
        userinfoEditor.setText(getIntent().getStringExtra("text"));
        UiCommon.setCursor(userinfoEditor);
        tvFunction.setText("完成");
    }

    @OnClick({R.id.tv_function})
    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.tv_function:
                Intent intent = new Intent();
                // UserInfo reads this back with getStringExtra("text") and sets it on the one-line
                // comment button, so the key must match.
                intent.putExtra("text", userinfoEditor.getText().toString());
                setResult(RESULT_OK, intent);
                UiCommon.closeKeyboard(this);
                finish();
                break;
        }
    }
}
