/*
 * Opens a web page with app context added to its query string, either in an external browser or in
 * the in-app H5Activity.
 */
package app.bridge;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import api.UserManager;

import com.lorvavan.video.base.netbase.UserAgentUtil;
import com.lorvavan.video.module.ui.activity.H5Activity;

import config.ApiConfig;

import device.DeviceInfo;

import java.util.Locale;

public class H5Launcher {
    /**
     * A null url returns without opening anything. Parameters are appended after any already in
     * the URL, in the order ut, lang, ua, aaId. The lang and ua parameters go to every host.
     */
    public static void openUrl(Context context, String url, boolean outerMode) {
        if (url == null) {
            return;
        }
        Uri uri = Uri.parse(url);
        Uri.Builder ub = uri.buildUpon();
        // The session token and the device id go only to a page on the app's own server.
        boolean ownServer = TextUtils.equals(uri.getHost(), Uri.parse(ApiConfig.getBaseUrl()).getHost());
        String token = UserManager.getInstance().getToken();
        if (ownServer) {
            ub.appendQueryParameter("ut", token);
        }
        String lang = Locale.getDefault().getLanguage();
        ub.appendQueryParameter("lang", lang);
        String ua = UserAgentUtil.getUserAgent();
        ub.appendQueryParameter("ua", ua);
        String aaid = DeviceInfo.getId();
        if (ownServer) {
            ub.appendQueryParameter("aaId", aaid);
        }
        uri = ub.build();
        url = uri.toString();

        // Outer mode targets one browser activity by package and class name. If that app is not
        // installed, startActivity throws and the catch opens the page in H5Activity instead.
        // NEW_TASK allows starting from a non-activity context.
        if (outerMode) {
            uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addCategory(Intent.CATEGORY_BROWSABLE);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
            try {
                intent.setClassName("com.android.chrome", "com.google.android.apps.chrome.IntentDispatcher");
                context.startActivity(intent);
            } catch (Exception e) {
                H5Activity.start(context, url);
            }
        } else {
            H5Activity.start(context, url);
        }
    }
}
