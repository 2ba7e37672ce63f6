/*
 * Stateless string helpers for emoji detection, lenient number parsing, padding and 万/千
 * abbreviation, quote and whitespace trimming, ${...} substitution, an input filter, first-line
 * measurement, calendar time building and substring counting. The methods share no fields. The
 * number formatters rely on isAllDigits to decide when a string may be parsed. Several return a
 * fallback such as "0", "" or the input itself instead of throwing on empty or malformed text.
 */
package com.pridavan.dyzx.utils;

import android.text.InputFilter;
import android.text.Layout;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.util.Calendar;
import java.util.Objects;

public class TextHelper {
    public static boolean containsEmoji(String source) {
        // Checks every char index. codePointAt reads a whole surrogate pair at its high half, so
        // emoji above the 16-bit range are seen.
        int len = source.length();
        for (int i = 0; i < len; i++) {
            int codePoint = source.codePointAt(i);
            if (isEmojiCharacter(codePoint)) {
                return true;
            }
        }
        return false;
    }

    private static boolean isEmojiCharacter(int codePoint) {
        // True when the code point falls inside any of seven fixed ranges.
        return (codePoint >= 0x1F600 && codePoint <= 0x1F64F) || (codePoint >= 0x1F300 && codePoint <= 0x1F5FF)
                || (codePoint >= 0x1F680 && codePoint <= 0x1F6FF) || (codePoint >= 0x2600 && codePoint <= 0x26FF)
                || (codePoint >= 0x2700 && codePoint <= 0x27BF) || (codePoint >= 0xFE00 && codePoint <= 0xFE0F)
                || (codePoint >= 0x1F900 && codePoint <= 0x1F9FF);
    }

    /**
     * "12" gives 12. Null, empty, non-numeric or out-of-int-range text gives defaultValue.
     */
    public static int parseIntOrDefault(String src, int defaultValue) {
        if (TextUtils.isEmpty(src)) return defaultValue;
        try {
            return Integer.valueOf(src);
        } catch (Exception e) {
            return defaultValue;
        }
    }
    /**
     * Left-pads digit-only strings to three characters: "7" becomes "007" and "42" becomes "042".
     * Longer or non-digit text comes back as is, and null or empty gives "0".
     */
    public static String padNumberString(String src) {
        if (src == null || TextUtils.isEmpty(src)) return "0";
        if (isAllDigits(src)) {
            if (src.length() == 1) return "00" + src;
            if (src.length() == 2) return "0" + src;
        }
        return src;
    }
    public static boolean isEmptyOrNull(String text) {
        try {
            // Blank text and the word null in any case also count, so " NULL " is empty.
            return text == null || "".equalsIgnoreCase(text.trim()) || "null".equalsIgnoreCase(text.trim());
        } catch (Exception e) {

        }
        return false;
    }
    public static String formatWanNumber(String src) {
        if (src == null || TextUtils.isEmpty(src)) return "0";
        if (isAllDigits(src)) {
            int srcNumber = Integer.valueOf(src);
            if (srcNumber >= 10000 && srcNumber < 100000000) {// [1w, 1y)
                // Integer division drops the remainder, so "123456" becomes "12万". Digit strings
                // beyond int range make Integer.valueOf throw above.
                src = srcNumber / 10000 + "万";
            }
        }
        return src;
    }
    public static String formatCompactNumber(String src) {
        if (src == null || TextUtils.isEmpty(src)) return "0";
        if (isAllDigits(src)) {
            int srcNumber = Integer.valueOf(src);
            // "2500" becomes "2千", "123456" becomes "12万", and "999" stays "999".
            if (srcNumber >= 1000 && srcNumber < 10000) {// [1k, 1w)
                src = srcNumber / 1000 + "千";
            } else if (srcNumber >= 10000 && srcNumber < 100000000) {// [1w, 1y)
                src = srcNumber / 10000 + "万";
            }
        }
        return src;
    }

    public static boolean isAllDigits(String src) {
        if (src == null) return false;
        int i = src.length();
        // The empty string returns true, because the loop body never runs.
        while (--i >= 0) {
            if (!Character.isDigit(src.charAt(i))) return false;
        }
        return true;
    }

    // "第N问xxxxx" -> {"第N问", "xxxxx"}
    public static String[] splitQuestionNumber(String sources) {
        // Null, empty, no leading 第 or no 问 all return a one-element array holding the input.
        if (sources == null || sources.isEmpty()) return new String[]{sources};
        if (sources.charAt(0) != '第') {
            return new String[]{sources};
        }
        int index = sources.indexOf("问");
        if (index == -1) return new String[]{sources};
        // "第3问abc" gives {"第3问", "abc"}. The pre-increment keeps 问 in the first part.
        return new String[]{sources.substring(0, ++index), sources.substring(index)};
    }


    public static String replacePlaceholder(String src, String replaceWith, String placeholder) {
        try {
            // "Hi ${name}" with placeholder name and replaceWith Tom gives "Hi Tom". replaceWith
            // acts as a replacement pattern, so a $ or \ in it is interpreted. Any exception
            // leaves src unchanged.
            String regEx = "\\$\\{" + placeholder + "\\}";
            src = src.replaceAll(regEx, replaceWith);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return src;
    }

    /**
     * null : ""
     * 超长 -> 截取
     */
    public static String truncate(String sources, int maxLength) {
        if (TextUtils.isEmpty(sources)) return "";
        // "abcdef" with maxLength 3 gives "abc".
        return sources.length() > maxLength ? sources.substring(0, maxLength) : sources;
    }

    public static String stripQuotes(String sql) {
        if(sql == null) return null;
        // Removes at most one quote at each end, so "'abc'" gives "abc" and a lone "'" gives "".
        if(sql.startsWith("'")){
            sql = sql.substring(1);
        }
        if(sql.endsWith("'")){
            sql = sql.substring(0,sql.length() - 1);
        }
        return sql;
    }

    public static String trimWhitespace(String target) {
        if (TextUtils.isEmpty(target)) return target;
        char[] value = target.toCharArray();
        int len = target.length() - 1;
        int st = 0;
        // Drops leading and trailing chars at or below space, like String.trim. The same object is
        // returned when nothing is trimmed, and "" when everything is.
        while ((st <= len) && (value[st] <= ' ' || value[st] <= '\n')) {
            st++;
        }
        while ((st <= len) && (value[len] <= ' ' || value[len] <= '\n')) {
            len--;
        }
        if (st == 0 && len == target.length() - 1) return target;
        if (st > len) return "";
        try {
            return target.substring(st, len + 1);
        } catch (Exception e) {

        }
        return "";
    }
    /**
     * 过滤表情
     */
    public static InputFilter alphanumericFilter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder sb = new StringBuilder();
                // Keeps only the letters and digits of the inserted range and returns them as the
                // replacement. Spaces, punctuation and surrogate-pair characters such as most
                // emoji are dropped.
                for(int i = start; i < end; i++) {
                    char ch = source.charAt(i);
                    if(Character.isLetterOrDigit(ch)) {
                        sb.append(ch);
                    }
                }
                return sb.toString();
            }
        };
    }
    /**
     * 去除小数结尾的0
     */
    public static String trimDecimalZeros(String sources) {
        if (TextUtils.isEmpty(sources)) return "";
        try {
            // "1.500" gives "1.5", and toPlainString keeps "100" from becoming "1E+2". Non-numeric
            // text is returned unchanged.
            sources = new BigDecimal(sources).stripTrailingZeros().toPlainString();
        } catch (Exception e) {

        }
        return sources;
    }
    /**
     * 只保留中文
     */
    public static String keepChineseOnly(String s){
        // Removes everything outside U+4E00 to U+9FA5, so "a中b文1" gives "中文".
        return s.replaceAll("[^\\u4E00-\\u9FA5]", "");
    }

    public static String toStationName(String idCode) {
        String address = idCode;
        if (address != null && !address.isEmpty()) {
            String[] split = address.split("-");
            // "A省-B市-C区" uses the second part and gives "B站". When the second part is 市辖区 the
            // first part is used, so "A市-市辖区-C区" gives "A站".
            if (split.length >= 3) {
                if (Objects.equals(split[1], "市辖区")) {
                    address = split[0];
                } else {
                    address = split[1];
                }
            } else {
                address = split[0];
            }
            //将最后一位是市的转换为站
            if (address.endsWith("市")) {
                // replace swaps every 市 in the name, not only the last one. Names without 市 get 站
                // appended, so "A县" gives "A县站".
                address = address.replace("市", "站");
            } else {
                //最后一位添加上站
                address = address + "站";
            }
        } else {
            return "";
        }
        return address;
    }

    /**
     * 返回当前文本第一行结尾的offset
     */
    public static int firstLineEndOffset(String text, TextPaint textPaint, int width) {
        if (text == null || "".equals(text)) {
            return 0;
        }
        int char_num = 0;
        try {
            // Lays the text out at the given width and returns the character offset where the
            // first line ends. A layout failure leaves 0.
            StaticLayout layout = new StaticLayout(text, textPaint, width, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0f, false);
            char_num = layout.getLineEnd(0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return char_num;
    }

    /**
     * 指定日期时间 默认秒为00
     */
    public static long toTimeMillis(int year, int month, int date, int hour, int minute) {
        // Uses the default time zone. The month is 0-based as in Calendar, so 0 means January.
        // Seconds and milliseconds are zeroed, so the result falls on a whole minute.
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.set(Calendar.YEAR, year);
        mCalendar.set(Calendar.MONTH, month);
        mCalendar.set(Calendar.DATE, date);
        mCalendar.set(Calendar.HOUR_OF_DAY, hour);
        mCalendar.set(Calendar.SECOND, 00);
        mCalendar.set(Calendar.MINUTE, minute);
        mCalendar.set(Calendar.MILLISECOND, 00);
        return mCalendar.getTimeInMillis();
    }

    /**
     * 计算一个字符串在另一个字符串中的出现次数
     *
     * @param s1 源字符串
     * @param s2 包含的字符串
     */
    public static int countOccurrences(String s1, String s2) {
        try {
            // Counts non-overlapping matches by recursing on the text after each match, so "aaaa"
            // with "aa" gives 2. A null argument is caught and gives 0.
            if (s1.indexOf(s2) != -1) {
                return 1 + countOccurrences(s1.substring(s1.indexOf(s2) + s2.length()), s2);//递归一次,参数自变
            } else {
                return 0;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

}
