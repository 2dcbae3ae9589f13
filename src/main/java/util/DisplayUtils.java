/*
 * Converts dp to px by multiplying by the display density and rounding. Every static form
 * delegates to the DisplayHelper singleton. Its context-free overload uses the application context
 * stored by init. Before init, or with a null context, the metrics fall back to the system
 * resources' display metrics.
 */
package util;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * dp to px conversion. DisplayHelper is set up once by MyApplication; the static forms work
 * with any context, or without one after that.
 */
public class DisplayUtils {

    public static final class DisplayHelper {
        private static final DisplayHelper INSTANCE = new DisplayHelper();
        private Context context;

        public static DisplayHelper getInstance() {
            return INSTANCE;
        }

        public void init(Context app) {
            context = app.getApplicationContext();
        }

        public int dp2px(Context ctx, float dp) {
            // Adding 0.5 before the int cast rounds to the nearest pixel for positive values: 10
            // dp at density 2.75 is 27.5 + 0.5 = 28 px.
            return (int) (dp * metrics(ctx).density + 0.5f);
        }

        public int dpToPx(Context ctx, float dp) {
            return dp2px(ctx, dp);
        }

        public int dp2px(float dp) {
            return dp2px(context, dp);
        }
    }

    static DisplayMetrics metrics(Context ctx) {
        return ctx != null ? ctx.getResources().getDisplayMetrics() : Resources.getSystem().getDisplayMetrics();
    }

    public static int dp2px(Context ctx, float dp) {
        return DisplayHelper.getInstance().dp2px(ctx, dp);
    }

    public static int dpToPx(Context ctx, float dp) {
        return DisplayHelper.getInstance().dp2px(ctx, dp);
    }

    public static int dp2px(float dp) {
        return DisplayHelper.getInstance().dp2px(dp);
    }

    public static int dp(float dp) {
        return DisplayHelper.getInstance().dp2px(dp);
    }
}
