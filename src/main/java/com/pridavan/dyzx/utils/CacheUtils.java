/*
 * Measures and empties the app's two cache folders, both read again from the application context
 * on every call. getTotalCacheSize adds up each folder through the recursive sizeOf and formats
 * the byte total in binary units. clearAllCache walks the same folders through deleteContents,
 * which removes files depth-first but keeps the folders themselves. The lazily created singleton
 * holds no state, so every call reads the disk afresh.
 */
package com.pridavan.dyzx.utils;

import android.content.Context;

import com.pridavan.dyzx.base.MyApplication;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache folders (internal and external): their size as text and clearing them.
 */
public class CacheUtils {
    private static CacheUtils instance;

    /**
     * Created on the first call; synchronized so two threads calling it first still share one
     * instance.
     */
    public static synchronized CacheUtils getInstance() {
        if (instance == null) {
            instance = new CacheUtils();
        }
        return instance;
    }

    private static File[] cacheDirs() {
        Context context = MyApplication.getInstance();
        // getExternalCacheDir returns null when external storage is unavailable; sizeOf and
        // deleteContents both treat a null folder as empty.
        return new File[]{context.getCacheDir(), context.getExternalCacheDir()};
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for an unreadable folder or an I/O error, and such a folder then
        // counts as 0 bytes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static boolean deleteContents(File dir) {
        boolean ok = true;
        File[] children = dir == null ? null : dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (child.isDirectory()) {
                    // A subfolder is emptied before its own delete, because File.delete fails on a
                    // non-empty folder; one failed deletion makes ok false, but the walk carries
                    // on.
                    ok &= deleteContents(child);
                }
                ok &= child.delete();
            }
        }
        return ok;
    }

    /**
     * The size of the caches, e.g. "0.0KB", "12.5MB".
     */
    public String getTotalCacheSize() {
        long size = 0;
        for (File dir : cacheDirs()) {
            size += sizeOf(dir);
        }
        // Locale.US keeps a dot as the decimal mark on any device. Example: 1,572,864 bytes is not
        // under 1,048,576, so the MB branch gives 1572864 / 1024 / 1024 = 1.5, written "1.5MB".
        if (size < 1024 * 1024) {
            return String.format(Locale.US, "%.1fKB", size / 1024.0);
        }
        if (size < 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.1fMB", size / 1024.0 / 1024);
        }
        return String.format(Locale.US, "%.1fGB", size / 1024.0 / 1024 / 1024);
    }

    /**
     * Deletes everything in the caches; true when all of it went.
     */
    public boolean clearAllCache() {
        boolean ok = true;
        for (File dir : cacheDirs()) {
            // The non-short-circuit &= makes sure the second folder is cleared even when the first
            // reports a failure.
            ok &= deleteContents(dir);
        }
        return ok;
    }

    /**
     * clearAll and clear both drop clearAllCache's result; a caller that needs to know whether
     * everything went must call clearAllCache itself.
     */
    public void clearAll() {
        clearAllCache();
    }

    public void clear() {
        clearAllCache();
    }
}
