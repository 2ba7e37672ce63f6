/*
 * Builds a collapsing course-list screen entirely in code and exposes its parts through public
 * fields for a caller to fill and wire up. The constructor runs init once, which nests a vertical
 * LinearLayout, a SmartRefreshLayout and a CoordinatorLayout, then fills the CoordinatorLayout's
 * AppBarLayout and the list area beneath it. The app bar holds two children in order: a top block
 * with the background image and follow button that scrolls away, then a rounded title panel that
 * stays pinned. Below the app bar sits a RelativeLayout with the RecyclerView and a hidden
 * empty-state view. The title bar is attached directly to this root, so it floats over all of
 * that.
 */
package com.pridavan.dyzx.view.student.daidong;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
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

public class DaidongOffLineCourseListView extends RelativeLayout {

    /**
     * Kept from the constructor because every builder method creates its child views with it.
     */
    private Context context;
    /**
     * Wraps the whole CoordinatorLayout, so pull-to-refresh and load-more act on the scrolling
     * page as one unit.
     */
    public SmartRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public LinearLayout parentLay;
    public RelativeLayout recycleRlay;
    public AppBarLayout appBarLayout;
    public LinearLayout contentLlay;
    public RelativeLayout topRLView;
    public ImageView topBgIv;
    public TextView attentionBtn;
    public BaseTitleBarSeekView mTitleBar;
    public TextView titleTv;
    public View lineView;
    /**
     * Starts GONE. Once made visible it covers the RecyclerView, because it is the later child of
     * the same RelativeLayout.
     */
    public BaseNoDataView baseNoDataView;
    public CoordinatorLayout coordinatorLayout;
    /**
     * Container for the collapsible part of the app bar. Its scroll flags decide how it leaves the
     * screen.
     */
    public LinearLayout topHideLayout;

    public DaidongOffLineCourseListView(Context context) {
        super(context);
        this.context = context;
        init();
    }


    /**
     * Order matters here. topHideLayout must be added to the app bar before centreHoverLay adds
     * the title panel, because AppBarLayout scrolls off only children with scroll flags that come
     * before the first child without them.
     */
    private void init() {
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        parentLay = new LinearLayout(context);
        parentLay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        parentLay.setLayoutParams(layoutParams);
        this.addView(parentLay);
        // 刷新相关
        refreshLayout = new SmartRefreshLayout(context);
        LayoutParams refreshParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        refreshLayout.setLayoutParams(refreshParams);
        // Turns off the overscroll glow, so the refresh header and footer are the only feedback
        // when pulling past either end.
        refreshLayout.setOverScrollMode(View.OVER_SCROLL_NEVER);
        parentLay.addView(refreshLayout);
        // The header and footer supply the pull-down refresh and pull-up load-more indicators. No
        // listeners are set here, so the caller attaches them through refreshLayout.
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));
        coordinatorLayout = new CoordinatorLayout(context);
        LayoutParams coordinatorParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        coordinatorLayout.setLayoutParams(coordinatorParams);
        refreshLayout.addView(coordinatorLayout);
        appBarLayout = new AppBarLayout(context);
        CoordinatorLayout.LayoutParams appBarLayoutParams = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT);
        appBarLayout.setLayoutParams(appBarLayoutParams);
        coordinatorLayout.addView(appBarLayout);
        // ----------------------隐藏部分界面----------------------
        topHideLayout = new LinearLayout(context);
        topHideLayout.setOrientation(LinearLayout.VERTICAL);
        AppBarLayout.LayoutParams topHideLayoutParams = new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, AppBarLayout.LayoutParams.WRAP_CONTENT);
        // 滚动直至折叠
        topHideLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        // SCROLL moves this block together with the list. EXIT_UNTIL_COLLAPSED stops it at its
        // minimum height instead of letting it leave completely.
        topHideLayout.setLayoutParams(topHideLayoutParams);
        appBarLayout.addView(topHideLayout);
        // Fills the collapsible block. This call also attaches the title bar to the root.
        createTopView(topHideLayout);
        // ----------------------隐藏部分界面----------------------
        // ----------------------底部界面------------------------------
        bottonCoutentListLay(coordinatorLayout);
        // ----------------------底部界面------------------------------
        centreHoverLay(appBarLayout);
    }

    /**
     * Builds the area under the app bar. ScrollingViewBehavior places recycleRlay below the
     * AppBarLayout and passes its nested scrolls on, so the top block collapses as the list
     * scrolls up. Without it the list would start at the top of the CoordinatorLayout, underneath
     * the app bar.
     */
    private void bottonCoutentListLay(CoordinatorLayout coordinatorLayout) {
        recycleRlay = new RelativeLayout(context);
        CoordinatorLayout.LayoutParams layoutParams = new CoordinatorLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        layoutParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        recycleRlay.setLayoutParams(layoutParams);
        coordinatorLayout.addView(recycleRlay);
        recyclerView = new RecyclerView(context);
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        recyclerView.setLayoutParams(lp);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setBackgroundColor(ContextCompat.getColor(context, R.color.translate));
        recycleRlay.addView(recyclerView);
        baseNoDataView = new BaseNoDataView(context);
        baseNoDataView.setVisibility(GONE);
        // setBgColor is given a color resource id here, not a resolved color value.
        baseNoDataView.setBgColor(R.color.white);
        recycleRlay.addView(baseNoDataView);
    }


    /**
     * Adds the title panel as the second app bar child. Because it has no scroll flags, it stays
     * pinned at the top once the block above has collapsed.
     */
    private void centreHoverLay(AppBarLayout appBarLayout) {
        contentLlay = new LinearLayout(context);
        contentLlay.setOrientation(LinearLayout.VERTICAL);
        AppBarLayout.LayoutParams layoutParams = new AppBarLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // The negative 30dp top margin pulls the panel up over the bottom of the background image,
        // so its rounded top corners overlap the picture.
        layoutParams.topMargin = -ScreenUtils2.dp2px(context, 30);
        contentLlay.setLayoutParams(layoutParams);
        contentLlay.setBackgroundResource(R.drawable.shape_round_tr_left_top_right_top_ffffff_16);
        appBarLayout.addView(contentLlay);
        // 标题
        titleTv = new TextView(context);
        RelativeLayout.LayoutParams tvLp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(40));
        tvLp.topMargin = TrackingCodes.dpInPixels.get(10);
        tvLp.leftMargin = TrackingCodes.dpInPixels.get(10);
        tvLp.bottomMargin = TrackingCodes.dpInPixels.get(3);
        titleTv.setLayoutParams(tvLp);
        titleTv.setTextSize(18);
        titleTv.setPadding(0, TrackingCodes.dpInPixels.get(8), 0, 0);
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(3));
        titleTv.setText("线下课");
        // The relative start drawable puts the icon before the text in reading direction,
        // separated by the compound padding set above.
        titleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.dd_offline_course_icon, 0, 0, 0);
        titleTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        contentLlay.addView(titleTv);
    }


    /**
     * Builds the collapsible header. The image height follows the screen width at a 375:330 ratio:
     * a 1080 px wide screen gives 1080 * 330 / 375 = 950 px after integer truncation.
     */
    private void createTopView(LinearLayout topHideLayout) {
        int width = ScreenUtils2.getScreenWidth(context);
        topRLView = new RelativeLayout(context);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        topRLView.setLayoutParams(params);
        topRLView.setId(R.id.dd_course_top_lay);
        topHideLayout.addView(topRLView);
        // 背景
        topBgIv = new ImageView(context);
        // The id must be set before attentionBtnParams reads topBgIv.getId(); otherwise the
        // ALIGN_BOTTOM rule would point at no view.
        topBgIv.setId(R.id.dd_offline_course_top_bg_iv);
        RelativeLayout.LayoutParams topBgParams = new RelativeLayout.LayoutParams(width, width * 330 / 375);
        topBgIv.setLayoutParams(topBgParams);
        topBgIv.setImageResource(R.mipmap.dd_detail_list_top_bg);
        topBgIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        topRLView.addView(topBgIv);
        // 添加关注
        attentionBtn = new TextView(context);
        RelativeLayout.LayoutParams attentionBtnParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        attentionBtnParams.rightMargin = ScreenUtils2.dp2px(context, 16);
        attentionBtnParams.bottomMargin = ScreenUtils2.dp2px(context, 46);
        // END plus ALIGN_BOTTOM anchor the button to the lower right of the image, lifted 46dp
        // from its bottom edge and inset 16dp from the right.
        attentionBtnParams.addRule(ALIGN_PARENT_END, RelativeLayout.TRUE);
        attentionBtnParams.addRule(ALIGN_BOTTOM, topBgIv.getId());
        attentionBtn.setLayoutParams(attentionBtnParams);
        attentionBtn.setText("关注");
        attentionBtn.setTextSize(14);
        attentionBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.dd_detail_top_attent_add_icon, 0, 0, 0);
        attentionBtn.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        attentionBtn.setTextColor(getResources().getColor(R.color.color_ffffff));
        attentionBtn.setGravity(Gravity.CENTER_VERTICAL);
        attentionBtn.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(6));
        attentionBtn.setBackgroundResource(R.drawable.shape_round_fc573a_f93929_50);
        topRLView.addView(attentionBtn);
        // Passes this root rather than topRLView. The title bar therefore becomes the last child
        // of the root RelativeLayout, drawn over parentLay and outside the scrolling content.
        titleBarLay(this);
    }


    /**
     * Despite the parameter name, this attaches the title bar with default layout params to
     * whatever layout is passed in.
     */
    private void titleBarLay(RelativeLayout topRLView) {
        mTitleBar = new BaseTitleBarSeekView(context);
        topRLView.addView(mTitleBar);
    }

}
