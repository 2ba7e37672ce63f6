/*
 * Builds a scrolling page in code: a CoordinatorLayout holds an AppBarLayout and, below it, a
 * ViewPager. The AppBarLayout's first child, topLin, stacks a 180dp banner image with centered
 * text, a project section and an execution section, and scrolls away with the content, while the
 * TabLayout added after it stays in place. init creates the coordinator, then initTop builds the
 * header and calls initNick, initSituation and initTab in that order, which fixes the on-screen
 * order of the sections. The text views, tabLayout and viewPager are public so the owner can fill
 * in text and pair tabs with pages; nothing here links them.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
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
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CustomBehavior;

import www.yishanxiang.R;

/**
 * Describe: 传爱首页
 */
public class WoodsView extends LinearLayout {

    /**
     * Every child view built by the init helpers uses this context.
     */
    private Context context;
    private LinearLayout Situationlin;
    private LinearLayout nickLin;
    /**
     * Public so the owning screen can replace the placeholder texts set below; title is the banner
     * heading, not the local title views in initNick and initSituation.
     */
    public TextView organization,implement,instroduce,subTitle,title,projectName;
    public ImageView topBg;
    /**
     * Header column inside the AppBarLayout; the section builders append to it, so it must exist
     * before they run.
     */
    public LinearLayout topLin;
    public CoordinatorLayout coordinatorLayout;
    private AppBarLayout appBarLayout;
    public ViewPager viewPager;
    public TabLayout tabLayout;

    /**
     * Only this code constructor exists, so the view cannot be inflated from XML; all children are
     * built at once in init.
     */
    public WoodsView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        setBackgroundColor(getResources().getColor(R.color.white));
        setOrientation(VERTICAL);
        int topMeasuredHeight = ScreenUtils2.getStatusBarHeight(context) ;
        TrackingCodes.dpInPixels.get(48);
        // The coordinator must be assigned and attached before initTop, which adds the
        // AppBarLayout into it.
        coordinatorLayout = new CoordinatorLayout(context);
        coordinatorLayout.setBackgroundColor(getResources().getColor(R.color.white));
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        coordinatorLayout.setLayoutParams(layoutParams);
        addView(coordinatorLayout);
        // initTop also creates tabLayout through initTab, so it must run before the tabLayout call
        // below, or that call hits a null field; it also adds the AppBarLayout before the pager.
        initTop();
        viewPager = new ViewPager(context);
        viewPager.setId(R.id.vp_study_class);
        // The pager gets a fixed pixel height rather than MATCH_PARENT: screen height minus the
        // value from getStatusBarHeight, e.g. 2340 - 80 = 2260 px.
        int height = ScreenUtils2.getScreenHeight(context) - topMeasuredHeight ;
        CoordinatorLayout.LayoutParams lp1 = new CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        // The pager's placement relative to the AppBarLayout comes from CustomBehavior; the
        // coordinator alone stacks children like a FrameLayout, so without a behavior the pager
        // would overlap the header.
        lp1.setBehavior(new CustomBehavior(context));
        viewPager.setLayoutParams(lp1);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewPager.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        coordinatorLayout.addView(viewPager);
        // Removes the touch ripple on tabs.
        tabLayout.setTabRippleColor(null);
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);

    }



    /**
     * Appends the project section to topLin: a heading with the rectangle icon on its left, the
     * fixed description in projectName, and a divider image whose height is dpInPixels.get(1).
     */
    private void initNick() {
      nickLin = new LinearLayout(context);
      LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Margins are in px, looked up in TrackingCodes.dpInPixels by the numbers 20 and
        // 18. The side value 18 matches the other sections.
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(20);
        layoutParams.leftMargin = TrackingCodes.dpInPixels.get(18);
        layoutParams.rightMargin = TrackingCodes.dpInPixels.get(18);
        nickLin.setLayoutParams(layoutParams);
        nickLin.setOrientation(VERTICAL);
        topLin.addView(nickLin);
        // This local title shadows the public title field, so the field keeps pointing at the
        // banner heading.
        TextView title = new TextView(context);
        title.setText("【项目名称】");
        title.setTextColor(getResources().getColor(R.color.black_text));
        ScreenUtils2.identityPx(context, 16);
        title.setTextSize(16);
        title.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        title.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.woods_rectangle), null, null, null);
        title.setCompoundDrawablePadding(ScreenUtils2.dp2px(context,4.0F));
        nickLin.addView(title);
        projectName = new TextView(context);
        projectName.setText("传爱基金助学计划致力于帮助困境儿童长期求学，您的帮助也可以改变一个孩子的命运，让最边最远的孩子，让他们有一个美好的未来。");
        projectName.setTextColor(getResources().getColor(R.color.black));
        projectName.setTextSize(15);
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams1.topMargin = TrackingCodes.dpInPixels.get(12);
        projectName.setLayoutParams(layoutParams1);
        nickLin.addView(projectName);
        // The divider's own 18 side margins add to nickLin's 18, so it sits further in from the
        // edge than the text above it.
        View view =  new View(context);
        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.MATCH_PARENT,
                TrackingCodes.dpInPixels.get(1));
        layoutParams2.topMargin = TrackingCodes.dpInPixels.get(15);
        layoutParams2.leftMargin = TrackingCodes.dpInPixels.get(18);
        layoutParams2.rightMargin = TrackingCodes.dpInPixels.get(18);
        view.setLayoutParams( layoutParams2);
        view.setBackgroundResource(R.mipmap.woods_line);
        nickLin.addView(view);
    }



    /**
     * Appends the execution section under the project section: a heading and two lines whose text
     * comes from string resources; organization and implement are public so the owner can
     * overwrite them.
     */
    private void initSituation(){
        Situationlin = new LinearLayout(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(15);
        layoutParams.leftMargin = TrackingCodes.dpInPixels.get(18);
        layoutParams.rightMargin =  TrackingCodes.dpInPixels.get(18);
        Situationlin.setLayoutParams(layoutParams);
        Situationlin.setOrientation(VERTICAL);
        topLin.addView(Situationlin);
        TextView title = new TextView(context);
        title.setText("执行情况");
        title.setTextColor(getResources().getColor(R.color.black_text));
        ScreenUtils2.identityPx(context, 16);
        title.setTextSize(16);
        title.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        title.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.woods_rectangle), null, null, null);
        title.setCompoundDrawablePadding(ScreenUtils2.dp2px(context,4.0F));
        Situationlin.addView(title);

        // One params object is shared by both lines below, so changing its margin moves both.
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams1.topMargin = TrackingCodes.dpInPixels.get(12);
        organization = new TextView(context);
        organization.setText(R.string.woods_the_organization);
        organization.setTextColor(getResources().getColor(R.color.black_text));
        organization.setTextSize(15);
        organization.setLayoutParams(layoutParams1);
        Situationlin.addView(organization);
        implement = new TextView(context);
        implement.setText(R.string.woods_implement_organization);
        implement.setTextColor(getResources().getColor(R.color.black_text));
        implement.setTextSize(15);
        implement.setLayoutParams(layoutParams1);
        Situationlin.addView(implement);
    }

    /**
     * Builds the tab strip with a fixed height from dpInPixels.get(40) and fixed mode, so the tabs
     * share the width evenly. The custom indicator drawable is tinted color_f92c1b and only as
     * wide as the tab's content; selected text uses the same color and unselected text uses
     * color_666666.
     */
    private void initTab() {
        tabLayout = new TabLayout(context);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(40));
        tabLayout.setLayoutParams(layoutParams);
        tabLayout.setId(R.id.tl_study_class);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(context, R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.color_666666), ContextCompat.getColor(context, R.color.color_f92c1b));
        // Added to the AppBarLayout after topLin and without scroll flags, so it stays visible
        // when topLin scrolls off and sits directly above the pager.
        appBarLayout.addView(tabLayout);
    }

    /**
     * Requires coordinatorLayout to be set. Creates the AppBarLayout and the scrolling header
     * column, fills the banner, then calls the section builders.
     */
    private void initTop() {
        appBarLayout = new AppBarLayout(context);
        CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        appBarLayout.setLayoutParams(lp);
        coordinatorLayout.addView(appBarLayout);

        topLin = new LinearLayout(context);
        AppBarLayout.LayoutParams layoutlp = new AppBarLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // SCROLL lets topLin move off screen with the content; EXIT_UNTIL_COLLAPSED stops it at
        // its minimum height, and none is set here.
        layoutlp.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        topLin.setLayoutParams(layoutlp);
        topLin.setOrientation(LinearLayout.VERTICAL);
        appBarLayout.addView(topLin);
        // Zero elevation removes the shadow under the header.
        appBarLayout.setElevation(0);
        
        // A RelativeLayout lets the text block overlay the banner image; both are 180dp tall.
        RelativeLayout topImageLin = new RelativeLayout(context);
        topImageLin.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 180.0F)));
        topLin.addView(topImageLin);
      
        topBg= new ImageView(context);
        topBg.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 180.0F)));
        topBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
        topBg.setImageResource(R.mipmap.woods_bg);
        topImageLin.addView(topBg);

        // Fills the RelativeLayout and centers its three lines; it is added after topBg, so it
        // draws over the image.
        LinearLayout linearLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams linearLayoutL= new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(linearLayoutL);
        linearLayout.setGravity(Gravity.CENTER);

        title = new TextView(context);
        title.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        title.setTextSize(14);
        title.setTextColor(getResources().getColor(R.color.black_text));
        title.setText("传爱介绍");
        linearLayout.addView(title);

        LayoutParams sub = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        subTitle = new TextView(context);
        sub.topMargin = TrackingCodes.dpInPixels.get(8);
        subTitle.setLayoutParams(sub);
        subTitle.setTextSize(14);
        subTitle.setTextColor(getResources().getColor(R.color.black_text));
        subTitle.setText("图文形式");
        linearLayout.addView(subTitle);


        instroduce = new TextView(context);
        // sub is the same object already given to subTitle, so this assignment sets the top margin
        // of both views, not only instroduce.
        sub.topMargin = TrackingCodes.dpInPixels.get(16);
        instroduce.setLayoutParams(sub);
        instroduce.setTextSize(14);
        instroduce.setTextColor(getResources().getColor(R.color.black_text));
        instroduce.setText("万亩胡杨林 | 走进农村");

        linearLayout.addView(instroduce);
        topImageLin.addView(linearLayout);
        // The call order here is the order of the sections under the banner; initTab needs
        // appBarLayout, which exists by now.
        initNick();
        initSituation();
        initTab();
    }


}
