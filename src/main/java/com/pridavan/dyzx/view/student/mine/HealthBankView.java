/*
 * Builds a health-value balance screen entirely in code: a square header image, a title bar drawn
 * over it, and below them a pull-to-refresh area holding a CoordinatorLayout. The constructor
 * calls init, which adds views in a fixed order: the header image, the title bar via
 * initTitleView, the content column and refresh layout, then an app bar whose collapsing block is
 * filled by initTopView and whose tab strip comes from initTab, and finally the ViewPager. Sizes
 * come from ScreenUtils2 and from integer-keyed lookups in TrackingCodes.dimensionValues. Widgets
 * that need data are public fields; this class only styles them and sets placeholder text.
 */
package com.pridavan.dyzx.view.student.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.github.AAChartModel.AAChartCore.AAChartCreator.AAChartView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.FontUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CustomBehavior;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.tablayout.MtabLayout;

import www.yishanxiang.R;

public class HealthBankView extends RelativeLayout {
    /**
     * Kept so that init and the helper builders can create child views after the constructor
     * stores it.
     */
    private Context context;
    /**
     * Exposed publicly; nothing in this class sets listeners or real data, so filling values and
     * wiring clicks happens outside it.
     */
    public View bgView;
    public ImageView backImage;
    public TextView rightBtnTv;
    public TextView titleText;
    public SmartRefreshLayout refreshLayout;
    public LinearLayout linearLayout;
    public CoordinatorLayout coordinatorLayout;
    private AppBarLayout appBarLayout;
    public MtabLayout tabLayout;
    public ViewPager viewPager;
    public TextView healNmbTv;
    public TextView healNmbHintTv;
    public TextView goUseBtnTv;
    public TextView convertHealHintTv;
    public TextView convertHealBtnTv;
    public TextView weekTv;
    public TextView monthTv;
    public TextView yearTv;
    public AAChartView emoAAChartView;
    public TextView graphLayTitleTv;
    public TextView consumption;
    public TextView dynamicContent;
    public TextView getText;
    public TextView periodText;
    public TextView total;


    /**
     * Builds the whole view tree at construction, so every public field below is non-null once the
     * constructor returns, except those that init never assigns.
     */
    public HealthBankView(Context context) {
        super(context);
        this.context = context;
        init();
    }
    private void init() {

        // Screen width and status bar height are read once here and reused for the header image
        // and the top offsets below.
        int screenWidth = ScreenUtils2.getScreenWidth(context);
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(context);
        setBackgroundColor(getResources().getColor(R.color.white));

        LinearLayout.LayoutParams params;

        //--------------------------头部背景图片-------------------
        int imgTopH = screenWidth * 375/375;
        // The 375/375 ratio makes the header image square, as tall as the screen is wide; a 1080
        // px wide screen gives a 1080 × 1080 px image stretched with FIT_XY. Being added first, it
        // is drawn beneath the title bar and content.
        ImageView topImage = new ImageView(context);
        topImage.setLayoutParams(new LayoutParams(screenWidth,imgTopH));
        topImage.setScaleType(ImageView.ScaleType.FIT_XY);
        topImage.setImageResource(R.mipmap.heal_bank_top_bg);
        addView(topImage);

        //-----------------------------标题栏--------------------------
        initTitleView(statusBarHeight);

        // Content column offset by status bar height plus the title bar height, so scrolling
        // content starts under the title bar and not behind it.
        LinearLayout baseMainLin = new LinearLayout(context);
        baseMainLin.setOrientation(LinearLayout.VERTICAL);
        params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        params.topMargin = statusBarHeight+ TrackingCodes.dimensionValues.get(44);
        baseMainLin.setLayoutParams(params);
        addView(baseMainLin);

        // Pull-to-refresh wrapper with the app's own header and footer views; it holds the
        // coordinator as its content.
        refreshLayout = new SmartRefreshLayout(context);
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));

        baseMainLin.addView(refreshLayout,new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // The coordinator links the app bar and the ViewPager so scrolling the pager can move the
        // header block.
        coordinatorLayout = new CoordinatorLayout(context);

        coordinatorLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        refreshLayout.addView(coordinatorLayout);
        // App bar holds two children in order: the scrolling header block (linearLayout) and the
        // tab strip added by initTab.
        appBarLayout = new AppBarLayout(context);
        appBarLayout.setOrientation(LinearLayout.VERTICAL);
        appBarLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        AppBarLayout.LayoutParams paramss = new AppBarLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // SCROLL with EXIT_UNTIL_COLLAPSED lets the header block scroll off the top; the tab strip
        // gets no scroll flags, and AppBarLayout stops scrolling at the first child without them,
        // so the tabs stay pinned.
        paramss.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        linearLayout.setLayoutParams(paramss);
        appBarLayout.addView(linearLayout);
        // These calls must come after appBarLayout and linearLayout are created, since both
        // helpers add into them; initTab must run second so the tabs sit below the header block.
        initTopView();
        initTab();
        coordinatorLayout.addView(appBarLayout);

        viewPager = new ViewPager(context);

        // A ViewPager needs a view id when pages are supplied by a fragment-based adapter.
        viewPager.setId(R.id.vp_study);

        // Pager height is what remains of the screen after the status bar, the title bar and a
        // 54.5 dp strip; for example a 2000 px screen with a 60 px status bar, a 130 px title bar
        // and 160 px for the 54.5 dp term gives 2000 − 60 − 130 − 160 = 1650 px.
        int height = ScreenUtils2.getScreenHeight(context)
                - ScreenUtils2.getStatusBarHeight(context)
                - TrackingCodes.dimensionValues.get(44)
                - ScreenUtils2.dp2px(context, 54.5f);

        CoordinatorLayout.LayoutParams pager_p = new CoordinatorLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);

        // A CoordinatorLayout child is placed relative to the app bar only through its behavior;
        // CustomBehavior decides that placement here, and without a behavior the pager would
        // overlap the app bar.
        pager_p.setBehavior(new CustomBehavior(context));
        viewPager.setLayoutParams(pager_p);
        // Disables the overscroll edge effect on the pager.
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        coordinatorLayout.addView(viewPager);
    }

    /**
     * Builds the tab strip. Its height matches the title bar key, and the vertical padding eats
     * into that fixed height rather than adding to it.
     */
    @SuppressLint("WrongConstant")
    private void initTab() {
        tabLayout = new MtabLayout(context);
        LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dimensionValues.get(44));
        tabParams.gravity = Gravity.CENTER_VERTICAL;
        tabLayout.setLayoutParams(tabParams);
        tabLayout.setTabMode(TabLayout.MODE_AUTO);
        tabLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(context, R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        // With full width off, the indicator spans the tab's content instead of the whole tab.
        tabLayout.setTabIndicatorFullWidth(false);
        tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.gray_666666), ContextCompat.getColor(context, R.color.color_f92c1b));
        // A null ripple color removes the press ripple on tabs.
        tabLayout.setTabRippleColor(null);
        tabLayout.setmTabTextSize(16);
        tabLayout.setEndPadding(15);
        tabLayout.setTextColor(ContextCompat.getColor(context, R.color.color_6d6d6d));
        tabLayout.setPadding(0, TrackingCodes.dimensionValues.get(5),0,TrackingCodes.dimensionValues.get(5));

        appBarLayout.addView(tabLayout);

    }

    /**
     * Builds the title bar layers on the root RelativeLayout: a background strip, then a bar
     * holding the back button, the title and a rules button.
     */
    private void initTitleView(int statusBarH) {
        /**背景*/
        LayoutParams params;
        // Covers both the status bar and title bar areas; at alpha 0 it is fully transparent, so
        // the header image shows through until something raises its alpha.
        bgView = new View(context);
        params = new LayoutParams(LayoutParams.MATCH_PARENT,statusBarH + TrackingCodes.dimensionValues.get(44));
        bgView.setLayoutParams(params);
        bgView.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        bgView.setAlpha(0F);
        addView(bgView);

        /**父布局*/
        RelativeLayout titleRlay = new RelativeLayout(context);
        // The bar has the title-bar height and sits just below the status bar, lining up with the
        // lower part of bgView.
        params = new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dimensionValues.get(44));
        params.topMargin = statusBarH;
        titleRlay.setLayoutParams(params);
        addView(titleRlay);

        /**回退按钮*/
        backImage = new ImageView(context);
        backImage.setId(R.id.emo_bank_top_callback_iv);
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        backImage.setLayoutParams(params);
        // Horizontal padding enlarges the tap area around the back icon without moving the icon's
        // vertical centering.
        backImage.setPadding(TrackingCodes.dimensionValues.get(15), 0, TrackingCodes.dimensionValues.get(15), 0);
        backImage.setImageResource(R.mipmap.base_back);
        backImage.setId(R.id.iv_base_back);
        titleRlay.addView(backImage);

        /**标题*/
        titleText = new TextView(context);
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // The title is not centered horizontally; the left margin places it past the back button,
        // and vertical centering aligns it within the bar.
        params.leftMargin = TrackingCodes.dimensionValues.get(40);
        titleText.setLayoutParams(params);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.black));
        titleText.setTextSize(17);
        // TextView applies InputFilters to text passed to setText as well, so any title set later
        // is cut to 10 characters; a 12-character title would show only its first 10.
        titleText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        titleText.setText("健康银行");
        titleRlay.addView(titleText);

        /**右侧规则按钮*/
        rightBtnTv = new TextView(context);
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // ALIGN_PARENT_END keeps the rules button on the end side and follows right-to-left
        // layouts.
        params.addRule(RelativeLayout.ALIGN_PARENT_END,RelativeLayout.TRUE);
        rightBtnTv.setLayoutParams(params);
        rightBtnTv.setTypeface(Typeface.DEFAULT_BOLD);
        rightBtnTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        rightBtnTv.setTextSize(14);
        rightBtnTv.setText("获得规则");
        rightBtnTv.setPadding(TrackingCodes.dimensionValues.get(15), 0, TrackingCodes.dimensionValues.get(15), 0);
        titleRlay.addView(rightBtnTv);
    }

    /**
     * Fills the collapsing header block top to bottom: the balance number, its hint, a use button,
     * an exchange row, and a chart card with a week/month/year selector.
     */
    private void initTopView() {
        LinearLayout.LayoutParams params;

        LinearLayout allLin = new LinearLayout(context);
        allLin.setOrientation(LinearLayout.VERTICAL);
        params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = TrackingCodes.dimensionValues.get(8);
        allLin.setLayoutParams(params);
        allLin.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.addView(allLin);

        // Large balance number shown in the Bebas typeface; "--" stands in until real data is set.
        healNmbTv = new TextView(context);
        params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        healNmbTv.setLayoutParams(params);
        healNmbTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        healNmbTv.setTextSize(40);
        healNmbTv.setTypeface(FontUtils.getBebasTypeface(context));
        healNmbTv.setText("--");
        allLin.addView(healNmbTv);

        healNmbHintTv = new TextView(context);
        params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = TrackingCodes.dimensionValues.get(3);
        healNmbHintTv.setLayoutParams(params);
        healNmbHintTv.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        healNmbHintTv.setTextSize(14);
        healNmbHintTv.setText("--");
        allLin.addView(healNmbHintTv);

        // Pill button built from a TextView: gravity centers the label and the padding sets the
        // pill's size around it.
        goUseBtnTv = new TextView(context);
        params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = TrackingCodes.dimensionValues.get(7);
        goUseBtnTv.setLayoutParams(params);
        goUseBtnTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        goUseBtnTv.setTextSize(12);
        goUseBtnTv.setText("去使用");
        goUseBtnTv.setGravity(Gravity.CENTER);
        goUseBtnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        goUseBtnTv.setPadding(TrackingCodes.dimensionValues.get(11), TrackingCodes.dimensionValues.get(5), TrackingCodes.dimensionValues.get(11), TrackingCodes.dimensionValues.get(5));
        allLin.addView(goUseBtnTv);

        // Horizontal exchange row with a large top margin and side margins so it sits apart from
        // the balance block.
        LinearLayout drawCashLin = new LinearLayout(context);
        drawCashLin.setOrientation(LinearLayout.HORIZONTAL);
        params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.topMargin = TrackingCodes.dimensionValues.get(80);
        params.leftMargin = TrackingCodes.dimensionValues.get(16);
        params.rightMargin = TrackingCodes.dimensionValues.get(16);
        drawCashLin.setLayoutParams(params);
        drawCashLin.setGravity(Gravity.CENTER_VERTICAL);
        drawCashLin.setPadding(TrackingCodes.dimensionValues.get(9), TrackingCodes.dimensionValues.get(10), TrackingCodes.dimensionValues.get(9), TrackingCodes.dimensionValues.get(10));
        drawCashLin.setBackgroundResource(R.drawable.shape_round_aaffffff_50);
        allLin.addView(drawCashLin);

        convertHealHintTv = new TextView(context);
        // Zero width with weight 1 lets the hint take all width left after the button, which keeps
        // its wrapped width at the end of the row.
        params = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        convertHealHintTv.setLayoutParams(params);
        convertHealHintTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        convertHealHintTv.setTextSize(14);
        convertHealHintTv.setText("1000健康值，可兑换1次专家咨询");
        drawCashLin.addView(convertHealHintTv);

        convertHealBtnTv = new TextView(context);
        params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = TrackingCodes.dimensionValues.get(10);
        convertHealBtnTv.setLayoutParams(params);
        convertHealBtnTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        convertHealBtnTv.setTextSize(12);
        convertHealBtnTv.setText("兑换");
        convertHealBtnTv.setGravity(Gravity.CENTER);
        convertHealBtnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        convertHealBtnTv.setPadding(TrackingCodes.dimensionValues.get(11), TrackingCodes.dimensionValues.get(3), TrackingCodes.dimensionValues.get(11), TrackingCodes.dimensionValues.get(3));
        drawCashLin.addView(convertHealBtnTv);


        /**
         *
         * 折线图布局
         */
        LinearLayout graphLay = new LinearLayout(context);
        graphLay.setOrientation(LinearLayout.VERTICAL);
        params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.leftMargin = TrackingCodes.dimensionValues.get(8);
        params.rightMargin = TrackingCodes.dimensionValues.get(8);
        graphLay.setLayoutParams(params);
        graphLay.setBackgroundResource(R.mipmap.graph_bg);
        graphLay.setPadding(TrackingCodes.dimensionValues.get(20), TrackingCodes.dimensionValues.get(20),
                TrackingCodes.dimensionValues.get(20), TrackingCodes.dimensionValues.get(14));
        allLin.addView(graphLay);


        LinearLayout roundLin = new LinearLayout(context);
        roundLin.setOrientation(LinearLayout.HORIZONTAL);
        roundLin.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        roundLin.setGravity(Gravity.CENTER_VERTICAL);
        graphLay.addView(roundLin);

        graphLayTitleTv = new TextView(context);
        // Weight 1 pushes the period selector to the end of the row.
        params = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        params.weight = 1;
        graphLayTitleTv.setLayoutParams(params);
        graphLayTitleTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        graphLayTitleTv.setTextSize(14);
        graphLayTitleTv.setText("获得曲线图");
        graphLayTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        roundLin.addView(graphLayTitleTv);

        // Rounded container grouping the three period labels into one segmented control.
        LinearLayout selecLin = new LinearLayout(context);
        selecLin.setOrientation(LinearLayout.HORIZONTAL);
        selecLin.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        selecLin.setBackgroundResource(R.drawable.shape_round_color_f8f8f8_50);
        roundLin.addView(selecLin);

        // Each period label is a fixed square of the key-24 size on both sides and gets its own
        // id, so the three can be told apart by id.
        weekTv = new TextView(context);
        weekTv.setId(R.id.family_growth_gt_tr_week_tv);
        params = new LinearLayout.LayoutParams(TrackingCodes.dimensionValues.get(24), TrackingCodes.dimensionValues.get(24));
        weekTv.setLayoutParams(params);
        weekTv.setTextColor(ContextCompat.getColor(context, R.color.color_9f9f9f));
        weekTv.setTextSize(12);
        weekTv.setGravity(Gravity.CENTER);
        weekTv.setText("周");
        selecLin.addView(weekTv);

        monthTv = new TextView(context);
        monthTv.setId(R.id.family_growth_gt_tr_month_tv);
        params = new LinearLayout.LayoutParams(TrackingCodes.dimensionValues.get(24), TrackingCodes.dimensionValues.get(24));
        monthTv.setLayoutParams(params);
        monthTv.setTextColor(ContextCompat.getColor(context, R.color.color_9f9f9f));
        monthTv.setTextSize(12);
        monthTv.setGravity(Gravity.CENTER);
        monthTv.setText("月");
        selecLin.addView(monthTv);

        yearTv = new TextView(context);
        yearTv.setId(R.id.family_growth_gt_tr_year_tv);
        params = new LinearLayout.LayoutParams(TrackingCodes.dimensionValues.get(24), TrackingCodes.dimensionValues.get(24));
        yearTv.setLayoutParams(params);
        yearTv.setTextColor(ContextCompat.getColor(context, R.color.color_9f9f9f));
        yearTv.setTextSize(12);
        yearTv.setGravity(Gravity.CENTER);
        yearTv.setText("年");
        selecLin.addView(yearTv);

        // Chart view with edge overscroll disabled so it does not show a glow while the page
        // scrolls.
        emoAAChartView = new AAChartView(context);
        emoAAChartView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 135));
        params.topMargin = TrackingCodes.dimensionValues.get(16);
        emoAAChartView.setLayoutParams(params);
        // The chart content height is 130 dp inside a 135 dp view, leaving a 5 dp gap; at density
        // 3 that is about 390 px of chart in a 405 px view.
        emoAAChartView.setContentHeight(ScreenUtils2.dp2px(context, 130));
        graphLay.addView(emoAAChartView);
    }



}
