/*
 * Lays out a details page with a collapsing header. A RelativeLayout holds a white bottom strip
 * with a hidden join button, a CoordinatorLayout placed above that strip, and a title bar drawn on
 * top of both. Inside the coordinator, an AppBarLayout stacks a CollapsingToolbarLayout (header
 * image, title, subtitle and a Toolbar) over a TabLayout, and a ViewPager using CustomBehavior
 * sits below them. Sizes come from the screen: the header scales with screen width, and the pager
 * height subtracts the status bar and a fixed offset from the screen height. Every piece a caller
 * must fill or animate is a public field.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CustomBehavior;

import www.yishanxiang.R;

public class StudyReadDetailsView extends RelativeLayout {

    private Context context;

    public TextView biaoText;
    public TextView textView;

    public ViewPager viewPager;
    public ImageView backImage;
    public ImageView rightImage;
    public CoordinatorLayout coordinatorLayout;
    public AppBarLayout appBarLayout;
    public TabLayout tabLayout;
    public View bgView;
    public ImageView topImage;
    public TextView titleText;
    public TextView subText;
    public StudyReadDetailsView (Context context) {
        super(context);
        this.context = context;
        init();
    }
    private void init(){
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // The status bar height pushes the Toolbar and every title-bar icon below the status bar,
        // and it also sizes the title bar and the pager.
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(context);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setId(R.id.ll_read_bottom);
        // The bottom strip is anchored to the parent's bottom and has an id, so the coordinator
        // can be placed ABOVE it.
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(60));
        layoutParams.addRule(ALIGN_PARENT_BOTTOM);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        addView(linearLayout);

        textView = new TextView(context);
        LayoutParams linearLayout_LP = new LayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        // These margins inset the button inside the bottom strip on all four sides, which turns it
        // into a pill narrower and shorter than the strip.
        linearLayout_LP.leftMargin = TrackingCodes.dpInPixels.get(60);
        linearLayout_LP.topMargin = TrackingCodes.dpInPixels.get(10);
        linearLayout_LP.rightMargin = TrackingCodes.dpInPixels.get(60);
        linearLayout_LP.bottomMargin = TrackingCodes.dpInPixels.get(10);
        textView.setLayoutParams(linearLayout_LP);
        textView.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
        textView.setText(R.string.join_read_group);
        textView.setTextSize(15);
        textView.setTextColor(getResources().getColor(R.color.white));
        textView.setGravity(Gravity.CENTER);
        // The button starts hidden, but the strip stays laid out and white while the button is
        // gone, so page content always ends above it.
        textView.setVisibility(GONE);
        linearLayout.addView(textView);

        coordinatorLayout = new CoordinatorLayout(context);
        LayoutParams coordinatorLayoutLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,  LayoutParams.MATCH_PARENT);
         // Placing the coordinator ABOVE ll_read_bottom keeps the scrolling content from running
         // under the bottom strip; this rule only works because the strip was given that id.
         coordinatorLayoutLayoutParams.addRule(RelativeLayout.ABOVE, R.id.ll_read_bottom);
        coordinatorLayout.setLayoutParams(coordinatorLayoutLayoutParams);

        appBarLayout = new AppBarLayout(context);
        CoordinatorLayout.LayoutParams appBarLayoutParams = new CoordinatorLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        appBarLayout.setLayoutParams(appBarLayoutParams);

        CollapsingToolbarLayout collapsingToolbarLayout = new CollapsingToolbarLayout(context);
        AppBarLayout.LayoutParams collLayoutParams =
                new AppBarLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // SCROLL combined with EXIT_UNTIL_COLLAPSED lets the header scroll up only until it
        // reaches its collapsed height, so the Toolbar inside it stays on screen instead of
        // leaving.
        collLayoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        collapsingToolbarLayout.setLayoutParams(collLayoutParams);
        collapsingToolbarLayout.setTitleEnabled(true);
        appBarLayout.addView(collapsingToolbarLayout);


        RelativeLayout rl_info_detail = new RelativeLayout(context);
        // obtainHeight keeps a 548:1080 height-to-width ratio. On a 720-pixel-wide screen it
        // returns 548*720/1080 = 365 after integer division.
        int height = obtainHeight(548, 1080);
        rl_info_detail.setLayoutParams(new CollapsingToolbarLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        collapsingToolbarLayout.addView(rl_info_detail);


        topImage = new ImageView(context);
        topImage.setLayoutParams(new RelativeLayout.LayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT)));
        // The image fills the whole header and is center-cropped, so it covers the scaled height
        // at any screen width.
        topImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        topImage.setImageResource(R.mipmap.reading_group_bg);
        rl_info_detail.addView(topImage);


        titleText = new TextView(context);
        // The id is needed because subText is placed BELOW the title.
        titleText.setId(R.id.tv_activity_detail_title);
        RelativeLayout.LayoutParams title_RL_LP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        title_RL_LP.setMargins(TrackingCodes.dpInPixels.get(30),TrackingCodes.dpInPixels.get(60),TrackingCodes.dpInPixels.get(30),0);
        titleText.setLayoutParams(title_RL_LP);
        titleText.setTextColor(ContextCompat.getColor(context,R.color.white));
        titleText.setTextSize(30);
        rl_info_detail.addView(titleText);


        subText = new TextView(context);
        RelativeLayout.LayoutParams msg_RL_LP = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
        msg_RL_LP.addRule(RelativeLayout.BELOW,R.id.tv_activity_detail_title);
        msg_RL_LP.setMargins(TrackingCodes.dpInPixels.get(30),TrackingCodes.dpInPixels.get(20),TrackingCodes.dpInPixels.get(30),0);
        subText.setLayoutParams(msg_RL_LP);
        subText.setTextSize(14);
        subText.setTextColor(ContextCompat.getColor(context,R.color.white));
        rl_info_detail.addView(subText);

        // 折叠后保留的工具栏，位于状态栏下方
        Toolbar toolbar = new Toolbar(context);
        FrameLayout.LayoutParams toolbarParams =
                new CollapsingToolbarLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(48));
        // Offsetting the Toolbar by statusBarHeight lines the collapsed bar up with the overlay
        // title bar, whose icons are offset by the same amount and whose content area is the same
        // 48 high.
        toolbarParams.topMargin = statusBarHeight;
        toolbar.setLayoutParams(toolbarParams);
        collapsingToolbarLayout.addView(toolbar);

        tabLayout = new TabLayout(context);
        RelativeLayout.LayoutParams llp = new RelativeLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(40));
        tabLayout.setLayoutParams(llp);
        tabLayout.setId(R.id.tl_study_class);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(context, R.drawable.shape_tab_indicator));
        // The selected tab uses the accent color for both its indicator and its text, while
        // unselected text is grey; with full width off, the indicator matches the tab's content
        // width rather than the whole tab.
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setTabTextColors(ContextCompat.getColor(context,R.color.color_666666),ContextCompat.getColor(context, R.color.color_f92c1b));
        tabLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        tabLayout.setTabRippleColor(null); // 去掉波纹
        // The tabs are added after the collapsing layout and have no scroll flags, so they stay
        // pinned under the collapsed header instead of scrolling away.
        appBarLayout.addView(tabLayout);
        coordinatorLayout.addView(appBarLayout);

        viewPager = new ViewPager(context);
        // The ViewPager needs an id, which fragment-based pager adapters use to tag their pages.
        viewPager.setId(R.id.vp_top_question);
        viewPager.setOverScrollMode(OVER_SCROLL_NEVER);
        int screenHeight = ScreenUtils2.getScreenHeight(context);
        int height_148 = ScreenUtils2.dp2px(context, 148f);
        // Example: with a screen height of 2000, a status bar of 60 and height_148 equal to 444,
        // the pager is 2000 - 60 - 444 = 1496 pixels tall.
        int viewPagerHeight = screenHeight-statusBarHeight-height_148;
        CoordinatorLayout.LayoutParams viewPagerLP =
                new CoordinatorLayout.LayoutParams(LayoutParams.MATCH_PARENT,viewPagerHeight);
        // The pager's coordinator behavior is CustomBehavior, and its top margin is the header
        // height plus the 40-high tab row, so at rest it starts right below the tabs.
        viewPagerLP.setBehavior(new CustomBehavior(context));
        viewPagerLP.topMargin = height+TrackingCodes.dpInPixels.get(40);
        viewPager.setLayoutParams(viewPagerLP);
        viewPager.setOverScrollMode(OVER_SCROLL_NEVER);
        coordinatorLayout.addView(viewPager);

        addView(coordinatorLayout);

        // The title bar is added last, so it draws over the coordinator. Its height is 48 plus the
        // status bar, which leaves a 48-high content area below a status-bar-high gap.
        android.widget.RelativeLayout rl_title_bar = new android.widget.RelativeLayout(context);
        rl_title_bar.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(48)+statusBarHeight));

        bgView = new View(context);
        bgView.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(android.widget.RelativeLayout.LayoutParams.MATCH_PARENT,
                android.widget.RelativeLayout.LayoutParams.MATCH_PARENT));
        bgView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // bgView and biaoText both start at alpha 0, so at first only the icons show over the
        // header image; raising their alpha through the public fields makes the bar's background
        // and title appear.
        bgView.setAlpha(0f);
        rl_title_bar.addView(bgView);

        backImage = new ImageView(context);
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        layoutParams1.topMargin = statusBarHeight;
        backImage.setLayoutParams(layoutParams1);
        backImage.setImageResource(R.mipmap.base_back_white);
        backImage.setPadding(TrackingCodes.dpInPixels.get(15), 0,TrackingCodes.dpInPixels.get(15),0);
        rl_title_bar.addView(backImage);

        biaoText = new TextView(context);
        LayoutParams biaoTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        biaoTextParams.topMargin = statusBarHeight;
        biaoTextParams.addRule(CENTER_HORIZONTAL);
        biaoText.setLayoutParams(biaoTextParams);
        biaoText.setGravity(Gravity.CENTER);
        biaoText.setTypeface(Typeface.DEFAULT_BOLD);
        biaoText.setTextColor(ContextCompat.getColor(context, R.color.black));
        biaoText.setTextSize(16);
        // TextView applies its input filters in setText as well, so a title longer than 10
        // characters is cut to its first 10; a 14-character title shows only 10.
        biaoText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        biaoText.setAlpha(0f);
        rl_title_bar.addView(biaoText);

        rightImage = new ImageView(context);
        LayoutParams rightImageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, TrackingCodes.dpInPixels.get(48));
        rightImageParams.addRule(ALIGN_PARENT_RIGHT);
        rightImageParams.topMargin = statusBarHeight;
        rightImage.setLayoutParams(rightImageParams);
        rightImage.setImageResource(R.mipmap.fenxiang);
        // The right padding is larger than the left, so the icon sits farther from the screen edge
        // than from the title.
        rightImage.setPadding(TrackingCodes.dpInPixels.get(10), 0,TrackingCodes.dpInPixels.get(15),0);
        rl_title_bar.addView(rightImage);
        addView(rl_title_bar);
    }

    // 按屏幕宽度等比缩放的高度
    private int obtainHeight (int height ,int width) {
        int screenWidth = ScreenUtils2.getScreenWidth(context);
        // Multiplying before dividing keeps integer precision; for example, on a 1080-wide screen
        // 548*1080/1080 returns exactly 548.
        return height*screenWidth/width;
    }
}
