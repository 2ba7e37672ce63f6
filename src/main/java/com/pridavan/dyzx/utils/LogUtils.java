/*
 * Sends every call to Logger2's debug or info, supplying TAG when the caller gives no tag. The
 * many method names differ only in name, never in behaviour.
 */
package com.pridavan.dyzx.utils;

/**
 * Logging under the Logger2 switch: the two-argument forms are Logger2's; the one-argument forms
 * log under the tag "LogUtils".
 */
public class LogUtils extends Logger2 {
    /**
     * The shared tag the one-argument forms log under.
     */
    private static final String TAG = "LogUtils";

    public static void log(String msg) {
        debug(TAG, msg);
    }

    public static void log(String tag, String msg) {
        debug(tag, msg);
    }

    public static void print(String msg) {
        debug(TAG, msg);
    }

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    public static void d(String tag, String msg) {
        debug(tag, msg);
    }

    /**
     * This is the only one-argument form that logs at info level rather than debug.
     */
    public static void info(String msg) {
        info(TAG, msg);
    }

    public static void logMessage(String tag, String msg) {
        debug(tag, msg);
    }
}
