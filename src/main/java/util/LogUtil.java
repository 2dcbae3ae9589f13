/*
 * A switchable wrapper over android.util.Log. String.valueOf turns a null message into the text
 * "null", so Log always gets a non-null string.
 */
package util;

import android.util.Log;

/**
 * App log; prints only when enabled (MyApplication sets it from R.bool.print).
 */
public class LogUtil {
    public static boolean enabled = false;

    public static void debug(String tag, String msg) {
        if (enabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void log(String tag, String msg) {
        if (enabled) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void error(String tag, String msg) {
        if (enabled) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
