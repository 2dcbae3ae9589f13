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
        return pick(OFFICIAL_URL, "api.base.url", R.string.base_url_test);
    }

    /**
     * officialUrl when debug is false; otherwise the system property named property if set, else the string
     * testUrl (the maps host, MapsConfig, is chosen the same way).
     */
    public static String pick(String officialUrl, String property, int testUrl) {
        if (!debug) {
            return officialUrl;
        }
        String url = System.getProperty(property);
        if (url != null && !url.isEmpty()) {
            return url;
        }
        Context context = MyApplication.getAppContext();
        return context != null ? context.getString(testUrl) : officialUrl;
    }

    public static String getApiUrl() {
        return getBaseUrl();
    }
}
