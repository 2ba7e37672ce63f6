/*
 * Decodes a Base64 string to bytes and then to a Bitmap. BitmapFactory returns null when the bytes
 * are not a supported image.
 */
package com.pridavan.dyzx.utils.ocr;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

public class Base64Bitmaps {

    /**
     * 将base64格式的string字符串转换为bitmap类型
     */
    public static Bitmap decodeBase64Bitmap(String base64String) {
        byte[] decode = Base64.decode(base64String, Base64.NO_WRAP);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decode, 0, decode.length);
        return bitmap;
    }
}
