/*
 * Checks the shared web page screen with a logged-in doctor: the intent's title, url and share
 * extras, and the script bridges registered on its WebView, called by reflection as a page script
 * would. The WebViewClient is driven directly to show which links stay in the page, which go to
 * the browser, and which load errors show the error cover. Payment bridges end in failure toasts
 * here. The Weibo callback screen is only built.
 */
package caltevex.pro.activity.web;

import static caltevex.pro.activity.main.MainScreens.login;
import static caltevex.pro.activity.main.MainScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebViewClient;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

import caltevex.pro.R;
import caltevex.pro.WBShareActivity;
import caltevex.pro.activity.manage.client.ClientActivity;
import caltevex.pro.activity.manage.remark.Remark;

/** J18 and J19: the web page screen, its share button and the page's bridges; the Weibo callback. */
@RunWith(RobolectricTestRunner.class)
public class SharedWebTest {

    /**
     * share is passed through as the intent's "share" extra: 2 shows the title-bar share button, 0
     * hides it.
     */
    private SharedWeb open(int share) {
        // Each call logs in again before building a new screen, so open can be called twice in one
        // test.
        login("1001", "a1001c0ffee");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SharedWeb.class)
                .putExtra("title", "商城").putExtra("url", "http://clinic.example/shop").putExtra("share", share);
        return Robolectric.buildActivity(SharedWeb.class, intent).setup().get();
    }

    /** Calls a bridge as the page's script would: window.NAME.postMessage(text). */
    private void post(SharedWeb web, String name, String text) throws Exception {
        ShadowWebView view = shadowOf((android.webkit.WebView) web.findViewById(R.id.web_webview));
        // The bridge object the screen registered under this name; it is null when no bridge has
        // that name.
        Object bridge = view.getJavascriptInterface(name);
        Method method = bridge.getClass().getMethod("postMessage", String.class);
        // The bridge's class need not be public, and without setAccessible invoking even a public
        // method on it would throw IllegalAccessException.
        method.setAccessible(true);
        method.invoke(bridge, text);
    }

    @Test
    public void pageOpensWithTitleUrlAndShare() {
        SharedWeb web = open(2);
        assertEquals("商城", ((TextView) web.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("http://clinic.example/shop",
                shadowOf((android.webkit.WebView) web.findViewById(R.id.web_webview)).getLastLoadedUrl());
        assertEquals(View.VISIBLE, web.findViewById(R.id.tv_function).getVisibility());
        // A second screen with share 0: the share button is GONE, not only invisible.
        assertEquals(View.GONE, open(0).findViewById(R.id.tv_function).getVisibility());
    }

    @Test
    public void bridgesOpenTheirScreens() throws Exception {
        SharedWeb web = open(0);
        ShadowActivity shadow = shadowOf(web);
        // The familyList bridge opens the client screen with the posted text as familyId.
        post(web, "familyList", "12");
        Intent family = shadow.getNextStartedActivity();
        assertEquals(ClientActivity.class.getName(), family.getComponent().getClassName());
        assertEquals("12", family.getStringExtra("familyId"));

        // The remarkDevice bridge starts the remark screen for a result, with the posted text as
        // deviceId.
        post(web, "remarkDevice", "B8:27:EB:01:00:02");
        ShadowActivity.IntentForResult remark = shadow.getNextStartedActivityForResult();
        assertEquals(Remark.class.getName(), remark.intent.getComponent().getClassName());
        assertEquals("B8:27:EB:01:00:02", remark.intent.getStringExtra("deviceId"));
    }

    @Test
    public void paymentsFailWithoutPayment() throws Exception {
        SharedWeb web = open(0);
        // Alipay answers off the main thread, so the failure toast is waited for; the screen stays
        // open after it.
        post(web, "aliPay", "subject=brush&total_amount=9.90");
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(!web.isFinishing());

        // The WeChat bridge checks for the app first and toasts at once, so no wait is needed.
        post(web, "wexinPay", "{\"appid\":\"wx1\",\"partnerid\":\"p\",\"prepayid\":\"pp\","
                + "\"noncestr\":\"n\",\"timestamp\":1700000000,\"sign\":\"s\",\"package\":\"Sign=WXPay\"}");
        assertEquals("您未安装微信", ShadowToast.getTextOfLatestToast());
    }

    /** Links within the page's site open in the page; another site goes to the browser, away from the bridges. */
    @Test
    public void linksToAnotherSiteLeaveThePageAndOnlyAMainPageErrorShowsTheErrorCover() {
        SharedWeb web = open(0);
        android.webkit.WebView view = (android.webkit.WebView) web.findViewById(R.id.web_webview);
        WebViewClient client = shadowOf(view).getWebViewClient();
        // A link on the page's own host returns true and is loaded into the same WebView.
        assertTrue(client.shouldOverrideUrlLoading(view, "http://clinic.example/shop/item?id=1"));
        assertEquals("http://clinic.example/shop/item?id=1", shadowOf(view).getLastLoadedUrl());
        // A link on another host also returns true, yet is not loaded in the WebView, so the
        // page's bridges never see it.
        assertTrue(client.shouldOverrideUrlLoading(view, "http://other.example/pay"));
        assertEquals("http://clinic.example/shop/item?id=1", shadowOf(view).getLastLoadedUrl());
        // That link goes to the browser as an ACTION_VIEW intent carrying the same URL.
        Intent browser = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://other.example/pay", browser.getDataString());

        View cover = web.findViewById(R.id.web_relativeLayout);
        // Hidden first, so any change to VISIBLE below comes from the error calls.
        cover.setVisibility(View.GONE);
        WebResourceError notFound = new WebResourceError() {
            @Override
            public int getErrorCode() {
                return WebViewClient.ERROR_FILE_NOT_FOUND;
            }

            @Override
            public CharSequence getDescription() {
                return "not found";
            }
        };
        // An error on a picture of the page, not its main frame, leaves the cover hidden.
        client.onReceivedError(view, request("http://clinic.example/logo.png", false), notFound);
        assertEquals(View.GONE, cover.getVisibility());
        // The same error on the main frame shows the cover.
        client.onReceivedError(view, request("http://clinic.example/shop", true), notFound);
        assertEquals(View.VISIBLE, cover.getVisibility());
    }

    private static WebResourceRequest request(String url, boolean mainFrame) {
        // The proxy answers only isForMainFrame and getUrl; every other method returns null, which
        // the client under test must not need.
        return (WebResourceRequest) Proxy.newProxyInstance(SharedWebTest.class.getClassLoader(),
                new Class<?>[]{WebResourceRequest.class}, (proxy, method, args) ->
                        method.getName().equals("isForMainFrame") ? (Object) mainFrame
                                : method.getName().equals("getUrl") ? Uri.parse(url) : null);
    }

    @Test
    public void weiboCallbackScreenOpens() {
        // Building the screen through setup is enough: it must not throw on create, start or
        // resume.
        assertTrue(Robolectric.buildActivity(WBShareActivity.class).setup().get() != null);
    }
}
