package com.pridavan.dyzx.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.pridavan.dyzx.bean.JsonBean;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * The province, city and district lists bundled in assets (province.json, mallprovince.json): read
 * as text, then parsed into JsonBean.
 */
public class AssetJsonParser {

    /**
     * The asset file's text; "" when it cannot be read.
     */
    public String readAsset(Context context, String fileName) {
        StringBuilder text = new StringBuilder();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                text.append(line);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text.toString();
    }

    public String readAssetFile(Context context, String fileName) {
        return readAsset(context, fileName);
    }

    public String readJson(Context context, String fileName) {
        return readAsset(context, fileName);
    }

    /**
     * A JSON array of provinces; empty when the text is not one.
     */
    public ArrayList<JsonBean> parseProvinces(String json) {
        ArrayList<JsonBean> provinces = new ArrayList<>();
        try {
            JsonArray array = JsonParser.parseString(json).getAsJsonArray();
            Gson gson = new Gson();
            for (int i = 0; i < array.size(); i++) {
                provinces.add(gson.fromJson(array.get(i), JsonBean.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return provinces;
    }

    public ArrayList<JsonBean> parseJsonBeans(String json) {
        return parseProvinces(json);
    }

    public ArrayList<JsonBean> parseProvinceList(String json) {
        return parseProvinces(json);
    }

    public ArrayList<JsonBean> parseJson(String json) {
        return parseProvinces(json);
    }
}
