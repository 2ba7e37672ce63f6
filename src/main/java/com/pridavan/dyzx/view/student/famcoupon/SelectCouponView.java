/*
 * Builds the coupon selection screen's list area in code: a vertical white panel with a thin top
 * divider, then a SmartRefreshLayout filling the rest. The refresh layout's content is a
 * RelativeLayout that stacks a RecyclerView and a no-data view. The refresh layout gets header and
 * footer views, and the RecyclerView gets a vertical, non-reversed LinearLayoutManager.
 * refreshLayout, recyclerView and baseNoDataView are public, and nothing here sets an adapter or
 * listeners or shows the no-data view, so that is left to code holding this view.
 */
package com.pridavan.dyzx.view.student.famcoupon;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

public class SelectCouponView extends LinearLayout {
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public BaseNoDataView baseNoDataView;

    private Context mContext;
    public SelectCouponView(Context context) {
        super(context);
        init(context);
    }

    public SelectCouponView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SelectCouponView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public SelectCouponView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        // Stored before createView runs, because every child below is constructed from mContext.
        mContext = context;
        createView();
    }

    private void createView() {
        this.setOrientation(LinearLayout.VERTICAL);
        this.setBackgroundResource(R.color.white);

        View topLineView = new View(mContext);
        topLineView.setBackgroundResource(R.color.color_f7f6f9);
        // The height of 1, as passed to relativeLayoutParamsSize, gives a thin separator above the
        // list.
        addView(topLineView, LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        ///中间内容
        refreshLayout = new SmartRefreshLayout(mContext);
        // A MATCH_PARENT height inside the vertical panel, placed after the divider, gives the
        // refresh layout all the remaining height.
        refreshLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));
        addView(refreshLayout);

        RelativeLayout contentRlay = new RelativeLayout(mContext);
        // This one RelativeLayout is the refresh layout's content, so the list and the no-data
        // view move together when the header or footer is pulled.
        refreshLayout.addView(contentRlay);

        recyclerView = new RecyclerView(mContext);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Turns off the list's edge glow, leaving overscroll feedback to the refresh header and
        // footer.
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        contentRlay.addView(recyclerView);

        baseNoDataView = new BaseNoDataView(mContext);
        // Starts hidden; because it is added after the RecyclerView in the same RelativeLayout, it
        // draws over the list once made visible.
        baseNoDataView.setVisibility(GONE);
        contentRlay.addView(baseNoDataView);
    }
}
