/*
 * Hosts a WebView that loads the URL passed in the intent and exposes this activity to page
 * scripts under the name "nativeApi". Through it, scripts can close the page, record a pay status,
 * read the API address and user agent, and open a link in an external browser. They can also read
 * the user token, but only while the current page's host equals the starting URL's host. The
 * WebViewClient tracks each page's host and routes non-web links to other apps. A "1" status from
 * setPayStatus, with goods data present, logs a purchase event.
 */
package com.lorvavan.video.module.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Message;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;

import androidx.annotation.Keep;

import com.appsflyer.AppsFlyerLib;
import com.google.gson.Gson;
import com.lorvavan.video.application.MyApplication;
import com.lorvavan.video.base.netbase.UserAgentUtil;
import com.lorvavan.video.common.BaseActivity;

import api.UserManager;

import app.binding.ActivityCodaBinding;
import app.bean.GiftInfo;

import config.ApiConfig;

import java.util.HashMap;

public class H5Activity extends BaseActivity<ActivityCodaBinding> {

    /**
     * Status strings the page sends back; either one makes the back key close the page.
     */
    public static final String PAY_SUCCESS = "1";
    public static final String PAY_FAILED = "0";
    public WebView webView;
    public LinearLayout container;

    /**
     * Stays empty until the page reports a status, so the back key keeps its default behaviour at
     * first.
     */
    public String payStatus = "";
    public boolean isPay;
    private String startHost;
    /**
     * Written on the UI thread in onPageStarted and read by getToken, which the WebView calls on
     * its own background thread. The volatile modifier makes the latest host visible there.
     */
    private volatile String pageHost;
    public GiftInfo goodsInfo;

    public static final void start(Context context, String url) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    /**
     * goodJson is the JSON form of a GiftInfo; onCreate parses it, and reportPurchase needs it.
     */
    public static final void startPay(Context context, String url, boolean isPay, String goodJson) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("url", url);
        intent.putExtra("isPay", isPay);
        intent.putExtra("goodJson", goodJson);
        context.startActivity(intent);
    }

    /**
     * 返回
     */
    @JavascriptInterface
    public void backByJS() {
        // Bridge methods run off the main thread, so finishing is posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    /**
     * 记录支付状态后返回
     *
     * @param payStatus 支付状态
     */
    @JavascriptInterface
    public void backWithPayStatus(String payStatus) {
        // The status is only stored here; unlike setPayStatus, no purchase event is reported.
        this.payStatus = payStatus;

        PAY_SUCCESS.equals(payStatus);

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    /**
     * 获取API服务器地址
     *
     * @return api server
     */
    @JavascriptInterface
    public String getApiUrl() {
        return ApiConfig.getApiUrl();
    }

    /**
     * 获取User-Agent
     *
     * @return user-agent
     */
    @JavascriptInterface
    public String getUA() {
        return UserAgentUtil.getUserAgent();
    }

    /**
     * 获取TOKEN
     *
     * @return token
     */
    @JavascriptInterface
    public String getToken() {
        // Reads the volatile field once, so the null check and the comparison see the same value.
        // A page on the starting URL's host gets the token; a page on any other host, or with no
        // host, gets null.
        String host = pageHost;
        if (host == null || !host.equals(startHost)) {
            return null;
        }
        return UserManager.getInstance().getToken();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCodaBinding.inflate(getLayoutInflater());
        setContentView(binding.rootLayout);

        String goodJson = getIntent().getStringExtra("goodJson");
        if (goodJson != null) {
            goodsInfo = new Gson().fromJson(goodJson, GiftInfo.class);
        }
        String url = getIntent().getStringExtra("url");
        // Captured once as the reference host for getToken. A null or hostless URL leaves it null,
        // and then getToken always returns null.
        startHost = url == null ? null : Uri.parse(url).getHost();
        isPay = getIntent().getBooleanExtra("isPay", false);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Built with the application context and added to the layout in code rather than declared
        // in the layout file.
        webView = new WebView(getApplicationContext());
        webView.setLayoutParams(params);
        binding.contentLayout.addView(webView);

        //设置自适应屏幕，两者合用
        webView.getSettings().setSupportZoom(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);

        //其他细节操作
        webView.getSettings().setDefaultTextEncodingName("utf-8");//设置编码格式
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Page scripts reach the @JavascriptInterface methods of this activity through the object
        // named nativeApi.
        webView.addJavascriptInterface(this, "nativeApi");

        //打开本地缓存提供JS调用
        configureStorage(webView.getSettings());

        //多窗口
        configureWindows(webView.getSettings());

        //设置Web视图
        webView.setWebChromeClient(webChromeClient);
        webView.setWebViewClient(webViewClient);
        webView.loadUrl(url);

    }

    /**
     * 多窗口
     *
     * @param webSettings worksetting
     */
    public final void configureWindows(WebSettings webSettings) {
        webSettings.setSupportMultipleWindows(false);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
    }

    /**
     * 数据库与缓存
     *
     * @param webSettings worksetting
     */
    public final void configureStorage(WebSettings webSettings) {
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
    }

    /**
     * 载入浏览器 Tab
     */
    @JavascriptInterface
    @Keep
    public int openBrowsable(final String webPageUrl) {
        // The launch is posted to the UI thread. The method returns 1 at once, before the launch
        // is attempted and whatever its outcome.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Uri uri = Uri.parse(webPageUrl);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.addFlags(0x10000001);

                try {
                    // Targets one specific browser component. If that component cannot be started,
                    // the exception is swallowed and nothing opens.
                    intent.setClassName("com.android.chrome", "com.google.android.apps.chrome.IntentDispatcher");
                    startActivity(intent);
                    return;
                } catch (Exception e) {
                }

            }
        });
        return 1;
    }

    // JS调用非自动关闭页面，客户端检测页面支付状态结束输出统计
    @JavascriptInterface
    public void setPayStatus(String status) {
        // Unlike backWithPayStatus, this keeps the page open and runs the purchase report on the
        // UI thread.
        payStatus = status;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                reportPurchase(); // 支付成功 触发 AF 事件上报
            }
        });
    }

    public final void reportPurchase() {

        // Reports only when goods data came in through startPay and the stored status is exactly
        // "1".
        if (goodsInfo == null) {
            return;
        }
        if (!"1".equals(payStatus)) {
            return;
        }
        //付费事件上报 ------start
        HashMap<String, Object> eventValues = new HashMap<String, Object>();
        // Values come straight from the GiftInfo fields, and the currency is fixed to USD.
        eventValues.put("af_revenue", goodsInfo.giftStatus);
        eventValues.put("af_content_type", goodsInfo.giftLevel);
        eventValues.put("af_content_id", goodsInfo.giftId);
        eventValues.put("af_currency", "USD");
        AppsFlyerLib.getInstance().logEvent(MyApplication.appContext, "af_purchase", eventValues);
        //付费事件上报 ------end
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
        // pauseTimers pauses timers for every WebView in the process, so onResume has to resume
        // them.
        webView.pauseTimers();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
        webView.resumeTimers();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The view is detached from its parent, blanked, stopped, cut off from its clients and
        // then destroyed. Nulling the field keeps later calls from touching a destroyed view.
        if (webView != null) {
            webView.clearHistory();
            ((ViewGroup) (webView.getParent())).removeView(webView);
            webView.loadUrl("about:blank");
            webView.stopLoading();
            webView.setWebChromeClient(null);
            webView.setWebViewClient(null);
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the page once either known status is recorded; otherwise the activity's
        // default back handling runs.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (PAY_SUCCESS.equals(payStatus)) {
                finish();
                return true;
            } else if (PAY_FAILED.equals(payStatus)) {
                finish();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    public WebViewClient webViewClient = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // http and https links load in this same WebView; any other scheme is handed to
            // another app.
            if (url.startsWith("http") || url.startsWith("https")) {
                view.loadUrl(url);
                return true;
            }
            try {
                // Other schemes are parsed as intent URIs. Component and selector are cleared and
                // the URI-grant flags removed, so the intent resolves only by its action, data and
                // browsable category, with no permission grants. On success the page closes; on a
                // parse or launch failure the exception is ignored and the page stays.
                Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                intent.setComponent(null);
                intent.setSelector(null);
                intent.setFlags(intent.getFlags()
                        & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                startActivity(intent);
                finish();
            } catch (Exception e) {
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Recorded as each page starts loading, so getToken checks the host of the page now
            // showing.
            pageHost = url == null ? null : Uri.parse(url).getHost();
            super.onPageStarted(view, url, favicon);
        }

    };

    public WebChromeClient webChromeClient = new WebChromeClient() {

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            super.onGeolocationPermissionsHidePrompt();
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {
            super.onReceivedIcon(view, icon);
        }

        // 处理新窗口
        @Override
        public boolean onCreateWindow(WebView view, boolean isDialog,
                                      boolean isUserGesture, Message resultMsg) {
            // A new-window request is served by the same WebView, so the target page replaces the
            // current one.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(view);
            resultMsg.sendToTarget();
            return true;
        }
    };
}
