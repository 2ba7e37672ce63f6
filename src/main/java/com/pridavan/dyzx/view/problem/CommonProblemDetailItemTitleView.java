package com.pridavan.dyzx.view.problem;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

/**
 * The header of a problem list: the category title in bold on white, padded 15 units.
 */
public class CommonProblemDetailItemTitleView extends LinearLayout {

    public TextView titleTv;

    public CommonProblemDetailItemTitleView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundResource(R.color.white);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        int padding = TrackingCodes.dpInPixels.get(15);
        setPadding(padding, padding, padding, padding);
        titleTv = new TextView(context);
        titleTv.setTextSize(16);
        titleTv.setTypeface(Typeface.DEFAULT_BOLD);
        titleTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        addView(titleTv, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }
}
