/*
 * Sets up a list screen on top of BaseRefreshRecycler: init() paints the background white and adds
 * a single RecyclerView with a vertical LinearLayoutManager, inset on both sides. The RecyclerView
 * is public so the owner can attach an adapter and data after construction.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.BaseRefreshRecycler;

import www.yishanxiang.R;

public class StudyReadDetailsMemberView extends BaseRefreshRecycler {
    private Context context;
    public RecyclerView recyclerView;
    public StudyReadDetailsMemberView (Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init(){
        setBackgroundColor(getResources().getColor(R.color.white));
        recyclerView = new RecyclerView (context);
        // Both side margins inset the list from the edges, while its height wraps its content.
        SmartRefreshLayout.LayoutParams layoutParams = new SmartRefreshLayout.LayoutParams(SmartRefreshLayout.LayoutParams.MATCH_PARENT, SmartRefreshLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin= TrackingCodes.dpInPixels.get(15);
        layoutParams.rightMargin= TrackingCodes.dpInPixels.get(15);
        recyclerView.setLayoutParams(layoutParams);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Turning over-scroll off removes the edge glow when the list hits either end.
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        addView(recyclerView);
    }
}
