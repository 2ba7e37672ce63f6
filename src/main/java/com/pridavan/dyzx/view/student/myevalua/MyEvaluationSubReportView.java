/*
 * Builds a screen layout in code that matches the other report list views. A pull-to-refresh
 * container with custom header and footer holds one RelativeLayout. That layout contains a
 * full-size vertical RecyclerView and a no-data view that starts hidden. The class itself sets no
 * adapter, refresh listener or visibility change after creation, so the refresh layout, list and
 * no-data view are public fields left for outside code. Every constructor stores the context and
 * then builds the tree.
 */
package com.pridavan.dyzx.view.student.myevalua;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;

import www.yishanxiang.R;

public class MyEvaluationSubReportView extends RelativeLayout {

    /**
     * Must be set before createView, which uses it from its first line; init keeps that order.
     */
    private Context mContext;
    public SmartRefreshLayout refreshLayout;
    //无数据视图
    public BaseNoDataView baseNoDataView;
    public RecyclerView recyclerView;

    public MyEvaluationSubReportView(Context context) {
        super(context);
        init(context);
    }

    private void createView() {
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f7f7f7));

        //SmartRefreshLayout
        refreshLayout = new SmartRefreshLayout(mContext);
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));
        addView(refreshLayout, LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        //创建底布局
        RelativeLayout baseRlly = new RelativeLayout(mContext);
        // One RelativeLayout becomes the refresh layout's single content child and holds both list
        // and empty view.
        refreshLayout.addView(baseRlly);

        //RecyclerView
        recyclerView = new RecyclerView(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // Turns off the platform over-scroll effect at the list ends.
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        baseRlly.addView(recyclerView, LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        //创建无数据视图
        baseNoDataView = new BaseNoDataView(mContext);
        // Hidden at first and added after the list, so it draws above it once shown; without
        // layout params it gets WRAP_CONTENT size at the top-start corner.
        baseNoDataView.setVisibility(View.GONE);
        baseRlly.addView(baseNoDataView);
    }

    /**
     * Every constructor funnels here: the context is stored, then the views are built.
     */
    private void init(Context context) {
        mContext = context;
        createView();
    }

    public MyEvaluationSubReportView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyEvaluationSubReportView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MyEvaluationSubReportView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
