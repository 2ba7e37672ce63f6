/*
 * Small helpers: dp conversion and screen width from the display metrics, reading an asset into a
 * UTF-8 string, and parsing a JSON list with Gson. The last helper derives an index letter from a
 * text's first character. It takes that character's two-byte GB2312 code and finds the range in
 * GB2312_LETTER_STARTS that holds it; the range index picks the letter from PINYIN_LETTERS.
 */
package com.milavia.pickcity.util;

import android.content.Context;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;

public class Utils {

    /**
     * GB2312 codes where the first-level characters of each initial start, in the order of
     * PINYIN_LETTERS; the last entry ends the first level. Those characters are sorted by pinyin,
     * so a code falls under the letter of the range holding it.
     */
    private static final int[] GB2312_LETTER_STARTS = {
            0xB0A1, 0xB0C5, 0xB2C1, 0xB4EE, 0xB6EA, 0xB7A2, 0xB8C1, 0xB9FE, 0xBBF7, 0xBFA6,
            0xC0AC, 0xC2E8, 0xC4C3, 0xC5B6, 0xC5BE, 0xC6DA, 0xC8BB, 0xC8F6, 0xCBFA, 0xCDDA,
            0xCEF4, 0xD1B9, 0xD4D1, 0xD7FA
    };
    /**
     * There are 23 letters for 24 starts: entry i + 1 closes the range of letter i, so the loop
     * below can read index i + 1 safely. The letters i, u and v are absent.
     */
    private static final String PINYIN_LETTERS = "abcdefghjklmnopqrstwxyz";

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds positive values to the nearest pixel: 10dp at density
        // 2.75 gives 27.5 + 0.5, cast to 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Reads a file of the app's assets as UTF-8 text.
     */
    public static String getAssetString(Context context, String fileName) throws IOException {
        InputStream in = context.getAssets().open(fileName);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    /**
     * Parses a JSON array into a list; type is the full list type, e.g. from a TypeToken.
     */
    public static <T> List<T> getList(String json, Type type) {
        return new Gson().fromJson(json, type);
    }

    /**
     * Lower-case initial of the first character: the pinyin initial of a first-level Chinese
     * character, the letter itself for a Latin letter, '#' for anything else (second-level
     * characters included).
     */
    public static char getPinYinFirstLetter(String text) {
        if (text == null || text.length() == 0) {
            return '#';
        }
        char first = text.charAt(0);
        if ((first >= 'a' && first <= 'z') || (first >= 'A' && first <= 'Z')) {
            return Character.toLowerCase(first);
        }
        // Characters that encode to fewer than two bytes, such as digits, end as '#'.
        byte[] bytes = String.valueOf(first).getBytes(Charset.forName("GB2312"));
        if (bytes.length < 2) {
            return '#';
        }
        // The two bytes are masked to unsigned and joined into one code. Bytes 0xB0 and 0xC4 give
        // 0xB0C4, which lies in [0xB0A1, 0xB0C5) and so maps to 'a'.
        int code = ((bytes[0] & 0xff) << 8) | (bytes[1] & 0xff);
        for (int i = 0; i < PINYIN_LETTERS.length(); i++) {
            if (code >= GB2312_LETTER_STARTS[i] && code < GB2312_LETTER_STARTS[i + 1]) {
                return PINYIN_LETTERS.charAt(i);
            }
        }
        return '#';
    }
}
