/*
 * Turns a payment JSON posted by a web page into a WeChat pay request. postMessage hands the JSON
 * to sendPayReq, which parses it with fastjson and checks that WeChat is installed and new enough
 * for payments. If so, it fills a PayReq and sends it through msgApi; if not, it shows only a
 * toast.
 */
package caltevex.pro.activity.web;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

import caltevex.pro.wxapi.WXPayBean;

/**
 * 微信支付
 */
public class WXJSInterface1 {

    private Activity act;
    private IWXAPI msgApi;
    /**
     * Holds the app id of the most recent request, assigned as each request is built.
     */
    public static String WXAPPID;

    public WXJSInterface1(Activity act) {
        this.act = act;
        msgApi = WXAPIFactory.createWXAPI(act, null);
    }

    @JavascriptInterface
    public void postMessage(String payJson) {
        sendPayReq(payJson);
    }

    /**
     * 微信支付业务
     */
    private void sendPayReq(String payJson) {

        // The bean supplies every field but package, which comes from the raw JSON below.
        WXPayBean data = JSON.parseObject(payJson, WXPayBean.class);

        if (isWXAppInstalledAndSupported(data.getAppid())) { // 支持微信
            try {
                PayReq req = new PayReq();
                req.appId = WXAPPID = data.getAppid();
                req.partnerId = data.getPartnerid();

                // Read under the key "package"; if that key is absent, the JSONException is
                // caught, the trace is printed and no request is sent.
                JSONObject jsonObject = new JSONObject(payJson);
                req.packageValue = jsonObject.getString("package");
                req.prepayId = data.getPrepayid();
                req.nonceStr = data.getNoncestr();
                // The numeric timestamp is turned into the string PayReq expects.
                req.timeStamp = data.getTimestamp() + "";
                req.sign = data.getSign();

                // The app id comes from the page's JSON, so registration happens on each request
                // before sending.
                msgApi.registerApp(data.getAppid());
                msgApi.sendReq(req);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else { // 不支持微信
            Toast.makeText(act, "您未安装微信", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 判断手机是否安装微信App
     */
    private boolean isWXAppInstalledAndSupported(String APP_ID) {
        // A separate API instance, registered with the same id, is used only for this check.
        IWXAPI msgApi = WXAPIFactory.createWXAPI(act, null);
        msgApi.registerApp(APP_ID);    // 将应用的appId注册到微信
        // 判断手机安装了微信？判断微信是否支持支付版本？
        boolean isAppInstalled = msgApi.isWXAppInstalled();
        // Payment needs both an installed WeChat and a supported API level at least
        // PAY_SUPPORTED_SDK_INT.
        boolean isPaySupported = msgApi.getWXAppSupportAPI() >= com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT;
        return isAppInstalled && isPaySupported;
    }
}
