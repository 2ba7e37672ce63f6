/*
 * Lower-cases Build.MANUFACTURER and tests substrings, so "OnePlus" matches as well as "OPPO". A
 * null maker gives false.
 */
package com.pridavan.dyzx.utils;

import android.os.Build;

public class OppoChecker {

    /**
     * True on an OPPO (or its OnePlus and realme brands) phone.
     */
    public static boolean isOppo() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        return maker.contains("oppo") || maker.contains("oneplus") || maker.contains("realme");
    }
}
