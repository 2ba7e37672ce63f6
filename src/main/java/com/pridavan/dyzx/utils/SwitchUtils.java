/*
 * Matches the lower-cased Build.MANUFACTURER against "vivo" and "iqoo" by substring. isVivoDevice
 * is the same check under another name.
 */
package com.pridavan.dyzx.utils;

import android.os.Build;

public class SwitchUtils {

    /**
     * True on a vivo (or its iQOO brand) phone.
     */
    public static boolean isVivo() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        return maker.contains("vivo") || maker.contains("iqoo");
    }

    public static boolean isVivoDevice() {
        return isVivo();
    }
}
