/*
 * Builds, entirely in code, a statistics screen: a fixed top row with a calendar text and
 * week/month/year tabs, then a NestedScrollView whose single vertical column holds cards stacked
 * in the order createView calls their builders. The cards are an AI summary card with visit and
 * consult counts, a course card, five cards that each pair a title with an AAChartView, and a
 * rights card with two concentric CircleRingViews and two count tiles. No data is loaded or
 * computed here; the class only creates views and sets their sizes, colors, ids and fixed texts.
 * The views that outside code has to fill (charts, rings, count texts, tab labels) are exposed as
 * public fields. Each constructor assigns all of them before it returns.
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

import com.github.AAChartModel.AAChartCore.AAChartCreator.AAChartView;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.FontUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.CircleRingView;

import www.yishanxiang.R;

/**
 * The class is the root of the screen: a vertical LinearLayout with exactly two children, the tab
 * row and the scroll view. Every card builder below attaches to the scroll view's column, not to
 * this view.
 */
public class FamilyGrowthGtFrgView extends LinearLayout {


    /**
     * Assigned by init before createView runs. Every builder reads it to construct views and
     * resolve colors, so it must be set first.
     */
    private Context mContext;
    /**
     * Only its style and an end-side calendar icon are set here; its text starts empty, so
     * whatever date label it shows must be written through this field.
     */
    public TextView calendarShowTv;
    /**
     * Returned by rightCountItemModule. The count TextView inside carries the id
     * family_growth_gt_self_right_tv, so it is reached with findViewById on this layout rather
     * than through a field.
     */
    public LinearLayout selfRightCountLay;
    /**
     * A 72-square ring with a 12 stroke, centered in the same FrameLayout as familyCrView. It is
     * added first, so the family ring is drawn over it.
     */
    public CircleRingView selfRightsCrView;
    /**
     * One chart per course card, each created with layout sizes only; no chart model is passed to
     * any of them in this class.
     */
    public AAChartView lineOffAAChartView, ascAAChartView, pcAAChartView, pubAAChartView, liveAAChartView;
    /**
     * Built the same way as selfRightCountLay. Its count TextView has the id
     * family_growth_gt_fam_right_tv, which keeps the two tiles' counts distinguishable by id.
     */
    public LinearLayout famRightCountLay;
    /**
     * A 90-square ring with a 21 stroke, added after the 72-square self ring so it sits on top of
     * it in the shared FrameLayout.
     */
    public  CircleRingView familyCrView;
    /**
     * Centered over both rings and added after them, so it draws above them. Its text is set once
     * here to a fixed string, and any count has to be written through this field.
     */
    public TextView rightTotalCountTv;
    /**
     * Three equal squares with the same grey text color. No click listener and no selected style
     * are set here, so outside code must handle both, using these fields or their ids.
     */
    public   TextView weekTv, monthTv, yearTv;

    /**
     * All four constructors forward their arguments to the matching LinearLayout constructor and
     * then call init. The layout is therefore identical whether the view is built in code or
     * inflated, and attrs and styles reach only the superclass.
     */
    public FamilyGrowthGtFrgView(Context context) {
        super(context);
        init(context);
    }

    public FamilyGrowthGtFrgView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FamilyGrowthGtFrgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * The four-argument LinearLayout constructor exists only from API 21, so this path is usable
     * only on those platform levels.
     */
    public FamilyGrowthGtFrgView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Stores the context before building, because every builder method creates views from
     * mContext.
     */
    private void init(Context context) {
        this.mContext = context;
        createView();
    }


    /**
     * Builds the whole tree once, synchronously, inside the constructor, so all public fields are
     * non-null when any constructor returns. Calling it again would add a second tab row and
     * scroll view.
     */
    private void createView() {
        this.setOrientation(VERTICAL);
        // These params apply when the view is added without params of its own; params passed to
        // addView, such as those supplied during XML inflation, replace them.
        this.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        //顶部选项卡
        this.addView(topTabColum());

        //添加主滚动视图
        NestedScrollView nsv = new NestedScrollView(mContext);
        // Turns off the end-of-scroll glow or stretch effect on the scroll view.
        nsv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The scroll view is added after the tab row and given MATCH_PARENT height, so the
        // vertical LinearLayout gives it the height left below the row. The tab row stays fixed
        // while the cards scroll.
        this.addView(nsv, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // The single column that all cards are stacked into; each builder call below appends one
        // card, so the call order is the on-screen order from top to bottom.
        LinearLayout bottomLay = new LinearLayout(mContext);
        bottomLay.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bottomLay.setOrientation(VERTICAL);
        // NestedScrollView accepts only one direct child, which is why every card goes into
        // bottomLay instead of into the scroll view.
        nsv.addView(bottomLay);

        //艺博士部分
        ybDoctorLay(bottomLay);

        //课程部分
        courseLay(bottomLay);

        //专业课程
        professCoursesLay(bottomLay);

        //研修课
        accompanyStudyCampsiteLay(bottomLay);

        //添加直播模块
        liveStreamingLay(bottomLay);

        //添加线下课程模块
        offLineCourseLay(bottomLay);

        //添加公益课程模块
        publicBenefitCourseLay(bottomLay);

        //添加底部权益
        boottomRightsLay(bottomLay);

    }

    /**
     * 底部权益
     */
    private void boottomRightsLay(LinearLayout mainLay) {
        // The rights card: a white rounded card with 16 margins on top, left and right, and 16
        // padding on every side, the same frame used by the AI and course cards.
        LinearLayout container = new LinearLayout(mContext);
        container.setOrientation(VERTICAL);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every value from TrackingCodes.dpInPixels.get(n) goes into margins, padding or
        // sizes, which the Android layout APIs read as pixels.
        lp.topMargin = TrackingCodes.dpInPixels.get(16);
        // No bottom margin is set on any card, so the gap between cards comes only from each
        // card's 16 top margin.
        lp.leftMargin = TrackingCodes.dpInPixels.get(16);
        lp.rightMargin = TrackingCodes.dpInPixels.get(16);
        container.setLayoutParams(lp);
        container.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16),
        TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16));
        container.setBackgroundResource(R.drawable.shape_round_color_ffffff_16);
        mainLay.addView(container);

        //权益标题
        TextView rightsTitleTv = new TextView(mContext);
        rightsTitleTv.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rightsTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        rightsTitleTv.setTextSize(18);
        rightsTitleTv.setGravity(Gravity.CENTER_VERTICAL);
        rightsTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        rightsTitleTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        rightsTitleTv.setText("权益");
        // The relative variant places the icon at the start side, which is the left in
        // left-to-right layouts and the right in right-to-left ones.
        rightsTitleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.fam_growth_bottm_rights_icon, 0, 0, 0);
        container.addView(rightsTitleTv);

        //内容总layout
        LinearLayout rightsContentLay = new LinearLayout(mContext);
        // A horizontal row holding, in order, the ring stack and then the family tile and the self
        // tile. CENTER_VERTICAL lines up the 90-tall ring stack with the shorter tiles.
        rightsContentLay.setOrientation(HORIZONTAL);
        LayoutParams lp2 = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp2.topMargin = TrackingCodes.dpInPixels.get(20);
        rightsContentLay.setLayoutParams(lp2);
        rightsContentLay.setGravity(Gravity.CENTER_VERTICAL);
        container.addView(rightsContentLay);

        //权益 统计 进度条
        FrameLayout statisticsProgressLay = new FrameLayout(mContext);
        // A WRAP_CONTENT FrameLayout takes the size of its largest child, here the 90-square
        // family ring. The 72 ring and the label are centered within that 90 square.
        statisticsProgressLay.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rightsContentLay.addView(statisticsProgressLay);

        //添加个人 权益
        int strokeWidth = TrackingCodes.dpInPixels.get(12);
        int conlor = ContextCompat.getColor(mContext, R.color.color_5581f3);
        // The stroke width and color go into the CircleRingView constructor; its drawing is
        // defined in that class.
        selfRightsCrView = new CircleRingView(mContext, strokeWidth, conlor);
        FrameLayout.LayoutParams lp3 = new FrameLayout.LayoutParams(TrackingCodes.dpInPixels.get(72), TrackingCodes.dpInPixels.get(72));
        // CENTER gravity puts the 72 square at offset (90 − 72) / 2 = 9 on each side inside the 90
        // frame, so the two rings share one center.
        lp3.gravity = Gravity.CENTER;
        selfRightsCrView.setLayoutParams(lp3);
        statisticsProgressLay.addView(selfRightsCrView);


        //添加全家 权益
        int familyStrokeWidth = TrackingCodes.dpInPixels.get(21);
        int familyColor = ContextCompat.getColor(mContext, R.color.color_9024b87e);
        familyCrView = new CircleRingView(mContext, familyStrokeWidth, familyColor);
        // This ring is added second, so the FrameLayout draws it above the self ring wherever they
        // overlap.
        FrameLayout.LayoutParams lp4 = new FrameLayout.LayoutParams(TrackingCodes.dpInPixels.get(90), TrackingCodes.dpInPixels.get(90));
        lp4.gravity = Gravity.CENTER;
        familyCrView.setLayoutParams(lp4);
        statisticsProgressLay.addView(familyCrView);

        //权益 统计 标签
        rightTotalCountTv = new TextView(mContext);
        FrameLayout.LayoutParams onGoingCountTvLp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        onGoingCountTvLp.gravity = Gravity.CENTER;
        rightTotalCountTv.setLayoutParams(onGoingCountTvLp);
        rightTotalCountTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        rightTotalCountTv.setTextSize(14);
        rightTotalCountTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        rightTotalCountTv.setText("共-个");
        // Added last in the FrameLayout, so the text is drawn above both rings.
        statisticsProgressLay.addView(rightTotalCountTv);

        //添加全家权益 布局
        famRightCountLay = rightCountItemModule(R.id.family_growth_gt_fam_right_tv, R.drawable.shape_circle_color_24b8e, "全家权益");
        LayoutParams notStartCountLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        notStartCountLp.leftMargin = TrackingCodes.dpInPixels.get(15);
        // This replaces the params that rightCountItemModule set on the tile, adding a 15 gap
        // between the ring stack and the family tile.
        famRightCountLay.setLayoutParams(notStartCountLp);
        rightsContentLay.addView(famRightCountLay);

        //添加个人权益布局
        selfRightCountLay = rightCountItemModule(R.id.family_growth_gt_self_right_tv, R.drawable.shape_circle_color_5581f3, "个人权益");
        LayoutParams alreadyCountLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only an 8 gap separates the self tile from the family tile, which is smaller than the 15
        // gap after the rings.
        alreadyCountLp.leftMargin = TrackingCodes.dpInPixels.get(8);
        selfRightCountLay.setLayoutParams(alreadyCountLp);
        rightsContentLay.addView(selfRightCountLay);
    }

    /**
     * 添加权益数 item view
     */
    private LinearLayout rightCountItemModule(int nmbId, int conlorId, String labelStr) {
        // Builds one count tile: a rounded light panel with a bold count above a small grey label.
        // The count TextView gets nmbId so callers can find it after the method returns.
        LinearLayout bgLay = new LinearLayout(mContext);
        bgLay.setOrientation(VERTICAL);
        // The caller overwrites these params with its own margin-bearing ones; they only apply
        // when the caller keeps them.
        bgLay.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bgLay.setGravity(Gravity.CENTER_HORIZONTAL);
        bgLay.setBackgroundResource(R.drawable.shape_round_color_f8f7fc_8);
        // With 12 horizontal and 20 vertical padding, the tile's width follows the wider of its
        // two texts plus 24, and its height follows both texts plus the 5 gap plus 40.
        bgLay.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(20),
                TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(20));

        //个数
        TextView nmbTv = new TextView(mContext);
        // The id is the only handle on this TextView, since it is not stored in a field. Passing
        // the same id for two tiles would make a findViewById on a shared ancestor return only the
        // first match.
        nmbTv.setId(nmbId);
        nmbTv.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        nmbTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        nmbTv.setTextSize(18);
        // The count starts as fixed text and nothing in this class updates it.
        nmbTv.setText("-个");
        nmbTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        bgLay.addView(nmbTv);

        //标签
        TextView labelTv = new TextView(mContext);
        LayoutParams bgTvLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bgTvLp.topMargin = TrackingCodes.dpInPixels.get(5);
        labelTv.setLayoutParams(bgTvLp);
        labelTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_727272));
        labelTv.setTextSize(12);
        labelTv.setText(labelStr);
        labelTv.setGravity(Gravity.CENTER_VERTICAL);
        labelTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        // The drawable id goes into the start slot, and a value of 0 in any slot means no drawable
        // there.
        labelTv.setCompoundDrawablesRelativeWithIntrinsicBounds(conlorId, 0, 0, 0);
        bgLay.addView(labelTv);
        return bgLay;
    }


    /**
     * 艺博士AI 模块
     */
    private void ybDoctorLay(LinearLayout lay) {
        // A RelativeLayout lets the AI corner image overlap the text column. With no positioning
        // rules, the text column sits at the top-left inside the padding.
        RelativeLayout container = new RelativeLayout(mContext);
        // The card uses its own background resource instead of the white card shape, and it sets
        // the same 16 margins and padding as the other full-width cards.
        container.setBackgroundResource(R.drawable.shape_round_color_f95966_ec2454_16);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = TrackingCodes.dpInPixels.get(16);
        lp.leftMargin = TrackingCodes.dpInPixels.get(16);
        lp.rightMargin = TrackingCodes.dpInPixels.get(16);
        container.setLayoutParams(lp);
        container.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16));
        lay.addView(container);

        //左侧文本容器
        LinearLayout ybtextLay = new LinearLayout(mContext);
        ybtextLay.setOrientation(VERTICAL);
        // The column spans the full width, so the corner image added next lies on top of it rather
        // than beside it.
        ybtextLay.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(ybtextLay);

        //AI，图片角标
        ImageView subAiIconIv = new ImageView(mContext);
        RelativeLayout.LayoutParams subAiIconIvLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // ALIGN_PARENT_END pins the image to the end edge of the card's padded area. Because it is
        // added after the text column, RelativeLayout draws it on top.
        subAiIconIvLp.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        subAiIconIv.setLayoutParams(subAiIconIvLp);
        subAiIconIv.setImageResource(R.mipmap.fam_growth_yb_doctor_ai_icon);
        container.addView(subAiIconIv);


        //AI，文字内容容器
        LinearLayout yBDoctoeLay = new LinearLayout(mContext);
        yBDoctoeLay.setOrientation(HORIZONTAL);
        yBDoctoeLay.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        yBDoctoeLay.setGravity(Gravity.TOP);
        ybtextLay.addView(yBDoctoeLay);

        //文本标签
        TextView ybDoctortitleTv = new TextView(mContext);
        // A weight of 1 in a horizontal row lets the title take all the width the row gives it.
        LinearLayout.LayoutParams ybDoctorTitleTvLp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        ybDoctortitleTv.setLayoutParams(ybDoctorTitleTvLp);
        ybDoctortitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        ybDoctortitleTv.setTextSize(18);
        ybDoctortitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ybDoctortitleTv.setText("艺博士AI");
        yBDoctoeLay.addView(ybDoctortitleTv);

        //底部相对布局
        RelativeLayout footerRelativeLay = new RelativeLayout(mContext);
        // The whole count block lives in this RelativeLayout. Each child below is placed by rules
        // that point at sibling ids, so those ids must be set and stay unique within this layout.
        footerRelativeLay.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ybtextLay.addView(footerRelativeLay);

        //综合次数
        TextView totalNmbTv = new TextView(mContext);
        // The id is set before any rule refers to it. The rules name ids, not views, and
        // RelativeLayout resolves them among this layout's children at layout time.
        totalNmbTv.setId(R.id.family_growth_gt_total_nmb_tv);
        RelativeLayout.LayoutParams totalNmbTvLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        totalNmbTv.setLayoutParams(totalNmbTvLp);
        totalNmbTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffeb96));
        totalNmbTv.setTextSize(48);
        totalNmbTv.setTypeface(FontUtils.getBebasTypeface(mContext));
        // The displayed number is a literal set here, and no field holds this view. Outside code
        // can reach it only by its id.
        totalNmbTv.setText("235");
        footerRelativeLay.addView(totalNmbTv);

        //综合次数 单位
        TextView totalNmbUnitTv = new TextView(mContext);
        totalNmbUnitTv.setId(R.id.family_growth_gt_total_nmb_unit_tv);
        RelativeLayout.LayoutParams totalNmbUnitLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // ALIGN_BOTTOM together with RIGHT_OF puts the unit directly after the large number with
        // the bottom edges matched. The 6 bottom margin then raises the unit's bottom edge 6 above
        // the number's.
        totalNmbUnitLp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.family_growth_gt_total_nmb_tv);
        totalNmbUnitLp.addRule(RelativeLayout.RIGHT_OF, R.id.family_growth_gt_total_nmb_tv);
        totalNmbUnitLp.leftMargin = TrackingCodes.dpInPixels.get(4);
        totalNmbUnitLp.bottomMargin = TrackingCodes.dpInPixels.get(6);
        totalNmbUnitTv.setLayoutParams(totalNmbUnitLp);
        totalNmbUnitTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        totalNmbUnitTv.setTextSize(14);
        totalNmbUnitTv.setText("次");
        footerRelativeLay.addView(totalNmbUnitTv);

        //综合次数 上升 icon
        ImageView rightNmbUpdownIv = new ImageView(mContext);
        // This view shows the up icon, and its id is the anchor the second count group uses for
        // its RIGHT_OF rule.
        rightNmbUpdownIv.setId(R.id.family_growth_gt_total_nmb_mark_iv);
        RelativeLayout.LayoutParams rightNmbUpdawnIvLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rightNmbUpdawnIvLp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.family_growth_gt_total_nmb_unit_tv);
        rightNmbUpdawnIvLp.addRule(RelativeLayout.RIGHT_OF, R.id.family_growth_gt_total_nmb_unit_tv);
        rightNmbUpdawnIvLp.leftMargin = TrackingCodes.dpInPixels.get(4);
        // The 1 bottom margin lifts the icon 1 above the unit's bottom edge, just as the unit is
        // lifted 6 above the number.
        rightNmbUpdawnIvLp.bottomMargin = TrackingCodes.dpInPixels.get(1);
        rightNmbUpdownIv.setLayoutParams(rightNmbUpdawnIvLp);
        rightNmbUpdownIv.setImageResource(R.mipmap.fam_growth_up_icon);
        footerRelativeLay.addView(rightNmbUpdownIv);

        //综合次数标签
        TextView totalNmbHintTv = new TextView(mContext);
        totalNmbHintTv.setId(R.id.family_growth_gt_total_nmb_hint_tv);
        RelativeLayout.LayoutParams totalNmbHintTvLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // ALIGN_LEFT and BELOW put the hint text under the large number, starting at the same left
        // edge.
        totalNmbHintTvLp.addRule(RelativeLayout.ALIGN_LEFT, R.id.family_growth_gt_total_nmb_tv);
        totalNmbHintTvLp.addRule(RelativeLayout.BELOW, R.id.family_growth_gt_total_nmb_tv);
        totalNmbHintTvLp.topMargin = TrackingCodes.dpInPixels.get(4);
        totalNmbHintTv.setLayoutParams(totalNmbHintTvLp);
        totalNmbHintTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        totalNmbHintTv.setTextSize(14);
        totalNmbHintTv.setText("共计访问");
        footerRelativeLay.addView(totalNmbHintTv);

        //咨询次数
        TextView rightNmbTv = new TextView(mContext);
        rightNmbTv.setId(R.id.family_growth_gt_constotal_nmb_tv);
        RelativeLayout.LayoutParams rightNmbTvLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The consult group starts 30 after the up icon but aligns its bottom with the large visit
        // number, not with the icon. Both numbers therefore share a bottom line even though they
        // are 48 and 30 in size.
        rightNmbTvLp.addRule(RelativeLayout.RIGHT_OF, R.id.family_growth_gt_total_nmb_mark_iv);
        rightNmbTvLp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.family_growth_gt_total_nmb_tv);
        rightNmbTvLp.leftMargin = TrackingCodes.dpInPixels.get(30);
        rightNmbTv.setLayoutParams(rightNmbTvLp);
        rightNmbTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffeb96));
        rightNmbTv.setTextSize(30);
        rightNmbTv.setTypeface(FontUtils.getBebasTypeface(mContext));
        // As with the visit count, the number is a literal set here and is reachable later only
        // through its id.
        rightNmbTv.setText("85");
        footerRelativeLay.addView(rightNmbTv);

        //咨询次数 单位
        TextView rightNmbUnitTv = new TextView(mContext);
        rightNmbUnitTv.setId(R.id.family_growth_gt_constotal_nmb_unit_tv);
        RelativeLayout.LayoutParams rightNmbUnitLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rightNmbUnitLp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.family_growth_gt_constotal_nmb_tv);
        rightNmbUnitLp.addRule(RelativeLayout.RIGHT_OF, R.id.family_growth_gt_constotal_nmb_tv);
        rightNmbUnitLp.leftMargin = TrackingCodes.dpInPixels.get(4);
        // The 3 lift here is half the 6 used for the visit unit, matching the smaller 30-size
        // number this unit follows.
        rightNmbUnitLp.bottomMargin = TrackingCodes.dpInPixels.get(3);
        rightNmbUnitTv.setLayoutParams(rightNmbUnitLp);
        rightNmbUnitTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        rightNmbUnitTv.setTextSize(14);
        rightNmbUnitTv.setText("次");
        footerRelativeLay.addView(rightNmbUnitTv);

        //咨询次数 下降 icon
        ImageView totalNmbUpdownIv = new ImageView(mContext);
        RelativeLayout.LayoutParams totalNmbUpdawnIvLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The down icon is anchored to the consult unit in the same way the up icon is anchored to
        // the visit unit. This view has no id of its own because nothing refers to it.
        totalNmbUpdawnIvLp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.family_growth_gt_constotal_nmb_unit_tv);
        totalNmbUpdawnIvLp.addRule(RelativeLayout.RIGHT_OF, R.id.family_growth_gt_constotal_nmb_unit_tv);
        totalNmbUpdawnIvLp.leftMargin = TrackingCodes.dpInPixels.get(4);
        totalNmbUpdawnIvLp.bottomMargin = TrackingCodes.dpInPixels.get(1);
        totalNmbUpdownIv.setLayoutParams(totalNmbUpdawnIvLp);
        totalNmbUpdownIv.setImageResource(R.mipmap.fam_growth_down_icon);
        footerRelativeLay.addView(totalNmbUpdownIv);

        //咨询次数标签
        TextView rightNmbHinttv = new TextView(mContext);
        RelativeLayout.LayoutParams rightNmbHintTvLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Left-aligned under the consult number, mirroring how the visit hint sits under the visit
        // number.
        rightNmbHintTvLp.addRule(RelativeLayout.ALIGN_LEFT, R.id.family_growth_gt_constotal_nmb_tv);
        rightNmbHintTvLp.addRule(RelativeLayout.BELOW, R.id.family_growth_gt_constotal_nmb_tv);
        rightNmbHintTvLp.topMargin = TrackingCodes.dpInPixels.get(4);
        rightNmbHinttv.setLayoutParams(rightNmbHintTvLp);
        rightNmbHinttv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        rightNmbHinttv.setTextSize(14);
        rightNmbHinttv.setText("共计咨询");
        footerRelativeLay.addView(rightNmbHinttv);

        //底部 内容容器
        LinearLayout footerLay = new LinearLayout(mContext);
        // A horizontal row added below the count block with a 16 top margin. Its CENTER_VERTICAL
        // gravity centers any children it is given; none are added in this method.
        footerLay.setOrientation(HORIZONTAL);
        LayoutParams footerLayLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        footerLayLp.topMargin = TrackingCodes.dpInPixels.get(16);
        footerLay.setLayoutParams(footerLayLp);
        footerLay.setGravity(Gravity.CENTER_VERTICAL);
        ybtextLay.addView(footerLay);

    }


    /**
     * 课程 模块
     */
    private void courseLay(LinearLayout lay) {
        // The course card reuses the white rounded frame with 16 margins and 16 padding.
        LinearLayout container = new LinearLayout(mContext);
        container.setOrientation(VERTICAL);
        container.setBackgroundResource(R.drawable.shape_round_color_ffffff_16);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = TrackingCodes.dpInPixels.get(16);
        lp.leftMargin = TrackingCodes.dpInPixels.get(16);
        lp.rightMargin = TrackingCodes.dpInPixels.get(16);
        container.setLayoutParams(lp);
        container.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16));
        lay.addView(container);

        //课程标题
        TextView courseTitleTv = new TextView(mContext);
        courseTitleTv.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        courseTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        courseTitleTv.setTextSize(18);
        courseTitleTv.setGravity(Gravity.CENTER_VERTICAL);
        courseTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        courseTitleTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        courseTitleTv.setText("课程");
        courseTitleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.fam_growth_profess_courses_icon, 0, 0, 0);
        container.addView(courseTitleTv);

        //课程内容容器
        LinearLayout coureTypeLay = new LinearLayout(mContext);
        // A horizontal row under the title with a 10 top margin and vertically centered content.
        // No children are added to it in this method.
        coureTypeLay.setOrientation(HORIZONTAL);
        LayoutParams coureTypeLayLp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        coureTypeLayLp.topMargin = TrackingCodes.dpInPixels.get(10);
        coureTypeLay.setLayoutParams(coureTypeLayLp);
        coureTypeLay.setGravity(Gravity.CENTER_VERTICAL);
        container.addView(coureTypeLay);
    }


    /**
     * 专业课程模块
     */
    private void professCoursesLay(LinearLayout lay) {
        // This frame is shared by the five chart cards: 8 horizontal and 1 bottom padding instead
        // of the 16 used by the other cards.
        LinearLayout container = new LinearLayout(mContext);
        container.setOrientation(VERTICAL);
        container.setBackgroundResource(R.drawable.shape_round_color_ffffff_16);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = TrackingCodes.dpInPixels.get(16);
        lp.leftMargin = TrackingCodes.dpInPixels.get(16);
        lp.rightMargin = TrackingCodes.dpInPixels.get(16);
        container.setLayoutParams(lp);
        container.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(1));
        lay.addView(container);

        //课程标题
        TextView courseTitleTv = new TextView(mContext);
        LayoutParams professLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The title adds 8 margins on top of the card's 8 padding, so it starts 16 from the card
        // edge like other titles. The chart below has no side margins and reaches to within 8 of
        // the edge.
        professLp.leftMargin = TrackingCodes.dpInPixels.get(8);
        professLp.rightMargin = TrackingCodes.dpInPixels.get(8);
        courseTitleTv.setLayoutParams(professLp);
        courseTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        courseTitleTv.setTextSize(18);
        courseTitleTv.setGravity(Gravity.CENTER_VERTICAL);
        courseTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        courseTitleTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        courseTitleTv.setText("专业课");
        courseTitleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.fam_growth_profess_courses_icon, 0, 0, 0);
        container.addView(courseTitleTv);


        //绘制标题 下部的 折线图
        pcAAChartView = new AAChartView(mContext);
        // Of the five charts, only this one has its over-scroll effect turned off in this class.
        pcAAChartView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The layout height is the 135 value converted by ScreenUtils2.dp2px, while
        // setContentHeight receives the 130 value through the same conversion, so the content
        // height is 5 units less than the view height.
        LayoutParams aaChartViewLp = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 135));
        // An 8 top margin separates the chart from the title, and a 2 bottom margin plus the
        // card's 1 bottom padding forms the space below the chart.
        aaChartViewLp.topMargin = TrackingCodes.dpInPixels.get(8);
        aaChartViewLp.bottomMargin = TrackingCodes.dpInPixels.get(2);
        pcAAChartView.setLayoutParams(aaChartViewLp);
        pcAAChartView.setContentHeight(ScreenUtils2.dp2px(mContext, 130));
        container.addView(pcAAChartView);
    }

    /**
     * 研修课模块
     */
    private void accompanyStudyCampsiteLay(LinearLayout lay) {
        // Same frame and chart sizing as the professional course card; only the title text, icon
        // and chart field differ.
        LinearLayout container = new LinearLayout(mContext);
        container.setOrientation(VERTICAL);
        container.setBackgroundResource(R.drawable.shape_round_color_ffffff_16);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = TrackingCodes.dpInPixels.get(16);
        lp.leftMargin = TrackingCodes.dpInPixels.get(16);
        lp.rightMargin = TrackingCodes.dpInPixels.get(16);
        container.setLayoutParams(lp);
        container.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(1));
        lay.addView(container);

        //课程标题
        TextView courseTitleTv = new TextView(mContext);
        LayoutParams professLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        professLp.leftMargin = TrackingCodes.dpInPixels.get(8);
        professLp.rightMargin = TrackingCodes.dpInPixels.get(8);
        courseTitleTv.setLayoutParams(professLp);
        courseTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        courseTitleTv.setTextSize(18);
        courseTitleTv.setGravity(Gravity.CENTER_VERTICAL);
        courseTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        courseTitleTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        courseTitleTv.setText("研修课");
        courseTitleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.fam_growth_acc_study_camp_icon, 0, 0, 0);
        container.addView(courseTitleTv);

        //绘制标题 下部的 折线图
        ascAAChartView = new AAChartView(mContext);
        LayoutParams chartViewLp = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 135));
        chartViewLp.topMargin = TrackingCodes.dpInPixels.get(8);
        chartViewLp.bottomMargin = TrackingCodes.dpInPixels.get(2);
        ascAAChartView.setLayoutParams(chartViewLp);
        ascAAChartView.setContentHeight(ScreenUtils2.dp2px(mContext, 130));
        container.addView(ascAAChartView);
    }


    /**
     * 直播 模块
     */
    private void liveStreamingLay(LinearLayout lay) {
        // Same layout as the other chart cards, with its chart stored in liveAAChartView.
        LinearLayout container = new LinearLayout(mContext);
        container.setOrientation(VERTICAL);
        container.setBackgroundResource(R.drawable.shape_round_color_ffffff_16);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = TrackingCodes.dpInPixels.get(16);
        lp.leftMargin = TrackingCodes.dpInPixels.get(16);
        lp.rightMargin = TrackingCodes.dpInPixels.get(16);
        container.setLayoutParams(lp);
        container.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(1));
        lay.addView(container);

        //课程标题
        TextView courseTitleTv = new TextView(mContext);
        LayoutParams professLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        professLp.leftMargin = TrackingCodes.dpInPixels.get(8);
        professLp.rightMargin = TrackingCodes.dpInPixels.get(8);
        courseTitleTv.setLayoutParams(professLp);
        courseTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        courseTitleTv.setTextSize(18);
        courseTitleTv.setGravity(Gravity.CENTER_VERTICAL);
        courseTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        courseTitleTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        courseTitleTv.setText("直播");
        courseTitleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.fam_growth_live_stream_icon, 0, 0, 0);
        container.addView(courseTitleTv);


        //绘制标题 下部的 折线图
        liveAAChartView = new AAChartView(mContext);
        LayoutParams aaChartViewLp = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 135));
        aaChartViewLp.topMargin = TrackingCodes.dpInPixels.get(8);
        aaChartViewLp.bottomMargin = TrackingCodes.dpInPixels.get(2);
        liveAAChartView.setLayoutParams(aaChartViewLp);
        liveAAChartView.setContentHeight(ScreenUtils2.dp2px(mContext, 130));
        container.addView(liveAAChartView);


    }

    /**
     * 线下课程 模块
     */
    private void offLineCourseLay(LinearLayout lay) {
        // Same layout as the other chart cards, except that the chart below gets only a top
        // margin.
        LinearLayout container = new LinearLayout(mContext);
        container.setOrientation(VERTICAL);
        container.setBackgroundResource(R.drawable.shape_round_color_ffffff_16);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = TrackingCodes.dpInPixels.get(16);
        lp.leftMargin = TrackingCodes.dpInPixels.get(16);
        lp.rightMargin = TrackingCodes.dpInPixels.get(16);
        container.setLayoutParams(lp);
        container.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(1));
        lay.addView(container);

        //课程标题
        TextView courseTitleTv = new TextView(mContext);
        LayoutParams professLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        professLp.leftMargin = TrackingCodes.dpInPixels.get(8);
        professLp.rightMargin = TrackingCodes.dpInPixels.get(8);
        courseTitleTv.setLayoutParams(professLp);
        courseTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        courseTitleTv.setTextSize(18);
        courseTitleTv.setGravity(Gravity.CENTER_VERTICAL);
        courseTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        courseTitleTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        courseTitleTv.setText("线下课");
        courseTitleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.fam_growth_off_line_course_icon, 0, 0, 0);
        container.addView(courseTitleTv);

        //绘制标题 下部的 折线图
        lineOffAAChartView = new AAChartView(mContext);
        // With no bottom margin, the space under this chart is only the card's 1 bottom padding,
        // against 3 in the other chart cards.
        LayoutParams aaChartViewLp = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 135));
        aaChartViewLp.topMargin = TrackingCodes.dpInPixels.get(8);
        lineOffAAChartView.setLayoutParams(aaChartViewLp);
        lineOffAAChartView.setContentHeight(ScreenUtils2.dp2px(mContext, 130));
        container.addView(lineOffAAChartView);
    }

    /**
     * 公益课程模块
     */
    private void publicBenefitCourseLay(LinearLayout lay) {
        // Same layout as the other chart cards, with its chart stored in pubAAChartView.
        LinearLayout container = new LinearLayout(mContext);
        container.setOrientation(VERTICAL);
        container.setBackgroundResource(R.drawable.shape_round_color_ffffff_16);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.topMargin = TrackingCodes.dpInPixels.get(16);
        lp.leftMargin = TrackingCodes.dpInPixels.get(16);
        lp.rightMargin = TrackingCodes.dpInPixels.get(16);
        container.setLayoutParams(lp);
        container.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(16),
                TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(1));
        lay.addView(container);

        //课程标题
        TextView courseTitleTv = new TextView(mContext);
        LayoutParams professLp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        professLp.leftMargin = TrackingCodes.dpInPixels.get(8);
        professLp.rightMargin = TrackingCodes.dpInPixels.get(8);
        courseTitleTv.setLayoutParams(professLp);
        courseTitleTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        courseTitleTv.setTextSize(18);
        courseTitleTv.setGravity(Gravity.CENTER_VERTICAL);
        courseTitleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        courseTitleTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        courseTitleTv.setText("公益课");
        courseTitleTv.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.fam_growth_public_benef_course_icon, 0, 0, 0);
        container.addView(courseTitleTv);

        //绘制标题 下部的 折线图
        pubAAChartView = new AAChartView(mContext);
        LayoutParams aaChartViewLp = new LayoutParams(LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(mContext, 135));
        aaChartViewLp.topMargin = TrackingCodes.dpInPixels.get(8);
        aaChartViewLp.bottomMargin = TrackingCodes.dpInPixels.get(2);
        pubAAChartView.setLayoutParams(aaChartViewLp);
        pubAAChartView.setContentHeight(ScreenUtils2.dp2px(mContext, 130));
        container.addView(pubAAChartView);
    }

    /**
     * 课程统计 item view，右侧带分割线
     */
    private void coursesStatisItemView(LinearLayout lay, String label, String nmb, int bgResource, int iconId) {
        //文本内容容器
        RelativeLayout container = new RelativeLayout(mContext);
        // WRAP_CONTENT with weight 1 gives every cell built this way an equal share of the row's
        // leftover width. The divider added at the end has no weight, so it keeps its fixed size.
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        lp.leftMargin = TrackingCodes.dpInPixels.get(10);
        container.setLayoutParams(lp);
        // Each call adds a new RelativeLayout, so the reused ids below resolve inside that cell
        // only. On the shared row, however, findViewById returns only the first cell's match.
        container.setBackgroundResource(R.drawable.shape_round_color_fa4d68_8);
        container.setGravity(Gravity.CENTER);
        lay.addView(container);

        TextView labelTv = new TextView(mContext);
        labelTv.setId(R.id.family_growth_gt_course_name_tv);
        RelativeLayout.LayoutParams labelTvLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelTv.setLayoutParams(labelTvLp);
        labelTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_727272));
        labelTv.setTextSize(12);
        labelTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(1));
        labelTv.setText(label);
        // bgResource is a drawable id shown at the start of the label, and 0 means no drawable.
        labelTv.setCompoundDrawablesRelativeWithIntrinsicBounds(bgResource, 0, 0, 0);
        container.addView(labelTv);

        //底部标签
        TextView nmbTv = new TextView(mContext);
        nmbTv.setId(R.id.family_growth_gt_course_nmb_tv);
        RelativeLayout.LayoutParams nmbTvLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With no horizontal rule, the number sits at the cell's left edge directly under the
        // label, 2 below it.
        nmbTvLp.addRule(RelativeLayout.BELOW, R.id.family_growth_gt_course_name_tv);
        nmbTvLp.topMargin = TrackingCodes.dpInPixels.get(2);
        nmbTv.setLayoutParams(nmbTvLp);
        nmbTv.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        nmbTv.setTextSize(20);
        nmbTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        nmbTv.setText(nmb);
        container.addView(nmbTv);

        //数量上升图标
        ImageView updown = new ImageView(mContext);
        RelativeLayout.LayoutParams updownLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        updownLp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.family_growth_gt_course_nmb_tv);
        // The icon follows the number and shares its bottom edge, 5 to its right. iconId selects
        // which trend icon is shown.
        updownLp.addRule(RelativeLayout.RIGHT_OF, R.id.family_growth_gt_course_nmb_tv);
        updownLp.leftMargin = TrackingCodes.dpInPixels.get(5);
        updown.setLayoutParams(updownLp);
        updown.setImageResource(iconId);
        container.addView(updown);

        //右侧的 分割线
        View diverView = new View(mContext);
        // The divider is a sibling of the cell in lay, not a child of it. Each call adds two views
        // to the row: the cell, then a 40-tall divider whose width is the converted 0.8 value.
        LayoutParams diverViewLp = new LayoutParams(ScreenUtils2.dp2px(mContext, 0.8f), ScreenUtils2.dp2px(mContext, 40));
        diverViewLp.leftMargin = TrackingCodes.dpInPixels.get(10);
        diverView.setLayoutParams(diverViewLp);
        diverView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_d5d5d5));
        lay.addView(diverView);
    }

    /**
     * 次数统计 item view
     */
    private void nmbItemView(LinearLayout lay, String nmb, String label) {
        //文本内容容器
        RelativeLayout container = new RelativeLayout(mContext);
        // Same equal-share weighting as the course statistics cell, with an 8 start gap and no
        // divider.
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        lp.leftMargin = TrackingCodes.dpInPixels.get(8);
        container.setLayoutParams(lp);
        container.setBackgroundResource(R.drawable.shape_round_color_fa4d68_8);
        container.setGravity(Gravity.CENTER);
        lay.addView(container);

        //次数
        TextView nmbTv = new TextView(mContext);
        // The ids are reused on every call in the same way as the course cells: each rule resolves
        // within its own container, but a lookup from lay finds only the first cell's view.
        nmbTv.setId(R.id.family_growth_gt_nmb_tv);
        nmbTv.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        nmbTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffeb96));
        nmbTv.setTextSize(20);
        nmbTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        nmbTv.setText(nmb);
        container.addView(nmbTv);

        //次数 单位
        TextView nmbUnitTv = new TextView(mContext);
        nmbUnitTv.setId(R.id.family_growth_gt_nmb_unit_tv);
        RelativeLayout.LayoutParams nmbUnitLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The unit follows the number with the bottom edges matched and no lift, unlike the
        // summary card, where the units carry bottom margins.
        nmbUnitLp.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.family_growth_gt_nmb_tv);
        nmbUnitLp.addRule(RelativeLayout.RIGHT_OF, R.id.family_growth_gt_nmb_tv);
        nmbUnitLp.leftMargin = TrackingCodes.dpInPixels.get(2);
        nmbUnitTv.setLayoutParams(nmbUnitLp);
        nmbUnitTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        nmbUnitTv.setTextSize(12);
        nmbUnitTv.setText("次");
        container.addView(nmbUnitTv);

        //底部标签
        TextView labelTv = new TextView(mContext);
        RelativeLayout.LayoutParams labelTvLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The label goes under the number with a 3 gap, left-aligned by default since it has no
        // horizontal rule.
        labelTvLp.addRule(RelativeLayout.BELOW, R.id.family_growth_gt_nmb_tv);
        labelTvLp.topMargin = TrackingCodes.dpInPixels.get(3);
        labelTv.setLayoutParams(labelTvLp);
        labelTv.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        labelTv.setTextSize(14);
        labelTv.setText(label);
        container.addView(labelTv);
    }


    /**
     * 绘制选择时间布局
     */
    private RelativeLayout topTabColum() {
        // Returns the tab row instead of adding it, because createView must add it before the
        // scroll view so that it stays above the scrolling area.
        RelativeLayout tabLay = new RelativeLayout(mContext);
        tabLay.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tabLay.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(5));
        tabLay.setGravity(Gravity.CENTER_VERTICAL);

        //日历图标文字
        calendarShowTv = new TextView(mContext);
        RelativeLayout.LayoutParams tvOutLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // START and END rules mirror in right-to-left layouts, so the calendar text and the switch
        // swap sides there.
        tvOutLp.addRule(RelativeLayout.ALIGN_PARENT_START,RelativeLayout.TRUE);
        tvOutLp.addRule(RelativeLayout.CENTER_VERTICAL,RelativeLayout.TRUE);
        calendarShowTv.setLayoutParams(tvOutLp);
        calendarShowTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_4e4e4e));
        calendarShowTv.setTextSize(14);
        calendarShowTv.setGravity(Gravity.CENTER_VERTICAL);
        calendarShowTv.setBackgroundResource(R.drawable.shape_round_color_ffffff_50);
        calendarShowTv.setPadding(TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(7),
        TrackingCodes.dpInPixels.get(12), TrackingCodes.dpInPixels.get(7));
        calendarShowTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));
        // The end slot puts the calendar icon after the text, with a 6 gap between them.
        calendarShowTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.fam_growth_calendar_icon, 0);
        tabLay.addView(calendarShowTv);

        //日历切换
        LinearLayout calendarSwithTabCoulumn = new LinearLayout(mContext);
        calendarSwithTabCoulumn.setOrientation(HORIZONTAL);
        RelativeLayout.LayoutParams swichFrameLp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The switch group is pinned to the end edge. Since the row's height wraps its children,
        // the taller of the two sets the row height, and the calendar text is centered vertically
        // against it.
        swichFrameLp.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
        calendarSwithTabCoulumn.setLayoutParams(swichFrameLp);
        calendarSwithTabCoulumn.setBackgroundResource(R.drawable.shape_round_color_ffffff_30);
        tabLay.addView(calendarSwithTabCoulumn);
        // The single value serves as both width and height for all three labels, giving three
        // 32-by-32 cells in a row that is 96 wide.
        int width = TrackingCodes.dpInPixels.get(32);

        //周
        weekTv = new TextView(mContext);
        // Ids let outside code tell which of the three labels was tapped when one listener is
        // shared among them.
        weekTv.setId(R.id.family_growth_gt_tr_week_tv);
        weekTv.setLayoutParams(new LinearLayout.LayoutParams(width, width));
        weekTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_9f9f9f));
        weekTv.setTextSize(14);
        weekTv.setGravity(Gravity.CENTER);
        weekTv.setText("周");
        calendarSwithTabCoulumn.addView(weekTv);

        //月
        monthTv = new TextView(mContext);
        // Identical to the week label apart from its text and id, so no label looks selected at
        // first.
        monthTv.setId(R.id.family_growth_gt_tr_month_tv);
        monthTv.setLayoutParams(new LinearLayout.LayoutParams(width, width));
        monthTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_9f9f9f));
        monthTv.setTextSize(14);
        monthTv.setGravity(Gravity.CENTER);
        monthTv.setText("月");
        calendarSwithTabCoulumn.addView(monthTv);

        //年
        yearTv = new TextView(mContext);
        // The last of the three labels; the order week, month, year fixes their left-to-right
        // order in the switch.
        yearTv.setId(R.id.family_growth_gt_tr_year_tv);
        yearTv.setLayoutParams(new LinearLayout.LayoutParams(width, width));
        yearTv.setTextColor(ContextCompat.getColor(mContext, R.color.color_9f9f9f));
        yearTv.setTextSize(14);
        yearTv.setGravity(Gravity.CENTER);
        yearTv.setText("年");
        calendarSwithTabCoulumn.addView(yearTv);
        // The row is returned unattached; the caller's addView places it in the root layout.
        return tabLay;
    }
}
