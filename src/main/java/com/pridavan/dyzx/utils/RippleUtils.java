/*
 * Builds a press-feedback background drawable: a translucent black ripple on API 21 and later, and
 * a state list of flat translucent colours on older versions.
 */
package com.pridavan.dyzx.utils;

import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Build;

public class RippleUtils {

    private static Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public static Typeface primaryTypeface;
    public static Typeface secondaryTypeface;
    public static Drawable createRippleDrawable() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // One empty state set matches every state, so the ripple always uses this colour. With
            // no content and no mask drawable, the ripple is unbounded and not clipped to the
            // view.
            ColorStateList colorStateList = new ColorStateList(
                    new int[][]{new int[0]},
                    new int[]{0x10000000} // 半透明黑色波纹
            );
            return new RippleDrawable(colorStateList, null, null);
        } else {
            // StateListDrawable uses the first entry that matches. The empty catch-all state
            // matches anything, so it must stay last or it would hide the pressed, focused and
            // selected entries.
            StateListDrawable stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(0x0F000000));
            stateListDrawable.addState(new int[]{android.R.attr.state_focused}, new ColorDrawable(0x0F000000));
            stateListDrawable.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(0x0F000000));
            stateListDrawable.addState(new int[]{}, new ColorDrawable(0x00000000));
            return stateListDrawable;
        }
    }

}
