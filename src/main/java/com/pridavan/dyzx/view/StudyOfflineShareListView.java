/*
 * Holds a list screen: a vertical LinearLayout containing a RelativeLayout. Inside it a
 * SlideRecycleView fills the space, and a BaseNoDataView, hidden at first, sits on top for callers
 * to show when there are no items. setNoScroll rebuilds the contents so that a plain RecyclerView
 * sits inside a NestedScrollView instead.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

public class StudyOfflineShareListView extends LinearLayout {
    public RecyclerView recyclerView;


    public BaseNoDataView baseNoDataView;


    public StudyOfflineShareListView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        setOrientation(LinearLayout.VERTICAL);


        RelativeLayout mRootLay = new RelativeLayout(context);
        addView(mRootLay);

        recyclerView = new SlideRecycleView(context);

        recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setPadding(0,0,0, TrackingCodes.dpSizes.get(10).intValue());
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        mRootLay.addView(recyclerView);

        baseNoDataView = new BaseNoDataView(context);
        baseNoDataView.setVisibility(GONE);
        // Added after the list, so it draws above the list when made visible.
        mRootLay.addView(baseNoDataView);




    }

    public void setNoScroll(Context context){
        // Removes the root layout along with the old list and the no-data view. The recyclerView
        // field then points at a new instance, so any adapter or layout manager must be set after
        // this call. baseNoDataView is no longer part of this view.
        removeAllViews();

        NestedScrollView nestedScrollView = new NestedScrollView(context);
        nestedScrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView = new RecyclerView(context);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        nestedScrollView.addView(recyclerView);
        addView(nestedScrollView);
    }
}
