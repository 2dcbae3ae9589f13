/*
 * Performs process-wide setup for the Android app when it starts. The static block registers
 * default factories for the pull-to-refresh header and the load-more footer on SmartRefreshLayout,
 * before any layout is built. onCreate first publishes this instance through static fields. It
 * then derives debug and logging flags from two boolean resources and initializes helpers and
 * activity tracking. IM and image-browser setup happen only in the main process. Branch, AppsFlyer
 * and Bugly follow, in that order.
 */
package com.lorvavan.video.application;

import android.content.Context;
import android.content.pm.PackageManager;

import api.FileUploader;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.dratalio.locku.base.view.CommonRefreshHeader;
import com.lorvavan.image_browser.ImageBrowserManager;
import com.lorvavan.video.R;
import com.lorvavan.video.common.BaseApplication;
import com.lorvavan.video.module.ui.openimpl.VideoPlayerProvider;
import com.netease.nimlib.sdk.util.NIMUtil;
import com.scwang.smart.refresh.footer.BallPulseFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.tencent.bugly.crashreport.CrashReport;

import config.ApiConfig;

import java.util.Map;

import util.DisplayUtils;
import util.ResourceTextResolver;

import base.AppContextHolder;
import util.LogUtil;

import lifecycle.ActivityTracker;

public class MyApplication extends BaseApplication {

    /**
     * Both static references stay null until onCreate assigns them, so static callers that run
     * earlier get null.
     */
    public static MyApplication instance2;
    public static Context appContext;
    public String channel = "";
    /**
     * When true, this forces IM release mode whatever the build resources say.
     */
    public boolean forceLogging = false;

    static {
        //设置全局的Header构建器
        //下拉刷新
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) ->
                new CommonRefreshHeader(context));
        //上拉更多
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) ->
                createRefreshFooter(context, layout));
    }

    /**
     * Returns null if called before onCreate has run.
     */
    public static Context getAppContext() {
        return appContext;
    }

    public static RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
        return new CommonRefreshHeader(context);
    }

    /**
     * The footer's minimum height is 40dp, converted to pixels for the given context's display,
     * and its animation uses the app's pink color resource.
     */
    public static RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
        BallPulseFooter ballPulseFooter = new BallPulseFooter(context);
        float dpHeight = 40.0F;
        ballPulseFooter.setMinimumHeight(DisplayUtils.dp2px(context, dpHeight));
        return ballPulseFooter.setAnimatingColor(context.getResources().getColor(
                R.color.color_ff5d97));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        instance2 = this;

        // debugMode is the inverse of the official flag, and logMode comes straight from the print
        // flag.
        boolean debugMode = !getResources().getBoolean(R.bool.official);
        boolean logMode = getResources().getBoolean(R.bool.print);

        //设置 Debug 模式
        ApiConfig.debug = debugMode;
        // Both global flags are set before any of the initializers below run.
        LogUtil.enabled = logMode;

        AppContextHolder.init(this);

        ResourceTextResolver.Companion.getInstance().init(MyApplication.this);
        startup.StartupInitializer.init(MyApplication.this);

        registerActivityLifecycleCallbacks(ActivityTracker.getInstance());
        DisplayUtils.DisplayHelper.getInstance().init(this);

        bridge.BridgeManager.getInstance().init(this);
        FileUploader.getInstance().init(this);
        // onCreate runs once in every process of the app, so IM and image-browser setup is limited
        // to the main process. For example, with official true and print false, debugMode and
        // logMode are both false, so release mode is true. With print true, it is false unless
        // forceLogging is set.
        if (NIMUtil.isMainProcess(MyApplication.this)) {
            // release mode when forced, or for an official build without log printing
            im.ImManager.Holder.INSTANCE.setReleaseMode(forceLogging || !debugMode && !logMode);
            ImageBrowserManager.getInstance().setOpenImpl(new VideoPlayerProvider());
        }

        // Branch.enableLogging() runs only for official builds; Branch.getAutoInstance(this) runs for every build and in
        // every process.
        if (!debugMode) {
            io.branch.referral.Branch.enableLogging();
        }
        io.branch.referral.Branch.getAutoInstance(this);

        // AppsFlyer and Bugly are set up in every process, not only the main one.
        initAppsFlyer();
        initBugly();
    }

    public final void initAppsFlyer() {
        AppsFlyerConversionListener conversionListener = new AppsFlyerConversionListener() {
            @Override
            public void onConversionDataSuccess(Map<String, Object> map) {
            }

            @Override
            public void onConversionDataFail(String s) {
            }

            @Override
            public void onAppOpenAttribution(Map<String, String> map) {
            }

            @Override
            public void onAttributionFailure(String s) {
            }
        };
        // The listener is registered through init, which must come before start begins tracking.
        AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY",
                conversionListener, this);
        AppsFlyerLib.getInstance().start(this);
    }

    public final void initBugly() {
        // Reads BUGLY_APPID from the package's manifest meta-data. Any failure, such as missing
        // meta-data, is caught and printed, so startup continues without crash reporting.
        try {
            // 获取当前包名
            String packageName = getApplicationContext().getPackageName();
            // 获取Bugly Id
            String BUGLY_APPID = getApplicationContext().getPackageManager().getApplicationInfo(packageName,
                    PackageManager.GET_META_DATA).metaData.getString("BUGLY_APPID");
            // Bugly初始化
            CrashReport.initCrashReport(getApplicationContext(), BUGLY_APPID, false);
            // Reports this device as a non-development device to Bugly.
            CrashReport.setIsDevelopmentDevice(getApplicationContext(), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
