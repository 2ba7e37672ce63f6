/*
 * Builds a scrolling statistics screen in code inside a vertical LinearLayout. Every constructor
 * goes through init, which saves the Context and runs createView. createView adds a fixed top bar,
 * then appends each card, in a fixed order, to one column inside a NestedScrollView; each builder
 * reads mContext. The builders leave placeholder text such as "--" and empty containers, and keep
 * the widgets a caller must fill in public fields: count texts, period tabs, a grid RecyclerView
 * with no adapter, chart views and ring views. Rows are added afterwards through the public
 * nmbItemView and coursesStatisItemView, which create fresh views on every call and never clear
 * the container, so a repeated call appends rather than replaces.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.AAChartModel.AAChartCore.AAChartCreator.AAChartView;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.FontUtils;
import com.pridavan.dyzx.view.CircleRingView;

import www.yishanxiang.R;

/**
 * Extends LinearLayout so it can be created in code or from XML. It exposes its widgets as public
 * fields instead of offering setters, and no click listeners or data are attached here, so binding
 * values, tab selection and calendar handling all belong to whoever owns this view.
 */
public class FamilyGrowthNewAcView extends LinearLayout {
    /**
     * Stored by init before createView runs, because every builder below creates its views and
     * resolves its colors through this Context; a builder called before init would get null here.
     */
    private Context mContext;
    /**
     * Its text is never set in this class, so it shows only the end-side calendar icon until the
     * caller fills it in.
     */
    public TextView calendarShowTv;//日历切换
    /**
     * The three period tabs below start with identical gray styling and carry fixed ids, so any
     * selected look or click handling has to be applied by the caller through these fields.
     */
    public TextView weekTv;//周
    public TextView monthTv;//月
    public TextView yearTv;//年

    /**
     * Outer ring of the rights card, drawn in a 90-unit square centered in the same FrameLayout as
     * selfRightsCrView.
     */
    public CircleRingView familyCrView;     //全家权益环
    /**
     * Inner ring of the rights card, in a 72-unit square. Because it is added to the FrameLayout
     * first, familyCrView and the total text are drawn over it.
     */
    public CircleRingView selfRightsCrView;  //个人环
    /**
     * Centered over both rings and preset to the placeholder "共-个" until the caller writes the
     * real total.
     */
    public TextView rightTotalCountTv;   //总数
    /**
     * Built by rightCountItemModule. Its count TextView carries
     * R.id.family_growth_gt_fam_right_tv, so the caller can reach that text with findViewById on
     * this layout.
     */
    public LinearLayout famRightCountLay;   //全家权益
    /**
     * Same structure as famRightCountLay, but its count TextView carries
     * R.id.family_growth_gt_self_right_tv.
     */
    public LinearLayout selfRightCountLay;  //个人权益

    /**
     * Large number in the AI card, preset to "--". Its id is the anchor that the unit text, the
     * hint text and the second total are all positioned against.
     */
    public  TextView consTotalNmbTv ;//总次数
    /**
     * Starts with the up icon. It also has an id because totalNmbTv is placed to its right;
     * without that id the second total would lose its horizontal anchor.
     */
    public  ImageView consTotalNmbMarkIv ;//总箭头标志
    public  TextView totalNmbTv ;//所有总次数
    /**
     * Starts with the same up icon as consTotalNmbMarkIv but has no id, since nothing is
     * positioned relative to it.
     */
    public ImageView totalNmbMarkIv ;//总箭头标志
    /**
     * Created empty in ybDoctorLay; rows appear only when the caller passes it to nmbItemView.
     */
    public LinearLayout otherNmbLay ;//次数layout

    /**
     * Lays its items out in a four-column grid, but no adapter is attached here, so it shows
     * nothing until the caller sets one.
     */
    public RecyclerView trackShareRv;//足迹分享数据

    /**
     * Created empty in courseLay; items and separators are added only through
     * coursesStatisItemView.
     */
    public LinearLayout coursesStatisLay;//课程统计

    //live
    public AAChartView liveAAChartView;
    //offLine
    public AAChartView lineOffAAChartView;
    //profess
    public AAChartView pcAAChartView;
    //publiccour
    public AAChartView pubAAChartView;
    //accompany
    public AAChartView ascAAChartView;

    /**
     * All four constructors call the matching super constructor and then init, so a view built in
     * code and one inflated from XML get the same children.
     */
    public FamilyGrowthNewAcView(Context context) {
        super(context);
        init(context);
    }

    public FamilyGrowthNewAcView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FamilyGrowthNewAcView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * This four-argument form relies on the LinearLayout constructor that exists only from API 21.
     */
    public FamilyGrowthNewAcView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * The parameter shadows the field, so the explicit this.mContext assignment is what makes the
     * Context available to the builders; it must come before createView.
     */
    private void init(Context mContext) {
        this.mContext = mContext;
        createView();
    }

    /**
     * 整体构造视图view
     */
    private void createView() {
        // Vertical orientation stacks the top bar above the scroll area. The params set on the
        // next line can still be replaced by whatever the parent assigns when this view is added
        // to it.
        setOrientation(VERTICAL);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_f8f8f8));

        // The top bar is added outside the scroll view, so it stays fixed while the cards below it
        // scroll.
        addView(topTabColum()); //顶部日历及月，周，年
        NestedScrollView nestedScrollView = new NestedScrollView(mContext);
        // Turns off the overscroll edge effect for the whole card column.
        nestedScrollView.setOverScrollMode(OVER_SCROLL_NEVER);
        // Added after the wrap-content top bar with MATCH_PARENT height, so the vertical
        // LinearLayout gives it the remaining height.
        addView(nestedScrollView, LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        LinearLayout contenLayout = new LinearLayout(mContext);
        // The scroll view measures its child without a height limit, so this column grows to the
        // total height of its cards and scrolls once that exceeds the space left under the top
        // bar.
        contenLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        contenLayout.setOrientation(VERTICAL);
        nestedScrollView.addView(contenLayout);
        // The order of these calls is the on-screen order of the cards from top to bottom. Only
        // the last card, the rights card, adds a bottom margin, so it supplies the gap at the end
        // of the scroll content.
        ybDoctorLay(contenLayout);
        trackShareLay(contenLayout);
        courseLay(contenLayout);
        professCoursesLay(contenLayout);
        accompanyStudyCampsiteLay(contenLayout);
        liveStreamingLay(contenLayout);
        offLineCourseLay(contenLayout);
        boottomRightsLay(contenLayout);
    }

    /**
     * 顶部月，周，年
     *
     * @return
     */
    private RelativeLayout topTabColum() {
        // The calendar label is pinned to the start edge and the tab group to the end edge of this
        // bar, with the gravity below centering both vertically.
        RelativeLayout topTabLay = new RelativeLayout(mContext);
        topTabLay.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Horizontal padding of 16 and vertical padding of 8, using sizes looked up from
        // TrackingCodes.dpInPixels by these keys.
        topTabLay.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(8));
        topTabLay.setGravity(Gravity.CENTER_VERTICAL);

        //日历
        calendarShowTv = new TextView(mContext);
        RelativeLayout.LayoutParams calendarParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        calendarParams.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
        calendarParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        calendarShowTv.setLayoutParams(calendarParams);
        calendarShowTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_4e4e4e));
        calendarShowTv.setTextSize(14f);
        calendarShowTv.setGravity(Gravity.CENTER_VERTICAL);
        // Rounded white background, with the padding below keeping the text clear of its edges.
        calendarShowTv.setBackgroundResource(R.drawable.shape_round_color_ffffff_50);
        calendarShowTv.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(7));
        calendarShowTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        // The relative variant places the calendar icon at the end side, so it moves to the left
        // in right-to-left layouts.
        calendarShowTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.fam_growth_calendar_icon, 0);
        topTabLay.addView(calendarShowTv);

        //周月年
        LinearLayout tabLay = new LinearLayout(mContext);
        tabLay.setOrientation(HORIZONTAL);
        RelativeLayout.LayoutParams tabParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tabParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        tabLay.setLayoutParams(tabParams);
        // Gives the group one rounded background behind all three tabs, which carry no background
        // of their own.
        tabLay.setBackgroundResource(R.drawable.shape_round_color_ffffff_30);
        topTabLay.addView(tabLay);
        //周
        weekTv = new TextView(mContext);
        // The ids let a shared click handler tell the three tabs apart, for example by switching
        // on getId().
        weekTv.setId(R.id.family_growth_gt_tr_week_tv);
        // Each tab is a fixed square of dpInPixels.get(32) on both sides, so the group's width is
        // three such squares regardless of the text.
        LinearLayout.LayoutParams weeknmbParams = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(32), TrackingCodes.dpInPixels.get(32));
        weekTv.setLayoutParams(weeknmbParams);
        weekTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_9f9f9f));
        weekTv.setTextSize(14f);
        weekTv.setGravity(Gravity.CENTER);
        weekTv.setText("周");
        tabLay.addView(weekTv);
        //月
        monthTv = new TextView(mContext);
        monthTv.setId(R.id.family_growth_gt_tr_month_tv);
        LinearLayout.LayoutParams monthParams = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(32), TrackingCodes.dpInPixels.get(32));
        monthTv.setLayoutParams(monthParams);
        monthTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_9f9f9f));
        monthTv.setTextSize(14f);
        monthTv.setGravity(Gravity.CENTER);
        monthTv.setText("月");
        tabLay.addView(monthTv);
        //年
        yearTv = new TextView(mContext);
        yearTv.setId(R.id.family_growth_gt_tr_year_tv);
        LinearLayout.LayoutParams yearParams = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(32), TrackingCodes.dpInPixels.get(32));
        yearTv.setLayoutParams(yearParams);
        yearTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_9f9f9f));
        yearTv.setTextSize(14f);
        yearTv.setGravity(Gravity.CENTER);
        yearTv.setText("年");
        tabLay.addView(yearTv);
        return topTabLay;
    }

    /**
     * AI咨询统计
     *
     * @param tabLay
     */
    private void ybDoctorLay(LinearLayout tabLay) {
        // Each card in the column is a rounded block. This one uses a gradient-style shape
        // resource and has a top margin of 12, while the cards below use 16.
        RelativeLayout homeLay = new RelativeLayout(mContext);
        homeLay.setBackgroundResource(R.drawable.shape_round_color_f95966_ec2454_16);
        LinearLayout.LayoutParams
                horizontalParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        horizontalParams.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(16), 0);
        homeLay.setLayoutParams(horizontalParams);
        homeLay.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16));
        tabLay.addView(homeLay);

        // rightLay fills the card width and holds the title row, the totals block and the
        // sub-count row, stacked vertically.
        LinearLayout rightLay = new LinearLayout(mContext);
        rightLay.setOrientation(LinearLayout.VERTICAL);
        rightLay.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        homeLay.addView(rightLay);
        //添加背景图
        ImageView bgIv = new ImageView(mContext);
        // Aligned to the parent end and added after rightLay; RelativeLayout draws children in add
        // order, so the image sits over the top-end corner of the text content.
        RelativeLayout.LayoutParams bgIvParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bgIvParams.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        bgIv.setLayoutParams(bgIvParams);
        bgIv.setImageResource(R.mipmap.fam_growth_yb_doctor_ai_icon);
        homeLay.addView(bgIv);

        LinearLayout rightTopLay = new LinearLayout(mContext);
        rightTopLay.setOrientation(HORIZONTAL);
        rightTopLay.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        rightTopLay.setGravity(Gravity.TOP);
        rightLay.addView(rightTopLay);

        TextView kuchaTv = new TextView(mContext);
        // Width MATCH_PARENT with weight 1 makes the title take all of the title row's width.
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        kuchaTv.setLayoutParams(layoutParams2);
        kuchaTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        kuchaTv.setTextSize(18f);
        kuchaTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        kuchaTv.setText("艺博士AI");
        rightTopLay.addView(kuchaTv);


        // WRAP_CONTENT width keeps the totals block only as wide as its contents, so it aligns to
        // the start of the card.
        RelativeLayout rightTopNmbLay = new RelativeLayout(mContext);
        rightTopNmbLay.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        rightTopNmbLay.setGravity(Gravity.BOTTOM);
        rightLay.addView(rightTopNmbLay);

        //咨询总次数
        consTotalNmbTv = new TextView(mContext);
        // Ids must be set before other views reference them in RelativeLayout rules; the unit,
        // hint and second-total views below all point at this one.
        consTotalNmbTv.setId(R.id.family_growth_gt_constotal_nmb_tv);
        RelativeLayout.LayoutParams consTotalNmbParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        consTotalNmbTv.setLayoutParams(consTotalNmbParams);
        consTotalNmbTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffeb96));
        consTotalNmbTv.setTextSize(48f);
        // Bebas typeface for the large number, loaded by FontUtils from this Context.
        consTotalNmbTv.setTypeface(FontUtils.getBebasTypeface(mContext));
        consTotalNmbTv.setText("--");
        rightTopNmbLay.addView(consTotalNmbTv);

        TextView consTotalNmbUnitTv = new TextView(mContext);
        consTotalNmbUnitTv.setId(R.id.family_growth_gt_constotal_nmb_unit_tv);
        RelativeLayout.LayoutParams consTotalNmbUnitParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The unit sits to the right of the number with its bottom aligned to the number's bottom,
        // and the bottom margin of 6 lifts it. Changing the number's text size changes how far the
        // unit appears from the baseline.
        consTotalNmbUnitParams.addRule(RelativeLayout.ALIGN_BOTTOM, consTotalNmbTv.getId());
        consTotalNmbUnitParams.addRule(RelativeLayout.RIGHT_OF,consTotalNmbTv.getId());
        consTotalNmbUnitParams.leftMargin = TrackingCodes.dpInPixels.get(4);
        consTotalNmbUnitParams.bottomMargin = TrackingCodes.dpInPixels.get(6);
        consTotalNmbUnitTv.setLayoutParams(consTotalNmbUnitParams);
        consTotalNmbUnitTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        consTotalNmbUnitTv.setTextSize(14f);
        consTotalNmbUnitTv.setText("次");
        rightTopNmbLay.addView(consTotalNmbUnitTv);

        consTotalNmbMarkIv= new ImageView(mContext);
        consTotalNmbMarkIv.setId(R.id.family_growth_gt_total_nmb_mark_iv);
        RelativeLayout.LayoutParams consTotalNmbMarkIvParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Chained to the right of the unit text, so the arrow moves with the number as its width
        // grows.
        consTotalNmbMarkIvParams.addRule(RelativeLayout.ALIGN_BOTTOM,consTotalNmbUnitTv.getId());
        consTotalNmbMarkIvParams.addRule(RelativeLayout.RIGHT_OF,consTotalNmbUnitTv.getId());
        consTotalNmbMarkIvParams.leftMargin = TrackingCodes.dpInPixels.get(4);
        consTotalNmbMarkIvParams.bottomMargin = TrackingCodes.dpInPixels.get(1);
        consTotalNmbMarkIv.setLayoutParams(consTotalNmbMarkIvParams);
        consTotalNmbMarkIv.setImageResource(R.mipmap.fam_growth_up_icon);
        rightTopNmbLay.addView(consTotalNmbMarkIv);


        TextView totalVisitTv = new TextView(mContext);
        totalVisitTv.setId(R.id.family_growth_gt_total_nmb_hint_tv);
        RelativeLayout.LayoutParams totalVisitParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Placed below the large number and aligned to its left edge, forming the caption of the
        // first column.
        totalVisitParams.addRule(RelativeLayout.ALIGN_LEFT,consTotalNmbTv.getId());
        totalVisitParams.addRule(RelativeLayout.BELOW,consTotalNmbTv.getId());
        totalVisitParams.topMargin = TrackingCodes.dpInPixels.get(4);
        totalVisitTv.setLayoutParams(totalVisitParams);
        totalVisitTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        totalVisitTv.setTextSize(14f);

        totalVisitTv.setText("共计咨询");
        rightTopNmbLay.addView(totalVisitTv);


        //访问总次数
        totalNmbTv = new TextView(mContext);
        totalNmbTv.setId(R.id.family_growth_gt_total_nmb_tv);
        RelativeLayout.LayoutParams totalNmbTvParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Anchored right of the first column's arrow with a left margin of 30 and bottom-aligned
        // to the first number, so the smaller second total sits on the same base line as the
        // larger first one.
        totalNmbTvParams.addRule(RelativeLayout.RIGHT_OF,consTotalNmbMarkIv.getId());
        totalNmbTvParams.addRule(RelativeLayout.ALIGN_BOTTOM,consTotalNmbTv.getId());
        totalNmbTvParams.leftMargin = TrackingCodes.dpInPixels.get(30);
        // The bottom margin of 3 raises this 30-size text slightly from the shared bottom edge of
        // the 48-size first number.
        totalNmbTvParams.bottomMargin = TrackingCodes.dpInPixels.get(3);
        totalNmbTv.setLayoutParams(totalNmbTvParams);
        totalNmbTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffeb96));
        totalNmbTv.setTextSize(30f);
        totalNmbTv.setTypeface(FontUtils.getBebasTypeface(mContext));
        totalNmbTv.setText("--");
        rightTopNmbLay.addView(totalNmbTv);

        TextView totalNmbUnitTv = new TextView(mContext);
        totalNmbUnitTv.setId(R.id.family_growth_gt_total_nmb_unit_tv);
        RelativeLayout.LayoutParams totalNmbUnitTvParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The second column repeats the pattern of the first: unit right of the number, arrow
        // right of the unit, caption below the number.
        totalNmbUnitTvParams.addRule(RelativeLayout.RIGHT_OF,totalNmbTv.getId());
        totalNmbUnitTvParams.addRule(RelativeLayout.ALIGN_BOTTOM,totalNmbTv.getId());
        totalNmbUnitTvParams.leftMargin = TrackingCodes.dpInPixels.get(4);
        totalNmbUnitTvParams.bottomMargin = TrackingCodes.dpInPixels.get(3);
        totalNmbUnitTv.setLayoutParams(totalNmbUnitTvParams);
        totalNmbUnitTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        totalNmbUnitTv.setTextSize(14f);
        totalNmbUnitTv.setText("次");
        rightTopNmbLay.addView(totalNmbUnitTv);

        totalNmbMarkIv = new ImageView(mContext);
        RelativeLayout.LayoutParams totalNmbMarkIvParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        totalNmbMarkIvParams.addRule(RelativeLayout.RIGHT_OF,totalNmbUnitTv.getId());
        totalNmbMarkIvParams.addRule(RelativeLayout.ALIGN_BOTTOM,totalNmbUnitTv.getId());
        totalNmbMarkIvParams.leftMargin = TrackingCodes.dpInPixels.get(4);
        totalNmbMarkIvParams.bottomMargin = TrackingCodes.dpInPixels.get(1);
        totalNmbMarkIv.setLayoutParams(totalNmbMarkIvParams);
        totalNmbMarkIv.setImageResource(R.mipmap.fam_growth_up_icon);
        rightTopNmbLay.addView(totalNmbMarkIv);

        TextView totalVisitHintTv = new TextView(mContext);
        RelativeLayout.LayoutParams totalNmbTvParams1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The caption is aligned to totalNmbTv through its id, which is why totalNmbTv needs an id
        // even though no code reads it back.
        totalNmbTvParams1.addRule(RelativeLayout.ALIGN_LEFT,totalNmbTv.getId());
        totalNmbTvParams1.addRule(RelativeLayout.BELOW,totalNmbTv.getId());
        totalNmbTvParams1.topMargin = TrackingCodes.dpInPixels.get(4);
        totalVisitHintTv.setLayoutParams(totalNmbTvParams1);
        totalVisitHintTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        totalVisitHintTv.setTextSize(14f);

        totalVisitHintTv.setText("共计访问");
        rightTopNmbLay.addView(totalVisitHintTv);

        // The top margin of 16 separates this row from the totals, and center-vertical gravity
        // aligns the rows that nmbItemView adds.
        otherNmbLay = new LinearLayout(mContext);
        otherNmbLay.setOrientation(HORIZONTAL);
        LinearLayout.LayoutParams otherNmbParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        otherNmbParams.topMargin = TrackingCodes.dpInPixels.get(16);
        otherNmbLay.setLayoutParams(otherNmbParams);
        otherNmbLay.setGravity(Gravity.CENTER_VERTICAL);
        rightLay.addView(otherNmbLay);
    }

    /**
     * AI咨询 子 次数统计
     *
     * @param nmbLay
     * @param nmbStr
     * @param typeStr
     * @param isleftMargin
     */
    public void nmbItemView(LinearLayout nmbLay, String nmbStr, String typeStr, boolean isleftMargin) {
        // Each call builds one tile and appends it to nmbLay. Width MATCH_PARENT with weight 1
        // gives every tile an equal share of the row; for example, three tiles with margins on the
        // second and third split what is left after two margins of 8 into thirds.
        RelativeLayout rl1 = new RelativeLayout(mContext);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        // Pass false for the first tile and true for the rest, so gaps appear only between tiles
        // and not before the first one.
        if (isleftMargin) {
            layoutParams1.leftMargin = TrackingCodes.dpInPixels.get(8);
        }
        rl1.setLayoutParams(layoutParams1);
        rl1.setBackgroundResource(R.drawable.shape_round_color_fa4d68_8);
        // Only vertical padding is set; horizontal centering of the content comes from the
        // CENTER_HORIZONTAL rules below.
        rl1.setPadding(0, TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16));
        nmbLay.addView(rl1);

        LinearLayout qiankunLay = new LinearLayout(mContext);
        // Every call gives this layout the same id. That still works for layout, because
        // RelativeLayout rules resolve among the siblings inside each tile's own rl1.
        qiankunLay.setId(R.id.family_growth_gt_nmb_count_lay);
        qiankunLay.setOrientation(HORIZONTAL);
        RelativeLayout.LayoutParams
                layoutParams2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        qiankunLay.setLayoutParams(layoutParams2);
        // Bottom gravity lines up the 20-size number and the 12-size unit along their bottom
        // edges.
        qiankunLay.setGravity(Gravity.BOTTOM);
        rl1.addView(qiankunLay);
        //不同类型的次数
        TextView nmbTv = new TextView(mContext);
        nmbTv.setId(R.id.family_growth_gt_nmb_tv);
        LinearLayout.LayoutParams nmbTvParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nmbTv.setLayoutParams(nmbTvParams);
        nmbTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffeb96));
        nmbTv.setTextSize(20f);
        nmbTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // nmbStr is shown as given, with no formatting, so the caller decides how a count or a
        // missing value looks.
        nmbTv.setText(nmbStr);
        qiankunLay.addView(nmbTv);

        TextView nmbUnitTv = new TextView(mContext);
        nmbUnitTv.setId(R.id.family_growth_gt_nmb_unit_tv);
        LinearLayout.LayoutParams nmbUnitTvParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        nmbUnitTvParams.leftMargin = TrackingCodes.dpInPixels.get(2);
        nmbUnitTvParams.bottomMargin = TrackingCodes.dpInPixels.get(1);
        nmbUnitTv.setLayoutParams(nmbUnitTvParams);
        nmbUnitTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        nmbUnitTv.setTextSize(12f);
        nmbUnitTv.setText("次");
        qiankunLay.addView(nmbUnitTv);

        //子名字
        TextView nmbTypeNameTv = new TextView(mContext);
        RelativeLayout.LayoutParams layoutParams13 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The BELOW rule depends on the id set on qiankunLay above; without that id, the type name
        // would not be placed under the count.
        layoutParams13.addRule(RelativeLayout.BELOW, qiankunLay.getId());
        layoutParams13.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams13.topMargin = TrackingCodes.dpInPixels.get(2);
        nmbTypeNameTv.setLayoutParams(layoutParams13);
        nmbTypeNameTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        nmbTypeNameTv.setTextSize(12f);
        nmbTypeNameTv.setText(typeStr);
        rl1.addView(nmbTypeNameTv);
    }


    /**
     * 足迹分享数据
     *
     * @param tabLay
     */
    private void trackShareLay(LinearLayout tabLay) {
        // Standard white card used by the following sections: margins of 16 on the sides and top,
        // no bottom margin, and vertical padding only, so the grid can span the full card width.
        LinearLayout traceDataLay = new LinearLayout(mContext);
        traceDataLay.setOrientation(VERTICAL);
        traceDataLay.setBackgroundResource(R.drawable.shape_round_color_ffffff_16);
        LinearLayout.MarginLayoutParams
                horizontalParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        horizontalParams.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), 0);
        traceDataLay.setLayoutParams(horizontalParams);
        traceDataLay.setPadding(0, TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16));
        tabLay.addView(traceDataLay);
        TextView traceTitleTv = new TextView(mContext);
        LinearLayout.LayoutParams messageTitleTvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Side margins of 16 give the title the inset that the card's zero horizontal padding does
        // not provide.
        messageTitleTvParams.leftMargin = TrackingCodes.dpInPixels.get(16);
        messageTitleTvParams.rightMargin = TrackingCodes.dpInPixels.get(16);
        traceTitleTv.setLayoutParams(messageTitleTvParams);
        traceTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        traceTitleTv.setTextSize(18f);
        traceTitleTv.setGravity(Gravity.CENTER_VERTICAL);
        traceTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        traceTitleTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        traceTitleTv.setText("足迹分享数据");
        traceDataLay.addView(traceTitleTv);
        trackShareRv = new RecyclerView(mContext);
        // Four columns are fixed here. The caller's adapter decides how many rows appear; for
        // example, six items fill one full row and half of a second row.
        GridLayoutManager traceShareLayoutManager = new GridLayoutManager(mContext, 4);
        trackShareRv.setLayoutManager(traceShareLayoutManager);
        // WRAP_CONTENT height lets the grid size itself to its rows inside the scroll view, so the
        // whole page scrolls as one.
        LinearLayout.LayoutParams traceShareRvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        traceShareRvParams.topMargin = TrackingCodes.dpInPixels.get(10);
        trackShareRv.setLayoutParams(traceShareRvParams);
        trackShareRv.setOverScrollMode(OVER_SCROLL_NEVER);
        traceDataLay.addView(trackShareRv);
    }


    /**
     * 课程
     *
     * @param tabLay
     */
    private void courseLay(LinearLayout tabLay) {
        // Same white card layout as the footprint card; the statistics row inside is filled later
        // by coursesStatisItemView.
        LinearLayout courseDataLay = new LinearLayout(mContext);
        courseDataLay.setOrientation(VERTICAL);
        courseDataLay.setBackgroundResource(R.drawable.shape_round_color_ffffff_16);
        LinearLayout.MarginLayoutParams
                horizontalParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        horizontalParams1.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), 0);
        courseDataLay.setLayoutParams(horizontalParams1);
        courseDataLay.setPadding(0, TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16));
        tabLay.addView(courseDataLay);

        TextView courseCountTitleTv = new TextView(mContext);
        LinearLayout.LayoutParams messageTitleTvParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        messageTitleTvParams1.leftMargin = TrackingCodes.dpInPixels.get(16);
        messageTitleTvParams1.rightMargin = TrackingCodes.dpInPixels.get(16);
        courseCountTitleTv.setLayoutParams(messageTitleTvParams1);
        courseCountTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        courseCountTitleTv.setTextSize(18f);
        courseCountTitleTv.setGravity(Gravity.CENTER_VERTICAL);
        courseCountTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        courseCountTitleTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        courseCountTitleTv.setText("课程");
        courseDataLay.addView(courseCountTitleTv);

        coursesStatisLay = new LinearLayout(mContext);
        coursesStatisLay.setOrientation(HORIZONTAL);
        LinearLayout.LayoutParams coursesStatisParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The row has center-vertical gravity, so the fixed-height separators line up with the
        // middle of the taller items.
        coursesStatisParams.topMargin = TrackingCodes.dpInPixels.get(10);
        coursesStatisLay.setLayoutParams(coursesStatisParams);
        coursesStatisLay.setGravity(Gravity.CENTER_VERTICAL);
        courseDataLay.addView(coursesStatisLay);
    }

    /**
     * 增量课程 子
     *
     * @param coursesStatisLay
     * @param itemName
     * @param itemNmb
     * @param iconIds
     * @param marksResId
     * @param b
     */
    public void coursesStatisItemView(LinearLayout coursesStatisLay, String itemName, String itemNmb, int iconIds, int marksResId, boolean b) {
        // Each call appends one item and then one separator to coursesStatisLay. A three-item row
        // called with b = true, true, false reads item, line, item, line, item, hidden line.
        RelativeLayout coursesStatisCountLay = new RelativeLayout(mContext);
        // WRAP_CONTENT width with weight 1 shares the width left after the separators equally
        // among items, and the left margin of 10 on every item also offsets the first one from the
        // card edge.
        LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1);
        layoutParams2.leftMargin = TrackingCodes.dpInPixels.get(10);
        coursesStatisCountLay.setLayoutParams(layoutParams2);
        coursesStatisLay.addView(coursesStatisCountLay);

        //模式名字
        TextView nameTv = new TextView(mContext);
        // All items reuse this id and the number-layout id. The BELOW rule still resolves inside
        // each item's own RelativeLayout, so repeated calls lay out correctly.
        nameTv.setId(R.id.family_growth_gt_course_name_tv);
        RelativeLayout.LayoutParams coursesStatisCountLayParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        coursesStatisCountLayParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        nameTv.setLayoutParams(coursesStatisCountLayParams);
        nameTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_727272));
        nameTv.setTextSize(12f);
        nameTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(1));
        nameTv.setText(itemName);
        // iconIds is drawn at the start of the name; passing 0 leaves the name with no icon.
        nameTv.setCompoundDrawablesRelativeWithIntrinsicBounds(iconIds, 0, 0, 0);
        coursesStatisCountLay.addView(nameTv);

        LinearLayout courseNmbLay = new LinearLayout(mContext);
        courseNmbLay.setId(R.id.family_growth_gt_course_lay);
        courseNmbLay.setOrientation(HORIZONTAL);
        RelativeLayout.LayoutParams coursesStatisParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        coursesStatisParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        coursesStatisParams.topMargin = TrackingCodes.dpInPixels.get(3);
        coursesStatisParams.addRule(RelativeLayout.BELOW, nameTv.getId());
        courseNmbLay.setLayoutParams(coursesStatisParams);
        courseNmbLay.setGravity(Gravity.BOTTOM);
        coursesStatisCountLay.addView(courseNmbLay);

        TextView nmbTv = new TextView(mContext);
        nmbTv.setId(R.id.family_growth_gt_course_nmb_tv);
        LinearLayout.LayoutParams nmbTvParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Bottom gravity on both the number and the mark, plus the mark's bottom margin of 6,
        // keeps the small mark image level with the lower part of the 20-size number.
        nmbTvParams.gravity = Gravity.BOTTOM;
        nmbTv.setLayoutParams(nmbTvParams);
        nmbTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        nmbTv.setTextSize(20f);
        nmbTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        nmbTv.setText(itemNmb);
        courseNmbLay.addView(nmbTv);

        ImageView markIv = new ImageView(mContext);
        LinearLayout.LayoutParams markIvParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        markIvParams.gravity = Gravity.BOTTOM;
        markIvParams.leftMargin = TrackingCodes.dpInPixels.get(5);
        markIvParams.bottomMargin = TrackingCodes.dpInPixels.get(6);
        markIv.setLayoutParams(markIvParams);
        // marksResId lets the caller choose the trend image for each item.
        markIv.setImageResource(marksResId);
        courseNmbLay.addView(markIv);
        //分割线
        View line2 = new View(mContext);
        // The separator size comes from ScreenUtils2.dp2px with 0.5 for the width and 24 for the
        // height, so it is a thin vertical line rather than a full-height divider.
        LinearLayout.LayoutParams lineParams2 = new LinearLayout.LayoutParams(ScreenUtils2.dp2px(mContext,  0.5f), ScreenUtils2.dp2px(mContext,24f));
        lineParams2.leftMargin = TrackingCodes.dpInPixels.get(10);
        line2.setLayoutParams(lineParams2);
        line2.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_d5d5d5));
        coursesStatisLay.addView(line2);
        // INVISIBLE still takes up space, so a hidden trailing separator keeps the same spacing
        // after the last item as a visible one would, and the items keep equal widths.
        line2.setVisibility(INVISIBLE);
        if (b) {
            line2.setVisibility(VISIBLE);
        }
    }

    /**
     * 专业课
     *
     * @param tabLay
     */
    private void professCoursesLay(LinearLayout tabLay) {
        // Chart cards use horizontal padding of 8 and a bottom padding of 1, so the chart runs
        // closer to the card edges than the footprint and course cards do.
        LinearLayout professCoursesLay = new LinearLayout(mContext);
        professCoursesLay.setOrientation(VERTICAL);
        professCoursesLay.setBackgroundResource(R.drawable.shape_round_color_ffffff_16);
        LinearLayout.MarginLayoutParams
                horizontalParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        horizontalParams2.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), 0);
        professCoursesLay.setLayoutParams(horizontalParams2);
        professCoursesLay.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(1));
        tabLay.addView(professCoursesLay);

        TextView coursesTitleTv = new TextView(mContext);
        LinearLayout.LayoutParams coursesTitleTvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The title margin of 8 adds to the card padding of 8, keeping the title indented the same
        // way as the 16-inset titles in the other cards.
        coursesTitleTvParams.leftMargin = TrackingCodes.dpInPixels.get(8);
        coursesTitleTvParams.rightMargin = TrackingCodes.dpInPixels.get(8);
        coursesTitleTv.setLayoutParams(coursesTitleTvParams);
        coursesTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        coursesTitleTv.setTextSize(18f);
        coursesTitleTv.setGravity(Gravity.CENTER_VERTICAL);
        coursesTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        coursesTitleTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        coursesTitleTv.setText("专业课");
        coursesTitleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.fam_growth_profess_courses_icon, 0, 0, 0);
        professCoursesLay.addView(coursesTitleTv);

        // The chart is only sized and attached here; no chart model is drawn, so the caller must
        // render data through pcAAChartView.
        pcAAChartView = new AAChartView(mContext);
        pcAAChartView.setOverScrollMode(OVER_SCROLL_NEVER);
        // The view height comes from ScreenUtils2.dp2px with 135, and setContentHeight below gives
        // the chart content the value for 130, leaving a few pixels between the chart and the
        // bottom of its view.
        LinearLayout.LayoutParams layoutParams31 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 135));
        layoutParams31.topMargin = TrackingCodes.dpInPixels.get(8);
        layoutParams31.bottomMargin = TrackingCodes.dpInPixels.get(2);
        pcAAChartView.setLayoutParams(layoutParams31);
        pcAAChartView.setContentHeight(ScreenUtils2.dp2px(mContext, 130));
        professCoursesLay.addView(pcAAChartView);
    }

    /**
     * 公益课
     *
     * @param tabLay
     */
    private void publicBenefitCourseLay(LinearLayout tabLay) {
        LinearLayout publicBenefitCourseLay = new LinearLayout(mContext);
        publicBenefitCourseLay.setOrientation(VERTICAL);
        publicBenefitCourseLay.setBackgroundResource(R.drawable.shape_round_color_ffffff_16);
        LinearLayout.MarginLayoutParams
                horizontalParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        horizontalParams3.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), 0);
        publicBenefitCourseLay.setLayoutParams(horizontalParams3);
        publicBenefitCourseLay.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(1));
        tabLay.addView(publicBenefitCourseLay);

        TextView coursesTitleTv1 = new TextView(mContext);
        LinearLayout.LayoutParams coursesTitleTvParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        coursesTitleTvParams1.leftMargin = TrackingCodes.dpInPixels.get(8);
        coursesTitleTvParams1.rightMargin = TrackingCodes.dpInPixels.get(8);
        coursesTitleTv1.setLayoutParams(coursesTitleTvParams1);
        coursesTitleTv1.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        coursesTitleTv1.setTextSize(18f);
        coursesTitleTv1.setGravity(Gravity.CENTER_VERTICAL);
        coursesTitleTv1.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        coursesTitleTv1.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        coursesTitleTv1.setText("公益课");
        coursesTitleTv1.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.fam_growth_public_benef_course_icon, 0, 0, 0);
        publicBenefitCourseLay.addView(coursesTitleTv1);

        pubAAChartView = new AAChartView(mContext);
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 135));
        layoutParams4.topMargin = TrackingCodes.dpInPixels.get(8);
        layoutParams4.bottomMargin = TrackingCodes.dpInPixels.get(2);
        pubAAChartView.setLayoutParams(layoutParams4);
        pubAAChartView.setContentHeight(ScreenUtils2.dp2px(mContext, 130));
        publicBenefitCourseLay.addView(pubAAChartView);
    }

    /**
     * 研修课
     *
     * @param tabLay
     */
    private void accompanyStudyCampsiteLay(LinearLayout tabLay) {
        // Same card and chart structure as the professional-course card, with its own title, icon
        // and chart field.
        LinearLayout accompanyStudyCampsiteLay = new LinearLayout(mContext);
        accompanyStudyCampsiteLay.setOrientation(VERTICAL);
        accompanyStudyCampsiteLay.setBackgroundResource(R.drawable.shape_round_color_ffffff_16);
        LinearLayout.MarginLayoutParams
                horizontalParams4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        horizontalParams4.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), 0);
        accompanyStudyCampsiteLay.setLayoutParams(horizontalParams4);
        accompanyStudyCampsiteLay.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(1));
        tabLay.addView(accompanyStudyCampsiteLay);

        TextView coursesTitleTv3 = new TextView(mContext);
        LinearLayout.LayoutParams coursesTitleTvParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        coursesTitleTvParams3.leftMargin = TrackingCodes.dpInPixels.get(8);
        coursesTitleTvParams3.rightMargin = TrackingCodes.dpInPixels.get(8);
        coursesTitleTv3.setLayoutParams(coursesTitleTvParams3);
        coursesTitleTv3.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        coursesTitleTv3.setTextSize(18f);
        coursesTitleTv3.setGravity(Gravity.CENTER_VERTICAL);
        coursesTitleTv3.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        coursesTitleTv3.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        coursesTitleTv3.setText("研修课");
        coursesTitleTv3.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.fam_growth_acc_study_camp_icon, 0, 0, 0);
        accompanyStudyCampsiteLay.addView(coursesTitleTv3);

        // Like pcAAChartView, this chart is empty until the caller renders data into
        // ascAAChartView.
        ascAAChartView = new AAChartView(mContext);
        LinearLayout.LayoutParams layoutParams32 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 135));
        layoutParams32.topMargin = TrackingCodes.dpInPixels.get(8);
        layoutParams32.bottomMargin = TrackingCodes.dpInPixels.get(2);
        ascAAChartView.setLayoutParams(layoutParams32);
        ascAAChartView.setContentHeight(ScreenUtils2.dp2px(mContext, 130));
        accompanyStudyCampsiteLay.addView(ascAAChartView);
    }

    /**
     * 直播
     *
     * @param tabLay
     */
    private void liveStreamingLay(LinearLayout tabLay) {
        // Same card and chart structure as the other chart cards; the caller fills
        // liveAAChartView.
        LinearLayout liveStreamingLay = new LinearLayout(mContext);
        liveStreamingLay.setOrientation(VERTICAL);
        liveStreamingLay.setBackgroundResource(R.drawable.shape_round_color_ffffff_16);
        LinearLayout.MarginLayoutParams
                horizontalParams5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        horizontalParams5.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), 0);
        liveStreamingLay.setLayoutParams(horizontalParams5);
        liveStreamingLay.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(1));
        tabLay.addView(liveStreamingLay);

        TextView coursesTitleTv4 = new TextView(mContext);
        LinearLayout.LayoutParams coursesTitleTvParams4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        coursesTitleTvParams4.leftMargin = TrackingCodes.dpInPixels.get(8);
        coursesTitleTvParams4.rightMargin = TrackingCodes.dpInPixels.get(8);
        coursesTitleTv4.setLayoutParams(coursesTitleTvParams4);
        coursesTitleTv4.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        coursesTitleTv4.setTextSize(18f);
        coursesTitleTv4.setGravity(Gravity.CENTER_VERTICAL);
        coursesTitleTv4.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        coursesTitleTv4.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        coursesTitleTv4.setText("直播");
        coursesTitleTv4.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.fam_growth_live_stream_icon, 0, 0, 0);
        liveStreamingLay.addView(coursesTitleTv4);

        // Sized like the other charts: the view is 135 high, the content 130, with margins of 8
        // above and 2 below.
        liveAAChartView = new AAChartView(mContext);
        LinearLayout.LayoutParams layoutParams33 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 135));
        layoutParams33.topMargin = TrackingCodes.dpInPixels.get(8);
        layoutParams33.bottomMargin = TrackingCodes.dpInPixels.get(2);
        liveAAChartView.setLayoutParams(layoutParams33);
        liveAAChartView.setContentHeight(ScreenUtils2.dp2px(mContext, 130));
        liveStreamingLay.addView(liveAAChartView);
    }

    /**
     * 线下课
     *
     * @param tabLay
     */
    private void offLineCourseLay(LinearLayout tabLay) {
        // The last chart card; the rights card follows it at the bottom of the column.
        LinearLayout offLineCourseLay = new LinearLayout(mContext);
        offLineCourseLay.setOrientation(VERTICAL);
        offLineCourseLay.setBackgroundResource(R.drawable.shape_round_color_ffffff_16);
        LinearLayout.MarginLayoutParams
                horizontalParams6 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        horizontalParams6.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), 0);
        offLineCourseLay.setLayoutParams(horizontalParams6);
        offLineCourseLay.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(1));
        tabLay.addView(offLineCourseLay);

        TextView coursesTitleTv5 = new TextView(mContext);
        LinearLayout.LayoutParams coursesTitleTvParams5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        coursesTitleTvParams5.leftMargin = TrackingCodes.dpInPixels.get(8);
        coursesTitleTvParams5.rightMargin = TrackingCodes.dpInPixels.get(8);
        coursesTitleTv5.setLayoutParams(coursesTitleTvParams5);
        coursesTitleTv5.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        coursesTitleTv5.setTextSize(18f);
        coursesTitleTv5.setGravity(Gravity.CENTER_VERTICAL);
        coursesTitleTv5.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        coursesTitleTv5.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        coursesTitleTv5.setText("线下课");
        coursesTitleTv5.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.fam_growth_off_line_course_icon, 0, 0, 0);
        offLineCourseLay.addView(coursesTitleTv5);

        // Unlike the other chart views, this one sets only a top margin and no bottom margin, so
        // it sits flush against the card's bottom padding.
        lineOffAAChartView = new AAChartView(mContext);
        LinearLayout.LayoutParams layoutParams34 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 135));
        layoutParams34.topMargin = TrackingCodes.dpInPixels.get(8);
        lineOffAAChartView.setLayoutParams(layoutParams34);
        lineOffAAChartView.setContentHeight(ScreenUtils2.dp2px(mContext, 130));
        offLineCourseLay.addView(lineOffAAChartView);
    }

    /**
     * 权益
     *
     * @param contenLayout
     */
    private void boottomRightsLay(LinearLayout contenLayout) {
        // The only card with a bottom margin of 16; as the last child of the scroll column it
        // provides the space under the final card.
        LinearLayout boottomRightsLay = new LinearLayout(mContext);
        boottomRightsLay.setOrientation(VERTICAL);
        LinearLayout.MarginLayoutParams
                horizontalParams7 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        horizontalParams7.setMargins(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16));
        boottomRightsLay.setLayoutParams(horizontalParams7);
        boottomRightsLay.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16));
        boottomRightsLay.setBackgroundResource(R.drawable.shape_round_color_ffffff_16);
        contenLayout.addView(boottomRightsLay);

        TextView coursesTitleTv6 = new TextView(mContext);
        LinearLayout.LayoutParams coursesTitleTvParams6 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        coursesTitleTv6.setLayoutParams(coursesTitleTvParams6);
        coursesTitleTv6.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        coursesTitleTv6.setTextSize(18f);
        coursesTitleTv6.setGravity(Gravity.CENTER_VERTICAL);
        coursesTitleTv6.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        coursesTitleTv6.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        coursesTitleTv6.setText("权益");
        coursesTitleTv6.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.fam_growth_bottm_rights_icon, 0, 0, 0);
        boottomRightsLay.addView(coursesTitleTv6);

        // Holds the ring stack on the start side and the two count boxes after it; gravity CENTER
        // vertically centers the two groups against each other.
        LinearLayout froundLay = new LinearLayout(mContext);
        froundLay.setOrientation(HORIZONTAL);
        LinearLayout.LayoutParams froundLayParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        froundLayParams.topMargin = TrackingCodes.dpInPixels.get(20);
        froundLay.setLayoutParams(froundLayParams);
        froundLay.setGravity(Gravity.CENTER);
        boottomRightsLay.addView(froundLay);
        // The FrameLayout wraps the larger of its children, the 90-unit ring, and stacks the rings
        // and the total text at its center.
        FrameLayout flro1 = new FrameLayout(mContext);
        LinearLayout.LayoutParams flro1Params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        flro1Params.leftMargin = TrackingCodes.dpInPixels.get(5);
        flro1.setLayoutParams(flro1Params);
        froundLay.addView(flro1);

        // The constructor takes a size from dpInPixels.get(12) and a color; how these affect the
        // ring is decided inside CircleRingView.
        selfRightsCrView = new CircleRingView(mContext,TrackingCodes.dpInPixels.get(12),ContextCompat.getColor(mContext, R.color.color_5581f3));
        FrameLayout.LayoutParams selfRightsCrViewParams = new FrameLayout.LayoutParams(TrackingCodes.dpInPixels.get(72), TrackingCodes.dpInPixels.get(72));
        selfRightsCrViewParams.gravity = Gravity.CENTER;
        selfRightsCrView.setLayoutParams(selfRightsCrViewParams);
        flro1.addView(selfRightsCrView);

        // Added after the inner ring, so it is drawn on top of it; because both are centered, the
        // 72-unit square sits inside the 90-unit square.
        familyCrView = new CircleRingView(mContext,TrackingCodes.dpInPixels.get(21),ContextCompat.getColor(mContext, R.color.color_9024b87e));
        FrameLayout.LayoutParams familyCrViewParams = new FrameLayout.LayoutParams(TrackingCodes.dpInPixels.get(90), TrackingCodes.dpInPixels.get(90));
        familyCrViewParams.gravity = Gravity.CENTER;

        familyCrView.setLayoutParams(familyCrViewParams);
        flro1.addView(familyCrView);

        // Added last, so the total text is drawn over both rings at their shared center.
        rightTotalCountTv = new TextView(mContext);
        FrameLayout.LayoutParams rightTotalCountTvParams1 = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        rightTotalCountTvParams1.gravity = Gravity.CENTER;
        rightTotalCountTv.setLayoutParams(rightTotalCountTvParams1);
        rightTotalCountTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        rightTotalCountTv.setTextSize(14f);
        rightTotalCountTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        rightTotalCountTv.setText("共-个");
        flro1.addView(rightTotalCountTv);

        LinearLayout rightsLay = new LinearLayout(mContext);
        rightsLay.setOrientation(HORIZONTAL);
        LinearLayout.LayoutParams rightsLayParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // MATCH_PARENT width takes the width left after the ring stack, and right gravity pushes
        // the two count boxes to the end of that space.
        rightsLay.setLayoutParams(rightsLayParams);
        rightsLay.setGravity(Gravity.RIGHT | Gravity.CENTER_VERTICAL);
        rightsLay.setPadding(TrackingCodes.dpInPixels.get(5), 0, TrackingCodes.dpInPixels.get(10), 0);
        froundLay.addView(rightsLay);

        // rightCountItemModule returns a detached layout, so each result is given its own params
        // and added here; the family box is added first and the personal box goes to its right
        // with a gap of 8.
        famRightCountLay = rightCountItemModule(R.id.family_growth_gt_fam_right_tv,R.drawable.shape_circle_color_24b8e, "全家权益");
        LinearLayout.LayoutParams famRightCountLayParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        famRightCountLay.setLayoutParams(famRightCountLayParams);
        rightsLay.addView(famRightCountLay);

        selfRightCountLay = rightCountItemModule(R.id.family_growth_gt_self_right_tv,R.drawable.shape_circle_color_5581f3, "个人权益");
        LinearLayout.LayoutParams selfRightCountLParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        selfRightCountLParams.leftMargin = TrackingCodes.dpInPixels.get(8);
        selfRightCountLay.setLayoutParams(selfRightCountLParams);
        rightsLay.addView(selfRightCountLay);
    }

    /**
     * 权益-全家-个人 item
     * @param testId
     * @param backIds
     * @param textString
     * @return
     */
    private LinearLayout rightCountItemModule(int testId,int backIds,String textString) {
        // Builds a vertical box with a bold count on top and a labelled caption below, without
        // adding it to any parent. The params set here are replaced by the caller, as
        // boottomRightsLay does for both boxes.
        LinearLayout listDetailsLay1 = new LinearLayout(mContext);
        listDetailsLay1.setOrientation(LinearLayout.VERTICAL);
        listDetailsLay1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        listDetailsLay1.setGravity(Gravity.CENTER_HORIZONTAL);
        listDetailsLay1.setBackgroundResource(R.drawable.shape_round_color_f8f7fc_8);
        listDetailsLay1.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(20));
        //数量
        TextView textTv = new TextView(mContext);
        // testId is the handle the caller uses to find and update the count text inside the
        // returned layout. Passing the same id to two boxes would make them indistinguishable
        // through findViewById on this view.
        textTv.setId(testId);
        textTv.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        textTv.setTextSize(18f);
        // Placeholder count shown until the caller replaces it through the id.
        textTv.setText("-个");
        textTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        listDetailsLay1.addView(textTv);
        //名称
        TextView textNameTv1 = new TextView(mContext);
        LinearLayout.LayoutParams textNameTvParams1 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textNameTvParams1.topMargin = TrackingCodes.dpInPixels.get(5);

        textNameTv1.setLayoutParams(textNameTvParams1);
        textNameTv1.setTextColor(ContextCompat.getColor(mContext, R.color.color_727272));
        textNameTv1.setTextSize(12f);
        textNameTv1.setText(textString);

        textNameTv1.setGravity(Gravity.CENTER_VERTICAL);
        textNameTv1.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        // backIds is drawn at the start of the caption, such as the colored dot that matches a
        // ring's color; 0 shows the caption with no icon.
        textNameTv1.setCompoundDrawablesRelativeWithIntrinsicBounds(backIds,0,0,0);
        listDetailsLay1.addView(textNameTv1);
        return listDetailsLay1;
    }
}
