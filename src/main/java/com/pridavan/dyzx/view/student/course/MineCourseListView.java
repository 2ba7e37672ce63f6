/*
 * Provides a course list screen body: a vertical layout filled by a pull-to-refresh container
 * whose content is a vertical RecyclerView with an empty-state view stacked over it. The refresh
 * container, list and empty view are public fields, built in the constructors, for outside code to
 * set adapters and listeners and to switch the empty view on.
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

public class MineCourseListView extends LinearLayout {

    private Context mContext;
    /**
     * Gets the classic header and footer from the MClassics classes, so it supports both pull-down
     * refresh and pull-up loading.
     */
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public BaseNoDataView baseNoDataView;

    public MineCourseListView(Context context) {
        super(context);
        init(context);
    }

    public MineCourseListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MineCourseListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MineCourseListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Every constructor runs this, so the public fields are set before construction returns.
     */
    private void init(Context context) {
        mContext = context;
        createView();
    }

    private void createView() {
        setOrientation(LinearLayout.VERTICAL);
        refreshLayout = new SmartRefreshLayout(mContext);
        refreshLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));
        addView(refreshLayout);

        // The refresh layout's single content child. Putting a RelativeLayout here lets the list
        // and the empty view share the same full-size area.
        RelativeLayout rootRLay = new RelativeLayout(mContext);
        rootRLay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        refreshLayout.addView(rootRLay);

        recyclerView = new RecyclerView(mContext);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Turns off the edge over-scroll effect on the list.
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        rootRLay.addView(recyclerView);

        baseNoDataView = new BaseNoDataView(mContext);
        // Added after the list, so when made visible it draws over the list. It starts GONE, so
        // the list shows first.
        baseNoDataView.setVisibility(GONE);
        rootRLay.addView(baseNoDataView);
    }
}
