/*
 * Builds a full-size list screen: a SmartRefreshLayout with custom header and footer wraps one
 * RelativeLayout that stacks a vertical RecyclerView and a hidden BaseNoDataView. All four
 * constructors call initView, so the same tree is built whether the view is created in code or
 * inflated with attributes. The holder of the public fields supplies the adapter and refresh
 * listeners and switches between the list and the empty view.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.utils.DensityUtils;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

public class MinePlanListView extends RelativeLayout {


    public SmartRefreshLayout refreshLayout;

    public MinePlanListView(Context context) {
        super(context);
        initView(context);
    }

    /**
     * Sets the header and footer on refreshLayout before adding content. The list and the empty
     * view share one wrapper, so refreshLayout gets a single content child.
     */
    private void initView(Context context) {
        //初始化整体view相关
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        refreshLayout = new SmartRefreshLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        refreshLayout.setLayoutParams(layoutParams);
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));
        addView(refreshLayout);

        RelativeLayout rlContentRefresh = new RelativeLayout(context);
        rlContentRefresh.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        habitRecyclerView = new RecyclerView(context);
        habitRecyclerView.setId(R.id.rv_habit_view);
        RelativeLayout.LayoutParams layoutParams5 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        habitRecyclerView.setLayoutParams(layoutParams5);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        habitRecyclerView.setLayoutManager(layoutManager);
        habitRecyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        // With nested scrolling off, the list does not pass scroll deltas to a nested-scrolling
        // parent.
        habitRecyclerView.setNestedScrollingEnabled(false);
        // Pads the sides and bottom by 14 dp through dp2px and leaves the top unpadded.
        habitRecyclerView.setPadding(DensityUtils.dp2px(context, 14), 0, DensityUtils.dp2px(context, 14), DensityUtils.dp2px(context, 14));
        rlContentRefresh.addView(habitRecyclerView);

        // Added after the list in the same RelativeLayout, so once made visible it is drawn over
        // the list.
        baseNoDataView = new BaseNoDataView(context);
        baseNoDataView.setVisibility(GONE);
        rlContentRefresh.addView(baseNoDataView);

        refreshLayout.addView(rlContentRefresh);

    }

    public MinePlanListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public MinePlanListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public MinePlanListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Declared here but assigned in initView, which every constructor calls, so it is set before
     * any constructor returns.
     */
    public RecyclerView habitRecyclerView;

    public BaseNoDataView baseNoDataView;
}
