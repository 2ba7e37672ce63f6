/*
 * Builds one vertical row of a learning-record list entirely in code: a bold heading with a
 * leading icon, then a learnStudyListItemView below it. The heading always starts as the "today"
 * string; no field keeps it, so later changes must find it by id. The second child is exposed
 * through the public itemView field for the owner to fill after construction.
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
 * 学习记录列表项
 */
public class LearnItemView extends LinearLayout {

    /**
     * Assigned once in the constructor; callers reach the row's second child only through this
     * field.
     */
    public learnStudyListItemView itemView;

    public LearnItemView(Context context) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setOrientation(VERTICAL);
        // Padding is horizontal only and equal on both sides, so the heading and itemView share
        // the same left and right inset.
        setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);

        TextView itemLearnTimeTitleTV = new TextView(context);
        itemLearnTimeTitleTV.setTextSize(16F);
        itemLearnTimeTitleTV.setTextColor(ContextCompat.getColor(context, R.color
                .black));
        itemLearnTimeTitleTV.setText(context.getString(R.string.today));
        // This id is the only handle for changing the heading text or icon later, via findViewById
        // on this row.
        itemLearnTimeTitleTV.setId(R.id.tv_learn_record_title);
        itemLearnTimeTitleTV.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.learn_today,
                0, 0, 0);
        itemLearnTimeTitleTV.setGravity(Gravity.CENTER_VERTICAL);
        itemLearnTimeTitleTV.setTypeface(Typeface.DEFAULT_BOLD);
        itemLearnTimeTitleTV.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(2));
        // Top padding only separates this row from the one above; the row adds no space at its
        // bottom.
        itemLearnTimeTitleTV.setPadding(0, TrackingCodes.dpInPixels.get(15), 0, 0);
        addView(itemLearnTimeTitleTV);


        // Added after the heading, so the VERTICAL orientation set above places it underneath.
        itemView = new learnStudyListItemView(context);
        addView(itemView);
    }

}
