/*
 * Produces a per-install id that is generated on first use and saved in CacheStore under KEY, and
 * separately hands out random nonces from RsaUtils2.
 */
package com.pridavan.dyzx.utils;

import android.text.TextUtils;

import com.pridavan.dyzx.base.CacheStore;

import java.util.UUID;

/**
 * The device id this app makes once and keeps (in CacheStore), and random request nonces.
 */
public class UuidUtils {
    private static final String KEY = "device_uuid";

    /**
     * Synchronized so that two first calls cannot each generate and save a different id.
     */
    public static synchronized String getDeviceUuid() {
        String uuid = CacheStore.getStringValue(KEY);
        // A missing or empty stored value is treated as absent and replaced with a new random
        // UUID, which is saved before it is returned.
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            CacheStore.saveString(KEY, uuid);
        }
        return uuid;
    }

    /**
     * A fresh random string (RsaUtils2's nonce).
     */
    public static String generateRandomString() {
        return RsaUtils2.generateNonce();
    }
}
