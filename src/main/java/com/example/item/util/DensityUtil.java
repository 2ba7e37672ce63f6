/*
 * Converts density-independent pixels to whole screen pixels, using the display density of the
 * given context's resources.
 */
package com.example.item.util;

import android.content.Context;

public class DensityUtil {

    /**
     * dp to whole pixels, rounded to the nearest pixel: 1.5dp at density 3 gives 5.
     */
    public static int dp2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
