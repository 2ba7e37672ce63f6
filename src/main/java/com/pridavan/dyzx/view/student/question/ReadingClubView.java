/*
 * Builds the reading club page in code, with a full-width background image behind a title bar and
 * a collapsing list area below it. init() runs once from the constructor. It places a
 * CoordinatorLayout below the title bar, containing an AppBarLayout and a ViewPager. The
 * AppBarLayout holds a header that can scroll away and a tab row that stays pinned. The header has
 * a hidden location prompt row and a banner image. The tab row has scrollable tabs, a city
 * selector at the right end and a hidden age selector. Public fields let the owning screen fill
 * the pager, link the tabs, and handle the close, location, city and age controls.
 */
package com.pridavan.dyzx.view.student.question;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.BaseTitleBarSeekView;
import com.pridavan.dyzx.view.tablayout.ActionTabLayout;

import www.yishanxiang.R;

public class ReadingClubView extends RelativeLayout {

    private Context context;
    private RelativeLayout tabRelative;
    public AppBarLayout appBarLayout;
    public CoordinatorLayout coordinatorLayout;
    public ViewPager viewPager;
    public TextView courseOrActionTv;
    public BaseTitleBarSeekView mTitleBar;
    public TextView openLocation,  titleTip;
    public ActionTabLayout tabLayout;
    public TextView searchAddress, ageTextView;
    public LinearLayout prLlay, selectAgeLayout;
    public ImageView closeIv, bannerIv;
    private LinearLayout headerLayout;

    public ReadingClubView(Context context) {
        super(context);
        this.context = context;
        init();
    }


    private void init() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        setBackgroundColor(context.getResources().getColor(R.color.color_faf6f6));
        // Despite its name, this holds the screen width in pixels and becomes the background
        // image's width.
        int padding = ScreenUtils2.getScreenWidth(context);
        // Keeps the image at a 1125:1020 ratio, with integer division rounding down. For example,
        // a width of 1080 gives 1080*1020/1125 = 979 px.
        int headHeight = padding*1020/1125;
        ImageView topBg = new ImageView(context);
        topBg.setLayoutParams(new RelativeLayout.LayoutParams(padding, headHeight));
        topBg.setScaleType(ImageView.ScaleType.FIT_XY);
        topBg.setImageResource(R.mipmap.ic_ys_baike_bg);
        // Added first and given no rules, so it sits at the top-left and is drawn beneath the
        // title bar and content added later.
        addView(topBg);

        mTitleBar = new BaseTitleBarSeekView(context);
        // The content column's BELOW rule looks the title bar up by this id, so the two must stay
        // the same.
        mTitleBar.setId(R.id.rl_action_title_bar);
        addView(mTitleBar);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.BELOW, R.id.rl_action_title_bar);
        linearLayout.setLayoutParams(params);


        //列表的容器
        coordinatorLayout = new CoordinatorLayout(context);
        coordinatorLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        //折叠区域容器
        appBarLayout = new AppBarLayout(context);
        CoordinatorLayout.LayoutParams layoutParams1 = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, CoordinatorLayout.LayoutParams.WRAP_CONTENT);
        appBarLayout.setLayoutParams(layoutParams1);
        // Zero elevation alone is not enough, because AppBarLayout's state list animator would set
        // its elevation again; that animator is cleared further down.
        appBarLayout.setElevation(0);

        //header线性布局
        headerLayout = new LinearLayout(context);
        headerLayout.setOrientation(LinearLayout.VERTICAL);
        AppBarLayout.LayoutParams headerParams = new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, AppBarLayout.LayoutParams.WRAP_CONTENT);
        // SCROLL lets the header move off screen as the pages scroll. With EXIT_UNTIL_COLLAPSED
        // and no minimum height set, it can collapse fully.
        headerParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL|AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        headerLayout.setLayoutParams(headerParams);
        headerLayout.setPadding(0,0,0,0);

        courseOrActionTv = new TextView(context);
        courseOrActionTv.setId(R.id.tv_action_right_btn);
        courseOrActionTv.setTextSize(15);
        courseOrActionTv.setText("我的活动");
        courseOrActionTv.setTextColor(context.getResources().getColor(R.color.black));

        prLlay = new LinearLayout(context);//打开定位
        prLlay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams prsLp = new LinearLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, AppBarLayout.LayoutParams.WRAP_CONTENT);
        prsLp.gravity = Gravity.CENTER_VERTICAL;
        prLlay.setLayoutParams(prsLp);
        // The location prompt row starts hidden, so a caller must show it when the prompt applies.
        prLlay.setVisibility(View.GONE);
        prLlay.setPadding(TrackingCodes.dpInPixels.get(15), 0,
                TrackingCodes.dpInPixels.get(5), 0);
        prLlay.setBackgroundColor(ContextCompat.getColor(context,R.color.color_fce5e3));
        headerLayout.addView(prLlay);

        ImageView prIcon = new ImageView(context);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(AppBarLayout.LayoutParams.WRAP_CONTENT, AppBarLayout.LayoutParams.WRAP_CONTENT);
        lp2.gravity = Gravity.CENTER_VERTICAL;
        prIcon.setLayoutParams(lp2);
        prIcon.setImageResource(R.mipmap.home_loca_ic);
        prIcon.setPadding(0,0, TrackingCodes.dpInPixels.get(5), 0);
        prLlay.addView(prIcon);



        openLocation = new TextView(context);
        openLocation.setId(R.id.tv_open_location_hint);
        openLocation.setTypeface(Typeface.DEFAULT_BOLD);
        openLocation.setTextColor(ContextCompat.getColor(context,R.color.color_eb4035));
        openLocation.setTextSize(12);
        openLocation.setSingleLine();
        openLocation.setText("打开定位");
        // setFlags replaces every paint flag, including anti-aliasing, which is why the next line
        // turns anti-aliasing back on.
        openLocation.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        openLocation.getPaint().setAntiAlias(true);//抗锯齿
        openLocation.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams newsHintParams = new LinearLayout.LayoutParams(AppBarLayout.LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(30));
        openLocation.setLayoutParams(newsHintParams);
        prLlay.addView(openLocation);


        titleTip = new TextView(context);//活动提示
        titleTip.setId(R.id.tv_action_hint);
        titleTip.setTextColor(ContextCompat.getColor(context,R.color.color_eb4035));
        titleTip.setTextSize(12);
        titleTip.setSingleLine();
        // A marquee only runs on a single-line TextView that is focused or selected, so the view
        // is made focusable. A repeat limit of -1 makes the marquee repeat without end.
        titleTip.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        titleTip.setMarqueeRepeatLimit(-1);
        titleTip.setFocusable(true);
        titleTip.setFocusableInTouchMode(true);
        // The text starts with a comma so it reads on from the underlined link text just before
        // it.
        titleTip.setText("，为您推荐更合适的活动");
        titleTip.setGravity(Gravity.CENTER_VERTICAL);
        // Zero width with weight 1 lets the tip take whatever width is left between the link text
        // and the close icon.
        LinearLayout.LayoutParams tipParams = new LinearLayout.LayoutParams(0, TrackingCodes.dpInPixels.get(30));
        tipParams.weight = 1;
        titleTip.setLayoutParams(tipParams);
        prLlay.addView(titleTip);

        closeIv = new ImageView(context);//点击关闭
        closeIv.setId(R.id.iv_action_seek_icon);
        LinearLayout.LayoutParams closeIvLp = new LinearLayout.LayoutParams(AppBarLayout.LayoutParams.WRAP_CONTENT, AppBarLayout.LayoutParams.WRAP_CONTENT);
        closeIvLp.gravity = Gravity.CENTER_VERTICAL;
        closeIv.setLayoutParams(closeIvLp);
        closeIv.setImageResource(R.mipmap.action_top_close_icon);
        // This padding widens the close icon's tap area without changing the image.
        closeIv.setPadding(TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(3),
                TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(3));
        prLlay.addView(closeIv);

        bannerIv = new ImageView(context);
        int bannerScreenw = ScreenUtils2.getScreenWidth(context);
        int margin = TrackingCodes.dpInPixels.get(16);
        // Keeps the banner at a 343:130 ratio of the width left after both side margins, with
        // integer division rounding down. For example, with a 1080 px screen and 48 px margins,
        // (1080-96)*130/343 = 372 px.
        int bannerH = ((bannerScreenw - 2*margin)*130)/343;
        LinearLayout.LayoutParams bannerIvLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, bannerH);
        bannerIvLp.leftMargin = margin;
        bannerIvLp.rightMargin = margin;
        bannerIvLp.topMargin = 0;
        bannerIvLp.bottomMargin = 0;
        bannerIv.setLayoutParams(bannerIvLp);
        bannerIv.setScaleType(ImageView.ScaleType.FIT_XY);
        bannerIv.setImageResource(R.mipmap.reading_club_activity_banner);
        headerLayout.addView(bannerIv);

        appBarLayout.addView(headerLayout);

        // The same height is used for the tab row and the tab strip inside it.
        int tabHeight = TrackingCodes.dpInPixels.get(42);
        //tablayout
        tabRelative = new RelativeLayout(context);
        AppBarLayout.LayoutParams layoutParams = new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, tabHeight);
        // As the AppBarLayout's last child with NO_SCROLL, the tab row stays pinned at the top
        // once the header above it has scrolled away.
        layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL);
        tabRelative.setLayoutParams(layoutParams);
        tabRelative.setPadding(0, 0, 0, 0);
        tabRelative.setVisibility(View.VISIBLE);

        searchAddress = new TextView(context);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(AppBarLayout.LayoutParams.WRAP_CONTENT, AppBarLayout.LayoutParams.WRAP_CONTENT);
        lp.rightMargin = AndroidUtilities.dpToPxCeil(16);
        lp.addRule(RelativeLayout.CENTER_VERTICAL);
        // The city selector is pinned to the row's end and centred vertically, 16 dp from the
        // edge.
        lp.addRule(RelativeLayout.ALIGN_PARENT_END ,RelativeLayout.TRUE);
        searchAddress.setLayoutParams(lp);
        searchAddress.setId(R.id.tv_city_name);
        searchAddress.setTextSize(13);
        searchAddress.setText("全国");
        // The tag is set together with the default text, so the text and the tag describe the same
        // starting choice; change them together.
        searchAddress.setTag("-88");//默认为全国
        searchAddress.setGravity(Gravity.CENTER);
        searchAddress.setSingleLine(true);
        searchAddress.setTextColor(ContextCompat.getColor(context, R.color.black));
        searchAddress.setBackgroundResource(R.drawable.shape_border_line_e5e5e5_8);
        searchAddress.setPadding(AndroidUtilities.dpToPxCeil(8), AndroidUtilities.dpToPxCeil(6), AndroidUtilities.dpToPxCeil(8), AndroidUtilities.dpToPxCeil(6));
        // The drawable sits at the end of the city text, with padding on the next line separating
        // them.
        searchAddress.setCompoundDrawablesWithIntrinsicBounds(null, null, context.getDrawable(R.mipmap.iv_select_age_group) ,null);
        searchAddress.setCompoundDrawablePadding(AndroidUtilities.dpToPxCeil(6));
        tabRelative.addView(searchAddress);

        tabLayout = new ActionTabLayout(context);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, tabHeight);
        layoutParams2.addRule(RelativeLayout.CENTER_VERTICAL);
        // The tabs fill the width to the left of the city selector. The rule finds the selector by
        // R.id.tv_city_name, so it must keep that id.
        layoutParams2.addRule(RelativeLayout.LEFT_OF, R.id.tv_city_name);
        layoutParams2.leftMargin = AndroidUtilities.dpToPxCeil(8);
        layoutParams2.rightMargin = AndroidUtilities.dpToPxCeil(6);
        tabLayout.setLayoutParams(layoutParams2);
        // MODE_SCROLLABLE lets the tabs run wider than the row and scroll sideways instead of
        // shrinking.
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(context, R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        tabLayout.setTabIndicatorFullWidth(true);
        tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.home_tv_bottom_content), ContextCompat.getColor(context, R.color.color_f92c1b));
        tabLayout.setTabRippleColor(null);
        tabLayout.setPadding(0, 0, 0, 0);
        tabRelative.addView(tabLayout);

        selectAgeLayout = new LinearLayout(context);
        selectAgeLayout.setId(R.id.layout_age_group_select);
        selectAgeLayout.setOrientation(LinearLayout.HORIZONTAL);
        selectAgeLayout.setGravity(Gravity.CENTER_VERTICAL);
        selectAgeLayout.setPadding(ScreenUtils2.dp2px(context, 12), 0, ScreenUtils2.dp2px(context, 12), 0);
        // The age selector uses the same LEFT_OF rule as the tabs and is added after them. When
        // shown, it is drawn over the tab area just left of the city selector.
        RelativeLayout.LayoutParams selectAgeGapLp = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(100), TrackingCodes.dpInPixels.get(30));
        selectAgeGapLp.addRule(RelativeLayout.CENTER_VERTICAL);
        selectAgeGapLp.addRule(RelativeLayout.LEFT_OF, R.id.tv_city_name);
        selectAgeGapLp.setMargins(ScreenUtils2.dp2px(context, 16), 0, ScreenUtils2.dp2px(context, 16), 0);
        selectAgeLayout.setBackgroundResource(R.drawable.shape_border_line_ffffff_15);
        // The age selector starts hidden, so a caller must show it when it applies.
        selectAgeLayout.setVisibility(View.GONE);
        selectAgeLayout.setLayoutParams(selectAgeGapLp);
        tabRelative.addView(selectAgeLayout);

        ageTextView = new TextView(context);
        ageTextView.setTextSize(13);
        ageTextView.setGravity(Gravity.CENTER_VERTICAL);
        // Zero width with weight 1 lets the age text fill the selector, leaving the arrow at its
        // end.
        LinearLayout.LayoutParams ageTextLp = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.MATCH_PARENT);
        ageTextLp.weight = 1;
        ageTextView.setText("--");
        ageTextView.setTextColor(ContextCompat.getColor(context,R.color.color_666666));
        ageTextView.setLayoutParams(ageTextLp);
        selectAgeLayout.addView(ageTextView);

        ImageView arrowIv = new ImageView(context);
        LinearLayout.LayoutParams arrowLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        arrowIv.setImageResource(R.mipmap.study_read_arrow_bot);
        arrowIv.setLayoutParams(arrowLp);
        selectAgeLayout.addView(arrowIv);

        appBarLayout.addView(tabRelative);//tab栏

        // Removing the state list animator keeps the app bar at the zero elevation set above, so
        // no shadow appears.
        appBarLayout.setStateListAnimator(null);

        coordinatorLayout.addView(appBarLayout);

        //viewpager
        viewPager = new ViewPager(context);
        viewPager.setId(R.id.vp_top_question);
        CoordinatorLayout.LayoutParams layoutParamsViewpager = new CoordinatorLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // ScrollingViewBehavior places the pager below the app bar and moves it as the bar
        // collapses. The nested scrolling of each page's content drives that collapse.
        AppBarLayout.ScrollingViewBehavior vpscrollingViewBehavior = new AppBarLayout.ScrollingViewBehavior();
        layoutParamsViewpager.setBehavior(vpscrollingViewBehavior);
        viewPager.setLayoutParams(layoutParamsViewpager);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        coordinatorLayout.addView(viewPager);

        // The column holds only the CoordinatorLayout and is positioned below the title bar by its
        // BELOW rule.
        linearLayout.addView(coordinatorLayout);

        addView(linearLayout);

    }
}
