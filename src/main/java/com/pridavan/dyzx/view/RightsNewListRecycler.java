/*
 * A SmartRefreshLayout with MClassicsHeader and MClassicsFooter whose content is a
 * SlideRecycleView and a hidden BaseNoDataView stacked in a RelativeLayout. Both views are exposed
 * as public fields, so callers set adapters and switch the BaseNoDataView's visibility directly.
 * setNoScroll discards that content and puts a plain RecyclerView inside a NestedScrollView
 * instead. It also replaces the recyclerView field, so any adapter or layout manager must be set
 * after that call.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

public class RightsNewListRecycler extends SmartRefreshLayout {
    public RecyclerView recyclerView;
    public BaseNoDataView baseNoDataView;

    public RightsNewListRecycler(Context context) {
        super(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);
        // This layout is offered focus before any of its children.
        setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        setRefreshHeader(new MClassicsHeader(context));
        setRefreshFooter(new MClassicsFooter(context));
        RelativeLayout mainLayout = new RelativeLayout(context);
        addView(mainLayout);
        recyclerView = new SlideRecycleView(context);
        recyclerView.setBackgroundResource(R.drawable.shape_round_color_rightsffffff_12);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // The top margin comes from entry 16 of TrackingCodes.dpInPixels, so that list
        // must hold at least 17 values when this view is built.
        lp2.topMargin = TrackingCodes.dpInPixels.get(16);
        recyclerView.setLayoutParams(lp2);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mainLayout.addView(recyclerView);
        // It is added after the list, so inside the RelativeLayout it is drawn over the list once
        // made visible. It starts GONE.
        baseNoDataView = new BaseNoDataView(context);
        baseNoDataView.setVisibility(GONE);
        mainLayout.addView(baseNoDataView);
    }

    public void setNoScroll(Context context) {
        // removeAllViews drops every child, including the header and footer views set by the
        // constructor, so new ones are set before the new content goes in. baseNoDataView still
        // refers to the view built in the constructor, which is no longer attached after this.
        removeAllViews();
        setRefreshHeader(new MClassicsHeader(context));
        setRefreshFooter(new MClassicsFooter(context));
        NestedScrollView layout = new NestedScrollView(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(layoutParams);
        // This RecyclerView gets neither the rounded background nor the top margin that the
        // constructor's list has.
        recyclerView = new RecyclerView(context);
        ViewGroup.LayoutParams layoutParams1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        );
        recyclerView.setLayoutParams(layoutParams1);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        layout.addView(recyclerView);
        addView(layout);
    }
}
