package util;

import android.content.Context;

/**
 * Reads string resources without a context at hand (message digests, conversation rows).
 * MyApplication calls Companion.getInstance().init(app) at start.
 */
public class ResourceTextResolver {
    private Context context;

    public static final class Companion {
        private static final ResourceTextResolver INSTANCE = new ResourceTextResolver();

        public static ResourceTextResolver getInstance() {
            return INSTANCE;
        }
    }

    public void init(Context app) {
        context = app.getApplicationContext();
    }

    public static String getString(int resId) {
        Context ctx = Companion.getInstance().context;
        return ctx == null ? "" : ctx.getString(resId);
    }
}
