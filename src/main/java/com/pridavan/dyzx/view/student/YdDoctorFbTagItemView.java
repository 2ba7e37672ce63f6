/*
 * Builds a single tag chip: a RelativeLayout wrapping one TextView with id R.id.tag_text and 14sp
 * text. The text has padding from the 14 and 6 entries of TrackingCodes.dpMap, plus right and top
 * margins from the 6 entry that space chips apart.
 */
package com.pridavan.dyzx.view.student;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

/***
 * 跟诊动态分类标签
 */

public class YdDoctorFbTagItemView extends RelativeLayout {

    public TextView textView;

    public YdDoctorFbTagItemView(@NonNull Context context) {
        super(context);
        // LinearLayout params with wrap-content size are set up front, so the chip sizes itself to
        // its text inside a LinearLayout parent.
        this.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        textView.setId(R.id.tag_text);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The margins are set on the TextView, not on the chip, so the spacing lies inside the
        // chip's own bounds.
        params.rightMargin = TrackingCodes.dpMap.get(6).intValue();
        params.topMargin = TrackingCodes.dpMap.get(6).intValue();
        textView.setLayoutParams(params);
        textView.setPadding(TrackingCodes.dpMap.get(14).intValue(), TrackingCodes.dpMap.get(6).intValue(),
                TrackingCodes.dpMap.get(14).intValue(), TrackingCodes.dpMap.get(6).intValue());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        this.addView(textView);
    }
}
