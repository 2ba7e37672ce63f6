/*
 * Static helpers in com.example.media.utils that pass each call unchanged to the same-named
 * methods of com.example.media.util.MediaFileUtils. Callers in either package therefore reach one
 * implementation and get the same results and exceptions.
 */
package com.example.media.utils;

import androidx.annotation.NonNull;

public class MediaFileUtils {

    /**
     * True only for an existing regular file.
     */
    public static boolean isFileExists(@NonNull String filePath) {
        return com.example.media.util.MediaFileUtils.isFileExists(filePath);
    }

    /**
     * Name of the folder holding the file. Throws NullPointerException when the file is missing.
     */
    public static String getParentName(@NonNull String filePath) {
        return com.example.media.util.MediaFileUtils.getParentName(filePath);
    }

    /**
     * Absolute path of the folder holding the file. Throws NullPointerException when the file is
     * missing.
     */
    public static String getParentPath(@NonNull String filePath) {
        return com.example.media.util.MediaFileUtils.getParentPath(filePath);
    }
}
