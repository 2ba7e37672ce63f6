/*
 * Lower-cases Build.MANUFACTURER and matches by substring, so a null maker string gives false.
 */
package com.pridavan.dyzx.utils;

import android.os.Build;

public class OemDeviceUtils {

    /**
     * True on a Huawei or Honor phone.
     */
    public static boolean isOemDevice() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        return maker.contains("huawei") || maker.contains("honor");
    }
}
