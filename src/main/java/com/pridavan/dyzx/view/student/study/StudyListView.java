/*
 * Builds a full-size horizontal screen in code, with a fixed-width vertical list on the left and a
 * white column on the right that holds a pull-to-refresh wrapper around a second vertical list.
 * Every child is exposed as a public field, so the screen that hosts this view attaches adapters
 * and refresh listeners and toggles the empty-state view; nothing here loads data. Both
 * constructors store the context before calling init, because init builds every child from that
 * field.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

public class StudyListView extends LinearLayout {

    public RecyclerView recyclerView, typeView;
    public SmartRefreshLayout refreshLayout;
    public BaseNoDataView baseNoDataView;

    /**
     * Read by init to create each child, so it has to be assigned before init runs, as both
     * constructors do.
     */
    private Context context;

    public StudyListView(Context context, @Nullable AttributeSet attrs, Context con) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public StudyListView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        int padding = TrackingCodes.dpInPixels.get(15);
        int padding5 = TrackingCodes.dpInPixels.get(5);

        setOrientation(HORIZONTAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));


        typeView = new RecyclerView(context);
        // The left list gets the ScreenUtils2.dp2px(context, 81) width and full height; the right
        // column, being MATCH_PARENT in a horizontal row, fills whatever width is left after it.
        typeView.setLayoutParams(new LayoutParams(ScreenUtils2.dp2px(context, 81), LayoutParams.MATCH_PARENT));
        typeView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        typeView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f1f3f5));
        typeView.setPadding(padding5, 0, 0, 0);
        // OVER_SCROLL_NEVER turns off the edge glow when the list hits its top or bottom.
        typeView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        addView(typeView);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(VERTICAL);
        linearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        linearLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));

        refreshLayout = new SmartRefreshLayout(context);
        refreshLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));
        baseNoDataView = new BaseNoDataView(context);
        // Added to this row after the left list and before the right column, so it takes no space
        // while GONE and sits between the two when made visible.
        baseNoDataView.setVisibility(GONE);
        addView(baseNoDataView);

        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The list becomes the refresh layout's content, and the header and footer set above draw
        // the pull-down and pull-up indicators around it.
        refreshLayout.addView(recyclerView);
        linearLayout.addView(refreshLayout);
        addView(linearLayout);

    }


}
