/*
 * Logs at error level with the throwable's toString, or "null", as the message and its stack trace
 * attached.
 */
package www.yishanxiang.utils;

import android.util.Log;

/**
 * Logs a caught throwable under one tag.
 */
public class LogUtil {

    private static final String TAG = "LogUtil";

    public static void e(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable), throwable);
    }
}
