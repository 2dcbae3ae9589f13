/*
 * Holds the app's name string as a shared static constant.
 */
package app.common;

public class AppConstants {

    public static final String APP_NAME = "lorvavan";
}
