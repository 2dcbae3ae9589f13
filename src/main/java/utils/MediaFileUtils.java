package utils;

import android.content.ContentResolver;
import android.net.Uri;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import base.AppContextHolder;

/**
 * Picker results as files: a plain path is used as it is, a content:// Uri is copied into the
 * cache folder. Items that cannot be read are left out.
 */
public class MediaFileUtils {

    public static List<File> toFiles(List<LocalMedia> medias, ContentResolver resolver) {
        List<File> files = new ArrayList<>();
        if (medias == null) {
            return files;
        }
        for (LocalMedia media : medias) {
            String path = media.getAvailablePath();
            if (path == null) {
                continue;
            }
            if (path.startsWith("content://")) {
                File copy = copy(resolver, Uri.parse(path), media.getFileName());
                if (copy != null) {
                    files.add(copy);
                }
            } else {
                File file = new File(path);
                if (file.exists()) {
                    files.add(file);
                }
            }
        }
        return files;
    }

    private static File copy(ContentResolver resolver, Uri uri, String name) {
        File dir = AppContextHolder.getContext().getCacheDir();
        // Only the last path segment of the display name is kept, so the copy lands directly in
        // the cache folder. An empty, "." or ".." name falls back to a timestamped name.
        String base = name != null ? new File(name).getName() : "";
        if (base.isEmpty() || base.equals(".") || base.equals("..")) {
            base = "media_" + System.currentTimeMillis();
        }
        File out = new File(dir, base);
        // Both streams are closed on every exit, including the early null return and exceptions.
        try (InputStream in = resolver.openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return out;
        } catch (Exception e) {
            return null;
        }
    }
}
