/*
 * Passes the navigation bar check unchanged to com.example.media.util.ScreenUtils2, so both
 * packages share one implementation.
 */
package com.example.media.utils;

import android.content.Context;

import androidx.annotation.NonNull;

public class ScreenUtils2 {

    /**
     * True when the screen shows a navigation bar.
     */
    public static boolean hasNavigationBar(@NonNull Context context) {
        return com.example.media.util.ScreenUtils2.hasNavigationBar(context);
    }
}
