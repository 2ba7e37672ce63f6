/*
 * Builds a history page in code: a white vertical column with a title bar under the status bar,
 * then a pull-to-refresh area. The refresh area wraps a RelativeLayout where a vertical list and
 * an empty-state view overlap. The title bar, container, refresh layout, list and empty view are
 * public fields for the owning screen to fill and toggle.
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
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.BaseTopView;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

public class YDoctorAiHistoryView extends LinearLayout {

    private Context mContext;
    public BaseTopView titleBarView;
    public RelativeLayout parentLlay;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public BaseNoDataView baseNoDataView;


    public YDoctorAiHistoryView(Context context) {
        super(context);
        init(context);
    }

    public YDoctorAiHistoryView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public YDoctorAiHistoryView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public YDoctorAiHistoryView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    private void createView(){
        this.setOrientation(LinearLayout.VERTICAL);
        // The white background covers the whole page, including the gap left above the title bar
        // by its status-bar margin.
        this.setBackgroundResource(R.color.white);
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(mContext);

        //标题头部
        titleBarView=new BaseTopView(mContext);
        LayoutParams lpb=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        // The top margin equals the status bar height, so the title bar starts just below the
        // system bar.
        lpb.topMargin=statusBarHeight;
        titleBarView.setLayoutParams(lpb);
        this.addView(titleBarView);

        refreshLayout=new SmartRefreshLayout(mContext);
        // MATCH_PARENT on the second child of the column makes the refresh area fill the height
        // left under the title bar.
        LinearLayout.LayoutParams lprl=new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        refreshLayout.setLayoutParams(lprl);
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));
        this.addView(refreshLayout);

        //相关父类
        parentLlay=new RelativeLayout(mContext);
        parentLlay.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        refreshLayout.addView(parentLlay);

        //recyclerview
        recyclerView=new RecyclerView(mContext);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        parentLlay.addView(recyclerView);

        //空页面
        baseNoDataView=new BaseNoDataView(mContext);
        // The empty view is added after the list, so it draws over the list when the host makes it
        // visible. It is hidden to begin with.
        baseNoDataView.setVisibility(View.GONE);
        parentLlay.addView(baseNoDataView);
    }

    private void init(Context context) {
        this.mContext = context;
        createView();
    }
}
