package util;

import android.widget.Toast;

import base.AppContextHolder;

/**
 * Short messages on the application context, so they can be shown from callbacks that have no
 * activity. The second argument is the Toast length.
 */
public class ToastUtils {

    public static void show(int resId, int duration) {
        if (AppContextHolder.getContext() == null) {
            return;
        }
        Toast.makeText(AppContextHolder.getContext(), resId, duration).show();
    }

    public static void show(CharSequence text, int duration) {
        if (AppContextHolder.getContext() == null) {
            return;
        }
        Toast.makeText(AppContextHolder.getContext(), text, duration).show();
    }
}
