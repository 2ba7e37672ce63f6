package com.pridavan.dyzx.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import com.pridavan.dyzx.base.MyApplication;

/**
 * The phone's maker, model, system, network and screen, and the app's version: DeviceParams's,
 * plus the other names the screens use.
 */
public class DeviceUtils extends DeviceParams {

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static String getDeviceName() {
        return Build.DEVICE;
    }

    /**
     * The Android version, e.g. "14".
     */
    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * The app's device id (see UuidUtils).
     */
    public static String getDeviceId() {
        return UuidUtils.getDeviceUuid();
    }

    public static String getAppVersion() {
        return getVersionName(MyApplication.getInstance());
    }

    /**
     * The active network's type name, e.g. "WIFI" or "MOBILE", or "not_connect" without one.
     */
    public static String getNetworkType() {
        NetworkInfo network = ((ConnectivityManager) MyApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network == null ? "not_connect" : network.getTypeName();
    }

    /**
     * The screen diagonal in inches, to one decimal.
     */
    public static String getScreenInches(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        double width = metrics.widthPixels / (double) metrics.xdpi;
        double height = metrics.heightPixels / (double) metrics.ydpi;
        return String.format(java.util.Locale.US, "%.1f", Math.sqrt(width * width + height * height));
    }
}
