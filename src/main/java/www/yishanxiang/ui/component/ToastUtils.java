/*
 * Shows one toast at a time through a shared static Toast: each call cancels the previous toast
 * before making and showing the next. A null context is ignored.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.widget.Toast;

/**
 * Short and long toasts; a new message replaces the one still showing.
 */
public class ToastUtils {

    private static Toast toast;

    public static void show(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, String message) {
        show(context, message, Toast.LENGTH_LONG);
    }

    private static void show(Context context, String message, int duration) {
        if (context == null) {
            return;
        }
        if (toast != null) {
            toast.cancel();
        }
        // Built on the application context, so the static field does not hold the caller's own
        // context.
        toast = Toast.makeText(context.getApplicationContext(), message, duration);
        toast.show();
    }
}
