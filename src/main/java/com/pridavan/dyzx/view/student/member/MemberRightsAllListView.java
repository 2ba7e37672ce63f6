/*
 * Builds a white vertical container for a pull-to-refresh list: a SmartRefreshLayout with
 * MClassicsHeader and MClassicsFooter wraps a RelativeLayout that stacks a vertical RecyclerView
 * and a BaseNoDataView. Every constructor stores the context and builds the same tree. The public
 * fields are left for callers: recyclerView has a layout manager but no adapter, and
 * baseNoDataView starts GONE.
 */
package com.pridavan.dyzx.view.student.member;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

/**
 * 套餐权益 --》 通用整体的RV
 **/
public class MemberRightsAllListView extends LinearLayout {
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public BaseNoDataView baseNoDataView;
    /**
     * Set in init before createView, which builds every child with it.
     */
    private Context mContext;

    public MemberRightsAllListView(Context context) {
        super(context);
        init(context);
    }

    public MemberRightsAllListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MemberRightsAllListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MemberRightsAllListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void createView() {
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(R.color.white);
        //上下拉布局
        refreshLayout = new SmartRefreshLayout(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        //设置头和尾
        refreshLayout.setLayoutParams(layoutParams);
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));
        addView(refreshLayout);
        //内容布局
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        refreshLayout.addView(relativeLayout);
        //recyclerView
        recyclerView = new RecyclerView(mContext);
        ViewGroup.LayoutParams recyclerViewTeacher = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        recyclerView.setLayoutParams(recyclerViewTeacher);

        // Vertical and not reversed; no adapter is set here.
        LinearLayoutManager linearLayoutManager0 = new LinearLayoutManager(mContext, OrientationHelper.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager0);
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        relativeLayout.addView(recyclerView);
        //空布局
        baseNoDataView = new BaseNoDataView(mContext);
        baseNoDataView.setVisibility(View.GONE);
        relativeLayout.addView(baseNoDataView);
    }

    private void init(Context context) {
        this.mContext = context;
        createView();
    }


}
