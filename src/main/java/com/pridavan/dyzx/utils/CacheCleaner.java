/*
 * Empties the app's cache directory by walking each entry depth-first: files are deleted directly,
 * and directories have their children removed before the directory itself. Only the contents go,
 * so the cache directory itself stays. Any exception during the walk is printed and swallowed.
 */
package com.pridavan.dyzx.utils;

import android.content.Context;

import java.io.File;

public class CacheCleaner {

    public static void clearCache(Context context) {
        try {
            File cacheDir = context.getCacheDir();
            if (cacheDir != null && cacheDir.isDirectory()) {
                String[] list = cacheDir.list();
                for (String name : list) {
                    deleteRecursive(new File(cacheDir, name));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A delete that fails is not retried, and the walk simply moves on to the next entry.
     */
    private static void deleteRecursive(File file) {
        if (file == null) {
            return;
        }
        if (!file.isDirectory()) {
            file.delete();
            return;
        }

        String[] list = file.list();
        for (String name : list) {
            File child = new File(file, name);
            if (child.isDirectory()) {
                deleteRecursive(child);
            } else {
                child.delete();
            }
        }
        file.delete();
    }
}
