package utils;

public class PathUtils {

    /** Prefix and path joined as they are, e.g. "file:///" + "sdcard/a.jpg". */
    public static String join(String prefix, String path) {
        return prefix + path;
    }
}
