// Stand-in for the ZEGO whiteboard core (com.zego.edu, shipped inside the ZEGO Express SDK with a native core; not served by Maven Central): only the members this app calls.
package com.zego.edu.logger;

import android.util.Log;

import java.io.File;

/**
 * The whiteboard's log. The native core writes rotating files into the given folder; the
 * stand-in checks that the folder can be used and writes each line to the Android log.
 */
public final class ZegoEduLogger {

    private static final String TAG = "ZegoEduLogger";

    /** The core's code for a log folder that cannot be created. */
    private static final int ERROR_FOLDER_CREATE = 11000007;
    /** The core's code for a log folder that cannot be written. */
    private static final int ERROR_FOLDER_WRITE = 11000008;

    private static volatile String folder;
    private static volatile String defaultFolder;

    private ZegoEduLogger() {
    }

    public static void setHeadinfo(String headInfo) {
        Log.i(TAG, headInfo);
    }

    /**
     * Returns 0 when the folder exists or was created and is writable, else one of the error codes
     * above.
     */
    public static int setFolder(String path, int maxFileCount, int maxFileSize) {
        // maxFileCount and maxFileSize are ignored here, while the native core uses them for its
        // rotating log files.
        File dir = new File(path);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return ERROR_FOLDER_CREATE;
        }
        if (!dir.canWrite()) {
            return ERROR_FOLDER_WRITE;
        }
        folder = path;
        return 0;
    }

    public static void setDefaultFolder(String path) {
        defaultFolder = path;
    }

    /**
     * Levels as the app uses them: 0 grievous, 1 error, 2 warning, 3 generic, 4 debug.
     */
    public static void writeLog(int level, String content) {
        switch (level) {
            case 0:
            case 1:
                Log.e(TAG, content);
                break;
            case 2:
                Log.w(TAG, content);
                break;
            case 3:
                Log.i(TAG, content);
                break;
            default:
                Log.d(TAG, content);
                break;
        }
    }
}
