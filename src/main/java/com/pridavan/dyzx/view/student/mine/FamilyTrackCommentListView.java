/*
 * Builds a full-screen white list page. A margined vertical layout holds a SmartRefreshLayout,
 * whose content is a RelativeLayout stacking a RecyclerView and a hidden no-data view. The refresh
 * layout, RecyclerView and no-data view are public, so the caller wires up the adapter, layout
 * manager and refresh or load-more listeners, and toggles the no-data view; none of that happens
 * here. init stores the context before createView builds everything from it.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

public class FamilyTrackCommentListView extends RelativeLayout {
    private Context mContext;
    public BaseNoDataView baseNoDataView;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;

    public FamilyTrackCommentListView(Context context) {
        super(context);
        init(context);
    }

    public FamilyTrackCommentListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FamilyTrackCommentListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FamilyTrackCommentListView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void createView() {
        //最外层
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));

        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams layoutLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Insets of the 16 entry on the left and right and the 10 entry at the top, with no bottom
        // margin, so the list runs to the bottom edge.
        layoutLp.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(16), 0);
        layout.setLayoutParams(layoutLp);
        addView(layout);

        refreshLayout = new SmartRefreshLayout(mContext);
        refreshLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The refresh layout shows this header when pulled down and this footer when pulled up;
        // what each pull does depends on listeners the caller sets.
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));
        layout.addView(refreshLayout);

        // This single RelativeLayout is the refresh layout's content, so the list and the no-data
        // view share one area and can overlap.
        RelativeLayout mLay2 = new RelativeLayout(mContext);
        mLay2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        refreshLayout.addView(mLay2);

        //信息列表
        recyclerView = new RecyclerView(mContext);
        SmartRefreshLayout.LayoutParams listviewLp = new SmartRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerView.setLayoutParams(listviewLp);
        // Over-scroll glow is off, so only the refresh header and footer react to pulls past the
        // ends.
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        mLay2.addView(recyclerView);

        // Added after the RecyclerView, so when visible it draws on top of it, and its white
        // background hides any rows beneath.
        baseNoDataView = new BaseNoDataView(mContext);
        LayoutParams baseNoDataViewLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The bottom margin of the 100 entry leaves that much space below the empty-state view
        // inside the shared area.
        baseNoDataViewLp.setMargins(0, 0, 0, TrackingCodes.dpInPixels.get(100));
        baseNoDataView.setLayoutParams(baseNoDataViewLp);
        baseNoDataView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        baseNoDataView.setVisibility(GONE);
        mLay2.addView(baseNoDataView);
    }

    private void init(Context context) {
        mContext = context;
        createView();
    }
}
