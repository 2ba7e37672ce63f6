/*
 * Builds the expert consult screen in code. A pull-to-refresh container holds a CoordinatorLayout,
 * whose AppBarLayout stacks a rounded banner over a pinned bar of filter labels, with a vertical
 * list scrolling beneath them. init creates the outer containers first; bannerLayout and
 * listTopBar then add to appBarLayout in that order, and listLayout adds the list to the
 * coordinator. The banner, list, refresh layout and filter labels and badges are public fields, so
 * the screen's controller can load pages, fill the banner, set adapters and update filter text and
 * counts.
 */
package com.pridavan.dyzx.view.student.expert;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.banner.CustomBanner;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;

import www.yishanxiang.R;

/**
 * Both constructors call init, so the view tree is the same however the view is created.
 */
public class ExpertConsultView extends LinearLayout {
    private Context context;
    public SmartRefreshLayout refreshLayout;
    public RecyclerView allAdviceListView;
    public CoordinatorLayout coordinatorLayout;
    public AppBarLayout appBarLayout;
    public CustomBanner<String> banner;
    /**
     * The filter groups are public so callers can attach click handling. typell and agell start
     * INVISIBLE, and timell and tagll start visible.
     */
    public RelativeLayout timell, tagll;
    public TextView tvTime;
    public LinearLayout agell, typell;


    /**
     * The count badges start GONE and are shown by callers when a count applies; the labels are
     * public so their text can change with the chosen filter.
     */
    public TextView tvTagNum, tvTimeNum, tvTag, tvNum, tvAge, tvType;

    public ExpertConsultView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        // The view fills its parent and stacks its single child, the refresh layout, vertically.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        setOrientation(VERTICAL);
        // Pull-down refresh and pull-up load-more use the app's own header and footer views, which
        // are set before the content is added.
        refreshLayout = new SmartRefreshLayout(context);
        refreshLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));

        // The coordinator holds appBarLayout and the list; as the refresh layout's only content,
        // it is what refresh gestures move.
        coordinatorLayout = new CoordinatorLayout(context);
        SmartRefreshLayout.LayoutParams rlParams = new SmartRefreshLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        coordinatorLayout.setLayoutParams(rlParams);
        coordinatorLayout.setElevation(0);
        coordinatorLayout.setBackgroundResource(R.color.white);

        coordinatorLayout.setOutlineProvider(ViewOutlineProvider.BOUNDS);

        appBarLayout = new AppBarLayout(context);
        CoordinatorLayout.LayoutParams barParams = new CoordinatorLayout.LayoutParams(LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        appBarLayout.setLayoutParams(barParams);
        appBarLayout.setElevation(0);
        // With no outline the app bar casts no shadow, even if its elevation changes later while
        // content scrolls beneath it.
        appBarLayout.setOutlineProvider(null);
        coordinatorLayout.addView(appBarLayout);

        // bannerLayout must run before listTopBar. If the filter bar, which has no scroll flags,
        // were the app bar's first child, AppBarLayout would stop scrolling at it and the banner
        // would never scroll away.
        bannerLayout();
        listTopBar();
        listLayout();

        // The coordinator is added to the refresh layout only after the app bar and list are in
        // place, and the refresh layout is added last.
        refreshLayout.addView(coordinatorLayout);
        addView(refreshLayout);
    }

    /**
     * Builds the main expert list and adds it to the coordinator after appBarLayout.
     */
    private void listLayout() {
        allAdviceListView = new RecyclerView(context);
        allAdviceListView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        CoordinatorLayout.LayoutParams listParams = new CoordinatorLayout.LayoutParams(LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // ScrollingViewBehavior lays the list out below appBarLayout and passes its nested scrolls
        // to the app bar; this is what moves the banner off screen as the list scrolls up.
        listParams.setBehavior(new AppBarLayout.ScrollingViewBehavior());
        // Side margins are taken from TrackingCodes.dpInPixels entry 16.
        listParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        listParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        allAdviceListView.setLayoutParams(listParams);
        // Turns off the edge glow when the list is pulled past its top or bottom.
        allAdviceListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        coordinatorLayout.addView(allAdviceListView);
    }

    /**
     * Sizes the banner card from the screen width: width is the screen width minus 30dp, and
     * height keeps a 343:158 ratio using integer math. For example, on a 1080px screen where dp2px
     * gives 90 for 30dp, width is 990 and height is 990 * 158 / 343 = 456 after truncation.
     */
    private void bannerLayout() {

        int bannerWidth = ScreenUtils2.getScreenWidth(context) - ScreenUtils2.dp2px(context, 30);
        CardView bannerCardView = new CardView(context);
        AppBarLayout.LayoutParams recvParams = new AppBarLayout.LayoutParams(bannerWidth, bannerWidth * 158 / 343);
        // The left and right margins of 15dp each add up to the 30dp taken off the width, so the
        // card plus its margins spans the screen.
        recvParams.rightMargin = ScreenUtils2.dp2px(context, 15);
        recvParams.leftMargin = ScreenUtils2.dp2px(context, 15);
        recvParams.bottomMargin = ScreenUtils2.dp2px(context, 8);
        // SCROLL lets the card move up with the list's scroll. The filter bar added after it has
        // no flags, so the bar is what remains at the top once the card has left.
        recvParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |
                AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        bannerCardView.setLayoutParams(recvParams);
        // setRadius takes pixels, so the corners are rounded by 12px whatever the screen density.
        bannerCardView.setRadius(12f);
        bannerCardView.setCardElevation(0);
        banner = new CustomBanner<String>(context);
        banner.setIndicatorRes(R.mipmap.banner_indicator_sel, R.mipmap.banner_indicator_unsel);
        banner.setIndicatorStyle(CustomBanner.IndicatorStyle.ORDINARY);
        banner.setIndicatorGravity(CustomBanner.IndicatorGravity.CENTER);
        banner.setIndicatorInterval(ScreenUtils2.dp2px(context, 5));
        // The banner fills the whole card; it is the card's only child.
        FrameLayout.LayoutParams frameLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        banner.setLayoutParams(frameLayoutParams);
        bannerCardView.addView(banner);
        appBarLayout.addView(bannerCardView);
    }

    /**
     * Builds the filter bar: a 32dp row inside a CollapsingToolbarLayout, holding four label
     * groups separated by weighted spacers.
     */
    private void listTopBar() {
        CollapsingToolbarLayout toolbarLayout = new CollapsingToolbarLayout(context);
        // The toolbar layout is given no scroll flags, so AppBarLayout never scrolls it away.
        AppBarLayout.LayoutParams layoutParams = new AppBarLayout.LayoutParams(LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        toolbarLayout.setLayoutParams(layoutParams);

        final LinearLayout chipLayout = new LinearLayout(context);
        chipLayout.setOrientation(LinearLayout.HORIZONTAL);
        chipLayout.setVerticalGravity(Gravity.CENTER);

        CollapsingToolbarLayout.LayoutParams params = new CollapsingToolbarLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 32));
        params.leftMargin = ScreenUtils2.dp2px(context, 16);
        params.rightMargin = ScreenUtils2.dp2px(context, 16);
        params.topMargin = ScreenUtils2.dp2px(context, 8);
        // PIN keeps the row fixed in place inside the collapsing layout.
        params.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PIN);
        chipLayout.setLayoutParams(params);

        agell = new LinearLayout(context);
        // INVISIBLE rather than GONE keeps this group's width in the row, so the other groups do
        // not shift when it is later shown.
        agell.setVisibility(View.INVISIBLE);
        agell.setOrientation(LinearLayout.HORIZONTAL);
        agell.setVerticalGravity(Gravity.CENTER);
        agell.setLayoutParams(LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvAge = new TextView(context);
        tvAge.setText("孩子年龄");
        tvAge.setTextColor(getResources().getColor(R.color.color_666666));
        tvAge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        tvAge.setPadding(ScreenUtils2.dp2px(context, 5), ScreenUtils2.dp2px(context, 3), ScreenUtils2.dp2px(context, 5), ScreenUtils2.dp2px(context, 3));

        ImageView ageimg = new ImageView(context);
        ageimg.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils2.dp2px(context, 10), ScreenUtils2.dp2px(context, 10)));
        ageimg.setImageResource(R.mipmap.ic_select_expert);
        agell.addView(tvAge);
        agell.addView(ageimg);

        // A RelativeLayout is used so the count badge and arrow can be placed to the right of the
        // label.
        timell = new RelativeLayout(context);
        timell.setVerticalGravity(Gravity.CENTER);
        timell.setLayoutParams(LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvTime = new TextView(context);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);
        tvTime.setLayoutParams(layoutParams1);
        tvTime.setText("热门专家");
        tvTime.setId(R.id.expert_home_tv_select_time);
        tvTime.setTextColor(getResources().getColor(R.color.black));
        tvTime.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        tvTime.setPadding(ScreenUtils2.dp2px(context, 5), ScreenUtils2.dp2px(context, 3), ScreenUtils2.dp2px(context, 5), ScreenUtils2.dp2px(context, 3));
        timell.addView(tvTime);

        tvTimeNum = new TextView(context);
        tvTimeNum.setId(R.id.expert_home_tv_select_timenum);
        // The badge is a fixed 14dp high with a minimum width set below, so a short count still
        // fills a full badge.
        RelativeLayout.LayoutParams lazyLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, ScreenUtils2.dp2px(context, 14));
        lazyLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.expert_home_tv_select_time);
        lazyLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        lazyLayoutParams.rightMargin = ScreenUtils2.dp2px(context, 4);
        tvTimeNum.setLayoutParams(lazyLayoutParams);
        tvTimeNum.setMinWidth(ScreenUtils2.dp2px(context, 13));
        tvTimeNum.setGravity(Gravity.CENTER);
        tvTimeNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
        tvTimeNum.setTextColor(getResources().getColor(R.color.color_eb4035));
        tvTimeNum.setBackgroundResource(R.drawable.shape_tag_bg_8);
        // The badge starts GONE. RelativeLayout then falls back to the badge's own anchor, tvTime,
        // when placing timeimg, so the arrow sits right after the label.
        tvTimeNum.setVisibility(View.GONE);
        timell.addView(tvTimeNum);

        ImageView timeimg = new ImageView(context);
        timeimg.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ScreenUtils2.dp2px(context, 10), ScreenUtils2.dp2px(context, 10));
        layoutParams2.addRule(RelativeLayout.RIGHT_OF, R.id.expert_home_tv_select_timenum);
        layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
        timeimg.setLayoutParams(layoutParams2);
        timeimg.setImageResource(R.mipmap.ic_select_expert);

        timell.addView(timeimg);

        tagll = new RelativeLayout(context);
        tagll.setVerticalGravity(Gravity.CENTER);
        tagll.setLayoutParams(LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvTag = new TextView(context);
        tvTag.setId(R.id.expert_home_tv_select_tag);
        new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).addRule(RelativeLayout.CENTER_VERTICAL);
        tvTag.setText("全部筛选");
        tvTag.setTag("");
        tvTag.setTextColor(getResources().getColor(R.color.color_666666));
        tvTag.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f);
        tvTag.setPadding(ScreenUtils2.dp2px(context, 5), ScreenUtils2.dp2px(context, 3), ScreenUtils2.dp2px(context, 5), ScreenUtils2.dp2px(context, 3));
        // The filter label is the group's first child; the badge and icon are placed to its right
        // through the ids set on it and on tvTagNum.
        tagll.addView(tvTag);

        tvTagNum = new TextView(context);
        tvTagNum.setId(R.id.expert_home_tv_select_tagnum);
        RelativeLayout.LayoutParams lazyLayoutParams1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, ScreenUtils2.dp2px(context, 14));
        lazyLayoutParams1.addRule(RelativeLayout.RIGHT_OF, R.id.expert_home_tv_select_tag);
        lazyLayoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);
        lazyLayoutParams1.rightMargin = ScreenUtils2.dp2px(context, 4);
        tvTagNum.setLayoutParams(lazyLayoutParams1);
        tvTagNum.setMinWidth(ScreenUtils2.dp2px(context, 14));
        tvTagNum.setGravity(Gravity.CENTER);
        tvTagNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10f);
        tvTagNum.setTextColor(getResources().getColor(R.color.color_eb4035));
        tvTagNum.setBackgroundResource(R.drawable.shape_tag_bg_8);
        // The badge starts GONE, so the filter icon, anchored on it, falls back to sitting right
        // of tvTag until a count is shown.
        tvTagNum.setVisibility(View.GONE);
        tagll.addView(tvTagNum);

        ImageView imageView = new ImageView(context);
        imageView.setId(R.id.expert_home_tv_select_tagimg);
        RelativeLayout.LayoutParams layoutParams2x = new RelativeLayout.LayoutParams(ScreenUtils2.dp2px(context, 13), ScreenUtils2.dp2px(context, 13));
        layoutParams2x.addRule(RelativeLayout.RIGHT_OF, R.id.expert_home_tv_select_tagnum);
        layoutParams2x.addRule(RelativeLayout.CENTER_VERTICAL);
        imageView.setLayoutParams(layoutParams2x);
        imageView.setImageResource(R.mipmap.ic_screen);
        tagll.addView(imageView);

        typell = new LinearLayout(context);
        // Like agell, this group starts INVISIBLE and keeps its width, so the filter group's place
        // in the row stays fixed.
        typell.setVisibility(View.INVISIBLE);
        typell.setOrientation(LinearLayout.HORIZONTAL);
        typell.setVerticalGravity(Gravity.CENTER);
        typell.setLayoutParams(LayoutParamsUtils.linearLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        tvType = new TextView(context);
        tvType.setText("咨询方式");
        tvType.setTextColor(getResources().getColor(R.color.color_666666));
        tvType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
        tvType.setPadding(ScreenUtils2.dp2px(context, 5), ScreenUtils2.dp2px(context, 3), ScreenUtils2.dp2px(context, 5), ScreenUtils2.dp2px(context, 3));

        ImageView typeimg = new ImageView(context);
        typeimg.setLayoutParams(new LinearLayout.LayoutParams(ScreenUtils2.dp2px(context, 10), ScreenUtils2.dp2px(context, 10)));
        typeimg.setImageResource(R.mipmap.ic_select_expert);
        typell.addView(tvType);
        typell.addView(typeimg);

        // The spacers are zero-width views with weights. view2, view3 and view4 each have weight 1
        // and split the width left after the four groups equally. For example, with 120px spare,
        // each spacer gets 40px, spreading the groups from edge to edge.
        View view1 = new View(context);
        View view2 = new View(context);
        View view3 = new View(context);
        View view4 = new View(context);
        view1.setLayoutParams(new LinearLayout.LayoutParams(0, ScreenUtils2.dp2px(context, 1), 1.5f));
        view2.setLayoutParams(new LinearLayout.LayoutParams(0, ScreenUtils2.dp2px(context, 1), 1));
        view3.setLayoutParams(new LinearLayout.LayoutParams(0, ScreenUtils2.dp2px(context, 1), 1));
        view4.setLayoutParams(new LinearLayout.LayoutParams(0, ScreenUtils2.dp2px(context, 1), 1));

        // Adding order sets the left-to-right layout: the time group is first and the filter group
        // is last, at the right edge.
        chipLayout.addView(timell);
        chipLayout.addView(view2);
        chipLayout.addView(typell);
        chipLayout.addView(view3);
        chipLayout.addView(agell);
        chipLayout.addView(view4);
        chipLayout.addView(tagll);
        toolbarLayout.addView(chipLayout);
        appBarLayout.addView(toolbarLayout);
    }

    public ExpertConsultView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

}
