package com.pridavan.dyzx.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The title block of a video page (tv_circle_video_list_title): the folding text view
 * ImmobHiNsvPuUnTextView is one.
 */
public class TitleTextView extends LinearLayout {

    public TitleTextView(Context context) {
        super(context);
    }

    public TitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TitleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
