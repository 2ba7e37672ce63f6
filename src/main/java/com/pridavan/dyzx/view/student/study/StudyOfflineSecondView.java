/*
 * Builds one session row in code as a RelativeLayout: a title, then time, address and count texts
 * chained downward through BELOW rules, with a fixed-size button on the right. All five texts are
 * public fields, and the button is the only one given text here; the caller fills the others for
 * each row. Ids on the children are what the BELOW and ALIGN_TOP rules point to, so renaming one
 * breaks the chain beneath it.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class StudyOfflineSecondView extends RelativeLayout {

    public TextView titleText, timeText, addrText, numText, applyText;

    private Context context;
    /**
     * The context is stored before init runs, because init reads the field to build each child.
     */
    public StudyOfflineSecondView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init(){
        int padding = TrackingCodes.dpInPixels.get(5);
        int padding10 = TrackingCodes.dpInPixels.get(10);

        setId(R.id.rl_study_offline_class_item);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Padding is 5 at the sides and 10 at the top and bottom.
        setPadding(padding, padding10, padding, padding10);

        titleText = new TextView(context);
        // The title spans the full width and is cut to one line.
        titleText.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        titleText.setId(R.id.tv_study_offline_class_title);
        titleText.setMaxLines(1);
        titleText.setTextSize(15);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.black));
        addView(titleText);

        timeText = new TextView(context);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Sits below the title with a 3 gap.
        params1.addRule(RelativeLayout.BELOW, R.id.tv_study_offline_class_title);
        params1.setMargins(0, TrackingCodes.dpInPixels.get(3), 0, 0);
        timeText.setLayoutParams(params1);
        timeText.setId(R.id.tv_study_offline_class_time);
        timeText.setTextSize(13);
        timeText.setTextColor(ContextCompat.getColor(context, R.color.color_3a3a3a));
        addView(timeText);

        addrText = new TextView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.BELOW, R.id.tv_study_offline_class_time);
        // The 85 right margin is the button's 80 width plus a 5 gap, so the address never runs
        // under the button; END ellipsizing cuts a long address to one line ending in an ellipsis.
        params.setMargins(0, TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(85), 0);
        addrText.setLayoutParams(params);
        addrText.setId(R.id.tv_study_offline_class_addr);
        addrText.setTextSize(12);
        addrText.setMaxLines(1);
        addrText.setEllipsize(TextUtils.TruncateAt.END);
        addrText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        addrText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.study_offline_address, 0, 0, 0);
        addrText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        addView(addrText);

        numText = new TextView(context);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params2.addRule(RelativeLayout.BELOW, R.id.tv_study_offline_class_addr);
        // Placed 1 below the address; it stays on the left, beside the lower part of the button.
        params2.topMargin = TrackingCodes.dpInPixels.get(1);
        numText.setLayoutParams(params2);
        numText.setId(R.id.tv_study_offline_class_num);
        numText.setTextSize(11);
        numText.setTextColor(ContextCompat.getColor(context, R.color.color_adadad));
        addView(numText);

        applyText = new TextView(context);
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(80), TrackingCodes.dpInPixels.get(30));
        // The button's top lines up with the address's top; being 30 tall it reaches down
        // alongside the count line, and the 85 margin on the address keeps the two from
        // overlapping.
        params3.addRule(RelativeLayout.ALIGN_TOP, R.id.tv_study_offline_class_addr);
        params3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        applyText.setLayoutParams(params3);
        applyText.setId(R.id.tv_study_offline_class_apply);
        applyText.setGravity(Gravity.CENTER);
        applyText.setTextSize(12);
        applyText.setBackgroundResource(R.drawable.shape_round_apply_3);
        applyText.setTextColor(ContextCompat.getColor(context, R.color.white));
        // The only text set here; the other four texts stay empty until the caller sets them.
        applyText.setText(context.getString(R.string.study_read_sign_up_now));
        addView(applyText);
    }
}
