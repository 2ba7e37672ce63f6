/*
 * Wraps AiHiItemView in a LinearLayout and exposes it as a public field for the adapter to fill;
 * the false argument, against true in YDoctorHiItemView, is the only difference between the two
 * rows.
 */
package com.pridavan.dyzx.ydoctorai.ui.widget;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Row of the feedback history list: an AiHiItemView without the delete icon, filling the row's
 * width.
 */
public class YDoctorFbHiItemView extends LinearLayout {
    public AiHiItemView hiItemView;

    public YDoctorFbHiItemView(Context context) {
        super(context);
        hiItemView = new AiHiItemView(context, false);
        hiItemView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(hiItemView);
    }
}
