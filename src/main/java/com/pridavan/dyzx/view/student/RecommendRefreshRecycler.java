/*
 * Builds a trimmed pull-to-refresh list: a SmartRefreshLayout with custom header and footer
 * wrapping one RelativeLayout. The RelativeLayout holds a RecyclerView and a no-data view that
 * starts hidden; added second, it draws above the list once shown. Both children are public
 * fields. Only a Context constructor exists, so the view is created in code; layout inflation
 * needs a (Context, AttributeSet) constructor.
 */
package com.pridavan.dyzx.view.student;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

public class RecommendRefreshRecycler extends SmartRefreshLayout {
    public RecyclerView recyclerView;
    public BaseNoDataView baseNoDataView;

    public RecommendRefreshRecycler(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        setRefreshHeader(new MClassicsHeader(context));
        setRefreshFooter(new MClassicsFooter(context));

        RelativeLayout relativeLayout = new RelativeLayout(context);
        addView(relativeLayout);

        //创建列表
        recyclerView = new RecyclerView(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        // Overscroll effects are off for the list, and its height follows its content inside the
        // RelativeLayout.
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        recyclerView.setLayoutParams(layoutParams);
        relativeLayout.addView(recyclerView);
        //创建无数据View
        baseNoDataView = new BaseNoDataView(context);
        baseNoDataView.setVisibility(GONE);
        relativeLayout.addView(baseNoDataView);
    }
}
