package com.pridavan.dyzx.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class Base64BitmapUtils {

    /**
     * 将 base64 格式的图片（data:image/png;base64,...）转换为 Bitmap
     *
     * @param base64String 完整的 base64 图片字符串
     * @return Bitmap 或 null
     */
    public static Bitmap decodeBase64Image(String base64String) {
        if (base64String == null) {
            return null;
        }

        // 分割出真正的 base64 内容
        String[] parts = base64String.split(",");
        // This expects a data URI header before the first comma. Only the text between the first
        // and second comma is decoded.
        String base64Data = parts[1]; // 只取 "," 后的部分

        // 解码为字节数组
        byte[] decodedBytes = Base64.decode(base64Data, Base64.DEFAULT);

        // 转成 Bitmap
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
    }
}
