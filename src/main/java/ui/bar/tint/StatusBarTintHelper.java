/*
 * Lays a plain View over the top of an activity's decor view, so the caller can show a coloured
 * strip where the status bar sits. The strip's height is read once in the constructor, and
 * setTintEnabled and setTintColor only change its visibility and background.
 */
package ui.bar.tint;

import android.app.Activity;
import android.content.res.Resources;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

/**
 * Colors the area under a translucent status bar: a view as tall as the status bar is laid over
 * the top of the window's decor view. It starts hidden.
 */
public class StatusBarTintHelper {

    private final View tintView;

    public StatusBarTintHelper(@NonNull Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        tintView = new View(activity);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight(activity.getResources()));
        params.gravity = Gravity.TOP;
        tintView.setLayoutParams(params);
        tintView.setVisibility(View.GONE);
        // Added last, so the strip sits above the decor view's existing children and draws over
        // them.
        decorView.addView(tintView);
    }

    private static int getStatusBarHeight(Resources resources) {
        // Looks up the platform's own dimen by name. If it is missing, the height is 0 and the
        // strip stays invisible even when enabled.
        int resId = resources.getIdentifier("status_bar_height", "dimen", "android");
        return resId > 0 ? resources.getDimensionPixelSize(resId) : 0;
    }

    public void setTintEnabled(boolean enabled) {
        tintView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setTintColor(@ColorInt int color) {
        tintView.setBackgroundColor(color);
    }
}
