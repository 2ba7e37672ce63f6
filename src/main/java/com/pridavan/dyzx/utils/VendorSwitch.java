/*
 * Decides from a map of vendor names to "0" or other values whether a feature is on for the
 * current phone maker. It is on unless the map explicitly gives "0" for the detected vendor.
 */
package com.pridavan.dyzx.utils;

import java.util.Map;

/**
 * 获取厂商开关。
 */
public class VendorSwitch {

    /**
     * 当前厂商的开关是否开启，未配置时默认开启
     */
    public static boolean isVendorEnabled(Map<String, String> data) {
        // A missing or empty map means nothing is configured, so the feature is on.
        if (data == null || data.size() == 0) {
            return true;
        }
        String vendor = "";
        // Each check can overwrite the previous one, so when several match, the last wins: XIAOMI,
        // then OPPO, then VIVO, then HUWEI. The keys must match these spellings exactly.
        if (OemDeviceUtils.isOemDevice()) {
            vendor = "HUWEI";
        }
        if (SwitchUtils.isVivo()) {
            vendor = "VIVO";
        }
        if (OppoChecker.isOppo()) {
            vendor = "OPPO";
        }
        if (DeviceUtils2.isXiaomi()) {
            vendor = "XIAOMI";
        }
        // Only the exact value "0" turns the feature off. A missing key or any other value leaves
        // it on.
        if (data.containsKey(vendor) && data.get(vendor).equals("0")) {
            return false;
        }

        return true;
    }
}
