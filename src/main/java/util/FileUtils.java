package util;

import android.text.TextUtils;

import java.io.File;

public class FileUtils {

    /** True when the media file and its saved thumbnail are both on disk. */
    public static boolean isReady(String path, String thumbPath) {
        return !TextUtils.isEmpty(path) && !TextUtils.isEmpty(thumbPath)
                && new File(path).exists() && new File(thumbPath).exists();
    }
}
