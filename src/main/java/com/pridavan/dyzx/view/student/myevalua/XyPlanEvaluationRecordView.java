/*
 * Builds a pull-to-refresh list screen for evaluation records in code, laid out like
 * MyEvaluationView but without the prompt banner. A SmartRefreshLayout fills the view and wraps an
 * inner RelativeLayout that holds a vertical RecyclerView and a hidden empty-state view. The
 * refresh layout, list and empty view are public so the owner can bind data, listen for refresh
 * and load-more, and switch between the list and the empty state. Every constructor runs init,
 * which stores the context before createView builds the children.
 */
package com.pridavan.dyzx.view.student.myevalua;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;

import www.yishanxiang.R;

/**
 * 注释：评估记录
 */
public class XyPlanEvaluationRecordView extends RelativeLayout {

    private Context mContext;

    /**
     * createView attaches the header and footer; callers add the refresh and load-more listeners.
     */
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public BaseNoDataView baseNoDataView;

    public XyPlanEvaluationRecordView(Context context) {
        super(context);
        init(context);
    }

    public XyPlanEvaluationRecordView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public XyPlanEvaluationRecordView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public XyPlanEvaluationRecordView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        mContext = context;

        createView();
    }


    private void createView() {

        setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_e5ecf7));

        refreshLayout = new SmartRefreshLayout(mContext);
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));

        addView(refreshLayout, LayoutParamsUtils.relativeLayoutParamsSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        // The inner layout is the refresh content, so the list and the empty view move together
        // under the pull gesture.
        refreshLayout.addView(relativeLayout);

        recyclerView = new RecyclerView(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));

        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        // Margins from entry 16 inset the list on both sides while it still fills the full height.
        LinearLayout.LayoutParams recLayoutParams= new LinearLayout.LayoutParams(MATCH_PARENT,MATCH_PARENT);
        recLayoutParams.leftMargin = TrackingCodes.pixelSizes.get(16).intValue();
        recLayoutParams.rightMargin = TrackingCodes.pixelSizes.get(16).intValue();
        relativeLayout.addView(recyclerView,recLayoutParams);

        baseNoDataView = new BaseNoDataView(mContext);
        // Starts GONE; callers show it when there are no records to list.
        baseNoDataView.setVisibility(GONE);
        // Passes the R.color.translate resource id to BaseNoDataView's own background setter.
        baseNoDataView.setBgColor(R.color.translate);
        // Added after the RecyclerView, so it draws on top of the list when shown.
        relativeLayout.addView(baseNoDataView);


    }
}
