/*
 * Builds a detail screen entirely in code. The screen has a collapsing header: a cover image with
 * an avatar row and a join-count line, and a tab strip pinned to the header's bottom. Below the
 * header is a ViewPager that scrolls with it, and a white bar is fixed to the bottom with a hidden
 * button inside. A CoordinatorLayout ties the AppBarLayout to the pager, and an offset listener
 * swaps the tab strip's background as the header collapses. The image, avatars, tabs, pages and
 * button get no content here and are public fields for outer code to fill.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.ManyHeadView;

import www.yishanxiang.R;

public class NewStudyReadDetailsView extends RelativeLayout {
    private Context context;
    private FrameLayout tabContainer;
    public ImageView topImage;
    public ManyHeadView headView;
    public TextView tvJoinNum;
    public TabLayout tabLayout;
    public ViewPager viewPager;

    public TextView tvBottomBtn;

    public NewStudyReadDetailsView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Runs once from the constructor. Each child gets layout params of its parent's own type, so
     * the scroll flags, collapse mode and scrolling behavior below are read by the right parent.
     */
    private void init() {
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // Multiplying before the integer division keeps the 211:377 ratio of the screen width. On
        // a 1080-pixel-wide screen, 1080 * 211 = 227,880, and 227,880 / 377 gives 604.
        int topImageHeight = (ScreenUtils2.getScreenWidth(context) * 211) / 377;
        int tabHeight = TrackingCodes.dpInPixels.get(40);
        // The app bar is shorter than the image plus the tab by dpInPixels.get(12). So the
        // bottom-gravity tab container overlaps the image's lower edge by that amount, and its
        // rounded top sits on the picture.
        int appBarHeight = topImageHeight + tabHeight - TrackingCodes.dpInPixels.get(12);

        CoordinatorLayout coordinatorLayout = new CoordinatorLayout(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        coordinatorLayout.setLayoutParams(layoutParams);
        addView(coordinatorLayout);

        AppBarLayout appBarLayout = new AppBarLayout(context);
        appBarLayout.setBackgroundColor(ContextCompat.getColor(context, android.R.color.transparent));
        appBarLayout.setElevation(0);
        appBarLayout.setClipChildren(false);
        CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT);
        appBarLayout.setLayoutParams(lp);
        coordinatorLayout.addView(appBarLayout);

        CollapsingToolbarLayout toolbarLayout = new CollapsingToolbarLayout(context);
        AppBarLayout.LayoutParams lp2 = new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, appBarHeight);
        // SCROLL with EXIT_UNTIL_COLLAPSED lets the header scroll away only down to its minimum
        // height, which is set next to tabHeight. The total scroll range is therefore appBarHeight
        // minus tabHeight, and the tab strip stays on screen.
        lp2.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        toolbarLayout.setLayoutParams(lp2);
        toolbarLayout.setMinimumHeight(tabHeight);
        toolbarLayout.setClipChildren(false);
        appBarLayout.addView(toolbarLayout);

        FrameLayout imageContainer = new FrameLayout(context);
        CollapsingToolbarLayout.LayoutParams imageContainerLayoutParams = new CollapsingToolbarLayout.LayoutParams(CollapsingToolbarLayout.LayoutParams.MATCH_PARENT, topImageHeight);
        imageContainer.setLayoutParams(imageContainerLayoutParams);
        toolbarLayout.addView(imageContainer);


        LinearLayout ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        headView = new ManyHeadView(context);
        int headViewSize = TrackingCodes.dpInPixels.get(23);
        headView.setMinimumHeight(headViewSize);
        FrameLayout.LayoutParams llParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // Bottom and right gravity put the avatar row on the image's lower edge; the row's own
        // gravity, set below, right-aligns its items.
        llParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        ll.setPadding(0, 50, TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(18));
        ll.setBackgroundResource(R.drawable.shape_shadow_read_book_detail);
        ll.setLayoutParams(llParams);
        ll.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        tvJoinNum = new TextView(context);
        tvJoinNum.setTextColor(ContextCompat.getColor(context, R.color.color_ffffff));
        tvJoinNum.setTextSize(12);
        tvJoinNum.setPadding(TrackingCodes.dpInPixels.get(4), 0, 0, 0);
        tvJoinNum.setText("0人已加入学习");
        ll.addView(headView);
        ll.addView(tvJoinNum);


        topImage = new ImageView(context);
        FrameLayout.LayoutParams imageLayoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, topImageHeight);
        topImage.setLayoutParams(imageLayoutParams);
        topImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The image is added before the row, so the row and its shadow background draw on top of
        // the picture.
        imageContainer.addView(topImage);
        imageContainer.addView(ll);


        tabContainer = new FrameLayout(context);
        CollapsingToolbarLayout.LayoutParams tabContainerLayoutParams = new CollapsingToolbarLayout.LayoutParams(CollapsingToolbarLayout.LayoutParams.MATCH_PARENT, tabHeight);
        tabContainerLayoutParams.gravity = Gravity.BOTTOM;
        // PIN mode holds the tab container at the bottom of the toolbar layout while the image
        // scrolls away.
        tabContainerLayoutParams.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN);
        tabContainer.setLayoutParams(tabContainerLayoutParams);
        tabContainer.setBackgroundResource(R.drawable.shape_round_ffffff_top_15);
        toolbarLayout.addView(tabContainer);
        // The cast is needed because addOnOffsetChangedListener is overloaded for two listener
        // interfaces, which makes a bare lambda ambiguous.
        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout1, verticalOffset) -> {
            // verticalOffset runs from 0 when expanded to minus the total scroll range when fully
            // collapsed. With a range of 592, an offset of -592 gives true and the strip turns
            // plain white. Any smaller magnitude restores the rounded-top drawable.
            boolean hasBreakPoint = Math.abs(verticalOffset) >= appBarLayout1.getTotalScrollRange();
            if (hasBreakPoint) {
                // 完全折叠时
                tabContainer.setBackgroundColor(Color.WHITE);
            } else {
                tabContainer.setBackgroundResource(R.drawable.shape_round_ffffff_top_15);
            }
        });

        tabLayout = new TabLayout(context);
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        tabLayout.setLayoutParams(layoutParams1);
        tabLayout.setId(R.id.tl_study_class);
        // This top padding matches the overlap with the image, so the tabs lay out in the part of
        // the container that sits below the picture.
        tabLayout.setPadding(0, TrackingCodes.dpInPixels.get(12), 0, 0);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(context, R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setTabTextColors(
                ContextCompat.getColor(context, R.color.color_666666),
                ContextCompat.getColor(context, R.color.color_f92c1b)
        );
        tabLayout.setTabRippleColor(null);
        tabLayout.setBackgroundColor(Color.TRANSPARENT);
        tabContainer.addView(tabLayout);


        viewPager = new ViewPager(context);
        // A ViewPager needs a view id to save its state and for fragment pager adapters to tag
        // their pages.
        viewPager.setId(R.id.vp_top_question);
        viewPager.setOverScrollMode(OVER_SCROLL_NEVER);
        // This bottom padding equals the height of btnLayout, which is aligned over this view's
        // bottom. That lets the last page content scroll clear of the bar.
        viewPager.setPadding(0, 0, 0, TrackingCodes.dpInPixels.get(60));
        CoordinatorLayout.LayoutParams vpLayoutParams = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.MATCH_PARENT);
        // ScrollingViewBehavior lays the pager out below the AppBarLayout and lets nested scrolls
        // from its pages collapse and expand the header.
        vpLayoutParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        viewPager.setLayoutParams(vpLayoutParams);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        coordinatorLayout.addView(viewPager);


        tvBottomBtn = new TextView(context);
        android.widget.RelativeLayout.LayoutParams btnLayoutParams = new android.widget.RelativeLayout.LayoutParams(new android.widget.RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(40)));
        btnLayoutParams.leftMargin = TrackingCodes.dpInPixels.get(20);
        btnLayoutParams.topMargin = TrackingCodes.dpInPixels.get(8);
        btnLayoutParams.rightMargin = TrackingCodes.dpInPixels.get(20);
        btnLayoutParams.bottomMargin = TrackingCodes.dpInPixels.get(23);
        tvBottomBtn.setLayoutParams(btnLayoutParams);
        tvBottomBtn.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
        tvBottomBtn.setText(R.string.join_read_group);
        tvBottomBtn.setTextSize(15);
        tvBottomBtn.setTextColor(getResources().getColor(R.color.white));
        tvBottomBtn.setGravity(Gravity.CENTER);
        // The button starts GONE, but btnLayout still shows as an empty white bar.
        tvBottomBtn.setVisibility(View.GONE);


        LinearLayout btnLayout = new LinearLayout(context);
        btnLayout.setId(R.id.ll_read_bottom);
        android.widget.RelativeLayout.LayoutParams layoutParams2 = new android.widget.RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(60));
        layoutParams2.addRule(ALIGN_PARENT_BOTTOM);
        btnLayout.setLayoutParams(
                layoutParams2
        );
        btnLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // btnLayout is added after the CoordinatorLayout, so this RelativeLayout draws it above
        // the pager.
        addView(btnLayout);

        btnLayout.addView(tvBottomBtn);
    }
}
