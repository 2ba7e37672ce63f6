/*
 * Builds, entirely in code, a pull-to-refresh screen whose scrollable body holds a hidden reason
 * banner, a task list and a hidden waiting message. Those views are exposed as public fields for
 * the owning screen to fill and show. The constructor nests a RelativeLayout, a vertical
 * LinearLayout and a NestedScrollView, then a vertical column. That column receives the banner
 * from initTopIssuesItemLay, then the list, then the waiting message, and that order is also their
 * top-to-bottom order on screen. initCentreContribItemMsgLay builds a card with a title, a report
 * button and a progress bar into whatever LinearLayout it is given. setNoScroll tears the whole
 * tree down and replaces it with a bare list, so views held in the other fields are no longer on
 * screen after it runs.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

/**
 * All children are created in code rather than inflated. Right after construction, the public
 * fields set are the ones the constructor itself builds: the banner, its subtitle, the list and
 * the waiting card.
 */
public class LearnTaskIssuesCourseRecycler extends SmartRefreshLayout {
    // 顶部提交原因字样
    public TextView subtitleTv;
    /**
     * Card holding subtitleTv. It starts GONE, so the subtitle only shows once the caller makes
     * this card visible.
     */
    public LinearLayout topIssuesItemLay;
    //中央提交项目
    public LinearLayout centreContentLay;
    /**
     * Horizontal row in the centre card. ccTitleTv takes the spare width and viewReport sits at
     * its right end.
     */
    public LinearLayout ccTitleLay;
    // 任务名称
    public TextView ccTitleTv;
    // 查看报告
    public TextView viewReport;

    /**
     * Holds progressBar with an icon drawn over its right end. It carries the id seek_bar_lay so
     * it can be found by id.
     */
    public RelativeLayout progressBarLlay;

    public CustomProgressBar progressBar;

    public RecyclerView recyclerView;

    /**
     * Card with a fixed waiting message, placed below the list in the column. It starts GONE.
     */
    public LinearLayout noDataLay;

    public LearnTaskIssuesCourseRecycler(Context context) {
        super(context);
        //设置SmartRefresh渲染的子View的背景颜色
        setBackgroundResource(R.color.color_e7f0fe);
        //设置控件整体的宽高
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The layout takes focus before its children, so a descendant such as the list does not
        // grab focus first when the screen opens.
        setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
        // SmartRefreshLayout shows these as its pull-down header and pull-up footer. setNoScroll
        // installs them again after clearing the children.
        setRefreshHeader(new MClassicsHeader(context));
        setRefreshFooter(new MClassicsFooter(context));
        // Single content child of the refresh layout; everything that scrolls sits inside it.
        RelativeLayout relativeLayout = new RelativeLayout(context);
        addView(relativeLayout);
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        relativeLayout.addView(linearLayout);

        // The scroll view scrolls the whole column. Because of that, the list inside it is laid
        // out at its full content height (WRAP_CONTENT) instead of scrolling by itself.
        NestedScrollView nestedScrollView = new NestedScrollView(context);
        //关闭越界回弹效果
        nestedScrollView.setOverScrollMode(NestedScrollView.OVER_SCROLL_NEVER);
        nestedScrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        linearLayout.addView(nestedScrollView);

        LinearLayout nestedScrollViewAll = new LinearLayout(context);
        nestedScrollViewAll.setOrientation(LinearLayout.VERTICAL);
        // FrameLayout params because NestedScrollView is a FrameLayout subclass, and this column
        // is its one direct child.
        nestedScrollViewAll.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        nestedScrollView.addView(nestedScrollViewAll);
        //顶部常用原因
        initTopIssuesItemLay(context, nestedScrollViewAll);
        //加载recyclerView
        recyclerView = new SlideRecycleView(context);

        // A bottom padding of 10 from the dpInPixels lookup leaves a gap under the last list item.
        recyclerView.setPadding(0, 0, 0, TrackingCodes.dpInPixels.get(10));

        // Left and right margins of 16 line the list up with the banner and waiting cards, which
        // use the same side margins.
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.leftMargin = TrackingCodes.dpInPixels.get(16);

        linearLayoutParams.rightMargin = TrackingCodes.dpInPixels.get(16);

        recyclerView.setLayoutParams(linearLayoutParams);
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);

        nestedScrollViewAll.addView(recyclerView);

        // 未生成
        noDataLay = new LinearLayout(context);
        noDataLay.setVisibility(GONE);
        noDataLay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams itemDataLayParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemDataLayParams.leftMargin = TrackingCodes.dpInPixels.get(16);

        itemDataLayParams.rightMargin = TrackingCodes.dpInPixels.get(16);

        itemDataLayParams.topMargin = TrackingCodes.dpInPixels.get(10);

        noDataLay.setLayoutParams(itemDataLayParams);
        // Centres the message inside the card.
        noDataLay.setGravity(Gravity.CENTER);
        noDataLay.setBackgroundResource(R.drawable.shape_round_white_8);

        noDataLay.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10));
        nestedScrollViewAll.addView(noDataLay);
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(textViewLayoutParams);
        textView.setTextSize(16F);
        textView.setText("您提交的个性化原因正在研讨中哦，我们会尽快处理，预计3天内为您制定相应的学习任务清单，感谢您的耐心等待！");
        textView.setTypeface(Typeface.DEFAULT_BOLD);
        textView.setTextColor(ContextCompat.getColor(context, R.color.black));
        noDataLay.addView(textView);
    }

    /**
     * 初始化中间提交内容
     */
    private void initCentreContribItemMsgLay(Context context, LinearLayout linearLayout) {
        // Builds the centre card into the given layout: a title row (ccTitleTv plus viewReport),
        // then a progress row (progressBar with an icon at its right). The card starts GONE, and
        // each piece is stored in a public field for the caller to fill.
        centreContentLay = new LinearLayout(context);
        centreContentLay.setVisibility(GONE);
        centreContentLay.setOrientation(LinearLayout.VERTICAL);
        centreContentLay.setBackgroundResource(R.drawable.shape_round_white_8);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(16);

        layoutParams.leftMargin = TrackingCodes.dpInPixels.get(16);

        layoutParams.rightMargin = TrackingCodes.dpInPixels.get(16);

        centreContentLay.setPadding(TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(16));

        centreContentLay.setLayoutParams(layoutParams);
        linearLayout.addView(centreContentLay);

        //容器ccTitleLay
        ccTitleLay = new LinearLayout(context);

        ccTitleLay.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams comImageTextLayParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ccTitleLay.setLayoutParams(comImageTextLayParams);

        ccTitleLay.setGravity(Gravity.CENTER_VERTICAL);

        centreContentLay.addView(ccTitleLay);
        //任务名称
        ccTitleTv = new TextView(context);

        // Width 0 with weight 1 gives the title all the width left after viewReport. A long title
        // therefore wraps instead of pushing the button off the row.
        LinearLayout.LayoutParams textViewLayoutParams = new LinearLayout.LayoutParams(0,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        textViewLayoutParams.weight = 1;
        ccTitleTv.setLayoutParams(textViewLayoutParams);
        ccTitleTv.setTextSize(16F);

        ccTitleTv.setTypeface(Typeface.DEFAULT_BOLD);
        ccTitleTv.setTextColor(ContextCompat.getColor(context, R.color.black));

        ccTitleLay.addView(ccTitleTv);
        //查看报告
        viewReport = new TextView(context);

        LinearLayout.LayoutParams viewReportLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        viewReport.setLayoutParams(viewReportLayout);
        viewReport.setTextSize(10F);
        viewReport.setText("查看报告");

        viewReport.setBackgroundResource(R.drawable.shape_round_f92c1b_bg_ffffff_50);

        // Padding of 6 sideways and 3 vertically makes the pill background larger than the text.
        viewReport.setPadding(TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(3));

        viewReport.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        viewReport.setGravity(Gravity.CENTER);
        ccTitleLay.addView(viewReport);

        //任务进度
        progressBarLlay = new RelativeLayout(context);
        progressBarLlay.setId(R.id.seek_bar_lay);
        LinearLayout.LayoutParams progressBarLlayParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        progressBarLlayParams.topMargin = TrackingCodes.dpInPixels.get(14);

        progressBarLlay.setLayoutParams(progressBarLlayParams);
        progressBarLlay.setGravity(Gravity.CENTER_VERTICAL);
        centreContentLay.addView(progressBarLlay);


        progressBar = new CustomProgressBar(context);

        // The bar fills the row width at a fixed height of 18 from dpInPixels, and the row's
        // WRAP_CONTENT height follows from it.
        RelativeLayout.LayoutParams progressBarLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                TrackingCodes.dpInPixels.get(18));
        progressBar.setLayoutParams(progressBarLayoutParams);
        progressBarLlay.addView(progressBar);

        // 进度条右侧图标
        ImageView imageView = new ImageView(context);

        // The icon is added after the bar, so the RelativeLayout draws it on top of the bar's
        // right end.
        RelativeLayout.LayoutParams textViewParams1 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // 靠父容器右侧并垂直居中
        textViewParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        textViewParams1.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        imageView.setLayoutParams(textViewParams1);
        imageView.setImageResource(R.mipmap.excl_cus_pb_right_icon);
        progressBarLlay.addView(imageView);


    }

    /**
     * 顶部常用原因
     *
     * @param context     上下文
     * @param nestedScrollViewAll 视图载体
     */
    private void initTopIssuesItemLay(Context context, LinearLayout nestedScrollViewAll) {
        // Creates the banner card and its subtitle and appends them to the column passed in. It
        // has to run before the list is added for the banner to sit above the list.
        topIssuesItemLay = new LinearLayout(context);
        topIssuesItemLay.setVisibility(GONE);
        // Fixed id so the banner can be looked up by id. LearnTaskPersonallyLevelRecycler gives
        // its banner the same id.
        topIssuesItemLay.setId(R.id.excl_cust_goto_apply_lay);
        topIssuesItemLay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams linearLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        linearLayoutParams.leftMargin = TrackingCodes.dpInPixels.get(16);

        linearLayoutParams.rightMargin = TrackingCodes.dpInPixels.get(16);

        linearLayoutParams.topMargin = TrackingCodes.dpInPixels.get(10);

        topIssuesItemLay.setLayoutParams(linearLayoutParams);
        topIssuesItemLay.setGravity(Gravity.CENTER);
        topIssuesItemLay.setBackgroundResource(R.drawable.shape_round_white_8);

        topIssuesItemLay.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10));
        nestedScrollViewAll.addView(topIssuesItemLay);

        subtitleTv = new TextView(context);

        // Long reasons are cut to two lines ending in an ellipsis.
        subtitleTv.setMaxLines(2);
        subtitleTv.setEllipsize(TextUtils.TruncateAt.END);

        LinearLayout.LayoutParams linearLayoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        subtitleTv.setLayoutParams(linearLayoutParams1);
        subtitleTv.setTextSize(16F);
        subtitleTv.setTypeface(Typeface.DEFAULT_BOLD);
        subtitleTv.setTextColor(ContextCompat.getColor(context, R.color.black));

        topIssuesItemLay.addView(subtitleTv);
    }

    public void setNoScroll(Context context) {
        // Clears every child, which includes the header and footer views, so both are installed
        // again before the new content is added.
        removeAllViews();
        setRefreshHeader(new MClassicsHeader(context));
        setRefreshFooter(new MClassicsFooter(context));
        // The replacement content is a scroll view holding a plain RecyclerView rather than a
        // SlideRecycleView, with no banner and no waiting card.
        NestedScrollView nestedScrollView = new NestedScrollView(context);

        nestedScrollView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Reassigns the public field. An adapter or layout manager set on the previous list does
        // not carry over and has to be set on this new instance after the call.
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        recyclerView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        nestedScrollView.addView(recyclerView);
        addView(nestedScrollView);
    }


}
