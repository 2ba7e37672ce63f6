/*
 * Two aliases over the inherited dp2px: dip2px passes its float dp value through, and dpToPx
 * passes its int value to the same call.
 */
package com.pridavan.dyzx.utils;

import android.content.Context;

/**
 * dp, sp and pixel conversion: ScreenUtils2's, plus its other names.
 */
public class DensityUtil extends ScreenUtils2 {

    public static int dip2px(Context context, float dpValue) {
        return dp2px(context, dpValue);
    }

    public static int dpToPx(Context context, int dpValue) {
        return dp2px(context, dpValue);
    }
}
