/*
 * Adds a window setup and a display-size reader to the inherited size helpers.
 */
package com.pridavan.dyzx.utils;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;

/**
 * Screen sizes: ScreenUtils2's, plus the full-screen window setup and the display size.
 */
public class ScreenUtils extends ScreenUtils2 {

    /**
     * Keeps the screen on and lays the window out full screen (used by the scanner).
     */
    public static void initWindow(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // FLAG_FULLSCREEN hides the status bar. Both flags go on the activity's own window, so the
        // activity must already have one.
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public static Point getScreenSize() {
        // Resources.getSystem() gives the display's metrics in pixels without needing a context.
        // The result is the display size, not the size of the activity window.
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        return new Point(metrics.widthPixels, metrics.heightPixels);
    }
}
