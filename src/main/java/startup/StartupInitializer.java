package startup;

import android.content.Context;

import base.AppContextHolder;

/**
 * Start-up step run by MyApplication after the context holders. The tree shows no more work for
 * it than making sure the application context is held.
 */
public class StartupInitializer {

    public static void init(Context app) {
        if (AppContextHolder.getContext() == null) {
            AppContextHolder.init(app);
        }
    }
}
