/*
 * Converts a map of string lists to an org.json JSONObject by serializing it with Gson and parsing
 * that text; any parse failure is rethrown as RuntimeException.
 */
package com.pridavan.dyzx.ydoctorai.utils;

import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class MapToJsonConverter {
    public static JSONObject convertMapToJsonObject(Map<String, List<String>> map) {
        Gson gson = new Gson();
        String json = gson.toJson(map);
        try {
            return new JSONObject(json);
        } catch (Exception e) {
            throw new RuntimeException("JSON转换失败", e);
        }
    }
}
