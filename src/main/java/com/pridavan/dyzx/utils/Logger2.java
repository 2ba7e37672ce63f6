/*
 * Static wrappers over android.util.Log that log only while the shared enabled flag is set,
 * returning Log's result or 0 when suppressed.
 */
package com.pridavan.dyzx.utils;

import android.util.Log;

public class Logger2 {
    /**
     * A static boolean starts false, so nothing is logged until some caller sets it.
     */
    public static boolean enabled;

    public Logger2() {
    }

    public static int verbose(String msg, String msg2) {
        return isLoggable(2)?Log.v(msg, msg2):0;
    }

    public static int debug(String msg, String msg2) {
        return isLoggable(3)?Log.d(msg, msg2):0;
    }

    public static int error(String msg, String msg2) {
        return isLoggable(6)?Log.e(msg, msg2):0;
    }

    public static int errorWithThrowable(String msg, String msg2, Throwable throwable) {
        return isLoggable(6)? Log.e(msg, msg2, throwable):0;
    }

    public static int info(String msg, String msg2) {
        return isLoggable(4)? Log.i(msg, msg2):0;
    }

    // 只看开关，不区分级别
    private static boolean isLoggable(int level) {
        return enabled;
    }

    public static int warn(String msg, String msg2) {
        return isLoggable(5)? Log.w(msg, msg2):0;
    }
}
