/*
 * Builds a collapsing header screen in code: a CoordinatorLayout whose AppBarLayout holds a banner
 * image and a pinned tab strip, with a ViewPager below that scrolls against the app bar. As
 * content scrolls up, the banner collapses until only the tab strip remains. An offset listener
 * then swaps the strip's background from rounded-top to plain white once the header is fully
 * collapsed. The constructor sets the context field first because init builds every child from it.
 */
package com.pridavan.dyzx.view.student.bookclub;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class BookClubListView extends CoordinatorLayout {

    public Context context;

    public ImageView bannerIv;
    public FrameLayout tabContainer;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public BookClubListView(Context context) {
        super(context);
        this.context = context;
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        init();
    }

    private void init() {
        // The banner keeps a 375:262 width-to-height ratio of the screen width. For example, a
        // 1080 px wide screen gives 1080 * 262 / 375 = 754 after integer division.
        int backHeight = ScreenUtils2.getScreenWidth(context) * 262 / 375;
        int tabHeight = TrackingCodes.dpInPixels.get(44);
        int tabTopHeight = TrackingCodes.dpInPixels.get(7);
        int tabTotalHeight = tabHeight + tabTopHeight;
        // The collapsing area is shorter than the banner by the dpInPixels entry for 9, so the
        // banner is taller than its container.
        int collapsingHeight = backHeight - TrackingCodes.dpInPixels.get(9);

        // 1. AppBarLayout - 透明背景
        AppBarLayout appBarLayout = new AppBarLayout(context);
        appBarLayout.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        appBarLayout.setElevation(0f);
        // Both containers turn off child clipping, so a child larger than its container, like the
        // banner, is not cut at the container's edge.
        appBarLayout.setClipChildren(false);
        LayoutParams appBarParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        appBarLayout.setLayoutParams(appBarParams);
        addView(appBarLayout);
        // 2. CollapsingToolbarLayout - 折叠效果容器
        CollapsingToolbarLayout collapsingToolbar = new CollapsingToolbarLayout(context);
        AppBarLayout.LayoutParams collapsingParams = new AppBarLayout.LayoutParams(
                AppBarLayout.LayoutParams.MATCH_PARENT, collapsingHeight);
        // SCROLL together with EXIT_UNTIL_COLLAPSED makes the header scroll away with the content
        // but stop at its minimum height. That leaves a scroll range of collapsingHeight minus
        // tabTotalHeight.
        collapsingParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        collapsingToolbar.setLayoutParams(collapsingParams);
        collapsingToolbar.setMinimumHeight(tabTotalHeight); // 折叠后显示 Tab 区域高度
        collapsingToolbar.setClipChildren(false);
        appBarLayout.addView(collapsingToolbar);

        // 2.1 背景图片
        bannerIv = new ImageView(context);
        CollapsingToolbarLayout.LayoutParams bannerParams = new CollapsingToolbarLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, backHeight);
        bannerIv.setLayoutParams(bannerParams);
        bannerIv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        collapsingToolbar.addView(bannerIv);

        // 2.2 固定在底部的 Tab 容器
        tabContainer = new FrameLayout(context);
        CollapsingToolbarLayout.LayoutParams tabContainerParams = new CollapsingToolbarLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, tabTotalHeight);
        tabContainerParams.gravity = Gravity.BOTTOM;
        // PIN keeps the tab container fixed at the bottom of the visible header while the banner
        // collapses, so it is what remains at the minimum height.
        tabContainerParams.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN);
        tabContainer.setLayoutParams(tabContainerParams);
        // 初始背景为顶部圆角背景
        tabContainer.setBackgroundResource(R.drawable.shape_round_white_top_15);
        collapsingToolbar.addView(tabContainer);

        // 2.3 监听 Tab 位置变化 - 滑到顶部改变背景为纯白
        appBarLayout.addOnOffsetChangedListener((appBar, verticalOffset) -> {
            // verticalOffset runs from 0 when expanded down to minus the total scroll range when
            // fully collapsed, so an absolute value reaching that range marks the collapsed state.
            // The listener runs on every offset change and resets the background each time.
            boolean isCollapsed = Math.abs(verticalOffset) >= appBar.getTotalScrollRange();
            if (isCollapsed) {
                // 滑到顶部 - 纯白背景
                tabContainer.setBackgroundColor(Color.WHITE);
            } else {
                // 未完全折叠 - 顶部圆角背景
                tabContainer.setBackgroundResource(R.drawable.shape_round_white_top_15);
            }
        });

        // 2.4 Tab 标签组
        tabLayout = new TabLayout(context);
        FrameLayout.LayoutParams tabLayoutParams = new FrameLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT);
        tabLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
        tabLayout.setLayoutParams(tabLayoutParams);
        // Bottom padding equal to tabTopHeight keeps the tabs within the upper tabHeight of the
        // container.
        tabLayout.setPadding(0, 0, 0, tabTopHeight);
        tabLayout.setBackgroundColor(Color.TRANSPARENT);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Removes the selection underline and the touch ripple from the tabs.
        tabLayout.setSelectedTabIndicator(null);
        tabLayout.setTabRippleColor(null);
        tabContainer.addView(tabLayout);

        // 3. ViewPager - 填充剩余空间
        viewPager = new ViewPager(context);
        // A ViewPager that hosts fragments through a fragment pager adapter needs a view id.
        viewPager.setId(R.id.vp_top_question);
        LayoutParams viewPagerParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // ScrollingViewBehavior lays the pager out below the AppBarLayout and moves it up as the
        // header collapses, so it fills the remaining space.
        viewPagerParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        viewPager.setLayoutParams(viewPagerParams);
        viewPager.setOverScrollMode(ViewPager.OVER_SCROLL_NEVER);
        viewPager.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        addView(viewPager);
    }

}
