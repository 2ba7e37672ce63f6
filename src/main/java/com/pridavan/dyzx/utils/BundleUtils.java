/*
 * Turns a JSON object string into a Bundle of string values, reached through a lazily created
 * shared instance; empty input or a parse failure yields null.
 */
package com.pridavan.dyzx.utils;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class BundleUtils {

    public static BundleUtils instance;

    public static BundleUtils getInstance() {
        if (instance == null) {
            instance = new BundleUtils();
        }
        return instance;
    }

    public Bundle jsonToBundle(String jsonStr) {
        if (TextUtils.isEmpty(jsonStr)) {
            return null;
        }
        Bundle bundle = null;
        try {
            bundle = new Bundle();
            // Input without a brace is not parsed and returns an empty Bundle, not null.
            if (jsonStr.contains("{")) {
                Map<String, Object> datas = new Gson().fromJson(jsonStr, HashMap.class);
                for (String key : datas.keySet()) {
                    // Gson reads numbers in a raw map as Double, so a JSON 3 is stored as "3.0".
                    bundle.putString(key, String.valueOf(datas.get(key)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return bundle;
    }
}
