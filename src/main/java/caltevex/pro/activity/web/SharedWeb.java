/*
 * Shows the web page named by the "url" and "title" extras in a WebView with JavaScript enabled,
 * plus six bridges that let the page start payments and open native screens. MyWebViewClient keeps
 * same-host links inside the view and counts them in pagesOpened, and WebChromeClient drives the
 * progress bar. That count, together with the back handling, decides whether the share button
 * shows when the "share" extra is 1. Load errors show an overlay that reloads the first URL when
 * tapped, and results from other activities reload the page.
 */
package caltevex.pro.activity.web;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebBackForwardList;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;

import caltevex.pro.R;
import caltevex.pro.activity.base.Activity.BaseACActivity;
import caltevex.pro.activity.manage.client.ClientActivity;
import caltevex.pro.activity.manage.remark.Remark;
import caltevex.pro.activity.manage.yazhou.YZActivity;
import caltevex.pro.util.IntentUtil;
import caltevex.pro.util.LogUtils;
import caltevex.pro.util.ShareUtil;
import caltevex.pro.util.Util;

/**
 * 分享页面
 */
public class SharedWeb extends BaseACActivity {

    /**
     * Latest instance, set in initView; the inner bridge classes use it to start activities.
     */
    public static Activity ACT;

    @BindView(R.id.iv_back)            ImageView ivBack;
    @BindView(R.id.tv_title)           TextView  tvTitle;
    @BindView(R.id.tv_function)        TextView tvFunction;

    @BindView(R.id.web_progressbar)
    ProgressBar           webProgressbar;
    @BindView(R.id.iv_close)
    ImageView             ivClose;
    @BindView(R.id.web_webview)
    WebView               webWebview;
    @BindView(R.id.web_relativeLayout)
    RelativeLayout        webRelativeLayout;

    /**
     * Set when the main frame of the current load fails, which stops onPageFinished from hiding
     * the error overlay.
     */
    private boolean isLoadingError = false;

    /**
     * pagesOpened counts same-host links followed minus back steps. For share, 0 never shows the
     * button, above 1 always shows it, and 1 shows it only after an in-page link.
     */
    int pagesOpened,share;

    String url;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mweb);
        setStatusBar();
        ButterKnife.bind(this);
    }

    @Override
    public void initView() {
        super.initView();
        ACT = this;
        mShare = new ShareUtil(this);
        ivClose.setVisibility(View.VISIBLE);
        tvTitle.setText(getIntent().getStringExtra("title"));
        // The starting URL is the host reference for in-app links, the marker the back key
        // compares history against, and what the error overlay reloads.
        url = getIntent().getStringExtra("url");

        tvFunction.setBackgroundResource(R.drawable.icon_share);
        share = getIntent().getIntExtra("share",0);
        // For example, share 2 shows the button now, while share 1 leaves it hidden until a load
        // finishes with pagesOpened above 0.
        tvFunction.setVisibility(share>1?View.VISIBLE:View.GONE);

        initWebView();
    }

    ShareUtil mShare;

    public void initWebView() {

        webWebview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webWebview.getSettings().setJavaScriptEnabled(true);
        //设置可以支持缩放
        webWebview.getSettings().setSupportZoom(true);
        //设置出现缩放工具
        webWebview.getSettings().setBuiltInZoomControls(true);
        webWebview.getSettings().setUseWideViewPort(true);
        webWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//支持通过JS打开新窗口
        webWebview.getSettings().setBuiltInZoomControls(false);//设置是否显示缩放工具
        webWebview.getSettings().setPluginState(WebSettings.PluginState.ON);
        webWebview.getSettings().setAllowFileAccess(true); //设置可以访问文件
        webWebview.getSettings().setLoadsImagesAutomatically(true);//支持自动加载图片

        webWebview.getSettings().setBlockNetworkImage(false);
        webWebview.getSettings().setBlockNetworkLoads(false);
        webWebview.getSettings().setDatabaseEnabled(true);
        String dir = this.getApplicationContext().getDir("database",
                Context.MODE_PRIVATE).getPath();
        webWebview.getSettings().setGeolocationDatabasePath(dir);
        webWebview.getSettings().setGeolocationEnabled(true);
        webWebview.getSettings().setDomStorageEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            webWebview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        //设置自适应屏幕，两者合用
        webWebview.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN); //屏幕自适应网页
        webWebview.getSettings().setLoadWithOverviewMode(true);
        webWebview.getSettings().setDisplayZoomControls(false); //隐藏webview缩放按钮

        LogUtils.i("url: "+getIntent().getStringExtra("url"));
        webWebview.loadUrl(url);
        webWebview.setWebViewClient(new MyWebViewClient());
        webWebview.setWebChromeClient(new WebChromeClient());

        webWebview.setOnKeyListener(new View.OnKeyListener() { // webview can go back
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((event.getAction() == KeyEvent.ACTION_DOWN)) {
                    if ((keyCode == KeyEvent.KEYCODE_BACK) && webWebview
                            .canGoBack()) {
                        // The count and the button drop on every back press that has history, even
                        // when the press falls through below.
                        pagesOpened--;
                        if (share == 1){
                            tvFunction.setVisibility(View.GONE);
                        }
                        WebBackForwardList mWebBackForwardList = webWebview
                                .copyBackForwardList();
                        // Goes back only when the previous entry's URL does not contain the
                        // starting url. For example, if the start is X and the previous entry is
                        // X?tab=2, this returns false and leaves the key to the activity's normal
                        // back handling.
                        if (mWebBackForwardList.getCurrentIndex() > 0) {
                            String historyUrl = mWebBackForwardList.getItemAtIndex(
                                    mWebBackForwardList.getCurrentIndex() - 1).getUrl();
                            if (!historyUrl.contains(url)) {
                                webWebview.goBack();
                                return true;
                            }
                        }
                    }
                }
                return false;
            }
        });
        // Each bridge exposes postMessage to page script under the quoted name, for example
        // window.aliPay.postMessage(order). These methods run on a WebView background thread, not
        // the UI thread.
        webWebview.addJavascriptInterface(new WXJSInterface1(this), "wexinPay");//微信支付
        webWebview.addJavascriptInterface(new ALIJSInterface1(this,user), "aliPay");//支付宝支付
        webWebview.addJavascriptInterface(new JTJSInterface1(), "familyList");//家庭成员-oc
        webWebview.addJavascriptInterface(new YZJSInterface1(), "feedbackShow");//牙周-oc
        webWebview.addJavascriptInterface(new UPJSInterface1(), "eupdateList");//更新-oc
        webWebview.addJavascriptInterface(new BZJSInterface1(), "remarkDevice");//备注-oc
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Only pages of the first page's host open here, where the payment and screen bridges
            // are; any other site goes to the browser.
            if (!TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(SharedWeb.this.url).getHost())) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }
            // Same-host links load in this view and raise pagesOpened, which is what enables the
            // share button when share is 1.
            view.loadUrl(url);
            pagesOpened ++;
            return true;
        }

        @Override
        @TargetApi(Build.VERSION_CODES.KITKAT)
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            view.getSettings().setJavaScriptEnabled(true);
            if (!isLoadingError) {
                // The overlay hides 600 ms after a clean finish, while a failed main-frame load
                // leaves it up for the user to tap.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        webRelativeLayout.setVisibility(View.GONE);
                    }
                }, 600);
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Each new load clears the flag, so an earlier failure does not keep the overlay
            // shown.
            isLoadingError = false;
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
            // Failures of images, scripts and other subresources are ignored; this overload is
            // called only on API 23 and above.
            if (!request.isForMainFrame()) return;
            webRelativeLayout.setVisibility(View.VISIBLE);
            isLoadingError = true;
        }
    }

    public class WebChromeClient extends android.webkit.WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // At 100 the bar hides and, for share 1, the button appears once a link was followed.
            // Below 100 the bar is shown again if hidden and set to the percentage.
            if (newProgress == 100) {
                webProgressbar.setVisibility(View.GONE);
                if (share == 1 && pagesOpened>0){
                    tvFunction.setVisibility(View.VISIBLE);
                }
            } else {
                if (webProgressbar.getVisibility() == View.GONE) {
                    webProgressbar.setVisibility(View.VISIBLE);
                }
                webProgressbar.setProgress(newProgress);
            }
            super.onProgressChanged(view, newProgress);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results to the Umeng share SDK so share callbacks complete, then reloads the
        // page, for example after Remark returns.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        webWebview.reload();
    }

    @Override
    @OnClick({R.id.iv_back, R.id.iv_close,R.id.tv_function, R.id.web_relativeLayout})
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_back:
                LogUtils.i(webWebview.canGoBack()+"-");
                // Steps back through history when possible, lowering pagesOpened and hiding the
                // button for share 1 once it drops below 1. With no history the activity closes.
                if (webWebview.canGoBack()) {
                    pagesOpened --;
                    if (share == 1 && pagesOpened<1){
                        tvFunction.setVisibility(View.GONE);
                    }
                    webWebview.goBack();
                } else finish();
                break;
            case R.id.tv_function:
                // Shares the title and URL of the page shown now, not the starting one.
                mShare.shareUrl(webWebview.getTitle(),webWebview.getUrl());
                break;
            case R.id.iv_close:
                finish();
                break;
            case R.id.web_relativeLayout:
                // The error overlay acts as a retry that reloads the starting URL.
                webWebview.loadUrl(url);
                break;
        }
    }

    /**
     * Opens the family member list for the familyId the page sends, passing the title, endpoint
     * and id as extras.
     */
    class JTJSInterface1{
        @JavascriptInterface
        public void postMessage(String familyId){
            IntentUtil.startActivity(ACT, ClientActivity.class,
                    "title","家庭成员列表",
                    "url","https://dos.32teeth.cn/api/doctor/pageQueryConsumerFromFamily",
                    "familyId",""+familyId);
        }
    }

    /**
     * Opens YZActivity with the page's id as "dmId".
     */
    class YZJSInterface1{
        @JavascriptInterface
        public void postMessage(String id){
            IntentUtil.startActivity(ACT, YZActivity.class,
                    "title","牙周治疗反馈",
                    "dmId",""+id);
        }
    }

    class UPJSInterface1{
        @JavascriptInterface
        public void postMessage(String message){

        }
    }

    /**
     * Opens Remark for result with request code 0, so its return runs onActivityResult and reloads
     * the page.
     */
    class BZJSInterface1{
        @JavascriptInterface
        public void postMessage(String deviceId){
            Util.startActivityForResult(ACT, Remark.class,"deviceId",deviceId,0);
        }
    }
}
