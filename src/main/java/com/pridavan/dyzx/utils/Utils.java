/*
 * Only forwards to ActivityStack.isRapidClick. No timing state is kept in this class.
 */
package com.pridavan.dyzx.utils;

public class Utils {

    /**
     * True for a tap within half a second of the last accepted one (see ActivityStack).
     */
    public static boolean isRapidClick() {
        return ActivityStack.isRapidClick();
    }
}
