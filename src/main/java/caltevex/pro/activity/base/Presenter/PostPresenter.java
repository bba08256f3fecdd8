/*
 * Sends form posts and file uploads through an OkHttp helper and turns the replies into callback
 * calls or toasts. The form path shows the waiting dialog, posts the params to BaseParam's URL,
 * and on a success code parses the data field into the callback's captured type; any other code,
 * or a transport error, goes to error. The upload path sends one file and passes the first
 * returned picture number on. error closes the dialog, shows the message, and on the server's
 * re-login text clears the stored user and returns to the login screen.
 */
package caltevex.pro.activity.base.Presenter;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.squareup.okhttp.Request;

import java.io.File;
import java.io.IOException;

import caltevex.pro.activity.login.longin.LoginActivity;
import caltevex.pro.activity.register.uploadphoto.UploadBean;
import caltevex.pro.dao.DBHelper;
import caltevex.pro.httprequest.bean.BasicBean;
import caltevex.pro.httprequest.http.BaseParam;
import caltevex.pro.httprequest.http.OkHttpClientManager;
import caltevex.pro.util.LogUtils;
import caltevex.pro.util.Util;

public class PostPresenter extends BasePresenter {

    public final String TAG = getClass().getName();
    /**
     * Compared to the reply's code with equals, so any other value, including a different letter
     * case, counts as failure.
     */
    public final String SUCCESS = "success";


    public void init(Context context) {
        super.init(context);
    }

    public void postAsyn(OkHttpClientManager.Param[] params, final PostCallback callback) {
        showDialog();

        OkHttpClientManager.postAsyn(BaseParam.getUrl(), new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                // Shows the default network text loaded by init rather than the exception's
                // message.
                error(error);
            }

            @Override
            public void onResponse(String str) {
                LogUtils.i(TAG, "POST: " + BaseParam.getUrl() + str);

                cancelProgress();
                BasicBean bean = BasicBean.getBean(str);
                if (bean.getCode().equals(SUCCESS)) {
                    // Example: with a PostCallback<String>, mType is String, so the data field is
                    // parsed to a String before onSuccess receives it.
                    callback.onSuccess(JSON.parseObject(bean.getData(), callback.mType));
                } else {
                    error(bean.getMsg());
                }
            }
        }, params);
    }

    public interface OnPicFinishedListener {
        void onSuccess(String str);
    }

    /**
     * Does not show a dialog itself; callers show it earlier, and both response branches here
     * close it through cancelProgress. The "image" type is passed with the file to the helper.
     */
    public void postAsyn(final String url, String filePath, final OnPicFinishedListener listener) {
        String type = "image";
        try {
            OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<UploadBean>() {
                @Override
                public void onError(Request request, Exception e) {
                    error(error);
                }

                @Override
                public void onResponse(UploadBean bean) {
                    LogUtils.i(TAG, "PIC_POST:-" + url + bean);
                    cancelProgress();
                    // An empty picture list ends here with the dialog closed and the listener
                    // never called.
                    if (bean.getPicNoList().size() > 0) {
                        listener.onSuccess(bean.getPicNoList().get(0));
                    }
                }
            }, new File(filePath), type);
        } catch (IOException e) {
            // A failure to build the upload request is reported only by this toast.
            showToast("Upload pictures abnormal");
        }
    }

    public void error(String error) {
        cancelProgress();
        if (error != null) {
            showToast(error);
            // On an exact match with the re-login message, the stored default user is cleared, the
            // login screen is started and the tracked activity list is finished, in that order.
            if (error.equals("重新登录")) {
                DBHelper.getInstance(mContext).cleanDefualtUser();
                Util.startActivity(mContext, LoginActivity.class);
                Util.actListfinish();
            }
        }
    }
}
