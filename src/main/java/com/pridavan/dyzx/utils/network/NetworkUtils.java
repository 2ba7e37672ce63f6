/*
 * Checks connectivity through ConnectivityManager and finds the device's own IP address by walking
 * every network interface. isNetworkAvailable and getLocalIp are the same calls under other names.
 */
package com.pridavan.dyzx.utils.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * Network state and the device's own address.
 */
public class NetworkUtils {

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager and the absence of an active network both count as disconnected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isNetworkAvailable(Context context) {
        return isNetworkConnected(context);
    }

    /**
     * The first non-loopback address of the device (IPv4 when useIPv4), or "" when there is none.
     */
    public static String getIpAddress(boolean useIPv4) {
        try {
            for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(networkInterface.getInetAddresses())) {
                    if (address.isLoopbackAddress()) {
                        continue;
                    }
                    boolean isIPv4 = address instanceof Inet4Address;
                    // Returns the first address whose family matches the request. Any address that
                    // is not IPv4 is treated as IPv6.
                    if (useIPv4 == isIPv4) {
                        String text = address.getHostAddress();
                        // An IPv6 address can end in a %zone, which is cut off, so "fe80::1%wlan0"
                        // becomes "fe80::1".
                        int zone = text.indexOf('%');
                        return zone < 0 ? text : text.substring(0, zone);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure, including getNetworkInterfaces returning null, falls through to the
            // empty result.
            e.printStackTrace();
        }
        return "";
    }

    public static String getLocalIp(boolean useIPv4) {
        return getIpAddress(useIPv4);
    }
}
