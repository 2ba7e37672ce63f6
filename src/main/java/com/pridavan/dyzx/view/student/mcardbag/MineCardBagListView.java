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

public class MineCardBagListView extends LinearLayout {
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    private Context mContext;

    public BaseNoDataView baseNoDataView;


    private void createView() {
        setOrientation(VERTICAL);
        View lineVw = new View(mContext);
        lineVw.setBackgroundResource(R.color.color_f7f7f7);
        RelativeLayout.LayoutParams lineVwParams = LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        // Thin top line in a light grey resource colour, separating the list from what sits above
        // it.
        addView(lineVw, lineVwParams);

        this.refreshLayout = new SmartRefreshLayout(mContext);
        this.refreshLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // MClassicsHeader and MClassicsFooter serve as the pull-down and pull-up indicators.
        this.refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        this.refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));
        addView(this.refreshLayout);

        RelativeLayout liveContent = new RelativeLayout(mContext);
        // Single content child of the refresh layout. Because it is a RelativeLayout, the empty
        // view and the list share the same area.
        this.refreshLayout.addView(liveContent);

        this.recyclerView = new RecyclerView(mContext);
        this.recyclerView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        this.recyclerView.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false));
        // Turns off the list's own overscroll effect, leaving pull gestures to the refresh layout.
        this.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        liveContent.addView(this.recyclerView);

        this.baseNoDataView = new BaseNoDataView(mContext);
        this.baseNoDataView.setBgColor(R.color.white);
        // Starts GONE. It is added after the list, so when shown it draws on top of the list.
        this.baseNoDataView.setVisibility(View.GONE);
        liveContent.addView(baseNoDataView);
    }

    private void init(final Context context) {
        // mContext must be assigned before createView, which uses it for every child.
        this.mContext = context;
        createView();
    }

    public MineCardBagListView(Context context) {
        super(context);
        init(context);
    }

    public MineCardBagListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MineCardBagListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MineCardBagListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
