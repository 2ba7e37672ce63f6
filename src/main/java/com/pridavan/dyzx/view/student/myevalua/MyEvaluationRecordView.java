/*
 * Builds, in code, a white page with pull-to-refresh and load-more around a vertical list, plus an
 * empty-state view that starts hidden. The owner reaches the refresh layout, the list and the
 * empty view through the public fields to set an adapter, listeners and visibility. Every
 * constructor runs init, which stores the context before building.
 */
package com.pridavan.dyzx.view.student.myevalua;

import android.content.Context;
import android.util.AttributeSet;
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

public class MyEvaluationRecordView extends RelativeLayout {
    /**
     * Public so the owner can attach refresh and load-more listeners and end those states.
     */
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    /**
     * Stays hidden until the owner shows it, for example when the list has no items.
     */
    public BaseNoDataView baseNoDataView;
    private Context mContext;


    public MyEvaluationRecordView(Context context) {
        super(context);
        init(context);
    }


    private void createView(){
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

        // 刷新组件
        refreshLayout = new SmartRefreshLayout(mContext);
        // The header and footer are set before the layout is added, so both exist from the first
        // layout pass.
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));    //设置刷新头部
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));      //设置加载底部
        addView(refreshLayout, LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // 布局
        RelativeLayout summaryAllLlay = new RelativeLayout(mContext);
        // A single RelativeLayout serves as the refresh layout's content and holds both the list
        // and the empty view, so the two share one area and move together when pulled.
        refreshLayout.addView(summaryAllLlay);
        {
            recyclerView = new RecyclerView(mContext);
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
            // OVER_SCROLL_NEVER turns off the edge overscroll effect, leaving drag feedback to the
            // refresh header and footer.
            recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
            summaryAllLlay.addView(recyclerView, LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            // 空View
            baseNoDataView = new BaseNoDataView(mContext);
            baseNoDataView.setVisibility(GONE);
            // Added after the list, so it draws above the list when visible. It is added without
            // params and so gets RelativeLayout's default wrap-content size.
            summaryAllLlay.addView(baseNoDataView);
        }
    }

    /**
     * The context is stored before createView, which uses it for the background color and for
     * every view.
     */
    private void init(Context context){
        mContext = context;
        createView();
    }

    public MyEvaluationRecordView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyEvaluationRecordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MyEvaluationRecordView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
