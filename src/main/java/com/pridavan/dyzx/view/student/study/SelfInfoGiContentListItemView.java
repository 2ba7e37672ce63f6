/*
 * Builds a vertically padded list row holding one 15-size dark TextView, with gravity centring it
 * vertically; callers set the text through contentTv.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class SelfInfoGiContentListItemView extends LinearLayout {
    public TextView contentTv;

    public SelfInfoGiContentListItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        // The row sets its own full-width, wrap-height params, and a parent that adds it with
        // other params replaces them.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setPadding(0,TrackingCodes.dpInPixels.get(16),0,TrackingCodes.dpInPixels.get(16));
        setGravity(Gravity.CENTER_VERTICAL);
        //内容
        contentTv = new TextView(context);
        contentTv.setTextColor(context.getResources().getColor(R.color.color_333333));
        contentTv.setTextSize(15);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        contentTv.setLayoutParams(layoutParams);
        addView(contentTv);
    }
}
