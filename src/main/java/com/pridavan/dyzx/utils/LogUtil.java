/*
 * Hands the tag and message unchanged to Logger2.debug and does nothing else.
 */
package com.pridavan.dyzx.utils;

/**
 * Debug logging under the Logger2 switch.
 */
public class LogUtil {

    public static void log(String tag, String msg) {
        Logger2.debug(tag, msg);
    }
}
