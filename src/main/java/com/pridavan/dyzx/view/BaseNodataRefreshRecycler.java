/*
 * Wraps a list in a pull-to-refresh layout whose content is a RelativeLayout. That layout holds a
 * NestedScrollView around a hidden no-data view, then a white SlideRecycleView added after it.
 * setNoScroll swaps that content for a plain RecyclerView inside a NestedScrollView.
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

public class BaseNodataRefreshRecycler extends SmartRefreshLayout {

    public RecyclerView recyclerView;
    /**
     * Despite the field's name, this is the scroll container. The no-data view itself is
     * noDataView, which starts GONE inside it.
     */
    public NestedScrollView baseNoDataView;
    public com.pridavan.dyzx.view.student.myevalua.BaseNoDataView noDataView;

    public BaseNodataRefreshRecycler(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        setRefreshHeader(new MClassicsHeader(context));
        setRefreshFooter(new MClassicsFooter(context));
        RelativeLayout relativeLayout = new RelativeLayout(context);
        addView(relativeLayout);


        recyclerView = new SlideRecycleView(context);
        recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        baseNoDataView = new NestedScrollView(context);
        noDataView = new com.pridavan.dyzx.view.student.myevalua.BaseNoDataView(context);
        noDataView.setVisibility(GONE);
        baseNoDataView.addView(noDataView);
        // The scroll view is added before the list, so the full-size list with its white
        // background draws on top of it. Making only noDataView visible leaves it underneath the
        // list.
        relativeLayout.addView(baseNoDataView,params);
        relativeLayout.addView(recyclerView);

    }

    public void setNoScroll(Context context){
        // Clearing all children also removes the header and footer views, so they are set again.
        // recyclerView is replaced, and both no-data fields then point to views that are no longer
        // in the hierarchy.
        removeAllViews();
        setRefreshHeader(new MClassicsHeader(context));
        setRefreshFooter(new MClassicsFooter(context));
        NestedScrollView nestedScrollView = new NestedScrollView(context);
        nestedScrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        nestedScrollView.addView(recyclerView);
        addView(nestedScrollView);
    }
}
