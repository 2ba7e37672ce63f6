/*
 * Thin wrappers over android.util.Log in which every message passes through String.valueOf, so a
 * null message is logged as "null". The throwable form logs the throwable's toString together with
 * its stack trace.
 */
package www.yishanxiang.utils;

import android.util.Log;

/**
 * Logging for this generation's screens, through android.util.Log.
 */
public class LogUtils {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable), throwable);
    }
}
