// Stand-in for Tencent Bugly's com.tencent.bugly.crashreport.CrashReport: a crash-report SDK that sends data
// to Bugly's servers, which nothing here may reach. No-op.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    private CrashReport() {
    }

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }

    public static void setIsDevelopmentDevice(Context context, boolean isDevelopmentDevice) {
    }
}
