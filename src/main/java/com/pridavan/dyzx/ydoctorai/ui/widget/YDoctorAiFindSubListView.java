/*
 * Builds a pull-to-refresh list page in code. A SmartRefreshLayout with custom header and footer
 * wraps a RelativeLayout, where a vertical RecyclerView and an empty-state view share the same
 * area. The host gets the refresh layout, list and empty view as public fields, so it can load
 * data and toggle the empty view.
 */
package com.pridavan.dyzx.ydoctorai.ui.widget;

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
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

public class YDoctorAiFindSubListView extends LinearLayout {

    /**
     * Stored by init before createView, which uses it to build every child.
     */
    private Context mContext;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public BaseNoDataView baseNoDataView;

    public YDoctorAiFindSubListView(Context context) {
        super(context);
        init(context);
    }

    public YDoctorAiFindSubListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public YDoctorAiFindSubListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public YDoctorAiFindSubListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void createView(){
        this.setOrientation(LinearLayout.VERTICAL);

        refreshLayout=new SmartRefreshLayout(mContext);
        LinearLayout.LayoutParams lprl=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        // The refresh layout is inset from the top by the entry at index 10 of dpInPixels.
        lprl.topMargin=TrackingCodes.dpInPixels.get(10);
        refreshLayout.setLayoutParams(lprl);
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));
        this.addView(refreshLayout);

        //相关父类
        RelativeLayout relativeLayout=new RelativeLayout(mContext);
        relativeLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        refreshLayout.addView(relativeLayout);

        //recyclerview
        recyclerView=new RecyclerView(mContext);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        relativeLayout.addView(recyclerView);

        //空页面
        baseNoDataView=new BaseNoDataView(mContext);
        // The empty view is added after the list, so it draws on top of the list when shown. It
        // starts GONE until the host has no data to show.
        baseNoDataView.setVisibility(View.GONE);
        relativeLayout.addView(baseNoDataView);
    }

    private void init(Context context) {
        this.mContext = context;
        createView();
    }
}
