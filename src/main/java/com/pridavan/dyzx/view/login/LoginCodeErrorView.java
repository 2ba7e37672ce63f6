/*
 * Builds a small pop-up-style card with the login_code_error string under an icon. An outer
 * wrap-content LinearLayout holds one raised inner layout with a drawable background, and that
 * layout holds a single TextView. Everything is built in the one constructor and no field is kept,
 * so text and icon come from resources.
 */
package com.pridavan.dyzx.view.login;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class LoginCodeErrorView extends LinearLayout {

    public LoginCodeErrorView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // The inner layout's margins leave space inside the wrap-content outer bounds. Without
        // them, the shadow from the elevation set below would reach the outer edges and be clipped
        // there.
        layoutParams.setMargins(TrackingCodes.dpInPixels.get(20),
                TrackingCodes.dpInPixels.get(20),
                TrackingCodes.dpInPixels.get(20),
                TrackingCodes.dpInPixels.get(30));
        layout.setLayoutParams(layoutParams);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL);
        layout.setBackgroundResource(R.drawable.shape_round_white_10);
        // Elevation takes pixels, so 8 is used as-is rather than through the pixel lookup; the
        // shadow follows the background drawable's outline.
        layout.setElevation(8);
        addView(layout);
        //验证码错误提示
        TextView codeError = new TextView(context);
        codeError.setText(context.getString(R.string.login_code_error));
        codeError.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        codeError.setTextSize(12);
        // Only the top slot is filled, so the icon sits above the text, 10 keys apart.
        codeError.setCompoundDrawablesRelativeWithIntrinsicBounds(0,
                R.mipmap.login_code_error,
                0, 0);
        codeError.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(10));
        codeError.setPadding(
                TrackingCodes.dpInPixels.get(30),
                TrackingCodes.dpInPixels.get(20),
                TrackingCodes.dpInPixels.get(30),
                TrackingCodes.dpInPixels.get(20));
        layout.addView(codeError);
    }
}
