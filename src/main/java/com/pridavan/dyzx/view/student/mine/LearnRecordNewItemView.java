/*
 * Builds one row of the learning-record list as a vertical LinearLayout: a bold title TextView
 * preset to the "today" string with an icon at its start, followed by a MineStudyListNewItemView.
 * Callers find the title by R.id.tv_learn_record_title, and they reach the child list view
 * directly through the public itemView field.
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
public class LearnRecordNewItemView extends LinearLayout {
    /**
     * Assigned in the constructor and added as the second child, below the title.
     */
    public MineStudyListNewItemView itemView;
    public LearnRecordNewItemView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        // Left and right padding use key 15 of TrackingCodes.dpSizes. The title's top padding
        // alone spaces rows vertically.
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
        itemView = new MineStudyListNewItemView(context);
        addView(itemView);
    }
}
