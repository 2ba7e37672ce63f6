/*
 * Builds a list section: a title row with a narrow coloured bar before a title TextView, followed
 * by a RecyclerView for the section's entries. All four constructors run initView, which stacks
 * the two parts vertically. The title and RecyclerView are public, so outside code sets the text
 * and attaches an adapter. The RecyclerView already has a vertical LinearLayoutManager.
 */
package com.pridavan.dyzx.view.myevaluation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class EvaluationPkgItem extends LinearLayout {
    public TextView tvTitle;
    public RecyclerView mRecyclerView;

    /**
     * Every constructor calls the superclass and then initView, so the title row and list exist
     * whichever way the view is created.
     */
    public EvaluationPkgItem(Context context) {
        super(context);
        initView(context);
    }

    public EvaluationPkgItem(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public EvaluationPkgItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public EvaluationPkgItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LayoutParams cLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(cLp);
        setOrientation(VERTICAL);

        {
            // No orientation is set, so this LinearLayout uses its default horizontal orientation
            // and the bar lands to the left of the title.
            LinearLayout linearTitle = new LinearLayout(context);
            linearTitle.setPadding(
                    TrackingCodes.dpMap.get(16),
                    TrackingCodes.dpMap.get(16),
                    TrackingCodes.dpMap.get(16),
                    TrackingCodes.dpMap.get(16));
            linearTitle.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

            {
                // A plain View used as an accent bar: width dpMap key 4, height key 16, with a
                // key-12 gap before the title.
                View viewPoint = new View(context);
                LayoutParams lp = new LayoutParams(
                        TrackingCodes.dpMap.get(4),
                        TrackingCodes.dpMap.get(16));
                lp.rightMargin = TrackingCodes.dpMap.get(12);
                viewPoint.setLayoutParams(lp);
                viewPoint.setBackgroundColor(ContextCompat.getColor(context, R.color.color_ff0064));
                linearTitle.addView(viewPoint);
            }

            {
                tvTitle = new TextView(context);
                LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                tvTitle.setTextSize(14);
                tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color000000));
                tvTitle.setLayoutParams(lp);
                linearTitle.addView(tvTitle);
            }
            // Added after both children are attached, so the title row is the first child and sits
            // above the list.
            addView(linearTitle);
        }

        {
            mRecyclerView = new RecyclerView(context);
            // Auto-measure together with the WRAP_CONTENT height lets the RecyclerView size itself
            // to all its rows. Disabling nested scrolling lets an outer scroll container do the
            // scrolling instead of this list.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setAutoMeasureEnabled(true);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setHasFixedSize(true);
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            mRecyclerView.setLayoutParams(lp);
            mRecyclerView.setNestedScrollingEnabled(false);
            addView(mRecyclerView);
        }

    }
}
