/*
 * Builds in code a vertical page with a thin divider line above a SmartRefreshLayout. The refresh
 * layout wraps a RelativeLayout that stacks a vertical RecyclerView and a hidden BaseNoDataView.
 * Every constructor runs init, which stores the context and calls createView once. The refresh
 * layout, list and empty view are public fields assigned during construction, so they can be
 * reached from outside.
 */
package com.pridavan.dyzx.view.student.order;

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

//订单列表view
public class OrderListView extends LinearLayout {
    private Context mContext;

    public OrderListView(Context context) {
        super(context);
        init(context);
    }

    public OrderListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public OrderListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public OrderListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    /**
     * Each of these three fields is assigned inside createView and is non-null once construction
     * finishes.
     */
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public BaseNoDataView baseNoDataView;

    private void createView() {
        setOrientation(VERTICAL);
        setBackgroundResource(R.color.color_f6f8fa);

        View lineView = new View(mContext);
        lineView.setBackgroundResource(R.color.color_f7f7f7);
        addView(lineView, LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.MATCH_PARENT, 1));

        refreshLayout = new SmartRefreshLayout(mContext);
        refreshLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));
        addView(refreshLayout);

        RelativeLayout recyclerParent = new RelativeLayout(mContext);
        // The refresh layout gets one RelativeLayout child, so the list and the empty view share
        // the same area under the refresh header and footer.
        refreshLayout.addView(recyclerParent);

        recyclerView = new RecyclerView(mContext);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // A vertical, non-reversed LinearLayoutManager, so items stack top to bottom.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        recyclerParent.addView(recyclerView);

        baseNoDataView = new BaseNoDataView(mContext);
        // Hidden at start. Both children share the RelativeLayout with no rules, and the empty
        // view was added later, so once visible it is drawn over the list.
        baseNoDataView.setVisibility(View.GONE);
        recyclerParent.addView(baseNoDataView);
    }
}
