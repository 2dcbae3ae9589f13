package maps;

/**
 * Google Maps/Places key. The app's key is not part of this tree; with an empty key the Places web
 * service answers REQUEST_DENIED.
 */
public class MapsConfig {
    public static String apiKey = "";
}
