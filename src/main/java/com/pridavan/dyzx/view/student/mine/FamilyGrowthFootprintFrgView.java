/*
 * Builds a rounded white card, inset from the screen sides, holding a pull-to-refresh
 * SmartRefreshLayout. The layout's single content child overlays a RecyclerView and an empty-state
 * view. All constructors call init, which runs createView once, so recyclerView, baseNoDataView
 * and refreshLayout are ready when construction returns. The empty-state view starts GONE, and
 * callers switch between it and the list by changing its visibility.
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

public class FamilyGrowthFootprintFrgView extends RelativeLayout {
    private Context mContext;
    public RecyclerView recyclerView;
    public BaseNoDataView baseNoDataView;
    public SmartRefreshLayout refreshLayout;

    public FamilyGrowthFootprintFrgView(Context context) {
        super(context);
        init(context);
    }

    public FamilyGrowthFootprintFrgView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FamilyGrowthFootprintFrgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FamilyGrowthFootprintFrgView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        createView();
    }


    private void createView() {
        setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        LinearLayout contentLay = new LinearLayout(mContext);
        contentLay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Margins of 16 on the sides and 5 on top inset the card from the page edges; the bottom
        // margin is 0 so the card runs to the bottom.
        params.setMargins(TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(16),0);
        contentLay.setLayoutParams(params);
        contentLay.setBackgroundResource(R.drawable.shape_round_ffffff_16);
        // A bottom padding of 1 keeps the list nearly flush with the card's lower edge, while the
        // top padding of 20 leaves space above the first item.
        contentLay.setPadding(TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(20),
                TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(1));
        addView(contentLay);

        refreshLayout = new SmartRefreshLayout(mContext);
        refreshLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        // MClassicsHeader and MClassicsFooter supply the pull-down and pull-up indicators for
        // refreshing and loading more.
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));
        contentLay.addView(refreshLayout);

        // SmartRefreshLayout wraps one content view, so the list and the empty-state view share
        // this RelativeLayout, where the later child draws over the earlier one.
        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        refreshLayout.addView(relativeLayout);

        // No layout manager is set here, so one must be attached before the list shows any items.
        recyclerView = new RecyclerView(mContext);
        recyclerView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        recyclerView.setOverScrollMode(OVER_SCROLL_NEVER);
        relativeLayout.addView(recyclerView);

        baseNoDataView = new BaseNoDataView(mContext);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params2.setMargins(0, 0,0,TrackingCodes.dpInPixels.get(100));
        baseNoDataView.setLayoutParams(params2);
        // The white background hides the list behind it when the empty-state view is shown on top.
        baseNoDataView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.white));
        // Hidden at first so the list shows until a caller decides there is no data.
        baseNoDataView.setVisibility(GONE);
        relativeLayout.addView(baseNoDataView);
    }
}
