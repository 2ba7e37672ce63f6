/*
 * Two static entry points that pass a view and its fill, corner, shadow and offset values straight
 * to ShadowDrawable.applyTo. They differ only in the last flag, which the all-sides variant always
 * passes as false.
 */
package www.yishanxiang.ui.component;

import android.view.View;

import com.pridavan.dyzx.utils.ShadowDrawable;

/**
 * Shadowed backgrounds, drawn by the current generation's ShadowDrawable. Sizes are in pixels.
 */
public class ShadowHelper {

    /**
     * A rounded background with a blurred shadow on all sides.
     */
    public static void setShadowDrawable(View view, int color, int radius, int shadowColor, int shadowRadius, int offsetX, int offsetY) {
        ShadowDrawable.applyTo(view, color, radius, shadowColor, shadowRadius, offsetX, offsetY, false);
    }

    /**
     * A background with the shadow only below it when flat is true.
     */
    public static void setBottomShadowDrawable(View view, int color, int radius, int shadowColor, int shadowRadius, int offsetX, int offsetY, boolean flat) {
        // flat is passed through unchanged, so calling this with false matches setShadowDrawable.
        ShadowDrawable.applyTo(view, color, radius, shadowColor, shadowRadius, offsetX, offsetY, flat);
    }
}
