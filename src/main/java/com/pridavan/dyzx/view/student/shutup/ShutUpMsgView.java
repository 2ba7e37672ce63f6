/*
 * Shows one centred grey tip line with the im_shutup_tip string, hidden at first; callers toggle
 * shutUpTv's visibility to show or hide it.
 */
package com.pridavan.dyzx.view.student.shutup;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class ShutUpMsgView extends LinearLayout {
    private Context context;
    public TextView shutUpTv;

    public ShutUpMsgView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Called from the constructor only after context is stored, since it needs that context to
     * create the TextView.
     */
    private void init() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER);
        shutUpTv = new TextView(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(6);
        layoutParams.bottomMargin = TrackingCodes.dpInPixels.get(15);
        shutUpTv.setLayoutParams(layoutParams);
        shutUpTv.setTextSize(12f);
        // Starts GONE, so the view takes no height, margins included, until a caller shows it.
        shutUpTv.setVisibility(GONE);
        shutUpTv.setTextColor(getResources().getColor(R.color.color_999999));
        shutUpTv.setText(R.string.im_shutup_tip);
        addView(shutUpTv);
    }
}
