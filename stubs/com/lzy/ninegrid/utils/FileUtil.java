// Stand-in for NineGridView (com.lzy.ninegrid, not served by Maven Central; the project holds only
// DialogBaseView of it): only the members this app calls.
package com.lzy.ninegrid.utils;

public class FileUtil {
    private static final long MIN_CLICK_INTERVAL = 500;
    private static long lastClickTime;

    private FileUtil() {
    }

    /** True when called again within half a second of the last call, so that tap can be ignored. */
    public static synchronized boolean isFastClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < MIN_CLICK_INTERVAL;
        lastClickTime = now;
        return fast;
    }
}
