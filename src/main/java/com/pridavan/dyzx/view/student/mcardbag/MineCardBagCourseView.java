package com.pridavan.dyzx.view.student.mcardbag;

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

/**
 * 我的卡包view
 */

public class MineCardBagCourseView extends LinearLayout {
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public BaseNoDataView baseNoDataView;
    private Context mContext;
    public MineCardBagCourseView(Context context) {
        super(context);
        init(context);
    }

    public MineCardBagCourseView(Context context,  @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MineCardBagCourseView(Context context,  @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MineCardBagCourseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**自定义xml布局转view*/
    private void createView(){
        setOrientation(LinearLayout.VERTICAL);
        //线
        View line = new View(mContext);
        line.setBackgroundResource(R.color.color_f7f7f7);
        addView(line, LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT,1));
        //刷新布局
        refreshLayout = new SmartRefreshLayout(mContext);
        // Full height under the line; as the last child of a vertical LinearLayout it fills the
        // space the line leaves.
        refreshLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));
        addView(refreshLayout);

        //列表与无数据视图
        RelativeLayout frameLayout = new RelativeLayout(mContext);
        // Wrapping the list and the no-data view in one RelativeLayout gives the refresh layout a
        // single child that holds both.
        refreshLayout.addView(frameLayout);
        recyclerView = new RecyclerView(mContext);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // OVER_SCROLL_NEVER turns off the edge effect at both ends of the list.
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        frameLayout.addView(recyclerView);

        baseNoDataView = new BaseNoDataView(mContext);
        baseNoDataView.setBgColor(R.color.white);
        baseNoDataView.setVisibility(GONE);
        // Added after the RecyclerView, so when made visible it draws on top of the list; with no
        // rules, both start at the layout's top start corner.
        frameLayout.addView(baseNoDataView);
    }



    private void init(Context context) {
        mContext = context;
        createView();
    }
}
