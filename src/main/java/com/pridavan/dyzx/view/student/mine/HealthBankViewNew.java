/*
 * Builds the whole health bank screen in code, with no XML. A vertical column under the root holds
 * a pull-to-refresh layout wrapping a CoordinatorLayout. Its AppBarLayout stacks a collapsing
 * header (square background image, health value, exchange row, chart card) above a tab strip, and
 * a ViewPager sits below it, placed by CustomBehavior. A title bar and a hidden floating tab row
 * are added to the root after that column, so they draw over the scrolling content. Widgets
 * needing data or clicks are public fields; the floating tab items are reached only by view id.
 */
package com.pridavan.dyzx.view.student.mine;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.util.TypedValue;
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
import androidx.viewpager.widget.ViewPager;

import com.github.AAChartModel.AAChartCore.AAChartCreator.AAChartView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.FontUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CustomBehavior;
import com.pridavan.dyzx.view.CustomSmartRefreshLayout;
import com.pridavan.dyzx.view.MClassicsFooter;
import com.pridavan.dyzx.view.MClassicsHeader;
import com.pridavan.dyzx.view.tablayout.MtabLayout;

import www.yishanxiang.R;

/**
 * Description: 健康银行页面视图
 */
public class HealthBankViewNew extends RelativeLayout{
    /**
     * Set before init runs, because every helper method called from init creates its child views
     * with it.
     */
    private Context context;
    /**
     * White backdrop behind the status bar and title bar. It starts at alpha 0, so the header
     * image shows through until its alpha is changed through this public field.
     */
    public View bgView;
    public TextView rightBtnTv;

    public AppBarLayout appBarLayout;
    /**
     * Pinned tab strip under the collapsing header. It has no scroll flags, so it stays in the app
     * bar after the header has scrolled away.
     */
    public MtabLayout tabLayout;

    /**
     * Collapsing header container. Its scroll flags let it scroll fully off screen as the pager
     * content scrolls.
     */
    public RelativeLayout topContentLay;
    /**
     * Column inside topContentLay that initTopView fills. It is a different object from the local
     * column of the same name in init.
     */
    public LinearLayout linearLayout;
    public TextView healNmbTv;
    public TextView healNmbHintTv;
    public TextView goUseBtnTv;
    public TextView convertHealHintTv;
    public TextView convertHealBtnTv;

    public TextView graphLayTitleTv;
    public ImageView backImage;
    public TextView weekTv;
    public TextView monthTv;
    public TextView yearTv;
    /**
     * This class gives the chart only its size, content height and overscroll setting; series and
     * data are left to the owner.
     */
    public AAChartView emoAAChartView;

    /**
     * No adapter is set on the pager here.
     */
    public ViewPager viewPager;
    public TextView titleText;
    public CoordinatorLayout coordinatorLayout;
    public CustomSmartRefreshLayout refreshLayout;

    /**
     * Two-item tab row placed directly under the title bar. It is added as GONE, and nothing in
     * this class makes it visible.
     */
    public LinearLayout floatTabLay;


    /**
     * Only a Context constructor exists. The view can be created in code but not inflated from
     * XML, which needs a (Context, AttributeSet) constructor.
     */
    public HealthBankViewNew(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * Order matters here. The column goes into the root before the title bar and floating tabs, so
     * those later siblings draw over it. topContentLay and this.linearLayout must exist before
     * initTopView runs, and appBarLayout before initTab, because those methods add views into
     * them.
     */
    private void init() {
        // Both values are read once. Sizes derived from them are not recomputed if the window size
        // changes later.
        int screenWidth = ScreenUtils2.getScreenWidth(context);
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(context);

        setBackgroundColor(getResources().getColor(R.color.white));
        // This local column shadows the field of the same name; the field is only assigned further
        // down.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT));
        // Added as the root's first child; every view the root gets afterwards is drawn on top of
        // it.
        addView(linearLayout);

        //title
        initTitleView(statusBarHeight);

        //浮漂上面的Tab
        initFloatTabView(statusBarHeight);

        //下拉刷新
        refreshLayout = new CustomSmartRefreshLayout(context);
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));
        LinearLayout.LayoutParams paramsRefreshLay = new LinearLayout.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
        // The refresh layout is the column's only child, so it takes the full height. The title
        // bar is overlaid on it, not stacked above it.
        linearLayout.addView(refreshLayout, paramsRefreshLay);

        //CoordinatorLayout
        coordinatorLayout = new CoordinatorLayout(context);
        coordinatorLayout.setLayoutParams(new RelativeLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT));
        // The CoordinatorLayout is what lets the app bar and the pager scroll together inside the
        // refresh layout.
        refreshLayout.addView(coordinatorLayout);

        //AppBarLayout
        appBarLayout = new AppBarLayout(context);
        appBarLayout.setOrientation(LinearLayout.VERTICAL);
        appBarLayout.setLayoutParams(new RelativeLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));

        //上面背景
        topContentLay = new RelativeLayout(context);
        AppBarLayout.LayoutParams relativeParams = new AppBarLayout.LayoutParams(
                AppBarLayout.LayoutParams.MATCH_PARENT, AppBarLayout.LayoutParams.WRAP_CONTENT);
        // SCROLL moves the header with the scrolled content. EXIT_UNTIL_COLLAPSED stops at the
        // header's minimum height, which is never set here, so the whole header leaves the screen
        // while the tab strip after it stays.
        relativeParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
                | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        topContentLay.setLayoutParams(relativeParams);
        appBarLayout.addView(topContentLay);

        //背景图
        int topBgLayHeight = screenWidth*375/375;
        // Height is screenWidth*375/375, which equals screenWidth, so the image is square. On a
        // 1080 px wide screen it is 1080 by 1080, stretched to fit by FIT_XY.
        ImageView topBgImage = new ImageView(context);
        topBgImage.setLayoutParams(new RelativeLayout.LayoutParams(
                screenWidth, topBgLayHeight));
        topBgImage.setScaleType(ImageView.ScaleType.FIT_XY);
        topBgImage.setImageResource(R.mipmap.heal_bank_top_bg);
        topContentLay.addView(topBgImage);

        this.linearLayout = new LinearLayout(context);
        this.linearLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Offset by the status bar plus get(44), the same value the title bar uses as its height,
        // so header content starts below the overlaid title bar. For example, a 60 status bar and
        // a get(44) of 132 put the column at 192.
        params3.topMargin = statusBarHeight+ TrackingCodes.dpInPixels.get(44);
        this.linearLayout.setLayoutParams(params3);
        topContentLay.addView(this.linearLayout);

        //上面内容视图
        initTopView();

        //Tab
        initTab();

        // Added only after the header and tab strip are inside it, so the header comes first and
        // the tab strip follows.
        coordinatorLayout.addView(appBarLayout);

        //ViewPager
        viewPager = new ViewPager(context);
        // A pager needs an id for its saved state to be restored and for fragment pager adapters
        // to tag their fragments.
        viewPager.setId(R.id.vp_study);
        // Pager height is the screen height minus the status bar, the title-bar value get(44) and
        // 54.5 dp. For example, 2340 − 60 − 132 − 164 = 1984, taking 164 as dp2px of 54.5 dp.
        int viewPagerHeight = ScreenUtils2.getScreenHeight(context)- ScreenUtils2.getStatusBarHeight(context)
                - TrackingCodes.dpInPixels.get(44)- ScreenUtils2.dp2px(context, 54.5f);
        CoordinatorLayout.LayoutParams params2 = new CoordinatorLayout.LayoutParams(
                CoordinatorLayout.LayoutParams.MATCH_PARENT, viewPagerHeight);
        // Without a behavior, CoordinatorLayout would lay the pager at the top over the app bar;
        // CustomBehavior decides its placement instead.
        params2.setBehavior(new CustomBehavior(context));
        viewPager.setLayoutParams(params2);
        // Removes the edge glow when paging past the first or last page.
        viewPager.setOverScrollMode(ViewPager.OVER_SCROLL_NEVER);
        coordinatorLayout.addView(viewPager);
    }

    /**
     * 浮漂上面的Tab
     * @param statusBarHeight
     */
    private void initFloatTabView(int statusBarHeight){
        //浮漂上面的Tab
        floatTabLay = new LinearLayout(context);
        // Builds the floating row: a get(44)-high line with two weighted items around a fixed
        // spacer, then a 2 dp shadow strip beneath it.
        floatTabLay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Same offset as the header column, so this row sits right under the title bar.
        params5.topMargin = statusBarHeight+ TrackingCodes.dpInPixels.get(44);
        floatTabLay.setLayoutParams(params5);
        floatTabLay.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // Starts hidden. Because it is added to the root after the content column, it covers the
        // scrolling content whenever it is shown.
        floatTabLay.setVisibility(View.GONE);
        addView(floatTabLay);

        LinearLayout topTabLay = new LinearLayout(context);
        topTabLay.setOrientation(LinearLayout.HORIZONTAL);
        topTabLay.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(44)));
        topTabLay.setGravity(Gravity.CENTER);
        floatTabLay.addView(topTabLay);

        View bottomShadowView = new View(context);
        bottomShadowView.setId(R.id.about_agree_tv);
        bottomShadowView.setLayoutParams(new RelativeLayout.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                ScreenUtils2.dp2px(context, 2f)));
        bottomShadowView.setBackgroundResource(R.drawable.bottom_shadow);
        floatTabLay.addView(bottomShadowView);

        //面板一
        initTopTabItemView(topTabLay, "健康值明细", Gravity.RIGHT,
                R.id.fam_bank_top_emonmb_ftab_lay, R.id.fam_bank_top_emonmb_ftab_tv,
                R.id.fam_bank_top_emonmb_ftab_Indica_iv);

        // Fixed spacer between the two weighted items. The items' RIGHT and LEFT gravities push
        // their contents toward it, so the two labels meet near the centre.
        View dotView = new View(context);
        dotView.setLayoutParams(new RelativeLayout.LayoutParams(
                TrackingCodes.dpInPixels.get(34), TrackingCodes.dpInPixels.get(16)));
        topTabLay.addView(dotView);

        //面板二
        initTopTabItemView(topTabLay, "兑换记录", Gravity.LEFT,
                R.id.fam_bank_top_conv_ftab_lay, R.id.fam_bank_top_conv_ftab_tv,
                R.id.fam_bank_top_conv_ftab_Indica_iv);
    }

    /**
     * 顶部工具条
     */
    @SuppressLint("WrongConstant")
    private void initTab() {
        // Builds the pinned tab strip. No tabs are created here; only looks, padding and colours
        // are set.
        tabLayout = new MtabLayout(context);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(44));
        params2.gravity = Gravity.CENTER_VERTICAL;
        tabLayout.setLayoutParams(params2);

        tabLayout.setTabMode(TabLayout.MODE_AUTO);
        tabLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(context, R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        // Indicator is drawn at the width of the tab's text rather than across the whole tab.
        tabLayout.setTabIndicatorFullWidth(false);
        // Unselected tabs use gray and the selected tab uses the same red as the indicator.
        tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.gray_666666), ContextCompat.getColor(context, R.color.color_f92c1b));
        tabLayout.setTabRippleColor(null);//设置tab点击后的波纹颜色为空，去除波纹
        tabLayout.setmTabTextSize(16);
        tabLayout.setEndPadding(15);
        tabLayout.setTextColor(ContextCompat.getColor(context, R.color.color_6d6d6d));
        // Vertical padding of get(5) is added above and below, inside the get(44) height.
        tabLayout.setPadding(0, TrackingCodes.dpInPixels.get(5), 0, TrackingCodes.dpInPixels.get(5));
        // Added after topContentLay, so it follows the header in the app bar and stays visible
        // once the header has scrolled off.
        appBarLayout.addView(tabLayout);
    }

    /**
     * title
     * @param statusBarHeight
     */
    private void initTitleView(int statusBarHeight){
        //title
        bgView = new View(context);
        // Height is get(44) plus the status bar, so the white backdrop also covers the status bar
        // area.
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(44)+statusBarHeight);
        bgView.setLayoutParams(params2);
        bgView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        bgView.setAlpha(0);
        // Added to the root before topView, so the backdrop is drawn beneath the back button and
        // title.
        addView(bgView);

        RelativeLayout topView = new RelativeLayout(context);
        RelativeLayout.LayoutParams params5 = new RelativeLayout.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(44));
        // Pushed below the status bar so the back button and title are not drawn under it.
        params5.topMargin = statusBarHeight;
        topView.setLayoutParams(params5);
        addView(topView);

        //返回
        backImage = new ImageView(context);
        // A later setId(R.id.iv_base_back) replaces this id, and that is the id the view ends up
        // with.
        backImage.setId(R.id.emo_bank_top_callback_iv);
        RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Full bar height plus 15 of padding on each side gives a tap area larger than the arrow
        // icon.
        params3.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        backImage.setLayoutParams(params3);
        backImage.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        backImage.setImageResource(R.mipmap.base_back);
        backImage.setId(R.id.iv_base_back);
        topView.addView(backImage);

        //标题
        titleText = new TextView(context);
        RelativeLayout.LayoutParams params4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params4.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // The left margin keeps the title clear of the back button at the bar's start edge.
        params4.leftMargin = TrackingCodes.dpInPixels.get(40);
        titleText.setLayoutParams(params4);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.black));
        titleText.setTextSize(17);
        // TextView applies its filters in setText, so any title set later is cut to 10 characters;
        // a 12-character title shows only its first 10.
        titleText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        titleText.setText("健康银行");
        topView.addView(titleText);

        rightBtnTv = new TextView(context);
        RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params6.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE); //right
        // Pinned to the end edge and centred vertically in the bar.
        params6.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE); //right
        rightBtnTv.setLayoutParams(params6);
        rightBtnTv.setTypeface(Typeface.DEFAULT_BOLD);
        rightBtnTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        rightBtnTv.setTextSize(14);
        rightBtnTv.setText("获得规则");
        rightBtnTv.setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);
        topView.addView(rightBtnTv);
    }

    /**
     * 顶部item
     * @param parentLayout
     * @param text
     * @param gravity
     * @param viewRelativeId
     * @param textViewId
     * @param imageId
     */
    private void initTopTabItemView(LinearLayout parentLayout, String text, int gravity, int viewRelativeId, int textViewId, int imageId){
        // Adds one item to the floating row: a column holding a label with a small red bar under
        // it. No field keeps these views, so code that switches the selected item must look them
        // up by the ids passed in.
        LinearLayout topLay = new LinearLayout(context);
        topLay.setId(viewRelativeId);
        topLay.setOrientation(LinearLayout.VERTICAL);
        // Zero width with weight 1 makes the two items share equally the row width left after the
        // spacer.
        LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(0, RecyclerView.LayoutParams.WRAP_CONTENT);
        params6.weight = 1;
        topLay.setLayoutParams(params6);
        // RIGHT for the first item and LEFT for the second push each item's content toward the
        // central spacer.
        topLay.setGravity(gravity);
        parentLayout.addView(topLay);

        LinearLayout topLay2 = new LinearLayout(context);
        topLay2.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
        // Only the LEFT item, the second one, gets the extra 8 margin, which widens its gap from
        // the spacer.
        if (gravity == Gravity.LEFT){
            params2.leftMargin = TrackingCodes.dpInPixels.get(8);
        }
        topLay2.setLayoutParams(params2);
        topLay2.setGravity(Gravity.CENTER_HORIZONTAL);
        topLay.addView(topLay2);

        TextView tabNameTv = new TextView(context);
        tabNameTv.setId(textViewId);
        tabNameTv.setLayoutParams(new LinearLayout.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT,
                RecyclerView.LayoutParams.WRAP_CONTENT));
        ScreenUtils2.identityPx(context, 16);
        // Size is given explicitly in sp, so it follows the user's font scale.
        tabNameTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tabNameTv.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        tabNameTv.setText(text);
        topLay2.addView(tabNameTv);

        View indicatorView = new View(context);
        indicatorView.setId(imageId);
        // The indicator bar is get(14) by get(3), with a get(4) gap above it. It is visible on
        // both items as built here, so no item appears selected by default.
        LinearLayout.LayoutParams sLineDivider = new LinearLayout.LayoutParams(
                TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(3));
        sLineDivider.topMargin = TrackingCodes.dpInPixels.get(4);
        indicatorView.setLayoutParams(sLineDivider);
        indicatorView.setBackgroundResource(R.drawable.shape_round_f92c1b_50);
        topLay2.addView(indicatorView);
    }

    /**
     * 上面的内容视图
     */
    private void initTopView(){
        // Fills the header column from top to bottom: health value, hint, use button, exchange row
        // and chart card. The values shown are placeholder text for the owner to replace through
        // the public fields.
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params2.topMargin = TrackingCodes.dpInPixels.get(8);
        linearLayout.setLayoutParams(params2);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // Added to the field column rather than a local, so it inherits the title-bar offset set
        // in init.
        this.linearLayout.addView(linearLayout);

        //累计健康值
        healNmbTv = new TextView(context);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        healNmbTv.setLayoutParams(params3);
        healNmbTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        healNmbTv.setTextSize(40);
        healNmbTv.setTypeface(FontUtils.getBebasTypeface(context));
        // Shows -- until the owner sets a value; the hint below starts the same way.
        healNmbTv.setText("--");
        linearLayout.addView(healNmbTv);

        //累计健康值提示文案
        healNmbHintTv = new TextView(context);
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params4.topMargin = TrackingCodes.dpInPixels.get(3);
        healNmbHintTv.setLayoutParams(params4);
        healNmbHintTv.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        healNmbHintTv.setTextSize(14);
        healNmbHintTv.setText("--");
        linearLayout.addView(healNmbHintTv);

        //去使用
        goUseBtnTv = new TextView(context);
        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params5.topMargin = TrackingCodes.dpInPixels.get(7);
        goUseBtnTv.setLayoutParams(params5);
        goUseBtnTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        goUseBtnTv.setTextSize(12);
        goUseBtnTv.setText("去使用");
        goUseBtnTv.setGravity(Gravity.CENTER);
        goUseBtnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        goUseBtnTv.setPadding(TrackingCodes.dpInPixels.get(11),TrackingCodes.dpInPixels.get(5),
                TrackingCodes.dpInPixels.get(11),TrackingCodes.dpInPixels.get(5));
        linearLayout.addView(goUseBtnTv);

        //线上兑换提示行
        LinearLayout convertHealLay = new LinearLayout(context);
        convertHealLay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A large top margin leaves empty space between the use button and the exchange row, over
        // the background image.
        params6.topMargin = TrackingCodes.dpInPixels.get(80);
        params6.leftMargin = TrackingCodes.dpInPixels.get(16);
        params6.rightMargin = TrackingCodes.dpInPixels.get(16);
        convertHealLay.setLayoutParams(params6);
        convertHealLay.setGravity(Gravity.CENTER_VERTICAL);
        convertHealLay.setPadding(TrackingCodes.dpInPixels.get(9),TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(9),TrackingCodes.dpInPixels.get(10));
        convertHealLay.setBackgroundResource(R.drawable.shape_round_aaffffff_50);
        linearLayout.addView(convertHealLay);

        convertHealHintTv = new TextView(context);
        // Zero width with weight 1 gives the hint all the width left after the exchange button. A
        // long hint wraps instead of pushing the button out of the row.
        LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        params7.weight = 1;
        convertHealHintTv.setLayoutParams(params7);
        convertHealHintTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        convertHealHintTv.setTextSize(14);
        convertHealHintTv.setText("1000健康值，可兑换1次专家咨询");
        convertHealLay.addView(convertHealHintTv);

        convertHealBtnTv = new TextView(context);
        LinearLayout.LayoutParams params8 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params8.leftMargin = TrackingCodes.dpInPixels.get(10);
        convertHealBtnTv.setLayoutParams(params8);
        convertHealBtnTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        convertHealBtnTv.setTextSize(12);
        convertHealBtnTv.setText("兑换");
        convertHealBtnTv.setGravity(Gravity.CENTER);
        convertHealBtnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        convertHealBtnTv.setPadding(TrackingCodes.dpInPixels.get(11),TrackingCodes.dpInPixels.get(3),
                TrackingCodes.dpInPixels.get(11),TrackingCodes.dpInPixels.get(3));
        convertHealLay.addView(convertHealBtnTv);

        //获得曲线图
        LinearLayout lineGraphLay = new LinearLayout(context);
        lineGraphLay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params10 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params10.leftMargin = TrackingCodes.dpInPixels.get(8);
        params10.rightMargin = TrackingCodes.dpInPixels.get(8);
        lineGraphLay.setLayoutParams(params10);
        lineGraphLay.setBackgroundResource(R.mipmap.graph_bg);
        lineGraphLay.setPadding(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(20),
                TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(14));
        linearLayout.addView(lineGraphLay);

        LinearLayout titleGraphLay = new LinearLayout(context);
        titleGraphLay.setOrientation(LinearLayout.HORIZONTAL);
        titleGraphLay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        titleGraphLay.setGravity(Gravity.CENTER_VERTICAL);
        lineGraphLay.addView(titleGraphLay);

        graphLayTitleTv = new TextView(context);
        LinearLayout.LayoutParams params11 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The title takes all spare width, which pushes the week/month/year switch to the end of
        // the row.
        params11.weight = 1;
        graphLayTitleTv.setLayoutParams(params11);
        graphLayTitleTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        graphLayTitleTv.setTextSize(14);
        graphLayTitleTv.setText("获得曲线图");
        graphLayTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleGraphLay.addView(graphLayTitleTv);

        LinearLayout timeDateLay = new LinearLayout(context);
        timeDateLay.setOrientation(LinearLayout.HORIZONTAL);
        timeDateLay.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        timeDateLay.setBackgroundResource(R.drawable.shape_round_color_f8f8f8_50);
        titleGraphLay.addView(timeDateLay);

        weekTv = new TextView(context);
        // Ids on the three period labels let click handling tell them apart. All three start in
        // the same gray, so none looks selected when built.
        weekTv.setId(R.id.family_growth_gt_tr_week_tv);
        // Each label is a fixed get(24) square inside the rounded pill background of timeDateLay.
        LinearLayout.LayoutParams params21 = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(24),
                TrackingCodes.dpInPixels.get(24));
        weekTv.setLayoutParams(params21);
        weekTv.setTextColor(ContextCompat.getColor(context, R.color.color_9f9f9f));
        weekTv.setTextSize(12);
        weekTv.setGravity(Gravity.CENTER);
        weekTv.setText("周");
        timeDateLay.addView(weekTv);

        monthTv = new TextView(context);
        monthTv.setId(R.id.family_growth_gt_tr_month_tv);
        LinearLayout.LayoutParams params22 = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(24),
                TrackingCodes.dpInPixels.get(24));
        monthTv.setLayoutParams(params22);
        monthTv.setTextColor(ContextCompat.getColor(context, R.color.color_9f9f9f));
        monthTv.setTextSize(12);
        monthTv.setGravity(Gravity.CENTER);
        monthTv.setText("月");
        timeDateLay.addView(monthTv);

        yearTv = new TextView(context);
        yearTv.setId(R.id.family_growth_gt_tr_year_tv);
        LinearLayout.LayoutParams params23 = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(24),
                TrackingCodes.dpInPixels.get(24));
        yearTv.setLayoutParams(params23);
        yearTv.setTextColor(ContextCompat.getColor(context, R.color.color_9f9f9f));
        yearTv.setTextSize(12);
        yearTv.setGravity(Gravity.CENTER);
        yearTv.setText("年");
        timeDateLay.addView(yearTv);

        //曲线图
        emoAAChartView = new AAChartView(context);
        emoAAChartView.setOverScrollMode(AAChartView.OVER_SCROLL_NEVER);//不需要滚动到尽头出现波纹效果
        LinearLayout.LayoutParams params12 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                ScreenUtils2.dp2px(context, 135f));
        params12.topMargin = TrackingCodes.dpInPixels.get(16);
        emoAAChartView.setLayoutParams(params12);
        // Content height is 130 dp, 5 dp less than the view's 135 dp layout height.
        emoAAChartView.setContentHeight(ScreenUtils2.dp2px(context, 130f));
        lineGraphLay.addView(emoAAChartView);
    }
}
