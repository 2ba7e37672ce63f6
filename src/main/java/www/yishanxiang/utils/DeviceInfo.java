package www.yishanxiang.utils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.Locale;

import www.yishanxiang.ApplicationLoader;

/**
 * Facts about the device shown in the about screen and sent with feedback.
 */
public class DeviceInfo {

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * Diagonal of the screen in inches, one decimal.
     */
    public static String getScreenInch(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        double x = metrics.widthPixels / (double) metrics.xdpi;
        double y = metrics.heightPixels / (double) metrics.ydpi;
        return String.format(Locale.getDefault(), "%.1f", Math.sqrt(x * x + y * y));
    }

    /**
     * The user's font scale, e.g. 1.0.
     */
    public static float getFontSize() {
        return ApplicationLoader.context.getResources().getConfiguration().fontScale;
    }
}
