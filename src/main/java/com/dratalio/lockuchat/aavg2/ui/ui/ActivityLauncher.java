package com.dratalio.lockuchat.aavg2.ui.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

/**
 * Starts a screen by its class, with no extras. From a context that is not an activity (the
 * application) the screen gets a new task, as Android requires.
 */
public class ActivityLauncher {

    public static void launch(Context context, Class<? extends Activity> activityClass) {
        Intent intent = new Intent(context, activityClass);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
