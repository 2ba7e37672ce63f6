/*
 * Loads the Bebas number face once and returns that same Typeface on every later call.
 */
package com.pridavan.dyzx.utils;

import android.content.Context;
import android.graphics.Typeface;

/**
 * The number face of prices and counts (Bebas, from assets/fonts/Bebas.ttf); without the font
 * file the system's bold face stands in.
 */
public class FontUtils {
    private static Typeface bebas;

    /**
     * Synchronized so two threads cannot both load the asset; the fallback is cached too, so a
     * missing file is not retried.
     */
    public static synchronized Typeface getBebasTypeface(Context context) {
        if (bebas == null) {
            try {
                bebas = Typeface.createFromAsset(context.getAssets(), "fonts/Bebas.ttf");
            } catch (RuntimeException e) {
                bebas = Typeface.DEFAULT_BOLD;
            }
        }
        return bebas;
    }
}
