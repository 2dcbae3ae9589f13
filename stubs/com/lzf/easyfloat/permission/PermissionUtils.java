// Stand-in for EasyFloat's com.lzf.easyfloat.permission.PermissionUtils (EasyFloat is not served by any
// registry here): whether the app may draw over other apps.
package com.lzf.easyfloat.permission;

import android.content.Context;
import android.provider.Settings;

public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static boolean checkPermission(Context context) {
        return Settings.canDrawOverlays(context);
    }
}
