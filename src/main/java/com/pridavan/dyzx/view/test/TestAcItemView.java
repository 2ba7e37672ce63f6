/*
 * Builds a full-width row in code, with no layout file. The row wraps its height, takes its
 * padding from TrackingCodes.dpInPixels for 16 and 8, and holds one 14sp black TextView that
 * callers fill through contentTv.
 */
package com.pridavan.dyzx.view.test;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

/**
 * One line of the test page: contentTv across the full width.
 */
public class TestAcItemView extends LinearLayout {

    /**
     * Public so callers can set the text directly; the constructor creates it once and nothing
     * replaces it.
     */
    public TextView contentTv;

    public TestAcItemView(Context context) {
        super(context);
        // The row sets its own layout params, so it fills the parent's width even when it is added
        // without params.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(8),
                TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(8));
        contentTv = new TextView(context);
        contentTv.setTextSize(14);
        contentTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        addView(contentTv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }
}
