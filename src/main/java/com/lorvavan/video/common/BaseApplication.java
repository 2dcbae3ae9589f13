/*
 * Keeps a static reference to the running Application, a current activity and a set of activities.
 * Callers fill these by hand through addActivity, removeActivity and setCurrentActivity; nothing
 * here registers activities on its own. exitApp finishes every registered activity that is not
 * already finishing, then kills the process. MultiDex is installed in attachBaseContext, which
 * runs before onCreate.
 */
package com.lorvavan.video.common;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.multidex.MultiDex;

import java.util.HashSet;
import java.util.Set;

/**
 * 应用基类
 **/
public class BaseApplication extends Application {
    /**
     * Null until onCreate runs, so getInstance returns null before that point.
     */
    public static BaseApplication instance;
    public Activity currentActivity;
    /**
     * Created by the first addActivity call and null until then; a HashSet keeps one entry per
     * activity even if it is added twice.
     */
    public Set<Activity> activities;

    public static BaseApplication getInstance() {
        return instance;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void addActivity(Activity activity) {
        if (null == activities) {
            activities = new HashSet<>();
        }
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        if (null != activities) {
            activities.remove(activity);
        }
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }

    public void exitApp() {
        if (null != activities) {
            // Locks on the set itself while finishing every registered activity.
            synchronized (activities) {
                for (Activity activity : activities) {
                    // Skips null entries and activities that are already finishing, so finish() is
                    // not called twice on them.
                    if (activity != null && !activity.isFinishing()) {
                        activity.finish();
                    }
                }
            }
        }
        // Ends the process through its own pid once the activities are finished, so exitApp is
        // meant to be the last call the app makes.
        int id = android.os.Process.myPid();
        android.os.Process.killProcess(id);
        System.exit(0);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Publishes this instance for getInstance; nothing here sets it back to null.
        instance = this;
    }

    /**
     * Runs before onCreate, so instance is still null while MultiDex.install(base) executes.
     */
    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(base);

    }
}
