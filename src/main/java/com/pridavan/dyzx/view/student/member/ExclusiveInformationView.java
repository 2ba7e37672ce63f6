/*
 * Builds, entirely in code, a screen with a stretched top background image, a pull-to-refresh
 * scroll area holding an information card and a plan list, and a hidden add-stage bar pinned to
 * the bottom. Each constructor stores the context in init and runs createView. createView stacks
 * the image, refreshLayout and addStageRlay on this RelativeLayout in that order, so each later
 * one draws over the earlier. It calls initCentreContribItemMsgLay before initFuturePlanLay, which
 * puts the card above the list inside contentLay. The title text, progress, list adapter and the
 * bar's visibility are left to the owner through the public fields.
 */
package com.pridavan.dyzx.view.student.member;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CustomProgressBar;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.NonScrollableViewPagerRecyclerView;

import www.yishanxiang.R;

/**
 * 专属信息视图
 */
public class ExclusiveInformationView extends RelativeLayout {

    /**
     * Covers the whole root and is added after topImgIcon, so it lies above the background image.
     */
    public SmartRefreshLayout refreshLayout;
    /**
     * The same params object that parentContentLay uses; changing it and requesting layout resizes
     * or moves that wrapper inside the refresh layout.
     */
    public SmartRefreshLayout.LayoutParams parentLayParams; //父布局参数

    private Context mContext;

    /**
     * White rounded card holding the title row and the progress row; it is the first child of
     * contentLay.
     */
    public LinearLayout centreContentLay; //中间内容父布局


    public LinearLayout ccTitleLay; //中间标题 布局
    /**
     * No text is set here; the owner fills it. With width 0 and weight 1 it takes whatever width
     * viewReport leaves in the row.
     */
    public TextView ccTitleTv; //中间标题 文字


    public RelativeLayout progressBarLlay; //进度条 布局
    /**
     * Spans the whole progress row; rightIcon is drawn over its right end.
     */
    public CustomProgressBar progressBar; //进度条 视图
    public TextView viewReport; //查看报告 视图


    /**
     * Second child of contentLay, below the card; no adapter is attached here, so it stays empty
     * until the owner sets one.
     */
    public NonScrollableViewPagerRecyclerView futurePlanRv; //未来规划 列表视图
    /**
     * Starts GONE and the scroll content reserves no space for it, so once it is shown it covers
     * the lowest part of the scroll area.
     */
    public RelativeLayout addStageRlay; //添加阶段父布局

    public ExclusiveInformationView(Context context) {
        super(context);
        init(context);
    }

    public ExclusiveInformationView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ExclusiveInformationView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public ExclusiveInformationView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }


    private void createView() {
        int screenWidth = ScreenUtils2.getScreenWidth(mContext); //获取当前屏幕宽度
        ScreenUtils2.getStatusBarHeight(mContext);

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_e7f0fe));

        // Scales the screen width by 400/375 with integer division: a 1080-pixel-wide screen gives
        // 1080 * 400 / 375 = 1152 pixels, and any remainder is dropped.
        int imageHeight = screenWidth * 400 / 375;

        ImageView topImgIcon = new ImageView(mContext); //顶部背景
        topImgIcon.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, imageHeight));
        // FIT_XY stretches the drawable to exactly this width and height, ignoring the drawable's
        // own aspect ratio.
        topImgIcon.setScaleType(ImageView.ScaleType.FIT_XY);
        topImgIcon.setImageResource(R.mipmap.excl_cusmade_frg_top_bg);
        // Added first with no alignment rule, so it sits at the root's top-left under everything
        // added later.
        addView(topImgIcon);

        refreshLayout = new SmartRefreshLayout(mContext); //刷新控件
        refreshLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshLayout.setRefreshHeader(new MClassicsHeader(mContext));
        refreshLayout.setRefreshFooter(new MClassicsFooter(mContext));
        addView(refreshLayout);

        LinearLayout parentContentLay = new LinearLayout(mContext); //父布局
        parentContentLay.setOrientation(LinearLayout.VERTICAL);
        parentLayParams = new SmartRefreshLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        parentContentLay.setLayoutParams(parentLayParams);
        refreshLayout.addView(parentContentLay);

        NestedScrollView nestedScrollView = new NestedScrollView(mContext); //滚动布局
        nestedScrollView.setOverScrollMode(View.OVER_SCROLL_NEVER); //去除滚动到边缘的水波纹显示效果
        LinearLayout.LayoutParams nestedScrollViewLayParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // MATCH_PARENT height makes the scroll viewport as tall as the wrapper inside the refresh
        // layout.
        nestedScrollView.setLayoutParams(nestedScrollViewLayParam);
        parentContentLay.addView(nestedScrollView);

        LinearLayout contentLay = new LinearLayout(mContext); //内容父布局
        contentLay.setOrientation(LinearLayout.VERTICAL);
        // FrameLayout params because NestedScrollView is a FrameLayout; the scroll view measures
        // this child by its content height.
        FrameLayout.LayoutParams contentLayParam = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        contentLay.setLayoutParams(contentLayParam);
        nestedScrollView.addView(contentLay);

        // The call order fixes the vertical order in contentLay: the information card first, then
        // the plan list.
        initCentreContribItemMsgLay(contentLay); //初始化中间信息
        initFuturePlanLay(contentLay); //初始化未来规划

        addStageRlay = new RelativeLayout(mContext); //添加阶段父布局
        addStageRlay.setVisibility(View.GONE);
        // LayoutParamsUtils supplies the full-width, wrap-height params; ALIGN_PARENT_BOTTOM then
        // pins the bar to the root's bottom edge.
        RelativeLayout.LayoutParams addStageRlayParams = LayoutParamsUtils.relativeLayoutParamsSize(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        addStageRlayParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addStageRlay.setPadding(0, TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(12));
        addStageRlay.setBackgroundResource(R.color.white);
        // Added after refreshLayout, so the bar draws above the scroll content once visible.
        addView(addStageRlay, addStageRlayParams);


        TextView addStageTv = new TextView(mContext); //添加阶段 视图
        // White text relies on the drawable background behind it to stay readable.
        addStageTv.setTextColor(mContext.getResources().getColor(R.color.white));
        addStageTv.setTextSize(15);
        addStageTv.setText("添加阶段");
        addStageTv.setPadding(0, TrackingCodes.dpInPixels.get(12), 0, TrackingCodes.dpInPixels.get(12));
        addStageTv.setGravity(Gravity.CENTER);
        addStageTv.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
        // The button spans the bar minus entry 16 of margin on each side; its height comes from
        // the padding on both the bar and the button.
        LinearLayout.LayoutParams addStageTvParams = LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addStageTvParams.gravity = Gravity.CENTER;
        addStageTvParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        addStageTvParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        addStageRlay.addView(addStageTv, addStageTvParams);


    }


    private void init(Context context) {
        this.mContext = context;
        createView();
    }

    /**
     * 初始化中间信息布局
     */
    private void initCentreContribItemMsgLay(LinearLayout contentLay) {
        centreContentLay = new LinearLayout(mContext); //中间内容装饰布局
        centreContentLay.setOrientation(LinearLayout.VERTICAL);
        centreContentLay.setBackgroundResource(R.drawable.shape_round_white_8);
        RelativeLayout.LayoutParams centreContentLayParam = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        centreContentLayParam.topMargin = TrackingCodes.dpInPixels.get(16);
        centreContentLayParam.leftMargin = TrackingCodes.dpInPixels.get(16);
        centreContentLayParam.rightMargin = TrackingCodes.dpInPixels.get(16);
        centreContentLay.setPadding(TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(16));
        centreContentLay.setLayoutParams(centreContentLayParam);
        contentLay.addView(centreContentLay);

        ccTitleLay = new LinearLayout(mContext); //中间标题父布局
        ccTitleLay.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams ccTitleLayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ccTitleLay.setLayoutParams(ccTitleLayParams);
        ccTitleLay.setGravity(Gravity.CENTER_VERTICAL);
        centreContentLay.addView(ccTitleLay);

        ccTitleTv = new TextView(mContext); //中间标题视图
        // Width 0 with weight 1 gives the title all width left after viewReport is measured, so a
        // long title is squeezed rather than pushing the button out. For example, a 900-pixel row
        // with a 150-pixel button leaves 750 pixels for the title.
        LinearLayout.LayoutParams ccTitleTvParams = new LinearLayout.LayoutParams(0, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ccTitleTvParams.weight = 1;
        ccTitleTv.setLayoutParams(ccTitleTvParams);
        ccTitleTv.setTextSize(16);
        ccTitleTv.setTypeface(Typeface.DEFAULT_BOLD);
        ccTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        ccTitleLay.addView(ccTitleTv);

        viewReport = new TextView(mContext); //查看报告视图
        LinearLayout.LayoutParams viewReportParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        viewReport.setLayoutParams(viewReportParams);
        viewReport.setTextSize(10);
        viewReport.setText("查看报告");
        viewReport.setBackgroundResource(R.drawable.shape_round_f92c1b_bg_ffffff_50);
        // Padding of entries 6 and 3 around the text sets the size of the pill-shaped background.
        viewReport.setPadding(TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(3)) ;
        viewReport.setTextColor(ContextCompat.getColor(mContext,R.color.color_f92c1b));
        viewReport.setGravity(Gravity.CENTER);
        ccTitleLay.addView(viewReport);

        progressBarLlay = new RelativeLayout(mContext); //进度条父布局
        // The id lets other code find this row with findViewById or refer to it in layout rules.
        progressBarLlay.setId(R.id.seek_bar_lay);
        LinearLayout.LayoutParams centreSeekBarLlayParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        centreSeekBarLlayParams.topMargin = TrackingCodes.dpInPixels.get(14);
        progressBarLlay.setLayoutParams(centreSeekBarLlayParams);
        progressBarLlay.setGravity(Gravity.CENTER_VERTICAL);
        centreContentLay.addView(progressBarLlay);

        progressBar = new CustomProgressBar(mContext); //进度条 视图
        // The bar fills the row width, and its height is entry 18 of
        // TrackingCodes.dpInPixels.
        RelativeLayout.LayoutParams customProgressBarParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(18));
        progressBar.setLayoutParams(customProgressBarParams);
        progressBarLlay.addView(progressBar);

        // Added after progressBar in the same RelativeLayout, so it is drawn over the bar's right
        // end, centred vertically on it.
        ImageView rightIcon = new ImageView(mContext);
        RelativeLayout.LayoutParams rightIconParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rightIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        rightIconParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        rightIcon.setLayoutParams(rightIconParams);
        rightIcon.setImageResource(R.mipmap.excl_cus_pb_right_icon);
        progressBarLlay.addView(rightIcon);

    }

    /**
     * 初始化未来规划
     */
    private void initFuturePlanLay(LinearLayout contentLay) {
        futurePlanRv = new NonScrollableViewPagerRecyclerView(mContext);
        LinearLayout.LayoutParams futurePlanLayParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        futurePlanLayParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        futurePlanLayParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        futurePlanLayParams.topMargin = TrackingCodes.dpInPixels.get(16);
        futurePlanRv.setLayoutParams(futurePlanLayParams);
        // A vertical, non-reversed LinearLayoutManager lists items from top to bottom.
        futurePlanRv.setLayoutManager(new LinearLayoutManager(mContext,RecyclerView.VERTICAL,false));
        futurePlanRv.setOverScrollMode(View.OVER_SCROLL_NEVER); //去除滚动到边缘的水波纹显示效果
        // With nested scrolling off, drags move the outer NestedScrollView. The list's
        // WRAP_CONTENT height grows with its items, so the outer view scrolls the whole list.
        futurePlanRv.setNestedScrollingEnabled(false);
        contentLay.addView(futurePlanRv);

    }

}
