package com.pridavan.dyzx.utils;

import android.text.TextUtils;

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

public class AssetsUtil {

    /**
     * True when both are the same cast receiver (by name).
     */
    public static boolean isSameDevice(LelinkServiceInfo a, LelinkServiceInfo b) {
        return a != null && b != null && TextUtils.equals(a.getName(), b.getName());
    }
}
