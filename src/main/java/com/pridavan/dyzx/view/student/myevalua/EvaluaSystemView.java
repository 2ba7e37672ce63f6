/*
 * Builds a full-size white screen holding a SmartRefreshLayout that wraps a vertical RecyclerView,
 * with MClassicsHeader as the refresh header and MClassicsFooter as the load footer. Callers
 * attach refresh listeners to refreshLayout and an adapter to recyclerView through the public
 * fields. Every constructor stores the context in init before createView builds the tree.
 */
package com.pridavan.dyzx.view.student.myevalua;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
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

public class EvaluaSystemView extends RelativeLayout {
    private Context mContext;
    /**
     * Exposed so callers can register refresh and load callbacks and end those states.
     */
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public EvaluaSystemView(Context context) {
        super(context);
        init(context);
    }

    private void createView() {
        this.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));



        refreshLayout = new SmartRefreshLayout(mContext);
        this.addView(refreshLayout, LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The header and footer are set after the refresh layout is added to this view, as its
        // refresh and load indicators.
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));


        recyclerView = new RecyclerView(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The list becomes the refresh layout's scrollable content. It has a layout manager but no
        // adapter, so it stays empty until a caller sets one.
        refreshLayout.addView(recyclerView, LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

    }

    private void init(Context context) {
        mContext = context;
        createView();
    }

    public EvaluaSystemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EvaluaSystemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public EvaluaSystemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
