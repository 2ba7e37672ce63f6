/*
 * Builds a collapsing-header screen over a pull-to-refresh list, entirely in code, and exposes the
 * parts as public fields for other code to fill and wire up. The tree runs from the root through
 * parentLay and refreshLayout to coordinatorLayout. There, appBarLayout holds a header that
 * scrolls away (background image and follow button) followed by a title strip that stays, and
 * recycleRlay holds the RecyclerView with an empty-state view over it. init needs its three
 * builder calls in the order shown, and the top bar is added to the root last so it draws above
 * everything else.
 */
package com.pridavan.dyzx.view.student.daidong;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.BaseTitleBarSeekView;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.student.myevalua.BaseNoDataView;

import www.yishanxiang.R;

public class DaidongCirclerListView extends RelativeLayout {
    /**
     * Wraps the whole coordinator tree, so a pull at the edge refreshes or loads with the header
     * and list moving together.
     */
    public SmartRefreshLayout refreshLayout;
    public LinearLayout parentLay;

    public CoordinatorLayout coordinatorLayout;
    public AppBarLayout appBarLayout;


    //头部view
    public LinearLayout topHideLayout;
    /**
     * Holds the background image and the follow button in one RelativeLayout, so the button can be
     * placed by rules relative to the image.
     */
    public RelativeLayout topRLView;
    public ImageView topBgIv;
    /**
     * A plain TextView styled as a pill button over the header image; no click handling is set in
     * this class.
     */
    public TextView attentionBtn;

    //滑动置顶的bar
    public BaseTitleBarSeekView mTitleBar;

    public View lineView;

    //悬浮时的标题文本
    public TextView titleTv;


    //列表
    public RelativeLayout recycleRlay;
    /**
     * Fills recycleRlay; the coordinator places it below the app bar through the scrolling
     * behaviour set on that container.
     */
    public RecyclerView recyclerView;
    /**
     * Empty-state view that shares recycleRlay with the list and starts hidden.
     */
    public BaseNoDataView baseNoDataView;

    //中间悬浮时的文字
    public LinearLayout contentLlay;


    /**
     * Kept from the constructor because every builder method creates its children with it.
     */
    private Context context;

    /**
     * Only this code constructor exists, so the view cannot be inflated from XML; the whole tree
     * is ready when it returns.
     */
    public DaidongCirclerListView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        parentLay = new LinearLayout(context);
        parentLay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams parentLayParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        parentLay.setLayoutParams(parentLayParams);
        addView(parentLay);

        refreshLayout = new SmartRefreshLayout(context);
        LayoutParams refreshLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        refreshLayout.setLayoutParams(refreshLayoutParams);
        // Over-scroll effects are turned off here and again on the RecyclerView, so pulls past the
        // edge show no glow from either.
        refreshLayout.setOverScrollMode(OVER_SCROLL_NEVER);

        parentLay.addView(refreshLayout);
        // These header and footer views supply the pull-down refresh and pull-up load-more
        // indicators.
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));

        coordinatorLayout = new CoordinatorLayout(context);
        LayoutParams coordinatorLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        coordinatorLayout.setLayoutParams(coordinatorLayoutParams);
        // The coordinator becomes the refresh layout's content, so refresh gestures act on the
        // whole collapsing layout and not only the list.
        refreshLayout.addView(coordinatorLayout);


        appBarLayout = new AppBarLayout(context);
        CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        appBarLayout.setLayoutParams(layoutParams);
        // The app bar must be a direct child of the CoordinatorLayout for the list container's
        // ScrollingViewBehavior to find it and follow it.
        coordinatorLayout.addView(appBarLayout);


        //初始化头部的参数
        topHideLayout = new LinearLayout(context);
        topHideLayout.setOrientation(LinearLayout.VERTICAL);
        AppBarLayout.LayoutParams topLayParams = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //滚动时头部消失
        topLayParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        topHideLayout.setLayoutParams(topLayParams);
        // As the first app bar child with SCROLL set, this header scrolls off with the list;
        // EXIT_UNTIL_COLLAPSED lets it leave fully because no minimum height is set on it.
        appBarLayout.addView(topHideLayout);

        // Order matters: the header enters the app bar before centreHoverLay appends the title
        // strip, so the strip sits below the header and remains once the header has gone.
        createTopView(topHideLayout);//添加头部视图
        bottonCoutentListLay(coordinatorLayout); //添加底部的内容
        centreHoverLay(appBarLayout);//加载中部悬浮时的文字

    }

    /**
     * 加载底部的list
     */
    private void bottonCoutentListLay(CoordinatorLayout topHideLayout) {
        //================列表加载
        recycleRlay = new RelativeLayout(context);
        // MATCH_PARENT height plus ScrollingViewBehavior makes the coordinator lay this container
        // out under the app bar and shift it as the bar scrolls.
        CoordinatorLayout.LayoutParams recycleRlayParams = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recycleRlayParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        recycleRlay.setLayoutParams(recycleRlayParams);
        topHideLayout.addView(recycleRlay);


        recyclerView = new RecyclerView(context);
        RelativeLayout.LayoutParams headLayParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(headLayParams);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.translate));
        recycleRlay.addView(recyclerView);


        //===============空布局
        this.baseNoDataView = new BaseNoDataView(context);
        baseNoDataView.setVisibility(View.GONE);
        baseNoDataView.setBgColor(R.color.white);
        // Added after the RecyclerView, so when made visible it is drawn over the list.
        recycleRlay.addView(baseNoDataView);
        //================列表加载结束

    }

    /**
     * 加载中部悬浮时的view
     */
    private void centreHoverLay(AppBarLayout topHideLayout) {
        //=============悬停状态时的信息显示
        this.contentLlay = new LinearLayout(context);
        contentLlay.setOrientation(LinearLayout.VERTICAL);
        // No scroll flags are set on these params, so this strip does not scroll out of the app
        // bar and stays on top after the header above it collapses.
        LinearLayout.LayoutParams contentLlayParams = new AppBarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // A negative 30 dp top margin pulls the strip up over the bottom of the header image, so
        // its rounded top corners overlap the picture.
        contentLlayParams.topMargin = -ScreenUtils2.dp2px(context, 30);
        contentLlay.setLayoutParams(contentLlayParams);
        contentLlay.setBackgroundResource(R.drawable.shape_round_tr_left_top_right_top_ffffff_16);
        topHideLayout.addView(contentLlay);


        this.titleTv = new TextView(context);
        RelativeLayout.LayoutParams titleTvParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpValues.get(40).intValue());
        titleTvParams.topMargin = TrackingCodes.dpValues.get(10).intValue();
        titleTvParams.leftMargin = TrackingCodes.dpValues.get(10).intValue();
        titleTvParams.bottomMargin = TrackingCodes.dpValues.get(3).intValue();
        titleTv.setLayoutParams(titleTvParams);
        titleTv.setTextSize(18);
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTv.setPadding(0, TrackingCodes.dpValues.get(8).intValue(), 0, 0);
        titleTv.setCompoundDrawablePadding(TrackingCodes.dpValues.get(3).intValue());
        titleTv.setText("圈子");
        // The relative variant puts the circle icon on the start side, so it moves to the right in
        // right-to-left layouts.
        titleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.dd_circle_icon, 0, 0, 0);
        titleTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        contentLlay.addView(titleTv);

        //=============悬停状态时的信息显示结束
    }

    /**
     * 加载头部的背景图和关注按钮
     */
    private void createTopView(LinearLayout topHideLayout) {
        // The screen width, not the view's measured width, sizes the header image, and it is read
        // only once during construction.
        int screenWidth = ScreenUtils2.getScreenWidth(context);

        topRLView = new RelativeLayout(context);
        RelativeLayout.LayoutParams topRLVParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        topRLVParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        topRLView.setLayoutParams(topRLVParams);
        topRLView.setId(R.id.dd_course_top_lay);
        topHideLayout.addView(topRLView);


        //================================================================================================================================
        topBgIv = new ImageView(context);
        // An id is needed here because attentionBtn's ALIGN_BOTTOM rule refers to this image by
        // id.
        topBgIv.setId(R.id.dd_circler_top_bg_iv);
        // Height keeps a 330:375 ratio to the screen width using integer division; for example, a
        // 1080 px screen gives 1080 × 330 / 375 = 950 px, since 950.4 is truncated.
        RelativeLayout.LayoutParams topBgIvParams = new RelativeLayout.LayoutParams(screenWidth, screenWidth * 330 / 375);
        topBgIv.setLayoutParams(topBgIvParams);
        topBgIv.setImageResource(R.mipmap.dd_detail_list_top_bg);
        // CENTER_CROP fills the fixed box completely, cropping the picture rather than leaving
        // empty bands.
        topBgIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        topRLView.addView(topBgIv);
        //================================================================================================================================
        attentionBtn = new TextView(context);
        RelativeLayout.LayoutParams attentionBtnParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        attentionBtnParams.rightMargin = ScreenUtils2.dp2px(context, 16);
        attentionBtnParams.bottomMargin = ScreenUtils2.dp2px(context, 46);
        // Together with ALIGN_BOTTOM on the image and the 46 dp bottom
        // margin, the button sits at the end edge, 46 dp above the image's bottom.
        attentionBtnParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        attentionBtnParams.addRule(RelativeLayout.ALIGN_BOTTOM, topBgIv.getId());

        attentionBtn.setLayoutParams(attentionBtnParams);
        attentionBtn.setText("关注");
        attentionBtn.setTextSize(14);

        attentionBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.dd_detail_top_attent_add_icon, 0, 0, 0);
        attentionBtn.setCompoundDrawablePadding(TrackingCodes.dpValues.get(5).intValue());

        attentionBtn.setTextColor(getResources().getColor(R.color.color_ffffff));
        attentionBtn.setGravity(Gravity.CENTER_VERTICAL);
        attentionBtn.setPadding(TrackingCodes.dpValues.get(14).intValue(), TrackingCodes.dpValues.get(6).intValue(), TrackingCodes.dpValues.get(14).intValue(),
                TrackingCodes.dpValues.get(6).intValue());

        attentionBtn.setBackgroundResource(R.drawable.shape_round_fc573a_f93929_50);
        topRLView.addView(attentionBtn);

        // Although it is called from the header builder, this adds the bar to the root and not to
        // topHideLayout, so the bar does not scroll away with the header.
        titleBarLay(this);
    }


    /**
     * 滚动时显示在顶部的bar
     */
    private void titleBarLay(RelativeLayout topHideLayout) {
        mTitleBar = new BaseTitleBarSeekView(context);
        // Added to the root after parentLay, so it is drawn above the refresh layout; no layout
        // params are set here, so its size and position come from the bar itself or the
        // RelativeLayout defaults.
        topHideLayout.addView(mTitleBar);

    }
}
