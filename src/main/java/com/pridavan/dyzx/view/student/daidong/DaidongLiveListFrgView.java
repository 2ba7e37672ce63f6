/*
 * Builds a full-page list in code: a white vertical container holding one stacked area where a
 * RecyclerView and an empty-state view overlap. The constructor stores the context and calls init,
 * which styles the container and then calls createListView. Callers bind data through the public
 * recyclerView and show or hide baseNoDataView, which starts GONE.
 */
package com.pridavan.dyzx.view.student.daidong;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

/**
 * describe 列表页视图，带无数据占位
 */
public class DaidongLiveListFrgView extends LinearLayout {

    private Context context;
    public RecyclerView recyclerView;
    public BaseNoDataView baseNoDataView;

    public DaidongLiveListFrgView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void createListView() {
        RelativeLayout layout = new RelativeLayout(context);
        // Match-parent in both directions, so the list area fills this container; LinearLayout
        // converts these params to its own type when the layout is added.
        layout.setLayoutParams(new SmartRefreshLayout.LayoutParams(SmartRefreshLayout.LayoutParams.MATCH_PARENT,SmartRefreshLayout.LayoutParams.MATCH_PARENT));
        addView(layout);

        recyclerView = new RecyclerView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(params);
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        recyclerView.setBackgroundColor(ContextCompat.getColor(context,R.color.translate));
        layout.addView(recyclerView);

        // Added after the RecyclerView, so when it is made visible it is drawn over the list
        // rather than beside it.
        baseNoDataView = new BaseNoDataView(context);
        baseNoDataView.setVisibility(GONE);
        baseNoDataView.setBgColor(R.color.white);
        layout.addView(baseNoDataView);
    }

    /**
     * Sets the container's orientation, background and gravity before createListView adds the list
     * area.
     */
    private void init(){
        setOrientation(VERTICAL);
        setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        setGravity(Gravity.CENTER_HORIZONTAL);

        createListView();

    }
}
