package com.lorvavan.video.base.netbase;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.lorvavan.video.application.MyApplication;

/**
 * The User-Agent the app sends to its server and its H5 pages: app package and version, then the
 * Android release and device model.
 */
public class UserAgentUtil {
    public static String getUserAgent() {
        String app = "app";
        String version = "";
        Context context = MyApplication.getAppContext();
        if (context != null) {
            app = context.getPackageName();
            try {
                PackageInfo info = context.getPackageManager().getPackageInfo(app, 0);
                version = info.versionName == null ? "" : info.versionName;
            } catch (Exception ignored) {
            }
        }
        return app + "/" + version + " (Android " + Build.VERSION.RELEASE + "; " + Build.MODEL + ")";
    }
}
