/*
 * Wraps a list in a pull-to-refresh layout whose content is a RelativeLayout holding a
 * SlideRecycleView with a hidden no-data view stacked above it. setNoScroll replaces that content
 * with a plain RecyclerView inside a NestedScrollView.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;

public class BaseLearningRecycler extends SmartRefreshLayout {

    public RecyclerView recyclerView;
    /**
     * Added after the list in the shared RelativeLayout, so when made visible it draws above the
     * list. It starts GONE.
     */
    public com.pridavan.dyzx.view.student.myevalua.BaseNoDataView baseNoDataView;

    public BaseLearningRecycler(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        setRefreshHeader(new MClassicsHeader(context));
        setRefreshFooter(new MClassicsFooter(context));
        RelativeLayout relativeLayout = new RelativeLayout(context);
        addView(relativeLayout);

        recyclerView = new SlideRecycleView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Offsets the list from the top by entry 10 of TrackingCodes.dpInPixels.
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(10);
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        relativeLayout.addView(recyclerView);
        baseNoDataView = new com.pridavan.dyzx.view.student.myevalua.BaseNoDataView(context);
        baseNoDataView.setVisibility(GONE);
        relativeLayout.addView(baseNoDataView);

    }

    public void setNoScroll(Context context){
        // removeAllViews also drops the header and footer, which SmartRefreshLayout keeps as child
        // views, so both are set again before the new content is added.
        removeAllViews();
        setRefreshHeader(new MClassicsHeader(context));
        setRefreshFooter(new MClassicsFooter(context));
        NestedScrollView nestedScrollView = new NestedScrollView(context);
        nestedScrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        // recyclerView now points to a new list, so any adapter or layout manager set on the old
        // one must be set again. baseNoDataView is no longer in the hierarchy after this call.
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        nestedScrollView.addView(recyclerView);
        addView(nestedScrollView);
    }



}
