/*
 * Lays the text out with a StaticLayout at the given paint and width to find how much of it fits
 * in MAX_LINES lines.
 */
package com.pridavan.dyzx.utils;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

public class TextMeasureUtils {

    private static final int MAX_LINES = 5;

    /**
     * Where the text is cut when shown in five lines of the given width: the number of characters
     * that fit, or the whole length when it fits.
     */
    public static int getTruncateIndex(String text, TextPaint paint, int width) {
        if (text == null || width <= 0) {
            // -1 means no answer, given for null text or a width that cannot hold a line.
            return -1;
        }
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), paint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL).build();
        if (layout.getLineCount() <= MAX_LINES) {
            return text.length();
        }
        // Line index MAX_LINES - 1 is the fifth line, and its end offset equals the number of
        // characters in lines one to five.
        return layout.getLineEnd(MAX_LINES - 1);
    }
}
