package config;

import android.content.Context;

import com.lorvavan.video.R;
import com.lorvavan.video.application.MyApplication;

/**
 * Where ServerApi sends its requests. MyApplication sets debug from R.bool.official.
 */
public class ApiConfig {
    public static boolean debug;

    public static final String OFFICIAL_URL = "https://api.app.example";

    /**
     * The official server when debug is false; otherwise the system property "api.base.url" if
     * set, else R.string.base_url_test.
     */
    public static String getBaseUrl() {
        if (!debug) {
            return OFFICIAL_URL;
        }
        String url = System.getProperty("api.base.url");
        if (url != null && !url.isEmpty()) {
            return url;
        }
        Context context = MyApplication.getAppContext();
        return context != null ? context.getString(R.string.base_url_test) : OFFICIAL_URL;
    }

    public static String getApiUrl() {
        return getBaseUrl();
    }
}
