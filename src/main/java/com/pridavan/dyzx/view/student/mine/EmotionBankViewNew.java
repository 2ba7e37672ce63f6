/*
 * Builds a whole screen in code: a title bar over a scrolling header that shows a value, an
 * exchange row and a line chart, then a tab strip and a ViewPager, all inside a pull-to-refresh
 * container. The constructor runs init, which first adds a vertical root column and then the title
 * bar and a hidden floating tab bar straight onto this view, so those two are drawn over the
 * scrolling content. init then puts an AppBarLayout into a CoordinatorLayout, fills it with the
 * header (initTopView) and the tabs (initTab), and adds the pager below it. Widgets that need data
 * or listeners later are kept in public fields. Nothing here loads data or handles clicks.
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
 * A RelativeLayout whose children are all created during construction. The public fields are
 * filled in by the time the constructor returns, and they and the ids set on some views are the
 * only ways to reach these children.
 */
public class EmotionBankViewNew extends RelativeLayout {

    /**
     * Kept so each builder method can create views and resolve resources without passing the
     * context along.
     */
    private Context context;

    //标题部分
    public ImageView backImage;//返回
    public TextView titleText;//标题
    public TextView rightBtnTv;//获得规则
    /**
     * Covers the status bar strip plus the title row. initTitleView sets its alpha to 0, so the
     * header image shows through until something outside this class raises the alpha.
     */
    public View bgView;   //背景

    //情感值部分
    public LinearLayout linearLayout;     //情感值父容器
    /**
     * Shows the placeholder "--" until real text is set, and is drawn in the typeface returned by
     * FontUtils.getBebasTypeface.
     */
    public TextView emoNmbTv;//情感值数字
    /**
     * Starts as the placeholder "----".
     */
    public TextView emoNmbHintTv;//情感值提示
    public TextView convertHintTv;//兑换提示
    /**
     * A pill-shaped label at the right end of the exchange row. The hint beside it takes up the
     * rest of the row's width.
     */
    public TextView convertBtnTv;//兑换
    public TextView graphLayTitleTv;//获得曲线图标题

    /**
     * The week, month and year selectors are identical 24-by-24 grey labels. Each has its own
     * resource id, so a shared click handler can tell them apart.
     */
    public TextView weekTv;//周
    public TextView monthTv;//月
    public TextView yearTv;//年
    /**
     * Placed under the selector row inside the graph card. Its view height and its content height
     * are set separately in initTopView.
     */
    public AAChartView emoAAChartView;//折线图
    /**
     * Created GONE and anchored directly under the title bar. It repeats two tab labels with
     * indicators, so when shown it overlays the top of the content.
     */
    public LinearLayout floatTabLay;//折叠布局


    //root
    public CoordinatorLayout coordinatorLayout;
    //toptab
    public AppBarLayout appBarLayout;
    /**
     * Added to the app bar after topContentLay and given no scroll flags, so it stays visible when
     * the header above it has scrolled away.
     */
    public MtabLayout tabLayout;
    /**
     * Holds the CoordinatorLayout and fills the root column below nothing else, since root has no
     * other children.
     */
    public CustomSmartRefreshLayout refreshLayout;
    public RelativeLayout topContentLay;
    /**
     * Its height is computed in init instead of matching the parent.
     */
    public ViewPager viewPager;

    /**
     * Only the one-argument constructor exists, so this view is built in code and cannot be
     * inflated from XML.
     */
    public EmotionBankViewNew(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        // Both values are read once here and passed to the builders. The pager height further down
        // asks ScreenUtils2 for the status bar height again.
        int screenWidth = ScreenUtils2.getScreenWidth(context);
        int statusBarHeight = ScreenUtils2.getStatusBarHeight(context);
        setBackgroundColor(getResources().getColor(R.color.white));
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams rootLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        root.setLayoutParams(rootLayoutParams);
        // Added before the title bar and the floating tabs. In a RelativeLayout, later children
        // draw on top, so moving this call after those builders would hide the title bar behind
        // the content.
        addView(root);
        // Both builders add straight to this view, not to root. They must run after addView(root)
        // to keep that drawing order.
        initTitleView(statusBarHeight);
        initFloatTabView(statusBarHeight);
        refreshLayout = new CustomSmartRefreshLayout(context);
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        root.addView(refreshLayout, layoutParams);
        coordinatorLayout = new CoordinatorLayout(context);
        RelativeLayout.LayoutParams coorLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        coordinatorLayout.setLayoutParams(coorLp);
        // The coordinator is the only child this code adds to the refresh layout, after its header
        // and footer are set.
        refreshLayout.addView(coordinatorLayout);
        appBarLayout = new AppBarLayout(context);
        appBarLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams appLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        appBarLayout.setLayoutParams(appLayoutParams);

        //****************************第一个模块********************************************************
        topContentLay = new RelativeLayout(context);
        AppBarLayout.LayoutParams rly = new AppBarLayout.LayoutParams(AppBarLayout.LayoutParams.MATCH_PARENT, AppBarLayout.LayoutParams.WRAP_CONTENT);
        // SCROLL lets the header leave the screen as the content scrolls. EXIT_UNTIL_COLLAPSED
        // stops it at its minimum height, and none is set here, so it can scroll fully away and
        // leave only the tab layout that follows it.
        rly.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        topContentLay.setLayoutParams(rly);
        appBarLayout.addView(topContentLay);


        // The expression reduces to screenWidth, so the background box is square. On a 1080 px
        // wide screen, 375 * 1080 / 375 = 1080 px tall. FIT_XY stretches the bitmap to that box
        // whatever its own ratio.
        int imageHeight = 375 * screenWidth / 375;
        ImageView topBgImage = new ImageView(context);
        topBgImage.setLayoutParams(new RelativeLayout.LayoutParams(screenWidth, imageHeight));
        topBgImage.setScaleType(ImageView.ScaleType.FIT_XY);
        topBgImage.setImageResource(R.mipmap.emo_bank_top_bg);
        topContentLay.addView(topBgImage);
        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Pushes the value column below the overlaid title bar. The margin is the status bar
        // height plus the same dpToPx entry 44 used for the title row's height, so the text starts
        // where the title bar ends.
        linearLayoutParams.topMargin = statusBarHeight + TrackingCodes.dpToPx.get(44).intValue();
        linearLayout.setLayoutParams(linearLayoutParams);
        topContentLay.addView(linearLayout);
        // Must come after linearLayout is assigned and added, because initTopView adds all its
        // content to linearLayout.
        initTopView();


        // Needs appBarLayout to exist. Running it after topContentLay is added puts the tabs below
        // the header inside the app bar.
        initTab();


        // The app bar is added before the pager, so it comes first among the coordinator's
        // children.
        coordinatorLayout.addView(appBarLayout);
        viewPager = new ViewPager(context);
        // ViewPager needs an id when a fragment-based adapter attaches its pages.
        viewPager.setId(R.id.vp_study);
        // The pager gets whatever is left below the status bar, the title row (entry 44) and a
        // 54.5 dp strip. For example, with a 2000 px screen, a 60 px status bar, 132 px for entry
        // 44 and 164 px for the strip, it is 2000 - 60 - 132 - 164 = 1644 px tall.
        int vpHeight = ScreenUtils2.getScreenHeight(context) - ScreenUtils2.getStatusBarHeight(context) - TrackingCodes.dpToPx.get(44).intValue()
                - ScreenUtils2.dp2px(context, 54.5f);
        CoordinatorLayout.LayoutParams vpParams = new CoordinatorLayout.LayoutParams(CoordinatorLayout.LayoutParams.MATCH_PARENT, vpHeight);
        // Where the pager sits relative to the app bar is left to CustomBehavior, not to the stock
        // scrolling behavior.
        vpParams.setBehavior(new CustomBehavior(context));
        viewPager.setLayoutParams(vpParams);
        // Turns off the edge glow when the user scrolls past either end.
        viewPager.setOverScrollMode(OVER_SCROLL_NEVER);

        coordinatorLayout.addView(viewPager);

    }

    /**
     * 初始化折叠部分控件
     */
    private void initFloatTabView(int statusBarHeight) {
        floatTabLay = new LinearLayout(context);
        floatTabLay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams floatPar = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Same top margin as the value column, so the bar appears right under the title row and
        // not under the status bar.
        floatPar.topMargin = statusBarHeight + TrackingCodes.dpToPx.get(44).intValue();
        floatTabLay.setLayoutParams(floatPar);
        floatTabLay.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        // While GONE it takes no space and is not drawn. Because the field is public, code outside
        // this class can show it.
        floatTabLay.setVisibility(View.GONE);
        addView(floatTabLay);

        LinearLayout llTab = new LinearLayout(context);
        llTab.setOrientation(LinearLayout.HORIZONTAL);
        // The row uses dpToPx entry 44 for its height, the same entry initTab uses for the main
        // tab layout.
        LinearLayout.LayoutParams llTabParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpToPx.get(44).intValue());
        llTab.setLayoutParams(llTabParams);
        llTab.setGravity(Gravity.CENTER);
        floatTabLay.addView(llTab);

        View shaDowView = new View(context);
        // A 2 dp strip drawn with the bottom_shadow drawable, placed under the tab row inside the
        // vertical floating bar.
        shaDowView.setId(R.id.about_agree_tv);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 2));
        shaDowView.setLayoutParams(params);
        shaDowView.setBackgroundResource(R.drawable.bottom_shadow);
        floatTabLay.addView(shaDowView);

        // The first label is aligned right within its half and the second is aligned left. With
        // the fixed spacer between them, both labels sit near the center instead of at the screen
        // edges.
        initTopTabItemView(llTab, "情感值明细", Gravity.RIGHT, R.id.fam_bank_top_emonmb_ftab_lay,
                R.id.fam_bank_top_emonmb_ftab_tv, R.id.fam_bank_top_emonmb_ftab_Indica_iv);

        View view = new View(context);
        // A fixed-width spacer whose only job is to keep the two tab cells apart.
        RelativeLayout.LayoutParams decorViewLp = new RelativeLayout.LayoutParams(TrackingCodes.dpToPx.get(34).intValue(), TrackingCodes.dpToPx.get(16).intValue());
        view.setLayoutParams(decorViewLp);
        llTab.addView(view);

        // Added after the spacer, so this label sits on the right half.
        initTopTabItemView(llTab, "兑换记录", Gravity.LEFT, R.id.fam_bank_top_conv_ftab_lay, R.id.fam_bank_top_conv_ftab_tv, R.id.fam_bank_top_conv_ftab_Indica_iv);
    }

    @SuppressLint("WrongConstant")
    private void initTab() {
        tabLayout = new MtabLayout(context);
        LinearLayout.LayoutParams tabParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpToPx.get(44).intValue());
        tabParams.gravity = Gravity.CENTER_VERTICAL;
        tabLayout.setLayoutParams(tabParams);
        // Lets the library choose between scrollable and fixed tabs based on how much room the
        // tabs need.
        tabLayout.setTabMode(TabLayout.MODE_AUTO);
        tabLayout.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(context, R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        // Makes the indicator follow the width of the tab's content rather than the full tab
        // width.
        tabLayout.setTabIndicatorFullWidth(false);
        // Unselected tabs are grey. The selected tab uses the same red as the indicator above.
        tabLayout.setTabTextColors(ContextCompat.getColor(context, R.color.gray_666666), ContextCompat.getColor(context, R.color.color_f92c1b));
        // A null ripple color removes the touch ripple on tabs.
        tabLayout.setTabRippleColor(null);
        tabLayout.setmTabTextSize(16);
        tabLayout.setEndPadding(15);
        tabLayout.setTextColor(ContextCompat.getColor(context, R.color.color_6d6d6d));
        // Adds 5-unit padding above and below inside the 44-unit height, which leaves less room
        // for the tab row itself.
        tabLayout.setPadding(0, TrackingCodes.dpToPx.get(5).intValue(), 0, TrackingCodes.dpToPx.get(5).intValue());
        appBarLayout.addView(tabLayout);
    }

    /**
     * 标题布局
     */
    private void initTitleView(int statusBarHeight) {
        bgView = new View(context);
        // Height is the status bar plus entry 44, so this background also sits behind the status
        // bar area above the title row.
        RelativeLayout.LayoutParams rLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpToPx.get(44).intValue() + statusBarHeight);
        bgView.setLayoutParams(rLayoutParams);
        bgView.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        bgView.setAlpha(0f);
        addView(bgView);

        RelativeLayout titleLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams titleLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, TrackingCodes.dpToPx.get(44).intValue());
        // Starts the title row below the status bar. bgView above still covers that strip.
        titleLayoutParams.topMargin = statusBarHeight;
        titleLayout.setLayoutParams(titleLayoutParams);
        addView(titleLayout);

        //返回按钮--------------------------------------------------------------------------
        backImage = new ImageView(context);
        backImage.setId(R.id.emo_bank_top_callback_iv);
        RelativeLayout.LayoutParams backImageLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // Fills the row's height, and its horizontal padding widens the tappable area on both
        // sides of the icon.
        backImageLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        backImage.setLayoutParams(backImageLayoutParams);
        backImage.setPadding(TrackingCodes.dpToPx.get(15).intValue(), 0, TrackingCodes.dpToPx.get(15).intValue(), 0);

        backImage.setImageResource(R.mipmap.base_back);
        backImage.setId(R.id.iv_base_back);
        titleLayout.addView(backImage);
        //标题------------------------------------------------------------------------------------------
        titleText = new TextView(context);
        RelativeLayout.LayoutParams titleTextLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        titleTextLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // The title has no position rule tied to the back icon. This left margin alone keeps it to
        // the right of the icon, so the title is left-aligned, not centered.
        titleTextLayoutParams.leftMargin = TrackingCodes.dpToPx.get(40).intValue();
        titleText.setLayoutParams(titleTextLayoutParams);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.black));
        titleText.setTextSize(17f);
        // Input filters also apply to setText, so any title over 10 characters is cut. A
        // 12-character title would show only its first 10 characters.
        titleText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        titleText.setText("情感银行");
        titleLayout.addView(titleText);

        //获得规则
        rightBtnTv = new TextView(context);
        RelativeLayout.LayoutParams rightLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rightLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        // ALIGN_PARENT_END puts the button on the right in left-to-right layouts and on the left
        // in right-to-left layouts.
        rightLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        rightBtnTv.setLayoutParams(rightLayoutParams);
        rightBtnTv.setTypeface(Typeface.DEFAULT_BOLD);
        rightBtnTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        rightBtnTv.setTextSize(14f);
        rightBtnTv.setText("获得规则");
        rightBtnTv.setPadding(TrackingCodes.dpToPx.get(15).intValue(), 0, TrackingCodes.dpToPx.get(15).intValue(), 0);
        titleLayout.addView(rightBtnTv);
    }

    /**
     * 初始化tab item view
     */
    private void initTopTabItemView(LinearLayout llTab, String str, int gravity, int tabLayId, int tabTextId, int tabIndicatorId) {
        //Tab 布局
        LinearLayout tabLay = new LinearLayout(context);
        // Builds one tab cell: a weighted column holding a text label with a small indicator bar
        // under it. The three ids passed in go on the column, the text and the indicator, so each
        // part can be found later.
        tabLay.setId(tabLayId);
        tabLay.setOrientation(LinearLayout.VERTICAL);
        // Width 0 with weight 1 makes the two cells split the row's leftover width equally. If the
        // row were 1080 px and the spacer 102 px, each cell would get 489 px.
        LinearLayout.LayoutParams tabLayPar = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        tabLayPar.weight = 1;
        tabLay.setLayoutParams(tabLayPar);
        tabLay.setGravity(gravity);
        llTab.addView(tabLay);

        //Tab item 布局
        LinearLayout itemLay = new LinearLayout(context);
        itemLay.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams itemLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only the left-aligned cell gets extra margin (entry 8), which widens the gap on the
        // spacer's right side. The right-aligned cell sits flush against the spacer.
        if (gravity == Gravity.LEFT) {
            itemLp.leftMargin = TrackingCodes.dpToPx.get(8).intValue();
        }
        itemLay.setLayoutParams(itemLp);
        itemLay.setGravity(Gravity.CENTER_HORIZONTAL);
        tabLay.addView(itemLay);
        //Tab 文字
        TextView tabTv = new TextView(context);
        tabTv.setId(tabTextId);
        LinearLayout.LayoutParams tabTvLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tabTv.setLayoutParams(tabTvLp);
        int sLipx = ScreenUtils2.identityPx(context, 16);
        // Text size is set in sp units, so it follows the user's font scale.
        tabTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tabTv.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        tabTv.setText(str);
        itemLay.addView(tabTv);

        View tabIndicatorIv = new View(context);
        tabIndicatorIv.setId(tabIndicatorId);
        // A 14-by-3 bar shown 4 units below the label, centered by itemLay's horizontal gravity
        // and filled with a rounded red drawable.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(TrackingCodes.dpToPx.get(14).intValue(), TrackingCodes.dpToPx.get(3).intValue());
        lp.topMargin = TrackingCodes.dpToPx.get(4).intValue();
        tabIndicatorIv.setLayoutParams(lp);
        tabIndicatorIv.setBackgroundResource(R.drawable.shape_round_f92c1b_50);
        itemLay.addView(tabIndicatorIv);
    }

    /**
     * Assumes linearLayout has already been created in init, because everything built here goes
     * into it.
     */
    private void initTopView() {
        //内容布局---------------------------------------------
        LinearLayout layoutContent = new LinearLayout(context);
        layoutContent.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutContentLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutContentLayoutParams.topMargin = TrackingCodes.dpToPx.get(8).intValue();
        layoutContent.setLayoutParams(layoutContentLayoutParams);
        // Centers the value, the hint and the two rows below them horizontally.
        layoutContent.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.addView(layoutContent);
        //情感值数字----------------------------------------------------------------------------
        emoNmbTv = new TextView(context);
        LinearLayout.LayoutParams emoNmbTvLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        emoNmbTv.setLayoutParams(emoNmbTvLayoutParams);
        emoNmbTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        emoNmbTv.setTextSize(40f);
        emoNmbTv.setTypeface(FontUtils.getBebasTypeface(context));
        emoNmbTv.setText("--");
        layoutContent.addView(emoNmbTv);

        //情感值提示
        emoNmbHintTv = new TextView(context);
        LinearLayout.LayoutParams emoNmbHintTvLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        emoNmbHintTvLayoutParams.topMargin = TrackingCodes.dpToPx.get(3).intValue();
        emoNmbHintTv.setLayoutParams(emoNmbHintTvLayoutParams);
        emoNmbHintTv.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        emoNmbHintTv.setTextSize(14F);
        emoNmbHintTv.setText("----");
        layoutContent.addView(emoNmbHintTv);


        //*****************************************兑换**************************************************
        LinearLayout layoutConv = new LinearLayout(context);
        layoutConv.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutConvLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // A large top gap (entry 111) separates the value and hint from the exchange row.
        layoutConvLayoutParams.topMargin = TrackingCodes.dpToPx.get(111).intValue();
        layoutConvLayoutParams.leftMargin = TrackingCodes.dpToPx.get(16).intValue();
        layoutConvLayoutParams.rightMargin = TrackingCodes.dpToPx.get(16).intValue();
        layoutConv.setLayoutParams(layoutConvLayoutParams);
        layoutConv.setGravity(Gravity.CENTER_VERTICAL);
        layoutConv.setPadding(TrackingCodes.dpToPx.get(9).intValue(), TrackingCodes.dpToPx.get(10).intValue(), TrackingCodes.dpToPx.get(9).intValue(), TrackingCodes.dpToPx.get(13).intValue());
        // Gives the exchange row a rounded background drawable, with its 9/10/9/13 padding set
        // just above.
        layoutConv.setBackgroundResource(R.drawable.shape_round_aaffffff_50);
        layoutContent.addView(layoutConv);


        convertHintTv = new TextView(context);
        LinearLayout.LayoutParams convHintTvLayoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Width 0 with weight 1 lets the hint fill whatever the button leaves, so the button stays
        // at the row's right end.
        convHintTvLayoutParams.weight = 1;
        convertHintTv.setLayoutParams(convHintTvLayoutParams);
        convertHintTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        convertHintTv.setTextSize(14f);
        // A fixed message that nothing here updates. The number shown in emoNmbTv is separate from
        // it.
        convertHintTv.setText("1500情感值，可兑换1棵梭梭树");
        layoutConv.addView(convertHintTv);

        convertBtnTv = new TextView(context);
        LinearLayout.LayoutParams convertBtnTvLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        convertBtnTvLayoutParams.leftMargin = TrackingCodes.dpToPx.get(10).intValue();
        convertBtnTv.setLayoutParams(convertBtnTvLayoutParams);
        convertBtnTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        convertBtnTv.setTextSize(12F);
        convertBtnTv.setText("兑换");
        convertBtnTv.setGravity(Gravity.CENTER);
        convertBtnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        // Horizontal padding 11 and vertical padding 3 set the pill size around the centered text.
        convertBtnTv.setPadding(TrackingCodes.dpToPx.get(11).intValue(), TrackingCodes.dpToPx.get(3).intValue(), TrackingCodes.dpToPx.get(11).intValue(), TrackingCodes.dpToPx.get(3).intValue());
        layoutConv.addView(convertBtnTv);
        //******************************************曲线图布局
        LinearLayout layoutGraph = new LinearLayout(context);
        layoutGraph.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutGraphLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutGraphLayoutParams.leftMargin = TrackingCodes.dpToPx.get(8).intValue();
        layoutGraphLayoutParams.rightMargin = TrackingCodes.dpToPx.get(8).intValue();
        layoutGraph.setLayoutParams(layoutGraphLayoutParams);
        // The graph card's background is a bitmap from mipmap, and the content is padded by 20 on
        // three sides and 14 at the bottom.
        layoutGraph.setBackgroundResource(R.mipmap.graph_bg);
        layoutGraph.setPadding(TrackingCodes.dpToPx.get(20).intValue(), TrackingCodes.dpToPx.get(20).intValue(), TrackingCodes.dpToPx.get(20).intValue(), TrackingCodes.dpToPx.get(14).intValue());
        layoutContent.addView(layoutGraph);
        //折线图上面的布局-------------------------------------------------
        LinearLayout linearTop = new LinearLayout(context);
        linearTop.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams linearTopLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearTop.setLayoutParams(linearTopLayoutParams);
        linearTop.setGravity(Gravity.CENTER_VERTICAL);
        layoutGraph.addView(linearTop);
        //获得曲线图
        graphLayTitleTv = new TextView(context);
        // Width 0 with weight 1 makes the title take the free space, which pushes the period
        // selector group to the right edge of the card.
        LinearLayout.LayoutParams graphLayTitleTvLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        graphLayTitleTvLayoutParams.weight = 1;
        graphLayTitleTv.setLayoutParams(graphLayTitleTvLayoutParams);
        graphLayTitleTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        graphLayTitleTv.setTextSize(14F);
        graphLayTitleTv.setText("获得曲线图");
        graphLayTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        linearTop.addView(graphLayTitleTv);
        //右边布局----------------------------------------------------
        LinearLayout linearTopRight = new LinearLayout(context);
        linearTopRight.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams linearTopRightLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearTopRight.setLayoutParams(linearTopRightLayoutParams);
        // The three selectors share this rounded light background and have no spacing between
        // them.
        linearTopRight.setBackgroundResource(R.drawable.shape_round_color_f8f8f8_50);
        linearTop.addView(linearTopRight);


        weekTv = new TextView(context);
        weekTv.setId(R.id.family_growth_gt_tr_week_tv);
        // A fixed square of entry 24 per side, with its text centered by gravity.
        LinearLayout.LayoutParams weekTvLayoutParams = new LinearLayout.LayoutParams(TrackingCodes.dpToPx.get(24).intValue(), TrackingCodes.dpToPx.get(24).intValue());
        weekTv.setLayoutParams(weekTvLayoutParams);
        weekTv.setTextColor(ContextCompat.getColor(context, R.color.color_9f9f9f));
        weekTv.setTextSize(12f);
        weekTv.setGravity(Gravity.CENTER);
        weekTv.setText("周");
        linearTopRight.addView(weekTv);
        //月
        monthTv = new TextView(context);
        monthTv.setId(R.id.family_growth_gt_tr_month_tv);
        LinearLayout.LayoutParams monthTvLayoutParams = new LinearLayout.LayoutParams(TrackingCodes.dpToPx.get(24).intValue(), TrackingCodes.dpToPx.get(24).intValue());
        monthTv.setLayoutParams(monthTvLayoutParams);
        monthTv.setTextColor(ContextCompat.getColor(context, R.color.color_9f9f9f));
        monthTv.setTextSize(12f);
        monthTv.setGravity(Gravity.CENTER);
        monthTv.setText("月");
        linearTopRight.addView(monthTv);
        //年
        yearTv = new TextView(context);
        yearTv.setId(R.id.family_growth_gt_tr_year_tv);
        LinearLayout.LayoutParams yearTvLayoutParams = new LinearLayout.LayoutParams(TrackingCodes.dpToPx.get(24).intValue(), TrackingCodes.dpToPx.get(24).intValue());
        yearTv.setLayoutParams(yearTvLayoutParams);
        yearTv.setTextColor(ContextCompat.getColor(context, R.color.color_9f9f9f));
        yearTv.setTextSize(12f);
        yearTv.setGravity(Gravity.CENTER);
        yearTv.setText("年");
        linearTopRight.addView(yearTv);
        //折线图
        emoAAChartView = new AAChartView(context);
        // Turns off the edge glow on the chart when it is scrolled past its ends.
        emoAAChartView.setOverScrollMode(OVER_SCROLL_NEVER);
        LinearLayout.LayoutParams aaChartViewLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context, 135));
        aaChartViewLayoutParams.topMargin = TrackingCodes.dpToPx.get(16).intValue();
        emoAAChartView.setLayoutParams(aaChartViewLayoutParams);
        // The chart content height is 130 dp, 5 dp less than the 135 dp view height set just
        // above.
        emoAAChartView.setContentHeight(ScreenUtils2.dp2px(context, 130));
        layoutGraph.addView(emoAAChartView);
    }
}
