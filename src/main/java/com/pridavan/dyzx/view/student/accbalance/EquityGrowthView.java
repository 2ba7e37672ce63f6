/*
 * Builds a full-screen page in code. A background image spans the top, with a custom title bar
 * over it: status-bar spacer, back icon, centred title and right-hand action text. Below that, a
 * CoordinatorLayout holds an AppBarLayout with a scrolling header image above a rounded tab strip,
 * followed by a ViewPager. Every constructor stores the context and calls init, which runs
 * createView. createView adds the background image, then the title bar from tietalLay, then the
 * coordinator, and this order is also the drawing order, so later views draw over the background.
 * Public fields expose the tab strip, pager, title texts and back icon to other code.
 */
package com.pridavan.dyzx.view.student.accbalance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CustomBehavior;
import com.pridavan.dyzx.view.student.mcardbag.EquityMtabLayout;

import www.yishanxiang.R;

public class EquityGrowthView extends RelativeLayout {

    public CoordinatorLayout coordinatorLayout;
    private AppBarLayout appBarLayout;
    public LinearLayout linearLayout;

    public EquityMtabLayout tabLayout;
    public ViewPager viewPager;
    /**
     * Assigned in init before createView, which builds every child from it.
     */
    private Context mContext;
    public TextView rightText,titleText;
    public LinearLayout titleLay;
    public ImageView backImage;

    public EquityGrowthView(Context context) {
        super(context);
        init(context);
    }

    private void createView(Context context){
        // A view added to a parent without explicit params keeps the params it already has, so
        // this gives the page full-size params of its own.
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Offers focus to this layout before any of its children.
        this.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);


        int screenWidth = ScreenUtils2.getScreenWidth(mContext);
        // Multiplying before dividing keeps integer precision, since 900/1125 on its own is 0. A
        // 1080-wide screen gives 1080 * 900 / 1125 = 864.
        int screenHeight = screenWidth * 900/1125; //按照比例计算背景高度
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,screenHeight));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        imageView.setImageResource(R.mipmap.level_equity_bg);
        // Added first with no position rules, so it sits at the top-left and every later child
        // draws over it.
        addView(imageView);

        tietalLay(context);

        coordinatorLayout = new CoordinatorLayout(mContext);
        LayoutParams params3 = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        // Anchors by id to the title bar built in tietalLay, so the coordinator starts under the
        // status-bar spacer and title row; changing that id breaks the placement.
        params3.addRule(BELOW,R.id.mine_family_create_title_lay);
        this.addView(coordinatorLayout,params3);

        //创建AppBarLayout
        appBarLayout = new AppBarLayout(mContext);
        appBarLayout.setOrientation(LinearLayout.VERTICAL);
        // Zero elevation together with a null outline provider means the app bar casts no shadow.
        appBarLayout.setElevation(0);
        appBarLayout.setOutlineProvider(null);
        appBarLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        coordinatorLayout.addView(appBarLayout);

        linearLayout = new LinearLayout(mContext);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        appBarLayout.addView(linearLayout);

        AppBarLayout.LayoutParams linearLayoutLP = new AppBarLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        // SCROLL with EXIT_UNTIL_COLLAPSED lets the header image scroll fully away. The tab strip
        // added next has no SCROLL flag, so AppBarLayout keeps it pinned once the header is gone.
        linearLayoutLP.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL |  AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        linearLayout.setLayoutParams(linearLayoutLP);
        headView(context);


        tabLayout = new EquityMtabLayout(mContext);
        // LayoutParams here resolves to RelativeLayout.LayoutParams through the superclass. The 16
        // side margins inset the rounded strip from the screen edges.
        LayoutParams tableLP = new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpSizes.get(40).intValue());
        tableLP.leftMargin = TrackingCodes.dpSizes.get(16).intValue();
        tableLP.rightMargin = TrackingCodes.dpSizes.get(16).intValue();
        tabLayout.setLayoutParams(tableLP);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setBackgroundResource(R.drawable.shape_round_color_ffffff_8);
        // An indicator height of 0 draws no selection underline.
        tabLayout.setSelectedTabIndicatorHeight(0);
        tabLayout.setTabRippleColor(null);
        appBarLayout.addView(tabLayout);

        //创建ViewPager
        viewPager = new ViewPager(mContext);
        viewPager.setId(R.id.vp_study);
        // Screen height minus the status bar, the 44 title row and the 40 tab row. Keep the 40 in step with the tab
        // row's height.
        int vpHeight = ScreenUtils2.getScreenHeight(mContext)-ScreenUtils2.getStatusBarHeight(mContext) - TrackingCodes.dpSizes.get(44).intValue() - TrackingCodes.dpSizes.get(40).intValue();
        // For example, with a 2340 screen, an 80 status bar, 44 mapped to 132 and 40 to 120, the
        // pager is 2340 - 80 - 132 - 120 = 2008 high.
        CoordinatorLayout.LayoutParams viewPagerLayoutParams = new CoordinatorLayout.LayoutParams(LayoutParams.MATCH_PARENT, vpHeight);
        // The pager's only behavior, so its placement against the app bar is left to
        // CustomBehavior.
        viewPagerLayoutParams.setBehavior(new CustomBehavior(mContext));
        viewPager.setLayoutParams(viewPagerLayoutParams);
        // Turns off the edge glow at the first and last pages.
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        coordinatorLayout.addView(viewPager);
    }

    /**
     * Adds a horizontally centred header image to linearLayout, whose height follows its width at
     * the 387:951 proportion.
     */
    private void headView(Context context) {
        LinearLayout headLayout = new LinearLayout(mContext);
        headLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        headLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.addView(headLayout,LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // The 60 subtracted equals the two 30 side margins set below, so this is the image's real
        // width. With a 1080 screen and 60 mapped to 180, the width is 900 and the height 900 *
        // 387 / 951 = 366.
        int screenWidth = ScreenUtils2.getScreenWidth(context) - TrackingCodes.dpSizes.get(60).intValue();
        int height = screenWidth * 387/951; //按照比例计算头图高度

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.mipmap.ic_subscribe_head_bg);
        LinearLayout.LayoutParams imgLP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
        imgLP.topMargin = TrackingCodes.dpSizes.get(6).intValue();
        imgLP.leftMargin = TrackingCodes.dpSizes.get(30).intValue();
        imgLP.rightMargin = TrackingCodes.dpSizes.get(30).intValue();
        imgLP.gravity = Gravity.CENTER_HORIZONTAL;
        imageView.setLayoutParams(imgLP);
        // FIT_XY stretches the bitmap to exactly these bounds, which is why the height is derived
        // from the width to keep the proportions.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        headLayout.addView(imageView);
    }

    /**
     * Stores the context before createView, which reads mContext while building the page.
     */
    private void init(Context context) {
        this.mContext = context;
        createView(context);
    }

    /**
     * Builds the title bar as a vertical column: a spacer as tall as the status bar, then a
     * 44-high row with the back icon on the left, the title centred and the action text on the
     * right.
     */
    private void tietalLay(Context context){
        titleLay = new LinearLayout(context);
        // The coordinator's BELOW rule looks up this id, so it must stay on the title bar.
        titleLay.setId(R.id.mine_family_create_title_lay);
        titleLay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams params2 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleLay.setLayoutParams(params2);
        this.addView(titleLay);

        View view = new View(context);
        // The spacer matches the status bar height exactly, so the title row starts below the
        // status bar.
        view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtils2.getStatusBarHeight(context)));
        titleLay.addView(view);

        RelativeLayout titleRlay = new RelativeLayout(context);
        titleRlay.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpSizes.get(44).intValue()));
        titleLay.addView(titleRlay);


        backImage = new ImageView(context);
        backImage.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        backImage.setPadding(TrackingCodes.dpSizes.get(15).intValue(),0,TrackingCodes.dpSizes.get(15).intValue(),0);
        backImage.setImageResource(R.mipmap.base_back);
        // Public as backImage and given an id, so code outside this class can reach the back icon.
        backImage.setId(R.id.iv_base_back);
        titleRlay.addView(backImage);

        titleText = new TextView(context);
        titleText.setText("请选择成长支持");
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        titleText.setLayoutParams(params);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextColor(ContextCompat.getColor(context,R.color.black));
        // Without a unit, setTextSize treats 16 as sp.
        titleText.setTextSize(16);
        // TextView runs its filters whenever text is set, so later setText calls are cut to 10
        // characters. The initial title was set before this filter existed.
        titleText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        titleRlay.addView(titleText);

        rightText = new TextView(context);
        rightText.setText("确定");
        RelativeLayout.LayoutParams params2Right = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params2Right.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params2Right.addRule(RelativeLayout.CENTER_VERTICAL);
        // Right-aligned with a 10 end margin, and the 11 by 5 padding makes the tappable area
        // larger than the text itself.
        params2Right.setMargins(0,0,TrackingCodes.dpSizes.get(10).intValue(),0);
        rightText.setLayoutParams(params2Right);
        rightText.setPadding(TrackingCodes.dpSizes.get(11).intValue(),TrackingCodes.dpSizes.get(5).intValue(),TrackingCodes.dpSizes.get(11).intValue(),TrackingCodes.dpSizes.get(5).intValue());
        rightText.setTextColor(ContextCompat.getColor(context,R.color.color_f92c1b));
        rightText.setTextSize(15);
        titleRlay.addView(rightText);
    }

    /**
     * All four constructors call init after the superclass, so the page is built the same way
     * whether inflated or created in code.
     */
    public EquityGrowthView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public EquityGrowthView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public EquityGrowthView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
