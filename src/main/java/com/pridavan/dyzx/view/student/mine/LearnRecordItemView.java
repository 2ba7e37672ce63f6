/*
 * Builds one row of the learning-record list as a vertical LinearLayout: a bold title TextView
 * preset to the "today" string with an icon at its start, followed by a MineStudyListItemView. All
 * children are created in the constructor and none is kept in a field, so callers reach the title
 * only through R.id.tv_learn_record_title.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

/**
 * 学习记录列表自定义布局
 */
public class LearnRecordItemView extends LinearLayout {
    public LearnRecordItemView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        // Left and right padding use key 15 of TrackingCodes.dpSizes. Top and bottom stay 0, so
        // the only vertical gap comes from the title's own top padding.
        setPadding(TrackingCodes.dpSizes.get(15), 0, TrackingCodes.dpSizes.get(15), 0);
        TextView textView = new TextView(context);
        textView.setTextSize(16);
        textView.setTextColor(ContextCompat.getColor(context, R.color.black));
        textView.setText(context.getString(R.string.today));
        textView.setId(R.id.tv_learn_record_title);
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.learn_today, 0, 0, 0);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setCompoundDrawablePadding(TrackingCodes.dpSizes.get(2));
        textView.setPadding(0, TrackingCodes.dpSizes.get(15), 0, 0);
        addView(textView);
        // Added after the title, so it sits directly below it in the vertical order.
        MineStudyListItemView mineStudyListItemView = new MineStudyListItemView(context);
        addView(mineStudyListItemView);
    }
}
