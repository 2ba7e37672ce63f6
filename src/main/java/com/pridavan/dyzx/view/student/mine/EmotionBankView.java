/*
 * Builds the emotion bank screen entirely in code, inside one RelativeLayout. A full-width top
 * image sits behind a title bar with a back icon, a title and a right-hand text button, laid over
 * a background strip that starts out transparent. Below the title bar, a pull-to-refresh layout
 * wraps a CoordinatorLayout. Its AppBarLayout holds a block that scrolls away (a big number, a
 * hint, an exchange row and a chart card with week, month and year toggles) and a tab strip,
 * followed by a ViewPager. The constructor builds everything through init, whose helpers must run
 * in the order it calls them because each one adds views into containers created earlier. The
 * widgets are public fields that start with placeholder text, and no data or listeners are set
 * here.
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

/**
 * Children of this RelativeLayout draw in the order they are added: the top image first, then
 * bgView and the title bar, then the body. The body is pushed below the title bar by its top
 * margin, so it does not hide the title.
 */
public class EmotionBankView extends RelativeLayout {

    /**
     * Kept for the builder methods, which all create views and resolve resources with it.
     */
    private Context context;

    private AppBarLayout appBarLayout;
    public TextView titleText;
    public CoordinatorLayout coordinatorLayout;
    public LinearLayout linearLayout;
    public SmartRefreshLayout refreshLayout;
    public MtabLayout tabLayout;
    public ViewPager viewPager;
    public View bgView;
    public ImageView backImage;
    public TextView rightBtnTv;

    public TextView emoNmbTv;
    public TextView emoNmbHintTv;
    public TextView convertHintTv;
    public TextView convertBtnTv;
    public TextView graphLayTitleTv;
    public TextView weekTv, monthTv, yearTv;
    public AAChartView emoAAChartView;



    public TextView consumption;
    public TextView getText;
    public TextView periodText;
    public TextView total;
    public TextView dynamicContent;



    /**
     * This is the only constructor, so the view has to be created in code. Inflating it from XML
     * would need a (Context, AttributeSet) constructor.
     */
    public EmotionBankView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    /**
     * The whole hierarchy is built here once. initTopView and initTab must run after linearLayout
     * and appBarLayout exist, because they add into them.
     */
    private void init(){
        int width = ScreenUtils2.getScreenWidth(context);
        int statusHeight = ScreenUtils2.getStatusBarHeight(context);
        setBackgroundColor(getResources().getColor(R.color.white));

        // The integer expression reduces to width, so the top image is square. For a 1080 px
        // screen, 375*1080/375 gives 1080.
        int topHeight = 375*width/375;
        ImageView topImage = new ImageView(context);
        topImage.setLayoutParams(new LayoutParams(width,topHeight));
        topImage.setScaleType(ImageView.ScaleType.FIT_XY);
        topImage.setImageResource(R.mipmap.emo_bank_top_bg);
        addView(topImage);

        // Called before the body is created, so the title views are added under it in z-order.
        initTitleView(statusHeight);

        LinearLayout bodyLayout = new LinearLayout(context);
        bodyLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams blp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
        // Matches the title bar, which has a top margin of statusHeight and a height of
        // dpInPixels.get(44). If the status bar is 72 px and dpInPixels.get(44) is 132 px, the
        // body starts at 204 px.
        blp.topMargin = statusHeight + TrackingCodes.dpInPixels.get(44);
        bodyLayout.setLayoutParams(blp);
        addView(bodyLayout);

        // The header and footer supply the pull-down and pull-up indicators. The CoordinatorLayout
        // added next is the refresh layout's content view.
        refreshLayout = new SmartRefreshLayout(context);
        refreshLayout.setRefreshHeader(new MClassicsHeader(context));
        refreshLayout.setRefreshFooter(new MClassicsFooter(context));
        bodyLayout.addView(refreshLayout,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));

        coordinatorLayout = new CoordinatorLayout(context);
        coordinatorLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
        refreshLayout.addView(coordinatorLayout);

        //此处使用LinearLayout 设置AppBarLayout 的滚动标志，使其中的子控件可以折叠
        appBarLayout = new AppBarLayout(context);
        //设置布局方向（竖直方向）
        appBarLayout.setOrientation(LinearLayout.VERTICAL);
        appBarLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));

        linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        //此处一定要设置为AppBarLayout.LayoutParams类型，因为对AppBarLayout 折叠的设置是在这个布局中，注意选择正确的包路径
        AppBarLayout.LayoutParams scrollParams = new AppBarLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // SCROLL makes this block move with content scrolls. EXIT_UNTIL_COLLAPSED stops it at its
        // minimum height, and since no minimum height is set here, the block can leave the screen
        // entirely.
        scrollParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL | AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED);
        linearLayout.setLayoutParams(scrollParams);
        appBarLayout.addView(linearLayout);


        // Order matters: initTab adds the tab strip after linearLayout. AppBarLayout stops
        // scrolling at the first child without scroll flags, so the tab strip, which has no flags,
        // stays pinned once the block above has scrolled off. If the tab strip were added first,
        // the block could not scroll away.
        initTopView();
        initTab();

        // The app bar is added before the pager, so the pager is the second child of the
        // CoordinatorLayout.
        coordinatorLayout.addView(appBarLayout);

        viewPager = new ViewPager(context);
        // A non-default id lets the pager save and restore its state, and fragment-based pager
        // adapters use the container's id.
        viewPager.setId(R.id.vp_study);
        // Fixed height, not MATCH_PARENT. It subtracts the same status-bar height and
        // dpInPixels.get(44) that place bodyLayout, plus 54.5 dp. If the title bar height
        // or bodyLayout's top margin changes, this sum must change with it, or the pager will end
        // past the screen bottom or leave a gap.
        int viewPagerHeight = ScreenUtils2.getScreenHeight(context) - ScreenUtils2.getStatusBarHeight(context)
                - TrackingCodes.dpInPixels.get(44) - ScreenUtils2.dp2px(context,54.5f);
        CoordinatorLayout.LayoutParams lp = new CoordinatorLayout.LayoutParams(LayoutParams.MATCH_PARENT,viewPagerHeight);
        // No other behavior is set on the pager, so any coordination it has with appBarLayout
        // comes from CustomBehavior through these CoordinatorLayout params.
        lp.setBehavior(new CustomBehavior(context));
        viewPager.setLayoutParams(lp);
        // Turns off the edge glow when the pager is swiped past its first or last page.
        viewPager.setOverScrollMode(OVER_SCROLL_NEVER);
        coordinatorLayout.addView(viewPager);
    }

    @SuppressLint("WrongConstant")
    private void initTab(){
        tabLayout= new MtabLayout(context);
        // The strip's own height is dpInPixels.get(44). The padding of dpInPixels.get(5) added at
        // the end is taken from inside that height.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(44));
        //设置tab位置显示
        params.gravity = Gravity.CENTER_VERTICAL;
        tabLayout.setLayoutParams(params);
        tabLayout.setTabMode(TabLayout.MODE_AUTO);

        tabLayout.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        tabLayout.setSelectedTabIndicator(ContextCompat.getDrawable(context,R.drawable.shape_tab_indicator));
        tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(context,R.color.color_f92c1b));
        // With full width off, the indicator spans only the tab's content and not the whole tab
        // cell.
        tabLayout.setTabIndicatorFullWidth(false);
        // Unselected tabs use gray_666666 and the selected tab uses color_f92c1b, the same colour
        // as the indicator, so the text and the underline match.
        tabLayout.setTabTextColors(ContextCompat.getColor(context,R.color.gray_666666),ContextCompat.getColor(context,R.color.color_f92c1b));
        // A null ripple colour removes the touch ripple on the tabs.
        tabLayout.setTabRippleColor(null);
        tabLayout.setmTabTextSize(16);
        tabLayout.setEndPadding(15);
        tabLayout.setTextColor(ContextCompat.getColor(context,R.color.color_6d6d6d));
        tabLayout.setPadding(0, TrackingCodes.dpInPixels.get(5),0,TrackingCodes.dpInPixels.get(5));
        appBarLayout.addView(tabLayout);
    }

    private void initTitleView(int statusHeight){
        // bgView covers the status bar plus the title bar. With alpha 0 the top image shows
        // through. It is public, so its alpha can be raised later to give the title area a solid
        // white backing.
        bgView = new View(context);
        LayoutParams bgParams = new LayoutParams(LayoutParams.MATCH_PARENT,TrackingCodes.dpInPixels.get(44) + statusHeight);
        bgView.setLayoutParams(bgParams);
        bgView.setBackgroundColor(ContextCompat.getColor(context,R.color.white));
        bgView.setAlpha(0);
        addView(bgView);

        RelativeLayout titleLayout = new RelativeLayout(context);
        // Offset by statusHeight so the title row sits just under the status bar, inside the area
        // bgView covers.
        LayoutParams tlp = new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(44));
        tlp.topMargin = statusHeight;
        titleLayout.setLayoutParams(tlp);
        addView(titleLayout);

        backImage = new ImageView(context);
        backImage.setId(R.id.emo_bank_top_callback_iv);
        LayoutParams backImageParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.MATCH_PARENT);
        // CENTER_VERTICAL centres the back icon within the 44-high title row. The horizontal
        // padding enlarges its touch area without moving the icon.
        backImageParams.addRule(CENTER_VERTICAL,TRUE);
        backImage.setLayoutParams(backImageParams);
        backImage.setPadding(TrackingCodes.dpInPixels.get(15),0,TrackingCodes.dpInPixels.get(15),0);
        backImage.setImageResource(R.mipmap.base_back);
        backImage.setId(R.id.iv_base_back);
        titleLayout.addView(backImage);


        titleText = new TextView(context);
        LayoutParams titleTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        titleTextParams.addRule(CENTER_VERTICAL,TRUE);
        // Without a rule for the start edge, the title is placed from the left by this margin
        // only, not centred.
        titleTextParams.leftMargin = TrackingCodes.dpInPixels.get(40);
        titleText.setLayoutParams(titleTextParams);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        titleText.setTextColor(ContextCompat.getColor(context,R.color.black));
        titleText.setTextSize(17f);
        // TextView runs its filters on setText as well as on input, so any title longer than 10
        // characters is cut to its first 10.
        titleText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        titleText.setText("情感银行");
        titleLayout.addView(titleText);

        rightBtnTv = new TextView(context);
        LayoutParams rtbPrarams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        rtbPrarams.addRule(CENTER_VERTICAL,TRUE);
        // ALIGN_PARENT_END puts the button at the end edge, which is the left side in
        // right-to-left layouts.
        rtbPrarams.addRule(ALIGN_PARENT_END,TRUE);
        rightBtnTv.setLayoutParams(rtbPrarams);
        rightBtnTv.setTypeface(Typeface.DEFAULT_BOLD);
        rightBtnTv.setTextColor(ContextCompat.getColor(context,R.color.black));
        rightBtnTv.setTextSize(14f);
        rightBtnTv.setText("获得规则");
        rightBtnTv.setPadding(TrackingCodes.dpInPixels.get(15),0,TrackingCodes.dpInPixels.get(15),0);
        titleLayout.addView(rightBtnTv);
    }

    private void initTopView(){
        LinearLayout topLayout = new LinearLayout(context);
        topLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams topParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        // The top block is centred horizontally. Every child below inherits that centring unless
        // it is MATCH_PARENT.
        topParams.topMargin = TrackingCodes.dpInPixels.get(8);
        topLayout.setLayoutParams(topParams);
        topLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        linearLayout.addView(topLayout);

        emoNmbTv = new TextView(context);
        LinearLayout.LayoutParams elp1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        emoNmbTv.setLayoutParams(elp1);
        emoNmbTv.setTextColor(ContextCompat.getColor(context,R.color.black));
        emoNmbTv.setTextSize(40f);
        emoNmbTv.setTypeface(FontUtils.getBebasTypeface(context));
        // The number and its hint start as dashes until real values are set on these public
        // fields.
        emoNmbTv.setText("--");
        topLayout.addView(emoNmbTv);

        emoNmbHintTv = new TextView(context);
        LinearLayout.LayoutParams elp2= new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        elp2.topMargin = TrackingCodes.dpInPixels.get(3);
        emoNmbHintTv.setLayoutParams(elp2);
        emoNmbHintTv.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
        emoNmbHintTv.setTextSize(14f);
        emoNmbHintTv.setText("----");
        topLayout.addView(emoNmbHintTv);

        LinearLayout convertLayout = new LinearLayout(context);
        convertLayout.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams data1Params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        // The large top margin of dpInPixels.get(111) leaves a gap between the hint and the
        // exchange row, over the top image.
        data1Params.topMargin = TrackingCodes.dpInPixels.get(111);
        data1Params.leftMargin = TrackingCodes.dpInPixels.get(16);
        data1Params.rightMargin = TrackingCodes.dpInPixels.get(16);
        convertLayout.setLayoutParams(data1Params);
        convertLayout.setGravity(Gravity.CENTER_VERTICAL);
        convertLayout.setPadding(TrackingCodes.dpInPixels.get(9),TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(9),TrackingCodes.dpInPixels.get(13));
        convertLayout.setBackgroundResource(R.drawable.shape_round_aaffffff_50);
        topLayout.addView(convertLayout);

        convertHintTv = new TextView(context);
        // Zero width with weight 1 lets the hint take all the space the exchange button, which
        // wraps its content, does not use. Long hint text wraps rather than pushing the button off
        // the row.
        LinearLayout.LayoutParams elp4 = new LinearLayout.LayoutParams(0,LayoutParams.WRAP_CONTENT);
        elp4.weight = 1;
        convertHintTv.setLayoutParams(elp4);
        convertHintTv.setTextColor(ContextCompat.getColor(context,R.color.black));
        convertHintTv.setTextSize(14f);
        convertHintTv.setText("1500情感值，可兑换1棵梭梭树");
        convertLayout.addView(convertHintTv);

        convertBtnTv = new TextView(context);
        LinearLayout.LayoutParams elp5= new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        elp5.leftMargin = TrackingCodes.dpInPixels.get(10);
        convertBtnTv.setLayoutParams(elp5);
        convertBtnTv.setTextColor(ContextCompat.getColor(context,R.color.white));
        convertBtnTv.setTextSize(12f);
        convertBtnTv.setText("兑换");
        convertBtnTv.setGravity(Gravity.CENTER);
        convertBtnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        convertBtnTv.setPadding(TrackingCodes.dpInPixels.get(11),TrackingCodes.dpInPixels.get(3),TrackingCodes.dpInPixels.get(11),TrackingCodes.dpInPixels.get(3));
        convertLayout.addView(convertBtnTv);

        // The chart card's side margins of dpInPixels.get(8) are narrower than the exchange row's
        // dpInPixels.get(16), so the card is wider than the row above it.
        LinearLayout graphLayout = new LinearLayout(context);
        graphLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams graphlp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        graphlp.leftMargin = TrackingCodes.dpInPixels.get(8);
        graphlp.rightMargin = TrackingCodes.dpInPixels.get(8);
        graphLayout.setLayoutParams(graphlp);
        graphLayout.setBackgroundResource(R.mipmap.graph_bg);
        graphLayout.setPadding(TrackingCodes.dpInPixels.get(20),TrackingCodes.dpInPixels.get(20),TrackingCodes.dpInPixels.get(20),TrackingCodes.dpInPixels.get(14));
        topLayout.addView(graphLayout);


        LinearLayout graphTitelLayout = new LinearLayout(context);
        graphTitelLayout.setOrientation(LinearLayout.HORIZONTAL);
        graphTitelLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        graphTitelLayout.setGravity(Gravity.CENTER_VERTICAL);
        graphLayout.addView(graphTitelLayout);

        graphLayTitleTv = new TextView(context);
        // Uses the same zero-width, weight-1 pattern as the exchange row, so the period toggles
        // stay at the end of the title row.
        LinearLayout.LayoutParams elp7 = new LinearLayout.LayoutParams(0,LayoutParams.WRAP_CONTENT);
        elp7.weight = 1;
        graphLayTitleTv.setLayoutParams(elp7);
        graphLayTitleTv.setTextColor(ContextCompat.getColor(context,R.color.black));
        graphLayTitleTv.setTextSize(14f);
        graphLayTitleTv.setText("获得曲线图");
        graphLayTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        graphTitelLayout.addView(graphLayTitleTv);

        LinearLayout groupLayout = new LinearLayout(context);
        groupLayout.setOrientation(LinearLayout.HORIZONTAL);
        groupLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT));
        groupLayout.setBackgroundResource(R.drawable.shape_round_color_f8f8f8_50);
        graphTitelLayout.addView(groupLayout);

        // The three period toggles are fixed 24 by 24 squares that start in the same gray, so none
        // looks selected until colours are changed. Each has its own id, so one click listener can
        // tell them apart.
        weekTv = new TextView(context);
        weekTv.setId(R.id.family_growth_gt_tr_week_tv);
        LinearLayout.LayoutParams Tvlp = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(24));
        weekTv.setLayoutParams(Tvlp);
        weekTv.setTextColor(ContextCompat.getColor(context,R.color.color_9f9f9f));
        weekTv.setTextSize(12f);
        weekTv.setGravity(Gravity.CENTER);
        weekTv.setText("周");
        groupLayout.addView(weekTv);

        monthTv = new TextView(context);
        monthTv.setId(R.id.family_growth_gt_tr_month_tv);
        LinearLayout.LayoutParams Tvlp2 = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(24));
        monthTv.setLayoutParams(Tvlp2);
        monthTv.setTextColor(ContextCompat.getColor(context,R.color.color_9f9f9f));
        monthTv.setTextSize(12f);
        monthTv.setGravity(Gravity.CENTER);
        monthTv.setText("月");
        groupLayout.addView(monthTv);

        yearTv = new TextView(context);
        yearTv.setId(R.id.family_growth_gt_tr_year_tv);
        LinearLayout.LayoutParams Tvlp3 = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(24));
        yearTv.setLayoutParams(Tvlp3);
        yearTv.setTextColor(ContextCompat.getColor(context,R.color.color_9f9f9f));
        yearTv.setTextSize(12f);
        yearTv.setGravity(Gravity.CENTER);
        yearTv.setText("年");
        groupLayout.addView(yearTv);

        emoAAChartView = new AAChartView(context);
        emoAAChartView.setOverScrollMode(OVER_SCROLL_NEVER);
        // The chart view is 135 dp tall, and setContentHeight below is given 130 dp, 5 dp less
        // than the view itself.
        LinearLayout.LayoutParams elp8 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context,135f));
        elp8.topMargin = TrackingCodes.dpInPixels.get(16);
        emoAAChartView.setLayoutParams(elp8);
        emoAAChartView.setContentHeight(ScreenUtils2.dp2px(context,130f));
        graphLayout.addView(emoAAChartView);

    }
}
