/*
 * Hosts a payment web page in a WebView and exposes this activity to its JavaScript as nativeApi.
 * Through it the page can read the user token, user agent and API base URL, close the screen, open
 * a link in Chrome or ask for a list of other UPI apps. start passes the page URL and a UPI deep
 * link as extras, and initWebView reads them, applies the settings, installs both clients and only
 * then loads the page. UrlLoadingClient records the host of each page as it starts loading, and
 * getToken compares that host with the host of the starting URL. Bridge methods run off the UI
 * thread, so anything that touches views or finishes the screen is posted with runOnUiThread.
 */
package com.lorvavan.video.module.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Keep;

import com.lorvavan.video.R;
import com.lorvavan.video.common.BaseActivity;

import app.binding.ActivityBuyWebBinding;
import app.dialogs.PhonePayDialog;

import api.UserManager;

import config.ApiConfig;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import util.ToastUtils;

public class BuyWebActivity extends BaseActivity<ActivityBuyWebBinding> {


    public static final String WEB_URL_EXTRA = "web_url";
    public static final String DEEP_LINK_URL_EXTRA = "deepLink_url";

    public String webUrl;
    /**
     * Host of the page that most recently started loading. It is written by UrlLoadingClient on
     * the UI thread and read by getToken on the bridge thread, hence volatile; it is null before
     * the first load.
     */
    private volatile String pageHost;
    /**
     * UPI deep link handed to PhonePayDialog; when it is empty, otherUpi shows nothing.
     */
    public String deepLinkUrl;

    /**
     * These four packages are removed from the UPI app list in showPhonePayDialog, so the dialog
     * offers only other UPI apps.
     */
    public static final String UPI_AXIS_PACKAGE = "com.upi.axispay";
    public static final String GPAY_PACKAGE = "com.google.android.apps.nbu.paisa.user";
    public static final String PHONEPE_PACKAGE = "com.phonepe.app";
    public static final String PAYTM_PACKAGE = "net.one97.paytm";

    /**
     * Either extra may be null; the web URL is passed straight to loadUrl, and a null one makes
     * getToken return null.
     */
    public static void start(Context context, String webUrl, String deepLinkUrl) {
        Intent intent = new Intent(context, BuyWebActivity.class);
        intent.putExtra(WEB_URL_EXTRA, webUrl);
        intent.putExtra(DEEP_LINK_URL_EXTRA, deepLinkUrl);
        context.startActivity(intent);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBuyWebBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        initWebView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Destroys the WebView after the activity's own teardown; the view must not be used after
        // this.
        binding.webView.destroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwarding pause and resume lets the WebView suspend and restart the page's work along
        // with the screen.
        binding.webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.webView.onResume();
    }

    @JavascriptInterface
    @Keep
    public int openBrowsable(final String url) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent("android.intent.action.VIEW", uri);
                intent.addCategory("android.intent.category.BROWSABLE");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                try {
                    // Targets Chrome's dispatcher activity explicitly; if it cannot be started,
                    // the exception is swallowed and no other browser is tried.
                    intent.setClassName("com.android.chrome", "com.google.android.apps.chrome.IntentDispatcher");
                    startActivity(intent);
                } catch (Exception ex) {
                    // Chrome is probably not installed
                }
            }
        });
        // Returns 1 before the posted launch has run, so the page learns only that the request was
        // queued, not whether a browser opened.
        return 1;
    }

    @JavascriptInterface
    @Keep
    public String getToken() {
        String host = pageHost;
        // The token is released only while the current page's host equals the host of the URL this
        // screen was opened with; a page from another host, or a call before the first
        // onPageStarted, gets null.
        if (host == null || webUrl == null || !host.equals(Uri.parse(webUrl).getHost())) {
            return null;
        }
        return UserManager.getInstance().getToken();
    }

    @JavascriptInterface
    @Keep
    public String getUA() {
        return UserManager.getInstance().getUserAgent();
    }

    @JavascriptInterface
    @Keep
    public String getApiUrl() {
        return ApiConfig.getBaseUrl();
    }

    // web call native to close current web page
    @JavascriptInterface
    @Keep
    public void backByJS() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    @JavascriptInterface
    @Keep
    public void backWithPayStatus(final String status) {
        // Closes the screen the same way as backByJS; the status argument is not read here.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    @JavascriptInterface
    @Keep
    public void setPayStatus(final String status) {
    }


    @JavascriptInterface
    @Keep
    public void otherUpi() {
        // Posted to the UI thread because showPhonePayDialog shows a fragment dialog.
        runOnUiThread(() -> showPhonePayDialog());
    }

    public final void showPhonePayDialog() {
        // Without a deep link the dialog has nothing to open, so the call returns with no toast.
        if (TextUtils.isEmpty(deepLinkUrl)) {
            return;
        }

        Context context = getApplicationContext();

        List<ResolveInfo> upiApps = queryUpiApps(context);
        // Iterator.remove lets matching entries be dropped from the list while it is being walked.
        Iterator<ResolveInfo> iterator = upiApps.iterator();
        while (iterator.hasNext()) {
            ResolveInfo next = iterator.next();
            ActivityInfo activityInfo = next.activityInfo;
            String packageName = activityInfo.packageName;
            if (UPI_AXIS_PACKAGE.equals(packageName)
                    || GPAY_PACKAGE.equals(packageName)
                    || PHONEPE_PACKAGE.equals(packageName)
                    || PAYTM_PACKAGE.equals(packageName)) {
                iterator.remove();
            }
        }

        // Example: if the query finds the four listed apps plus one other, only that one reaches
        // the dialog; if it finds only listed apps, the No_more toast is shown instead.
        if (upiApps.size() > 0) {
            PhonePayDialog payDialog = new PhonePayDialog();
            ArrayList<ResolveInfo> upiList = new ArrayList<>(upiApps);
            payDialog.putPayArgs(upiList, deepLinkUrl);
            payDialog.show(getSupportFragmentManager(), "phonePayDialog");
        } else {
            ToastUtils.show(R.string.No_more, 0);
        }
    }

    public final List<ResolveInfo> queryUpiApps(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"));
        return context.getPackageManager()
                .queryIntentActivities(intent, 0);
    }


    public void initWebView() {
        webUrl = getIntent().getStringExtra(WEB_URL_EXTRA);
        deepLinkUrl = getIntent().getStringExtra(DEEP_LINK_URL_EXTRA);

        initWebSettings();

        // The clients are installed before loadUrl so that the first onPageStarted sets pageHost
        // and the title bar follows the first page.
        binding.webView.setWebViewClient(new UrlLoadingClient());
        binding.webView.setWebChromeClient(new TitleChromeClient());
        binding.webView.loadUrl(webUrl);
    }

    public final void initWebSettings() {
        WebSettings webSettings = binding.webView.getSettings();
        webSettings.setAllowFileAccess(false);
        webSettings.setAllowFileAccessFromFileURLs(false);

        // 关闭密码保存提醒功能
        webSettings.setSaveFormData(false);
        webSettings.setSavePassword(false);

        // 隐藏原生的缩放控件
        webSettings.setDisplayZoomControls(false);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        // Registers every @JavascriptInterface method of this activity under the name nativeApi,
        // for scripts in any page this WebView loads.
        binding.webView.addJavascriptInterface(this, "nativeApi");

        // allow mixed content
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
    }

    public class TitleChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Each title the page reports replaces the text in the title bar.
            binding.titleBar.navTitleText.setText(title);
        }
    }


    public class UrlLoadingClient extends WebViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Recorded before super so getToken sees the new host as soon as navigation begins; a
            // URL with no host gives null, which getToken treats as a mismatch.
            pageHost = url == null ? null : Uri.parse(url).getHost();
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Web URLs load in this same WebView and the method returns true, so navigation stays
            // inside the screen.
            if (url.startsWith("http") || url.startsWith("https")) {
                view.loadUrl(url);
            } else {
                try {
                    // Other schemes, such as intent: or upi: links, are parsed into an Intent.
                    Intent intent = Intent.parseUri(url, 0);
                    // Clearing the component, the selector and the URI-grant flags leaves an
                    // implicit intent that the system resolves by its action and data, and it
                    // carries no URI permissions from this app.
                    intent.setComponent(null);
                    intent.setSelector(null);
                    intent.setFlags(intent.getFlags()
                            & ~(Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
                            | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION));
                    startActivity(intent);
                    // After handing off the link the screen closes; if no app accepts it, the
                    // exception is ignored and the page stays open.
                    finish();
                } catch (Exception e) {
                    // no app can handle the link
                }
                return true;
            }
            return true;
        }
    }
}
