/*
 * Same wrapper as YDoctorFbHiItemView except for the true flag given to AiHiItemView; the adapter
 * reaches the inner view through the public hiItemView field.
 */
package com.pridavan.dyzx.ydoctorai.ui.widget;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Row of the chat history list: an AiHiItemView with its delete icon shown, filling the row's
 * width.
 */
public class YDoctorHiItemView extends LinearLayout {
    public AiHiItemView hiItemView;

    public YDoctorHiItemView(Context context) {
        super(context);
        hiItemView = new AiHiItemView(context, true);
        hiItemView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(hiItemView);
    }
}
