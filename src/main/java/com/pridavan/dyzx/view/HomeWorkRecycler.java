/*
 * Builds, entirely in code, a SmartRefreshLayout with the classic header and footer. Its single
 * child is a RelativeLayout that holds both the RecyclerView and an empty-state block with the
 * text "暂无作业". Callers set recyclerView's adapter and layout manager and toggle noDataLay's
 * visibility themselves, since nothing here switches between the list and the empty state.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Pull-to-refresh homework list: recyclerView holds the homework, noDataLay (hidden until the
 * caller shows it) the empty state.
 */
public class HomeWorkRecycler extends SmartRefreshLayout {

    public RecyclerView recyclerView;
    public LinearLayout noDataLay;

    public HomeWorkRecycler(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The layout is offered focus before its descendants, so the RecyclerView does not take
        // focus first.
        setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        setRefreshHeader(new MClassicsHeader(context));
        setRefreshFooter(new MClassicsFooter(context));
        RelativeLayout relativeLayout = new RelativeLayout(context);
        // Both views go into this one RelativeLayout, which is the refresh layout's only child, so
        // the empty state sits over the list area and is refreshed with it.
        addView(relativeLayout);

        recyclerView = new RecyclerView(context);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        relativeLayout.addView(recyclerView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        noDataLay = new LinearLayout(context);
        noDataLay.setOrientation(LinearLayout.VERTICAL);
        noDataLay.setGravity(Gravity.CENTER_HORIZONTAL);
        // Starts hidden, so an empty list shows nothing until the caller makes this block visible.
        noDataLay.setVisibility(GONE);
        RelativeLayout.LayoutParams noDataParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Places the empty-state text 100 dp below the top, converted to pixels through
        // TrackingCodes.dpInPixels.
        noDataParams.topMargin = TrackingCodes.dpInPixels.get(100);
        relativeLayout.addView(noDataLay, noDataParams);
        TextView textView = new TextView(context);
        textView.setTextSize(14F);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setText("暂无作业");
        noDataLay.addView(textView);
    }
}
