/*
 * Builds a full-size white vertical placeholder that shows a fixed image above a fixed message,
 * each centered across the width. Both constructors run the same steps and differ only in which
 * TrackingCodes.dpInPixels entry sets the side padding: entry 15 for the one-argument form, the
 * caller's index for the other. errImage and errText are public and created during construction,
 * so callers can change the picture or the message after the view is built.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class BaseErrorView extends NestedLinearLayout{

    /**
     * Added first, so it sits at the top of the vertical stack, pushed down by entry 66 of
     * TrackingCodes.dpInPixels.
     */
    public ImageView errImage;
    /**
     * Sits under the image, spaced by entry 10 above and entry 20 below, and starts with the text
     * of R.string.no_data_pr_text.
     */
    public TextView errText;

    /**
     * Pads both sides with entry 15 of TrackingCodes.dpInPixels. Otherwise it builds
     * exactly what the indexed constructor builds.
     */
    public BaseErrorView(Context context) {
        super(context);
        new NestedLinearLayout(context);
        // Vertical orientation plus CENTER_HORIZONTAL gravity stacks image and text in the order
        // they are added and centers each one across the width.
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        setGravity(Gravity.CENTER_HORIZONTAL);
        setPadding(TrackingCodes.dpInPixels.get(15),0, TrackingCodes.dpInPixels.get(15), 0);
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        ScreenUtils2.getScreenWidth(context);
        errImage = new ImageView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(66);
        errImage.setLayoutParams(layoutParams);
        errImage.setImageResource(R.mipmap.no_data);
        addView(errImage);

        errText = new TextView(context);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.setMargins(0,TrackingCodes.dpInPixels.get(10),0, TrackingCodes.dpInPixels.get(20));
        errText.setTextColor(ContextCompat.getColor(context, R.color.color_b1c4ce));
        // The value 16 is in sp, the unit setTextSize(float) uses.
        errText.setTextSize(16);
        errText.setLayoutParams(layoutParams1);
        errText.setText(context.getString(R.string.no_data_pr_text));
        addView(errText);

    }

    /**
     * index picks the TrackingCodes.dpInPixels entry used for both side paddings. It must
     * be within that list's bounds, or List.get throws during construction.
     */
    public BaseErrorView(Context context,int index) {
        super(context);
        new NestedLinearLayout(context);
        // From here on the steps repeat the one-argument constructor line for line, so a layout
        // change must be made in both constructors.
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        setGravity(Gravity.CENTER_HORIZONTAL);
        setPadding(TrackingCodes.dpInPixels.get(index),0, TrackingCodes.dpInPixels.get(index), 0);
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        ScreenUtils2.getScreenWidth(context);
        errImage = new ImageView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(66);
        errImage.setLayoutParams(layoutParams);
        errImage.setImageResource(R.mipmap.no_data);
        addView(errImage);

        errText = new TextView(context);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.setMargins(0,TrackingCodes.dpInPixels.get(10),0, TrackingCodes.dpInPixels.get(20));
        errText.setTextColor(ContextCompat.getColor(context, R.color.color_b1c4ce));
        errText.setTextSize(16);
        errText.setLayoutParams(layoutParams1);
        errText.setText(context.getString(R.string.no_data_pr_text));
        addView(errText);

    }
}
