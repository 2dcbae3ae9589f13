/*
 * Measures and clears Glide's disk image cache. getCacheSize sums the bytes under the cache's
 * default folder with getFolderSize and turns the total into a KB, MB, GB or TB string with
 * formatSize. clearDiskCache empties the cache off the main thread.
 */
package app.common;

import android.content.Context;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

public class CacheManager {

    /**
     * Double-checked lazy singleton; volatile makes the newly built instance visible to other
     * threads.
     */
    public static volatile CacheManager instance = null;
    public static CacheManager getInstance() {
        if(instance == null) {
            synchronized (CacheManager.class) {
                if(instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }


    /*
     * 清除缓存大小
     */
    private static void clearDiskCacheNow(Context context) {
        Glide.get(context).clearDiskCache();
    }

    public void clearDiskCache(Context context) {
        try {
            // Glide requires disk cache clearing off the main thread, so on the main looper the
            // work moves to a new thread; on any other thread it runs in place.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                new Thread(() -> {
                    clearDiskCacheNow(context);
                }).start();
            } else {
                Glide.get(context).clearDiskCache();
            }
        } catch (Exception e ) {
            e.printStackTrace();
        }
    }

    /*
     * 获取缓存大小
     */
    public final long getFolderSize(File file) {
        long size = 0;
        try {
            // Recursive sum of file lengths. listFiles gives null for a missing or non-directory
            // path, the loop then throws, and the catch returns what was summed so far, which is 0
            // for a missing folder.
            File[] fileList = file.listFiles();
            for (File aFileList : fileList) {
                // ？：如果包含文件夹
                if (aFileList.isDirectory()) {
                    size += getFolderSize(aFileList);
                } else {
                    size += aFileList.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /*
     *    格式化单位
     */
    public static String formatSize(double size) {
        // Each unit is 1024 of the previous one and is kept to two decimals, rounded half up. For
        // example, 1536 bytes give kiloByte 1.5 and megaByte below 1, so the result is "1.50KB";
        // anything under 1024 bytes is "0KB".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0KB";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }

    /*
     *    返回大小
     */
    public String getCacheSize(Context context) {
        try {
            // image_manager_disk_cache is Glide's default internal cache folder; a missing folder
            // sizes to 0 and formats as 0KB.
            File cacheDir = new File(context.getCacheDir() + "/image_manager_disk_cache");//获取缓存Glide文件夹
            long mCacheSize = this.getFolderSize(cacheDir);
            return formatSize(mCacheSize);
        } catch (Exception e){
            e.printStackTrace();
        }
        // Reached only when an exception escapes the try.
        return "";
    }
}
