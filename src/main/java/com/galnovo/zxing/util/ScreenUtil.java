/*
 * Screen helpers: rounded dp-to-pixel conversion from the display density, plus the status bar
 * height and a transparent status bar, both handed to ImmersionBar.
 */
package com.galnovo.zxing.util;

import android.app.Activity;
import android.content.Context;

import com.gyf.immersionbar.ImmersionBar;

public class ScreenUtil {

    /**
     * dp to pixels, rounded to the nearest pixel: 35dp at density 2.75 gives 96.
     */
    public static int dpToPxRounded(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public static int getStatusBarHeight(Context context) {
        return ImmersionBar.getStatusBarHeight(context);
    }

    /**
     * Draws the page under a transparent status bar; darkFont picks dark status bar icons for
     * light pages.
     */
    public static void initImmersionBar(Activity activity, boolean darkFont) {
        // init() is what applies the chained settings to the activity's window.
        ImmersionBar.with(activity)
                .transparentStatusBar()
                .statusBarDarkFont(darkFont)
                .init();
    }
}
