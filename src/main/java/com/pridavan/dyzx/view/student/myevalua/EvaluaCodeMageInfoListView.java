/*
 * Builds a vertical container whose only child is a pull-to-refresh layout with custom header and
 * footer. That layout wraps a vertical list and an empty-state view that starts hidden. The three
 * public fields give the owner the empty view, the refresh layout and the list; every constructor
 * builds this tree once through init.
 */
package com.pridavan.dyzx.view.student.myevalua;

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

import www.yishanxiang.R;

public class EvaluaCodeMageInfoListView extends LinearLayout {
    private Context mContext;
    public BaseNoDataView baseNoDataView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public EvaluaCodeMageInfoListView(Context context) {
        super(context);
        init(context);
    }


    /**
     * Shared by all four constructors; mContext must be set before createView uses it.
     */
    private void init(Context context) {
        mContext = context;
        createView();
    }
    private void createView(){
        setOrientation(LinearLayout.VERTICAL);
        setBackgroundResource(R.color.color_f7f7f7);
        // Fills the container in both directions; header and footer are set before the content is
        // added.
        refreshLayout = new SmartRefreshLayout(mContext);
        LinearLayout.LayoutParams refreshlayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        refreshLayout.setLayoutParams(refreshlayoutParams);
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));
        addView(refreshLayout);
        // One RelativeLayout holds both the list and the empty view, giving the refresh layout a
        // single content child. With no placement rules both sit at the top-left, and the empty
        // view, added last, draws over the list once it is made visible.
        RelativeLayout recyclerContainer = new RelativeLayout(mContext);
        refreshLayout.addView(recyclerContainer);
        recyclerView = new RecyclerView(mContext);
        ViewGroup.LayoutParams recyclerViewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(recyclerViewParams);
        // Vertical and not reversed, so items run top to bottom.
        LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        // Removes the overscroll edge effect from the list.
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        recyclerContainer.addView(recyclerView);
        baseNoDataView = new BaseNoDataView(mContext);
        // Stays hidden until the owner shows it.
        baseNoDataView.setVisibility(GONE);
        recyclerContainer.addView(baseNoDataView);
    }

    public EvaluaCodeMageInfoListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EvaluaCodeMageInfoListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public EvaluaCodeMageInfoListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
