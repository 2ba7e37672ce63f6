/*
 * Builds a list screen: a vertical layout whose only child is a pull-to-refresh container, which
 * wraps a relative layout that stacks a vertical RecyclerView and a hidden empty-state view. The
 * list, refresh container and empty view are public fields, so the owner can attach an adapter,
 * handle refresh and load-more, and swap between the list and the empty view. Every constructor
 * builds this tree once through init.
 */
package com.pridavan.dyzx.view.student.course;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

public class MineCourseNewListView extends LinearLayout {
    private Context mContext;
    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public BaseNoDataView baseNoDataView;
    public MineCourseNewListView(Context context) {
        super(context);
        init(context);
    }

    private void createView() {
        setOrientation(LinearLayout.VERTICAL);

        // The header gives pull-down refresh and the footer gives pull-up loading; both are built
        // from the same context.
        refreshLayout = new SmartRefreshLayout(mContext);
        refreshLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));
        addView(refreshLayout);

        //contentRlay
        RelativeLayout contentRlay = new RelativeLayout(mContext);
        contentRlay.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        refreshLayout.addView(contentRlay);

        recyclerView = new RecyclerView(mContext);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,LinearLayoutManager.VERTICAL,false));
        // Turns off the list's own overscroll glow so it doesn't compete with the refresh
        // container's pull effect at either end.
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        contentRlay.addView(recyclerView);

        // Added after the list, so when made VISIBLE it draws on top of the list in the same
        // relative layout; it starts GONE.
        baseNoDataView = new BaseNoDataView(mContext);
        baseNoDataView.setVisibility(GONE);
        contentRlay.addView(baseNoDataView);
    }

    /**
     * Stores the context before createView, which reads mContext for every child.
     */
    private void init(Context context) {
        mContext = context;
        createView();
    }

    public MineCourseNewListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MineCourseNewListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MineCourseNewListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
