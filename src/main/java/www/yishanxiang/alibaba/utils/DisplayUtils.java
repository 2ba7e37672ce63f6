/*
 * Static helpers returning the screen's width and height in pixels, read from the given context's
 * resource display metrics.
 */
package www.yishanxiang.alibaba.utils;

import android.content.Context;

/**
 * Screen size in pixels.
 */
public class DisplayUtils {

    public static int getWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
