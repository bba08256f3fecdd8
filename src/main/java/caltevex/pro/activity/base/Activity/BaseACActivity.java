/*
 * Base activity that adds Umeng page analytics, membership in a shared activity list, one blocking
 * wait dialog, a message dialog, and toast and text helpers. Analytics start in onResume and end
 * in onPause, keyed by the concrete class name. The activity joins the list in initView and leaves
 * it in onDestroy, which also dismisses any wait dialog. The wait dialog lives in one field that
 * showDialog fills and cancelProgress clears.
 */
package caltevex.pro.activity.base.Activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import caltevex.pro.R;
import caltevex.pro.util.DialogUtil;
import caltevex.pro.util.Util;

public class BaseACActivity extends BaseObserverActivity implements View.OnClickListener {
    /**
     * Holds the wait dialog while it is shown; null means there is none, so the next showDialog
     * builds a new one.
     */
    Dialog dialog = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(this.getClass().getName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(this.getClass().getName());
    }


    @Override
    protected void initView() {
        super.initView();
        Util.addAct(BaseACActivity.this);
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        Util.removeAct(BaseACActivity.this);
        cancelProgress();
    }

    public void showDialog() {
        // The dialog is built only when none exists, so repeated calls while waiting still show a
        // single dialog.
        if (dialog == null) {
            dialog = new Dialog(mContext, R.style.dialog);
            // The dialog is not cancelable, so back would leave it open; this key listener is what
            // closes it on back.
            setOnKeyListener();
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.dialog_waiting, null);
            dialog.setContentView(view);
            dialog.setCancelable(false);
            dialog.show();
        }
    }
    public void showDialog(String str) {
        new DialogUtil(BaseACActivity.this).setMessage(str).setPositiveButton("确定", new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }).show();
    }
    public void setOnKeyListener(){
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK){

                    cancelProgress();
                }
                return false;
            }
        });
    }


    public void cancelProgress() {
        // The field is reset only after a dismiss, which lets the next showDialog build a fresh
        // dialog.
        if ((dialog != null) && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }

    }

    public void showToast(int str) {
        Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show();
    }

    public void showToast(String str) {
        Toast.makeText(mContext, str, Toast.LENGTH_SHORT).show();
    }

    public String getString(TextView tv) {
        return tv.getText().toString().trim();
    }

    public void setString(TextView tv, String string) {
        tv.setText(getString(string));
    }

    public static String getString(String str) {
        // Maps null to an empty string, so setString always passes a non-null string to setText.
        return str == null ? "" : str;
    }

    public static int getInt(Integer value) {
        // Maps a null value to 1, not 0.
        return value == null ? 1 : value.intValue();
    }
    /**
     * is support share
     */
    public boolean isSupportShare() {
        return true;
    }

}
