/*
 * Keeps every activity that has been created and not yet destroyed in a static map keyed by its
 * toString(), in creation order. onActivityCreated locks the class explicitly and remove is static
 * synchronized, so both use the same monitor. Only creation and destruction change the map; the
 * other callbacks do nothing.
 */
package lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Knows the live activities by name (Activity.toString()); MyApplication registers it for the
 * activity callbacks.
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    private static final ActivityTracker INSTANCE = new ActivityTracker();
    private static final Map<String, Activity> activities = new LinkedHashMap<>();

    public static ActivityTracker getInstance() {
        return INSTANCE;
    }

    /**
     * Can also be called directly to drop an entry early; an unknown name leaves the map
     * unchanged.
     */
    public static synchronized void remove(String activityName) {
        activities.remove(activityName);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        synchronized (ActivityTracker.class) {
            activities.put(activity.toString(), activity);
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        remove(activity.toString());
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
