/*
 * Reads screen sizes, in pixels, from the context's resources.
 */
package www.yishanxiang.ui.component.signature.utils;

import android.content.Context;

/**
 * Screen sizes for laying out the signature pad.
 */
public class ScreenUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getStatusBarHeight(Context context) {
        // The status bar height is a framework dimen looked up by name; 0 is returned when the
        // lookup finds nothing.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
