/*
 * Parses a watermark extension JSON string into courseId, courseIds and watermarkUrl. jsonToBean
 * deserializes with Gson and, when courseId contains a comma, splits it into courseIds. Otherwise
 * courseIds keeps whatever the JSON supplied. Any exception during parsing is printed and turned
 * into a null result.
 */
package com.pridavan.dyzx.bean;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.io.Serializable;

/**
 * 水印拓展字段信息
 */
public class WaterMarkRemarkData implements Serializable{

    private String courseId;
    private String[] courseIds;
    private String watermarkUrl;

    /**
     * Example: courseId "12,34" sets courseIds to ["12","34"]. A plain "12" leaves courseIds as
     * parsed, which is null if the key was absent. Returns null on a parse exception or when Gson
     * yields no object.
     */
    public static WaterMarkRemarkData jsonToBean(String json){
        try {
            WaterMarkRemarkData waterMarkRemarkData = new Gson().fromJson(json,WaterMarkRemarkData.class);
            if (waterMarkRemarkData != null && !TextUtils.isEmpty(waterMarkRemarkData.getCourseId())){
                // Split runs once for each comma found, and each run assigns the same array, so
                // the result matches a single split.
                for (int i = 0; i < waterMarkRemarkData.getCourseId().length(); i++) {
                    if (waterMarkRemarkData.getCourseId().charAt(i) == ','){
                        waterMarkRemarkData.setCourseIds(waterMarkRemarkData.getCourseId().split(","));
                    }
                }
            }
            return waterMarkRemarkData;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }

    public String getCourseId() {
        return courseId;
    }

    public String[] getCourseIds() {
        return courseIds;
    }

    public String getWatermarkUrl() {
        return watermarkUrl;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public void setCourseIds(String[] courseIds) {
        this.courseIds = courseIds;
    }

    public void setWatermarkUrl(String watermarkUrl) {
        this.watermarkUrl = watermarkUrl;
    }
}
