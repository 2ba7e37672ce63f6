/*
 * Wraps a list in a white pull-to-refresh layout whose content is a RelativeLayout holding a
 * SlideRecycleView with a white no-data view above it that starts hidden. setNoScroll replaces
 * that content with a plain RecyclerView inside a NestedScrollView.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import www.yishanxiang.R;

public class BaseRefreshRecycler extends SmartRefreshLayout {

    public RecyclerView recyclerView;
    public com.pridavan.dyzx.view.student.myevalua.BaseNoDataView baseNoDataView;

    public BaseRefreshRecycler(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        setRefreshHeader(new MClassicsHeader(context));
        setRefreshFooter(new MClassicsFooter(context));
        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        addView(relativeLayout);


        recyclerView = new SlideRecycleView(context);
        recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        relativeLayout.addView(recyclerView);
        // Added after the list in the same RelativeLayout, so making it visible covers the list
        // with its white background.
        baseNoDataView = new com.pridavan.dyzx.view.student.myevalua.BaseNoDataView(context);
        baseNoDataView.setVisibility(GONE);
        baseNoDataView.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        relativeLayout.addView(baseNoDataView);

    }

    public void setNoScroll(Context context){
        // removeAllViews clears the header and footer too, so they are set again before the new
        // content is added.
        removeAllViews();
        setRefreshHeader(new MClassicsHeader(context));
        setRefreshFooter(new MClassicsFooter(context));
        NestedScrollView nestedScrollView = new NestedScrollView(context);
        nestedScrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        // The field now refers to a new plain RecyclerView without a white background. Any adapter
        // set on the old list must be set again, and baseNoDataView is left out of the hierarchy.
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        nestedScrollView.addView(recyclerView);
        addView(nestedScrollView);
    }
}
