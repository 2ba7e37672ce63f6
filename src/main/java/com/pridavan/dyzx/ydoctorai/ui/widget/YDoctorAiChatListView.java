/*
 * Builds a full list page in code. A title bar sits below the status bar, and a SmartRefreshLayout
 * fills the rest of the height. The refresh layout's one content child is a RelativeLayout that
 * stacks a vertical RecyclerView and a hidden BaseNoDataView. Every constructor passes through
 * init, which stores the context before createView uses it. The title bar, refresh layout, list
 * and empty view are public fields, and no adapter, listener or data is attached here.
 */
package com.pridavan.dyzx.ydoctorai.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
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

public class YDoctorAiChatListView extends LinearLayout {
    private Context mContext;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public BaseNoDataView baseNoDataView;
    public BaseTopView titleBarView;
    public YDoctorAiChatListView(Context context) {
        super(context);
        init(context);
    }

    public YDoctorAiChatListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public YDoctorAiChatListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public YDoctorAiChatListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context){
        // Must be set before createView runs, because every child is built from mContext.
        mContext =context;
        createView();
    }

    private void createView(){
        setOrientation(VERTICAL);

        int statusBarHeight = ScreenUtils2.getStatusBarHeight(mContext);
        titleBarView =new BaseTopView(mContext);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The top margin equals the status bar height, so the title bar starts below that area.
        layoutParams.topMargin = statusBarHeight;
        titleBarView.setLayoutParams(layoutParams);
        addView(titleBarView);


        refreshLayout =new SmartRefreshLayout(mContext);
        // MATCH_PARENT height, placed after the WRAP_CONTENT title bar in this vertical
        // LinearLayout, takes the remaining height.
        LinearLayout.LayoutParams  layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        refreshLayout.setLayoutParams(layoutParams2);
        // Sets the pull-down refresh header and the pull-up load-more footer.
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));
        addView(refreshLayout);


        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        LinearLayout.LayoutParams  layoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        relativeLayout.setLayoutParams(layoutParams1);
        // Wrapping both views in one RelativeLayout gives SmartRefreshLayout a single content view
        // and lets the no-data view occupy the same area as the list.
        refreshLayout.addView(relativeLayout);


        recyclerView =new RecyclerView(mContext);
        ViewGroup.LayoutParams  layoutParams3 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(layoutParams3);
        LinearLayoutManager mNewsLayoutManager =new LinearLayoutManager(mContext
                , LinearLayoutManager.VERTICAL,false);
        recyclerView.setLayoutManager(mNewsLayoutManager);
        // Turns off the list's own overscroll effect, so dragging past either end is left to the
        // refresh header and footer.
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        relativeLayout.addView(recyclerView);


        baseNoDataView =new BaseNoDataView(mContext);
        // Starts GONE. Because it is added after the RecyclerView, it draws on top of the list
        // when shown.
        baseNoDataView.setVisibility(GONE);
        relativeLayout.addView(baseNoDataView);
    }


}
