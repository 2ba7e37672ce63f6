/*
 * Adds two aliases: isRapidClick delegates to ActivityStack's check, and isFastDoubleClick to the
 * inherited isFastClick.
 */
package com.pridavan.dyzx.utils;

/**
 * Drops repeat taps: isFastClick within a second (www.yishanxiang's), isRapidClick within half a
 * second (ActivityStack's).
 */
public class ClickUtils extends www.yishanxiang.utils.ClickUtils {

    public static boolean isRapidClick() {
        return ActivityStack.isRapidClick();
    }

    public static boolean isFastDoubleClick() {
        return isFastClick();
    }
}
