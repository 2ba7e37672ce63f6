/*
 * A pull-to-refresh container with a custom header and footer. Its content is a RelativeLayout
 * that stacks a rounded white list card and, over it, a no-data view that starts hidden. Callers
 * fill recyclerView and switch baseNoDataView on or off through the public fields.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

public class PsychologyDetailsRecycler extends SmartRefreshLayout {
    public BaseNoDataView baseNoDataView;
    public RecyclerView recyclerView;

    public PsychologyDetailsRecycler(Context context) {
        super(context);
        setBackgroundResource(R.color.color_e7f0fe);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The container is offered focus before any of its children.
        setDescendantFocusability(FOCUS_BEFORE_DESCENDANTS);
        setRefreshHeader(new MClassicsHeader(context));
        setRefreshFooter(new MClassicsFooter(context));
        // Holding both the list column and the no-data view in one RelativeLayout makes them a
        // single content view and lets the two overlap.
        RelativeLayout relativeLayout = new RelativeLayout(context);
        addView(relativeLayout);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        relativeLayout.addView(linearLayout);
        // SlideRecycleView is stored under the plain RecyclerView type. The card wraps its content
        // height, with top and side margins and bottom padding taken from dpInPixels.
        recyclerView = new SlideRecycleView(getContext());
        recyclerView.setBackgroundResource(R.drawable.shape_round_white_8);
        recyclerView.setPadding(0, 0, 0, (int) TrackingCodes.dpInPixels.get(10));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = (int) TrackingCodes.dpInPixels.get(16);
        layoutParams.leftMargin = (int) TrackingCodes.dpInPixels.get(16);
        layoutParams.rightMargin = (int) TrackingCodes.dpInPixels.get(16);
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        linearLayout.addView(recyclerView);
        baseNoDataView = new BaseNoDataView(getContext());
        baseNoDataView.setVisibility(View.GONE);
        // Added after the column, so once made visible it draws over the list.
        relativeLayout.addView(baseNoDataView);
    }
}
