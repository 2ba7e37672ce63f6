/*
 * Detects a Xiaomi device by checking whether Build.MANUFACTURER, lowercased, contains "xiaomi"; a
 * null manufacturer yields false.
 */
package com.pridavan.dyzx.utils;

import android.os.Build;

/**
 * 设备信息工具类
 */
public class DeviceUtils2 {
    /**
     * 判断是否是小米设备
     * @return true=小米设备 false=非小米
     */
    public static boolean isXiaomi() {
        String manufacturer = Build.MANUFACTURER;
        if (manufacturer == null) return false;
        return manufacturer.toLowerCase().contains("xiaomi");
    }
}
