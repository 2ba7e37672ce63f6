/*
 * Gathers device and app details (a device id, the given user id, the platform, the OS release,
 * the model, the app version name and a millisecond timestamp) into a string map and serialises it
 * to JSON with Gson. Version lookups go through the package manager and fall back to 0 or "" when
 * the context is null or the lookup fails.
 */
package com.pridavan.dyzx.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class DeviceParams {
    /**
     * 打包请求参数
     */
    public static String buildRequestParams(Context context, String userId) {
        Map<String, String> map = new HashMap<>();
        /**
         * @uuid 设备号
         * @uid 用户id
         * @os 设备平台，android
         * @osv 操作系统版本
         * @model 手机型号
         * @cver 客户端版本
         * @st 当前时间戳，毫秒
         */
        map.put("uuid", UuidUtils.getDeviceUuid());
        map.put("uid", userId);
        map.put("os", "android");
        map.put("osv", getOsVersion());
        map.put("model", getModel());
        map.put("cver", getVersionName(context) + "");
        // The timestamp is stored as a decimal string because the map holds only strings.
        map.put("st", "" + System.currentTimeMillis());
        // Gson writes the keys in HashMap iteration order, which need not match the order they
        // were put in. Any serialisation exception gives "" instead of propagating.
        try {
            Gson gson=new Gson();
            return gson.toJson(map);
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Returns null on any exception, such as an unknown package name, so callers must null-check
     * the result as getVersionCode and getVersionName do.
     */
    private static PackageInfo getPackageInfo2(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(),
                    16384);
            return pi;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getBrand() {
        return android.os.Build.BRAND;
    }

    public static String getModel() {
        return android.os.Build.MODEL;
    }

    public static String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * 0 means either no context or no package info.
     */
    public static int getVersionCode(Context context) {
        if (context == null) {
            return 0;
        }
        int result = 0;
        PackageInfo pkgInfo = getPackageInfo2(context);
        if (pkgInfo != null) {
            result = pkgInfo.versionCode;
        }
        return result;
    }

    public static String getVersionName(Context context) {
        if (context == null) {
            return "";
        }
        String result = "";
        PackageInfo pkgInfo = getPackageInfo2(context);
        if (pkgInfo != null) {
            result = pkgInfo.versionName;
        }
        return result;
    }
}
