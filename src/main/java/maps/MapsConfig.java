package maps;

import com.lorvavan.video.R;

import config.ApiConfig;

/**
 * Google Maps/Places key and host. The app's key is not part of this tree; with an empty key the Places web
 * service answers REQUEST_DENIED.
 */
public class MapsConfig {
    public static String apiKey = "";

    public static final String OFFICIAL_URL = "https://maps.googleapis.com";

    /**
     * The official maps host when ApiConfig.debug is false; otherwise the system property "maps.base.url" if set,
     * else R.string.maps_url_test (as ApiConfig does for the backend).
     */
    public static String getBaseUrl() {
        return ApiConfig.pick(OFFICIAL_URL, "maps.base.url", R.string.maps_url_test);
    }
}
