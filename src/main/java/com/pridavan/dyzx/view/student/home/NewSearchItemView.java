/*
 * Builds one horizontal search-result row in code. It holds a small type tag on the left, a title
 * that takes the remaining width, and a rounded red-on-pink tag on the right. The three TextViews
 * are public fields, so other code sets their text and visibility after construction. For typeTag,
 * that other code also sets any background. Padding and sizes come from dpInPixels by index.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import static com.pridavan.dyzx.base.TrackingCodes.dpInPixels;

import www.yishanxiang.R;

public class NewSearchItemView extends LinearLayout {

    public TextView titleText;
    public TextView rightTag;
    public TextView typeTag;

    public NewSearchItemView(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(dpInPixels.get(16), dpInPixels.get(11), dpInPixels.get(16), dpInPixels.get(11));
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        typeTag = new TextView(context);
        // Fixed height (index 18) with WRAP_CONTENT width: the tag grows sideways with its text,
        // plus 5 units of padding on each side.
        LayoutParams typeTagParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dpInPixels.get(18));
        typeTagParams.rightMargin = dpInPixels.get(6);
        typeTag.setLayoutParams(typeTagParams);
        typeTag.setGravity(Gravity.CENTER);
        typeTag.setTextSize(12);
        // Only the white text colour is set here; the tag gets no background in this class.
        typeTag.setTextColor(ContextCompat.getColor(context, R.color.white));
        typeTag.setPadding(dpInPixels.get(5), 0, dpInPixels.get(5), 0);
        addView(typeTag);

        titleText = new TextView(context);
        // Zero width with weight 1 gives the title all the width the two tags leave. For example,
        // with 300 px inside the row's padding and 90 px used by the tags and their margins, the
        // title gets 210 px. Any longer text is ellipsized rather than pushing rightTag out.
        LayoutParams titleTextParams = new LayoutParams(0,LayoutParams.WRAP_CONTENT, 1f);
        titleText.setLayoutParams(titleTextParams);
        titleText.setTextSize(14);
        titleText.setSingleLine(true);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.black));
        addView(titleText);

        rightTag = new TextView(context);
        // Same 18-unit height as typeTag, so with the row's CENTER_VERTICAL gravity both tags sit
        // on one centre line.
        LayoutParams rightTagParams = new LayoutParams(LayoutParams.WRAP_CONTENT, dpInPixels.get(18));
        rightTagParams.leftMargin = dpInPixels.get(8);
        rightTag.setLayoutParams(rightTagParams);
        rightTag.setGravity(Gravity.CENTER);
        rightTag.setTextSize(12);
        rightTag.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        rightTag.setPadding(dpInPixels.get(6), 0, dpInPixels.get(6), 0);
        rightTag.setBackgroundResource(R.drawable.shape_round_color_fef2f2_50);
        addView(rightTag);
    }
}
