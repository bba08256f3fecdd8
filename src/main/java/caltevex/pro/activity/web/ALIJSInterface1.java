/*
 * Passes a web page's Alipay request to the Alipay SDK. The page calls postMessage with an order
 * string, and payV2 runs the blocking PayTask call on a new thread. The result map comes back
 * through mHandler, which shows a toast and, on success, opens the order list in SharedWeb and
 * finishes the hosting activity.
 */
package caltevex.pro.activity.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

import caltevex.pro.dao.UserData;
import caltevex.pro.util.WebUrl;

public class ALIJSInterface1{
    private Activity act;
    private UserData user;

    ALIJSInterface1(Activity act, UserData user) {
        this.act = act;
        this.user = user;
    }

    @JavascriptInterface
    public void postMessage(String orderInfo) {
        payV2(orderInfo);
    }

    /**
     * Message code that marks a payment result; handleMessage ignores any other code.
     */
    private static final int SDK_PAY_FLAG = 1;

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // The SDK's result map is posted as msg.obj and wrapped here to read its
                    // status.
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toast.makeText(act, "支付成功", Toast.LENGTH_SHORT).show();
                        // On success the hosting page is replaced by the order list URL built from
                        // the user passed in at construction.
                        Intent i = new Intent(act, SharedWeb.class);
                        i.putExtra("title","我的订单");
                        i.putExtra("url", WebUrl.getUrl(WebUrl.myorder,user));
                        act.startActivity(i);
                        act.finish();
                    } else {
                        Toast.makeText(act, "支付失败", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * 支付宝支付业务
     */
    public void payV2(final String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // PayTask blocks until the payment flow ends, which is why this runs on its own
                // thread; true asks the SDK to show its loading UI.
                PayTask alipay = new PayTask(act);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

}
