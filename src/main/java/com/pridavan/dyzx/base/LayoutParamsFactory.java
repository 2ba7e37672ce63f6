package com.pridavan.dyzx.base;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

/**
 * Layout parameters built from dp values, as LayoutParamsUtils builds them: sizes and margins are
 * dp, while MATCH_PARENT and WRAP_CONTENT pass through unchanged. Margins are left, top, right,
 * bottom.
 */
public class LayoutParamsFactory {

    public static LinearLayout.LayoutParams create(int width, int height) {
        return LayoutParamsUtils.linearLayoutParams(width, height);
    }

    public static LinearLayout.LayoutParams createLinear(int width, int height, int gravity) {
        return LayoutParamsUtils.linearLayoutParamsGravity(width, height, gravity);
    }

    public static LinearLayout.LayoutParams createLinearParams(int width, int height, int left, int top, int right, int bottom) {
        return LayoutParamsUtils.linearLayoutParamsWithMargins(width, height, left, top, right, bottom);
    }

    public static LinearLayout.LayoutParams createLinearMargins(int width, int height, int gravity, int left, int top, int right, int bottom) {
        return LayoutParamsUtils.linearLayoutParamsGravityAndMargins(width, height, gravity, left, top, right, bottom);
    }

    public static FrameLayout.LayoutParams createFrame(int width, float height) {
        return LayoutParamsUtils.frameLayoutParams(width, height);
    }

    public static FrameLayout.LayoutParams createFrameParams(int width, int height) {
        return LayoutParamsUtils.frameLayoutParamsSize(width, height);
    }

    public static FrameLayout.LayoutParams createFrameGravity(int width, int height, int gravity) {
        return LayoutParamsUtils.frameLayoutParamsWithGravity(width, height, gravity);
    }

    public static RelativeLayout.LayoutParams createRelativeParams(int width, int height) {
        return LayoutParamsUtils.relativeLayoutParamsSize(width, height);
    }

    public static RelativeLayout.LayoutParams createRelativeParamsWithMargins(int width, int height, int left, int top, int right, int bottom) {
        return LayoutParamsUtils.relativeLayoutParamsWithMargins(width, height, left, top, right, bottom);
    }
}
