/*
 * Sends named custom analytics events to GrowingIO and adds the signed-in user's id and mobile
 * only when cached user info and an access token both exist.
 */
package com.pridavan.dyzx.base;

import android.text.TextUtils;

import com.growingio.android.sdk.autotrack.GrowingAutotracker;
import com.pridavan.dyzx.bean.UserInfoBean;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {

    public static void trackEvent(String eventName) {
        trackEvent(eventName, null);
    }

    public static void trackEvent(String eventName, Map<String, String> property) {
        // Any exception is printed and swallowed, so a tracking failure does not reach the caller.
        try {
            if (TextUtils.isEmpty(eventName)) {
                return;
            }
            UserInfoBean userInfoBean = CacheStore.getUserInfo();
            Map<String, String> attributes = new HashMap<>();
            if (userInfoBean != null && !TextUtils.isEmpty(CacheStore.getAccessToken())) {
                if (!TextUtils.isEmpty(userInfoBean.getUserId())) {
                    attributes.put("userId", userInfoBean.getUserId());
                }
                if (!TextUtils.isEmpty(userInfoBean.getMobile())) {
                    attributes.put("mobile", userInfoBean.getMobile());
                }
            }
            // Caller properties are merged after the user fields, so a caller key named userId or
            // mobile replaces them.
            if (property != null && !property.isEmpty()) {
                attributes.putAll(property);
            }
            // With no user fields and no properties, the event goes out through the name-only
            // overload.
            if (attributes.isEmpty()) {
                GrowingAutotracker.get().trackCustomEvent(eventName);
            } else {
                GrowingAutotracker.get().trackCustomEvent(eventName, attributes);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
