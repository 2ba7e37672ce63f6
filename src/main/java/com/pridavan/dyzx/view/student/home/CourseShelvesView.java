/*
 * Builds a full-size, horizontally centered empty-state page: a fixed-size no_data picture, a
 * message line, and a framed red label under it. contentText and otherText are public and get no
 * text here, so callers set the message and the label and attach any click handling.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.AndroidUtilities;

import www.yishanxiang.R;

public class CourseShelvesView extends LinearLayout {
    public TextView contentText;
    public TextView otherText;

    public CourseShelvesView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setGravity(Gravity.CENTER_HORIZONTAL);
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // The 140 top padding pushes the whole column down from the top, since the gravity centers
        // it only horizontally.
        setPadding(0, TrackingCodes.dpInPixels.get(140), 0, 0);

        ImageView imageView = new ImageView(context);
        // The image size comes from AndroidUtilities.dp at 300 by 205, not from the TrackingCodes
        // table.
        imageView.setLayoutParams(new LayoutParams(AndroidUtilities.dp(300.0F), AndroidUtilities.dp(205.0F)));
        imageView.setImageResource(R.mipmap.no_data);
        addView(imageView);

        contentText = new TextView(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The 42 bottom margin spaces the message from the label below it.
        layoutParams.bottomMargin = TrackingCodes.dpInPixels.get(42);
        contentText.setLayoutParams(layoutParams);
        contentText.setTextSize(15);
        contentText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        addView(contentText);

        otherText = new TextView(context);
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        otherText.setLayoutParams(layoutParams1);
        otherText.setTextSize(14);
        otherText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        // Padding inside the framed background sets the size of the pill around the label: 28 on
        // each side and 10 above and below.
        otherText.setPadding(TrackingCodes.dpInPixels.get(28), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(28), TrackingCodes.dpInPixels.get(10));
        otherText.setBackgroundResource(R.drawable.shape_eb4035_frame_90_bg);
        addView(otherText);
    }
}
