/*
 * Reads sizes from the given context's resources. The status bar height is looked up by the
 * platform's dimension name and is 0 when no resource id is found.
 */
package util;

import android.content.Context;

/**
 * Screen size and status bar height in px.
 */
public class ScreenUtils {

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
