/*
 * Measures and empties the app's internal and external cache folders. getTotalCacheSize adds up
 * folderSize for both folders and turns the total into text with formatSize. clearAllCache runs
 * delete over the same two folders.
 */
package www.yishanxiang.utils;

import android.content.Context;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Size and clearing of the app's cache folders.
 */
public class CacheUtils {

    /**
     * Size of the internal and external cache folders, e.g. "1.5MB".
     */
    public static String getTotalCacheSize(Context context) {
        // getExternalCacheDir can return null when external storage is not available, and
        // folderSize counts a null folder as 0 bytes.
        long size = folderSize(context.getCacheDir()) + folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    public static void clearAllCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    /**
     * Adds up file lengths recursively. listFiles returns null on an I/O error or when access is
     * refused, so such a folder adds nothing.
     */
    private static long folderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += folderSize(child);
            }
        }
        return size;
    }

    private static void delete(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    // A folder's contents are removed first because File.delete fails on a
                    // non-empty directory. The two cache roots themselves are kept; only what is
                    // inside them goes.
                    delete(child);
                }
                child.delete();
            }
        }
    }

    private static String formatSize(long size) {
        // Example: 1,572,864 bytes gives kb 1536, then mb 1.5, and the result is "1.50MB".
        // Anything under 1024 bytes gives "0K".
        double kb = size / 1024d;
        if (kb < 1) {
            return "0K";
        }
        if (kb < 1024) {
            return new BigDecimal(kb).setScale(2, RoundingMode.HALF_UP).toPlainString() + "KB";
        }
        double mb = kb / 1024d;
        if (mb < 1024) {
            return new BigDecimal(mb).setScale(2, RoundingMode.HALF_UP).toPlainString() + "MB";
        }
        return new BigDecimal(mb / 1024d).setScale(2, RoundingMode.HALF_UP).toPlainString() + "GB";
    }
}
