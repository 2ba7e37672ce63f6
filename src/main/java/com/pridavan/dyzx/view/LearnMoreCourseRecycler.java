/*
 * A SmartRefreshLayout whose constructor installs an MClassicsHeader and an MClassicsFooter, then
 * adds one content child: a RelativeLayout. That RelativeLayout holds a column with a rounded
 * SlideRecycleView list, and a BaseNoDataView that starts hidden. The public fields give outside
 * code the list and the no-data view. setNoScroll throws that content away and puts a plain
 * RecyclerView inside a NestedScrollView, reassigning recyclerView. initCentreContribItemMsgLay
 * builds a hidden card into a given LinearLayout: a bold title, a "查看报告" label and a progress row,
 * all stored in the other public fields.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

public class LearnMoreCourseRecycler extends SmartRefreshLayout {
    /**
     * Holds the SlideRecycleView after construction and a new plain RecyclerView after
     * setNoScroll, so read it again after that call.
     */
    public RecyclerView recyclerView;
    /**
     * progressBarLlay, centreContentLay, ccTitleLay, ccTitleTv, progressBar and viewReport are
     * assigned only in initCentreContribItemMsgLay, and stay null until it runs.
     */
    public RelativeLayout progressBarLlay;
    public LinearLayout centreContentLay;
    public LinearLayout ccTitleLay;
    public TextView ccTitleTv;
    public CustomProgressBar progressBar;
    public BaseNoDataView baseNoDataView;
    public TextView viewReport;

    public LearnMoreCourseRecycler(Context context) {
        super(context);
        // 设置背景颜色
        this.setBackgroundResource(R.color.color_e7f0fe);
        // 设置布局参数
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Lets this layout take focus before any descendant is offered it.
        this.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        // 设置刷新头部和尾部
        this.setRefreshHeader(new MClassicsHeader(context));
        this.setRefreshFooter(new MClassicsFooter(context));
        RelativeLayout baseLay = new RelativeLayout(context);
        addView(baseLay);
        LinearLayout llayOuter = new LinearLayout(context);
        RelativeLayout.LayoutParams llayOuterParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        llayOuter.setLayoutParams(llayOuterParams);
        llayOuter.setOrientation(LinearLayout.VERTICAL);
        baseLay.addView(llayOuter);
        // The assignment to a RecyclerView field shows SlideRecycleView is a RecyclerView
        // subclass. It gets a white rounded background, 10 bottom padding, and 16 top and side
        // margins from dpInPixels.
        recyclerView = new SlideRecycleView(context);
        recyclerView.setBackgroundResource(R.drawable.shape_round_white_8);
        recyclerView.setPadding(0, 0, 0, TrackingCodes.dpInPixels.get(10));
        LinearLayout.LayoutParams recyclerViewParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        recyclerViewParams.topMargin = TrackingCodes.dpInPixels.get(16);
        recyclerViewParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        recyclerViewParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        recyclerView.setLayoutParams(recyclerViewParams);
        // OVER_SCROLL_NEVER is the View constant reached through the subclass; it turns off the
        // overscroll edge effect.
        recyclerView.setOverScrollMode(SlideRecycleView.OVER_SCROLL_NEVER);
        llayOuter.addView(recyclerView);
        //无数据
        baseNoDataView = new BaseNoDataView(context);
        baseNoDataView.setVisibility(View.GONE);
        // Added after the column, so once visible it draws over the list; nothing in this class
        // changes its visibility.
        baseLay.addView(baseNoDataView);
    }

    /**
     * Adds a card to includeLlay that starts GONE, with a title row above a progress row. Nothing
     * here sets the title text or a click action on viewReport, so whoever calls this must fill
     * ccTitleTv and make centreContentLay visible.
     */
    private void initCentreContribItemMsgLay(Context context, LinearLayout includeLlay) {
        centreContentLay = new LinearLayout(context);
        centreContentLay.setVisibility(View.GONE);
        centreContentLay.setOrientation(LinearLayout.VERTICAL);
        centreContentLay.setBackgroundResource(R.drawable.shape_round_white_8);
        RelativeLayout.LayoutParams centerLayParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        centerLayParams.topMargin = TrackingCodes.dpInPixels.get(16);
        centerLayParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        centerLayParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        // Inner padding is dpInPixels.get(14) on left, top and right and dpInPixels.get(16) at the
        // bottom.
        centreContentLay.setPadding(TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(16));
        centreContentLay.setLayoutParams(centerLayParams);
        includeLlay.addView(centreContentLay);

        ccTitleLay = new LinearLayout(context);
        ccTitleLay.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams titleLay = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ccTitleLay.setLayoutParams(titleLay);
        ccTitleLay.setGravity(Gravity.CENTER_VERTICAL);
        centreContentLay.addView(ccTitleLay);

        ccTitleTv = new TextView(context);
        // Zero width with weight 1 gives the title all the space left after viewReport wraps its
        // text. A long title therefore wraps rather than pushing the label off the row.
        LinearLayout.LayoutParams ccTitleTvParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        ccTitleTvParams.weight = 1;
        ccTitleTv.setLayoutParams(ccTitleTvParams);
        ccTitleTv.setTextSize(16);
        ccTitleTv.setTypeface(Typeface.DEFAULT_BOLD);
        ccTitleTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        ccTitleLay.addView(ccTitleTv);
        viewReport = new TextView(context);
        LinearLayout.LayoutParams viewReportParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        viewReport.setLayoutParams(viewReportParams);
        viewReport.setTextSize(10);
        viewReport.setText("查看报告");
        viewReport.setBackgroundResource(R.drawable.shape_round_f92c1b_bg_ffffff_50);
        viewReport.setPadding(TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(3));
        viewReport.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        viewReport.setGravity(Gravity.CENTER);
        ccTitleLay.addView(viewReport);

        progressBarLlay = new RelativeLayout(context);
        progressBarLlay.setId(R.id.seek_bar_lay);
        LinearLayout.LayoutParams progressBarLlalyParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        progressBarLlalyParams.topMargin = TrackingCodes.dpInPixels.get(14);
        progressBarLlay.setLayoutParams(progressBarLlalyParams);
        progressBarLlay.setGravity(Gravity.CENTER_VERTICAL);
        centreContentLay.addView(progressBarLlay);
        progressBar = new CustomProgressBar(context);
        // The bar spans the row's full width at a height of dpInPixels.get(18).
        RelativeLayout.LayoutParams progressBarParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(18));
        progressBar.setLayoutParams(progressBarParams);
        progressBarLlay.addView(progressBar);

        ImageView imageView = new ImageView(context);
        RelativeLayout.LayoutParams progressBarIvParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Right-aligned and vertically centred in the same RelativeLayout as the full-width bar,
        // so the icon overlaps the bar's right end. It is added later, so it draws on top.
        progressBarIvParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        progressBarIvParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        imageView.setLayoutParams(progressBarIvParams);
        imageView.setImageResource(R.mipmap.excl_cus_pb_right_icon);
        progressBarLlay.addView(imageView);
    }

    /**
     * removeAllViews detaches every child, including baseLay and with it the list and
     * baseNoDataView. New header and footer instances are then set before the scroll view is
     * added. Any adapter or layout manager on the old list does not carry over, so set them after
     * this call. baseNoDataView and any card fields still point at views that are no longer on
     * screen.
     */
    public void setNoScroll(Context context) {
        removeAllViews();
        setRefreshHeader(new MClassicsHeader(context));
        setRefreshFooter(new MClassicsFooter(context));
        //滚动view
        NestedScrollView scrollView = new NestedScrollView(context);
        scrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        //列表view
        recyclerView = new RecyclerView(context);
        // A plain RecyclerView, not a SlideRecycleView, filling the NestedScrollView in both
        // directions.
        ViewGroup.LayoutParams recyclerViewParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(recyclerViewParams);
        recyclerView.setOverScrollMode(SlideRecycleView.OVER_SCROLL_NEVER);

        //将列表添加到滑动组件中
        scrollView.addView(recyclerView);
        addView(scrollView);
    }
}
