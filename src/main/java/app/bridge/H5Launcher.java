package app.bridge;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import api.UserManager;

import com.lorvavan.video.base.netbase.UserAgentUtil;
import com.lorvavan.video.module.ui.activity.H5Activity;

import device.DeviceInfo;

import java.util.Locale;

public class H5Launcher {
    public static void openUrl(Context context, String url, boolean outerMode) {
        if (url == null) {
            return;
        }
        Uri uri = Uri.parse(url);
        Uri.Builder ub = uri.buildUpon();
        String token = UserManager.getInstance().getToken();
        ub.appendQueryParameter("ut", token);
        String lang = Locale.getDefault().getLanguage();
        ub.appendQueryParameter("lang", lang);
        String ua = UserAgentUtil.getUserAgent();
        ub.appendQueryParameter("ua", ua);
        String aaid = DeviceInfo.getId();
        ub.appendQueryParameter("aaId", aaid);
        uri = ub.build();
        url = uri.toString();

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
