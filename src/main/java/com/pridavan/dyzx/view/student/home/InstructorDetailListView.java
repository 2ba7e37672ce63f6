/*
 * Builds a recommendation block for instructor details: an outer vertical wrapper with side and
 * bottom padding holds a white rounded column. That column stacks a bold title, a grey description
 * and a RecyclerView. No child is stored in a field, so callers find each one by its id and supply
 * the list's layout manager and adapter.
 */
package com.pridavan.dyzx.view.student.home;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

/**
 * 讲师详情里的推荐
 */
public class InstructorDetailListView extends LinearLayout {
    public InstructorDetailListView(Context context) {
        super(context);

        setOrientation(VERTICAL);
        // No top padding but 15 at the bottom, so stacked blocks are separated by a single gap.
        setPadding(TrackingCodes.dpInPixels.get(15),0,TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(15));
        setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT));

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LayoutParams(MATCH_PARENT, WRAP_CONTENT));
        linearLayout.setOrientation(VERTICAL);
        // The rounded white background is on the inner column, so the outer padding shows around
        // it as a margin.
        linearLayout.setBackgroundResource(R.drawable.shape_round_white_10);
        linearLayout.setPadding(0,TrackingCodes.dpInPixels.get(10),0,TrackingCodes.dpInPixels.get(10));
        addView(linearLayout);


// 标题
        TextView titleTv = new TextView(context);
        titleTv.setId(R.id.tv_instructor_detail_list_title);
        titleTv.setTextColor(ContextCompat.getColor(context,R.color.black));
        titleTv.setTextSize(18);
        titleTv.setPadding(TrackingCodes.dpInPixels.get(15),0,TrackingCodes.dpInPixels.get(15),0);
        titleTv.setTypeface(Typeface.DEFAULT_BOLD);
        titleTv.setLayoutParams(new LayoutParams(MATCH_PARENT,WRAP_CONTENT));
        // Selectable text lets the user long-press and copy the title; it also makes the view
        // focusable.
        titleTv.setTextIsSelectable(true);
        linearLayout.addView(titleTv);

// 描述
        TextView introduceTv = new TextView(context);
        introduceTv.setId(R.id.tv_instructor_detail_list_introduce);

        // A small top padding spaces the description under the title while keeping the same 15
        // side inset.
        introduceTv.setPadding(TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(15),0);
        introduceTv.setLayoutParams(new LayoutParams(MATCH_PARENT,WRAP_CONTENT));
        introduceTv.setTextColor(ContextCompat.getColor(context,R.color.color_999999));
        introduceTv.setTextSize(12);
        introduceTv.setTextIsSelectable(true);
        linearLayout.addView(introduceTv);

        // Has no layout manager or adapter here, so it lays out nothing until a caller sets both.
        // WRAP_CONTENT height lets the list grow with its items inside the card.
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setId(R.id.rv_instructor_detail_list);
        recyclerView.setLayoutParams(new LayoutParams(MATCH_PARENT,WRAP_CONTENT));
        // Disables the edge glow when scrolling past either end of the list.
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        linearLayout.addView(recyclerView);

    }
}
