/*
 * Single-field text editor opened for a result: it shows the "title" extra as its title and the
 * "text" extra as the starting content. Tapping 完成 returns the edited content under "text" with
 * RESULT_OK, closes the keyboard and finishes. UserInfo opens it with request code 2 for the
 * clinic or department intro.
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

public class UserInfoEditor extends TitleBarActivity {
    @BindView(R.id.userinfo_editor)
    EditText userinfoEditor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info_editor);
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
                // The key must stay "text", because UserInfo reads that extra back to set the
                // intro button.
                intent.putExtra("text", userinfoEditor.getText().toString());
                setResult(RESULT_OK, intent);
                UiCommon.closeKeyboard(UserInfoEditor.this);
                finish();
                break;
        }
    }
}
