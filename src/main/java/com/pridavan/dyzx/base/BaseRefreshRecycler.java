/*
 * Builds a pull-to-refresh list in code: a SmartRefreshLayout with MClassicsHeader and
 * MClassicsFooter whose content is a RelativeLayout holding a RecyclerView and a BaseNoDataView.
 * The no-data view starts hidden, and BaseFragment.showNoDataLay and showListLay switch between
 * the two through the public fields.
 */
package com.pridavan.dyzx.base;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

public class BaseRefreshRecycler extends SmartRefreshLayout {
    public RecyclerView recyclerView;
    public BaseNoDataView baseNoDataView;

    public BaseRefreshRecycler(final Context context) {
        super(context);
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // This layout is offered focus before its children.
        this.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        this.setRefreshHeader(new MClassicsHeader(context));
        this.setRefreshFooter(new MClassicsFooter(context));
        // One RelativeLayout keeps a single content child under the refresh layout while hosting
        // both views.
        final RelativeLayout layout = new RelativeLayout(context);
        this.addView(layout);
        this.recyclerView = new RecyclerView(context);
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        this.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        this.recyclerView.setLayoutParams(layoutParams);
        layout.addView(this.recyclerView);
        (this.baseNoDataView = new BaseNoDataView(context)).setVisibility(View.GONE);
        layout.addView(this.baseNoDataView);
    }
}
