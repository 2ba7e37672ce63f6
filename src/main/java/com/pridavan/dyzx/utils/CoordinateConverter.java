/*
 * Converts points between the BD09 and GCJ02 coordinate systems by running one closed-form formula
 * in opposite directions. Each method works in polar form and shifts radius and angle by small
 * sine and cosine terms. bd09ToGcj02 first removes the fixed offset that gcj02ToBd09 adds at the
 * end, so the two are approximate inverses.
 */
package com.pridavan.dyzx.utils;

import com.pridavan.dyzx.bean.LatLng;

/**
 * BD09 与 GCJ02 坐标互转
 */
public class CoordinateConverter {
    /**
     * BD09坐标转GCJ02坐标
     */
    public static LatLng bd09ToGcj02(LatLng point) {
        double x = point.longitude - 0.0065;
        double y = point.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        double gcjLng = z * Math.cos(theta);
        double gcjLat = z * Math.sin(theta);
        return new LatLng(gcjLng, gcjLat);
    }

    /**
     * GCJ02坐标转BD09坐标
     */
    public static LatLng gcj02ToBd09(LatLng point) {
        double x = point.longitude;
        double y = point.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        double bdLng = z * Math.cos(theta) + 0.0065;
        double bdLat = z * Math.sin(theta) + 0.006;
        return new LatLng(bdLng, bdLat);
    }
}
