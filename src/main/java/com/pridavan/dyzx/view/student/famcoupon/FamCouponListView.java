/*
 * Builds a list screen in code as a vertical stack: a thin top rule, then a SmartRefreshLayout
 * with MClassicsHeader and MClassicsFooter that wraps one RelativeLayout holding a vertical
 * RecyclerView and a BaseNoDataView. The recyclerView, refreshLayout and baseNoDataView fields are
 * public so the owner can configure the list and refresh behaviour and switch between list and
 * empty state by visibility. The empty view starts hidden.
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

public class FamCouponListView extends LinearLayout {

    public RecyclerView recyclerView;
    public SmartRefreshLayout refreshLayout;
    public BaseNoDataView baseNoDataView;
    private Context mContext;

    public FamCouponListView(Context context) {
        super(context);
        init(context);
    }

    private void createView(){
        setOrientation(VERTICAL);
        View topLineView = new View(mContext);
        topLineView.setBackgroundResource(R.color.color_f7f6f9);
        // The rule is given RelativeLayout params although its parent is a LinearLayout; addView
        // converts them through LinearLayout's generateLayoutParams, keeping the MATCH_PARENT
        // width and the height of 1.
        addView(topLineView, LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        refreshLayout = new SmartRefreshLayout(mContext);
        // MATCH_PARENT height, measured after the 1-high rule, makes the refresh layout take the
        // rest of this view's height.
        refreshLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));
        addView(refreshLayout);
        // A single wrapper is the refresh layout's content, so both the list and the empty view
        // sit inside the pull area; the empty view is added second and therefore draws over the
        // list's area when it is shown.
        RelativeLayout recyclerViewRlay = new RelativeLayout(mContext);
        refreshLayout.addView(recyclerViewRlay);
        recyclerView = new RecyclerView(mContext);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        recyclerViewRlay.addView(recyclerView);
        baseNoDataView = new BaseNoDataView(mContext);
        baseNoDataView.setVisibility(GONE);
        recyclerViewRlay.addView(baseNoDataView);

    }

    private void init(Context context){
        mContext = context;
        createView();
    }

    public FamCouponListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FamCouponListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FamCouponListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
