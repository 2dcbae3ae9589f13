package base;

import android.content.Context;

/**
 * Holds the application context for helpers that are called without one (toasts, texts, sizes).
 * MyApplication sets it first thing in onCreate.
 */
public class AppContextHolder {
    private static Context context;

    public static void init(Context app) {
        context = app.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
