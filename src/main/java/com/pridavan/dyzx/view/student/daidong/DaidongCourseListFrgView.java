/*
 * Builds a plain list view in code: a white vertical LinearLayout holding one RelativeLayout,
 * which stacks a RecyclerView and an empty-state view that starts hidden. Both are public fields,
 * so the owning code can set up the list and switch the empty view on and off.
 */
package com.pridavan.dyzx.view.student.daidong;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

public class DaidongCourseListFrgView extends LinearLayout {

    private Context context;
    //列表
    public RecyclerView recyclerView;
    public BaseNoDataView baseNoDataView;

    /**
     * Only this code constructor exists, so the view is always built programmatically and never
     * inflated.
     */
    public DaidongCourseListFrgView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        this.setOrientation(VERTICAL);

        this.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        //列表
        createListView();
    }

    /**
     * 创建列表
     */
    private void createListView() {
        SmartRefreshLayout.LayoutParams layoutParams0 = new SmartRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        // The container fills the parent in both directions, so the list and the empty view share
        // the whole area.
        relativeLayout.setLayoutParams(layoutParams0);
        addView(relativeLayout);

        recyclerView = new RecyclerView(context);
        RelativeLayout.LayoutParams headLayParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        recyclerView.setLayoutParams(headLayParams);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.translate));
        relativeLayout.addView(recyclerView);
        //===============空布局
        this.baseNoDataView = new BaseNoDataView(context);
        // Added after the RecyclerView, so it covers the list whenever it is made visible.
        baseNoDataView.setVisibility(View.GONE);
        baseNoDataView.setBgColor(R.color.white);
        relativeLayout.addView(baseNoDataView);
        //================列表加载结束
    }
}
