package com.pridavan.dyzx.utils;

import android.annotation.SuppressLint;
import android.content.Context;

import java.lang.reflect.Method;

public class ActivityUtil {

    /**
     * Closes the notification shade (after a tap on the app's notification), through the status
     * bar service where the system allows it.
     */
    @SuppressLint("WrongConstant")
    public static void collapseStatusBar(Context context) {
        try {
            Object statusBar = context.getSystemService("statusbar");
            Method collapse = statusBar.getClass().getMethod("collapsePanels");
            collapse.invoke(statusBar);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
