/*
 * Builds in code, with no XML layout, one card for a study-management list: an outer
 * RelativeLayout wraps a padded vertical LinearLayout, which holds a rounded card with a check-in
 * task section and a course section. Every constructor stores the Context and then calls
 * createView, which calls chapterLay to build the whole view tree in one pass. The views a caller
 * must fill in, show, hide or attach listeners to are kept in public fields, and some inner views
 * also get resource ids so they can be found by id. Every margin and padding comes from
 * TrackingCodes.dpInPixels, looked up by the integer in each call.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.ydoctorai.ui.widget.GridSpacingItemDecoration;

import www.yishanxiang.R;

/**
 * 学业管理-需要学习更多的课程Item
 */
public class LearnMoreCourseItemView extends RelativeLayout {

    /**
     * Set before createView runs in each constructor, because every builder method creates its
     * child views from this Context.
     */
    private Context context;

    /**
     * Used when the view is built directly in code. Like the other two constructors, it stores the
     * Context first and then builds the full view tree right away, so every public field is
     * non-null once construction returns.
     */
    public LearnMoreCourseItemView(Context context) {
        super(context);
        this.context = context;
        createView();
    }

    /**
     * Used when the view is inflated from XML. Apart from passing the attributes to the
     * superclass, it builds the same tree as the code-only constructor.
     */
    public LearnMoreCourseItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        createView();
    }

    /**
     * Same as the other constructors, with a default style attribute passed through to
     * RelativeLayout; the built tree does not depend on attrs or defStyleAttr.
     */
    public LearnMoreCourseItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        createView();

    }

    /**
     * 章节、任务
     */
    public TextView chapterTv;
    /**
     * Starts hidden (GONE) in chapterLay, so only the course section shows until a caller makes
     * this check-in block visible.
     */
    public LinearLayout taskLayout;  // 任务打卡
    public TextView itemTitleTv;
    public TextView tagTv;
    public TextView timeTv;
    /**
     * The pill-shaped action button at the end of the deadline row. It gets its id here but no
     * click listener, so a caller must attach one.
     */
    public TextView btnTv;
    /**
     * Holds the "today" task text. It has no text here, and a tag view is drawn over its top-left
     * corner.
     */
    public TextView todayTitleTv;
    public TextView taskexpectTitleTv;
    /**
     * Starts with the unfold label and an end icon. Nothing here changes its text or icon or hides
     * chapterRv, so a caller has to do the toggling.
     */
    public TextView unfoldOrPuBtn;  // 展开、收起
    /**
     * Five-column chapter grid with a layout manager and spacing decoration but no adapter, so it
     * shows nothing until a caller sets one.
     */
    public RecyclerView chapterRv;
    public RelativeLayout expectLlay;
    public TextView expectTitleTv;
    /**
     * The rounded card that both taskLayout and courseLayout are added to, in that order, so the
     * task block always sits above the course block.
     */
    public LinearLayout mainRelativeLayout;


    /**
     * 课程
     */
    public LinearLayout courseLayout;
    /**
     * Progress counter at the right end of the task title row. It takes all the width left after
     * the title and tag, and right-aligns its text.
     */
    public TextView nmbTv;

    /**
     * Anchored to the right edge of the course header. No image is set here, so it stays empty
     * until a caller sets one.
     */
    public ImageView studyStateIv;   // 学习状态

    public TextView courseTitleTv;
    public TextView courseTagsTv;

    /**
     * 已学、讲课老师、课程节数
     */
    public TextView learnedTv;
    /**
     * Rounded pill at the end of the learned row. It holds the teacher TextView, which is not a
     * field and can only be reached through its resource id.
     */
    public LinearLayout linearlive;

    /**
     * Three tag chips inside a row that starts hidden, so a caller has to make that row visible
     * for any of them to show.
     */
    public TextView tagOneText, tagTwoText, tagThreeText;


    /**
     * Builds the outer frame: this view, then a full-width RelativeLayout, then a vertical
     * LinearLayout. It then hands that LinearLayout to chapterLay, which adds all the content, so
     * the frame must exist before chapterLay runs.
     */
    private void createView() {
        ScreenUtils2.getScreenWidth(context);

        //最外层布局
        RelativeLayout mainRela = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Sets match-parent width and wrap-content height on the item itself. A parent that adds
        // the view with its own params replaces these.
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        layoutParams.addRule(RelativeLayout.BELOW, R.id.excm_plan_list_stage_title_tv);
        mainRela.setLayoutParams(layoutParams);
        this.addView(mainRela);

        // Vertical column that receives the card. chapterLay adds to it, and practiceLay can add a
        // second card below it.
        LinearLayout mainLinear = new LinearLayout(context);
        mainLinear.setOrientation(LinearLayout.VERTICAL);
        mainLinear.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Padding is 14 on the left, top and right with 0 at the bottom, so stacked items are
        // spaced only from above.
        mainLinear.setPadding(TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(0));
        mainRela.addView(mainLinear);
        // 章、节 Layout
        chapterLay(mainLinear);
    }

    /**
     * 课程内容
     */
    private void chapterLay(LinearLayout mainLinear) {
        // Builds the card and its two sections in child order: the hidden task block first, then
        // the course block. Later views rely on the rows created before them, because each addView
        // appends to the current end of its parent.
        mainRelativeLayout = new LinearLayout(context);
        mainRelativeLayout.setBackgroundResource(R.drawable.shape_round_fff6ef_8);
        mainRelativeLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mainRelativeLayout.setLayoutParams(params);
        mainLinear.addView(mainRelativeLayout);

        // Hidden from the start, which keeps the card to the course section alone. It has a margin
        // of 10 on all four sides inside the card.
        taskLayout = new LinearLayout(context);
        taskLayout.setVisibility(View.GONE);
        taskLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.leftMargin = TrackingCodes.dpInPixels.get(10);
        layoutParams1.rightMargin = TrackingCodes.dpInPixels.get(10);
        layoutParams1.topMargin = TrackingCodes.dpInPixels.get(10);
        layoutParams1.bottomMargin = TrackingCodes.dpInPixels.get(10);
        taskLayout.setLayoutParams(layoutParams1);
        mainRelativeLayout.addView(taskLayout);

        // First task row: title, "daily" tag and counter laid out horizontally and centred
        // vertically, so text of different sizes lines up on one middle line.
        LinearLayout checkLin = new LinearLayout(context);
        checkLin.setOrientation(LinearLayout.HORIZONTAL);
        checkLin.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        checkLin.setGravity(Gravity.CENTER_VERTICAL);
        taskLayout.addView(checkLin);

        itemTitleTv = new TextView(context);
        itemTitleTv.setId(R.id.excl_cust_card_plan_tasktile_tv);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        itemTitleTv.setLayoutParams(layoutParams2);
        itemTitleTv.setTextSize(16f);
        itemTitleTv.setText("能力打卡");
        itemTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        checkLin.addView(itemTitleTv);

        tagTv = new TextView(context);
        tagTv.setId(R.id.excl_cust_card_plan_tasktag_tv);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams3.leftMargin = TrackingCodes.dpInPixels.get(6);
        tagTv.setLayoutParams(layoutParams3);
        tagTv.setTextSize(10f);
        tagTv.setText("每日打卡");
        tagTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        tagTv.setBackgroundResource(R.drawable.shape_round_ff6321_3);
        tagTv.setPadding(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(2));
        tagTv.setGravity(Gravity.CENTER);
        checkLin.addView(tagTv);

        nmbTv = new TextView(context);
        nmbTv.setId(R.id.excl_cust_card_plan_tasknmb_tv);
        // With width 0 and weight 1, the counter takes whatever width the two wrap-content views
        // leave, which pushes its right-aligned text to the card edge. For example, in a 300px row
        // where the title and tag use 120px, the counter gets 180px.
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(0, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams4.leftMargin = TrackingCodes.dpInPixels.get(6);
        layoutParams4.weight = 1f;
        layoutParams4.gravity = Gravity.RIGHT;
        nmbTv.setLayoutParams(layoutParams4);
        nmbTv.setTextSize(13f);
        nmbTv.setGravity(Gravity.RIGHT);
        nmbTv.setText("1/30");
        nmbTv.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        checkLin.addView(nmbTv);


        // Second task row. Its top margin of 4 separates it from the title row, and it holds the
        // deadline text and the action button.
        LinearLayout timeBtnLin = new LinearLayout(context);
        timeBtnLin.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams5.topMargin = TrackingCodes.dpInPixels.get(4);
        timeBtnLin.setLayoutParams(layoutParams5);
        timeBtnLin.setGravity(Gravity.CENTER_VERTICAL);
        taskLayout.addView(timeBtnLin);

        // 截止时间
        timeTv = new TextView(context);
        timeTv.setId(R.id.excl_cust_card_plan_tasktime_tv);
        // Width 0 with weight 1 makes the deadline text fill the space before btnTv, so the button
        // always sits at the right end whatever the text length.
        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(0, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams6.weight = 1f;
        timeTv.setLayoutParams(layoutParams6);
        timeTv.setTextSize(12f);
        timeTv.setText("截止时间：2025.6.10");
        timeTv.setTextColor(ContextCompat.getColor(context, R.color.color_aaaaaa));
        timeBtnLin.addView(timeTv);

        // 去打卡
        btnTv = new TextView(context);
        btnTv.setId(R.id.excl_cust_card_plan_taskbtn_tv);
        LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        btnTv.setLayoutParams(layoutParams7);
        btnTv.setTextSize(13f);
        btnTv.setText("去打卡");
        btnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        btnTv.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(6));
        btnTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        btnTv.setGravity(Gravity.CENTER);
        timeBtnLin.addView(btnTv);

        // Neither child gets a position rule, so both sit at the top-left of this RelativeLayout.
        // The tag is added second, so it is drawn over the text box's corner.
        RelativeLayout todayTaskRly = new RelativeLayout(context);
        RelativeLayout.LayoutParams todayTaskParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        todayTaskParams.topMargin = TrackingCodes.dpInPixels.get(5);
        todayTaskRly.setLayoutParams(todayTaskParams);
        taskLayout.addView(todayTaskRly);

        todayTitleTv = new TextView(context);
        todayTitleTv.setBackgroundResource(R.drawable.shape_round_ffffff_8);
        LinearLayout.LayoutParams todayTaskTitleParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        todayTaskTitleParams.topMargin = TrackingCodes.dpInPixels.get(10);
        todayTitleTv.setLayoutParams(todayTaskTitleParams);
        // The large top padding of 15 pushes the text below the overlaid tag, while the white
        // rounded background still reaches up behind it.
        todayTitleTv.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(10));
        todayTitleTv.setTextSize(12f);
        todayTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_7e7e7e));
        todayTaskRly.addView(todayTitleTv);

        // Local only, with no field or id, so its label cannot be changed after construction
        // except by walking todayTaskRly's children.
        TextView todayTaskTagTv = new TextView(context);
        todayTaskTagTv.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        todayTaskTagTv.setBackgroundResource(R.drawable.shape_round_color_ffebea_8);
        todayTaskTagTv.setText("今日计划");
        todayTaskTagTv.setPadding(TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(1));
        todayTaskTagTv.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        todayTaskTagTv.setTextSize(12f);
        todayTaskRly.addView(todayTaskTagTv);

        // Second white box in the task block. It is built like todayTaskRly but has no overlaid
        // tag.
        RelativeLayout expectRly = new RelativeLayout(context);
        RelativeLayout.LayoutParams expectParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        expectParams.topMargin = TrackingCodes.dpInPixels.get(5);
        expectRly.setLayoutParams(expectParams);
        taskLayout.addView(expectRly);

        // Same style and padding as todayTitleTv but with no text set, so it shows only an empty
        // white box until a caller fills it.
        taskexpectTitleTv = new TextView(context);
        taskexpectTitleTv.setBackgroundResource(R.drawable.shape_round_ffffff_8);
        LinearLayout.LayoutParams taskexpectParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        taskexpectParams.topMargin = TrackingCodes.dpInPixels.get(10);
        taskexpectTitleTv.setLayoutParams(taskexpectParams);
        taskexpectTitleTv.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(10));
        taskexpectTitleTv.setTextSize(12f);
        taskexpectTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_7e7e7e));
        expectRly.addView(taskexpectTitleTv);


        /**
         * 课程布局
         */
        courseLayout = new LinearLayout(context);
        // Added to the card after taskLayout and visible from the start. Its children appear in
        // this order: header, hidden tag row, learned/teacher row, chapter label, chapter grid,
        // unfold toggle and expectation text.
        courseLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams courseLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        courseLayout.setLayoutParams(courseLayoutParams);
        mainRelativeLayout.addView(courseLayout);

        // Header area. As a RelativeLayout it lets the state icon pin to the right while the title
        // and course tag stay at the start.
        RelativeLayout planSelRly = new RelativeLayout(context);
        RelativeLayout.LayoutParams planSelParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        planSelRly.setLayoutParams(planSelParams);
        courseLayout.addView(planSelRly);

        // Its id is set so the icon can be found by id; no drawable is set here.
        studyStateIv = new ImageView(context);
        studyStateIv.setId(R.id.excm_plan_selected_iv);
        RelativeLayout.LayoutParams layoutParams100 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // This pins the study-state icon to the right edge.
        layoutParams100.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        studyStateIv.setLayoutParams(layoutParams100);
        planSelRly.addView(studyStateIv);

        // Bold course title with no text or id; callers reach it only through the public field.
        courseTitleTv = new TextView(context);
        RelativeLayout.LayoutParams layoutParams102 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams102.topMargin = TrackingCodes.dpInPixels.get(15);
        layoutParams102.leftMargin = TrackingCodes.dpInPixels.get(10);
        layoutParams102.rightMargin = TrackingCodes.dpInPixels.get(10);
        courseTitleTv.setLayoutParams(layoutParams102);
        courseTitleTv.setTextSize(14f);
        courseTitleTv.setTypeface(Typeface.DEFAULT_BOLD);
        courseTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_343434));
        planSelRly.addView(courseTitleTv);

        /**
         * 课程标签（公开课、研修课）
         */
        courseTagsTv = new TextView(context);
        // Like the title, it has no position rule and uses the same top and left margins, so it
        // sits at the same top-left spot. Because it is added later, it is drawn on top of the
        // start of the title.
        RelativeLayout.LayoutParams layoutParams103 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams103.topMargin = TrackingCodes.dpInPixels.get(15);
        layoutParams103.leftMargin = TrackingCodes.dpInPixels.get(10);
        courseTagsTv.setLayoutParams(layoutParams103);
        courseTagsTv.setBackgroundResource(R.drawable.shape_round_ffebea_8);
        courseTagsTv.setText("研修课");
        courseTagsTv.setPadding(TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(1));
        courseTagsTv.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        courseTagsTv.setTextSize(14f);
        planSelRly.addView(courseTagsTv);

        /**
         * 更多标签
         */
        LinearLayout linearLayout10 = new LinearLayout(context);
        // Hidden until a caller shows it. When shown, the three chips sit in a horizontal row,
        // because a LinearLayout's default orientation is horizontal.
        linearLayout10.setVisibility(GONE);
        linearLayout10.setId(R.id.llay_collect_item_tag);
        RelativeLayout.LayoutParams layoutParams10 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams10.addRule(RelativeLayout.RIGHT_OF, R.id.iv_collect_item_img);
        layoutParams10.leftMargin = TrackingCodes.dpInPixels.get(10);
        layoutParams10.topMargin = TrackingCodes.dpInPixels.get(5);
        linearLayout10.setLayoutParams(layoutParams10);
        courseLayout.addView(linearLayout10);

        tagOneText = new TextView(context);
        tagOneText.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        tagOneText.setId(R.id.tv_study_list_tag_one);
        tagOneText.setTextColor(ContextCompat.getColor(context, R.color.color_fe504f));
        tagOneText.setTextSize(10f);
        tagOneText.setBackgroundResource(R.drawable.shape_round_ffebea_2);
        tagOneText.setPadding(TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(2));
        linearLayout10.addView(tagOneText);

        // Only the second and third chips get a left margin of 4, so the first chip lines up with
        // the row's own left margin of 10 and the gaps fall only between chips.
        tagTwoText = new TextView(context);
        LinearLayout.LayoutParams params11 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params11.setMargins(TrackingCodes.dpInPixels.get(4), 0, 0, 0);
        tagTwoText.setLayoutParams(params11);
        tagTwoText.setId(R.id.tv_study_list_tag_two);
        tagTwoText.setTextColor(ContextCompat.getColor(context, R.color.color_fe504f));
        tagTwoText.setTextSize(10f);
        tagTwoText.setBackgroundResource(R.drawable.shape_round_ffebea_2);
        tagTwoText.setPadding(TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(2));
        linearLayout10.addView(tagTwoText);

        tagThreeText = new TextView(context);
        LinearLayout.LayoutParams params12 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params12.setMargins(TrackingCodes.dpInPixels.get(4), 0, 0, 0);
        tagThreeText.setLayoutParams(params12);
        tagThreeText.setId(R.id.tv_study_list_tag_three);
        tagThreeText.setTextColor(ContextCompat.getColor(context, R.color.color_fe504f));
        tagThreeText.setTextSize(10f);
        tagThreeText.setBackgroundResource(R.drawable.shape_round_ffebea_2);
        tagThreeText.setPadding(TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(2));
        linearLayout10.addView(tagThreeText);


        // Row with a flexible learned label on the left and the teacher pill on the right, inset
        // by 10 on both sides and centred vertically.
        LinearLayout lillay = new LinearLayout(context);
        lillay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams104 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams104.rightMargin = TrackingCodes.dpInPixels.get(10);
        layoutParams104.leftMargin = TrackingCodes.dpInPixels.get(10);
        layoutParams104.topMargin = TrackingCodes.dpInPixels.get(10);
        lillay.setLayoutParams(layoutParams104);
        lillay.setGravity(Gravity.CENTER_VERTICAL);
        courseLayout.addView(lillay);

        // 已学
        learnedTv = new TextView(context);
        learnedTv.setText("林晓 | 14期");
        learnedTv.setId(R.id.tv_collect_item_learned);
        // Width 0 with weight 1 lets the label give up space to the wrap-content teacher pill.
        // Together with one line and end ellipsis, long text is cut off with an ellipsis instead
        // of pushing the pill out of the row.
        LinearLayout.LayoutParams layoutParams105 = new LinearLayout.LayoutParams(0, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams105.rightMargin = TrackingCodes.dpInPixels.get(10);
        layoutParams105.weight = 1f;
        learnedTv.setMaxLines(1);
        learnedTv.setEllipsize(TextUtils.TruncateAt.END);
        learnedTv.setLayoutParams(layoutParams105);
        learnedTv.setTextColor(ContextCompat.getColor(context, R.color.color_aaaaaa));
        learnedTv.setTextSize(12f);
        lillay.addView(learnedTv);

        // 上课的老师
        linearlive = new LinearLayout(context);
        // A vertical LinearLayout with centre gravity, holding one child, so the teacher text is
        // centred inside the rounded white pill.
        linearlive.setOrientation(LinearLayout.VERTICAL);
        linearlive.setBackgroundResource(R.drawable.shape_round_fffffff_50);
        linearlive.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams layoutParams106 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lillay.addView(linearlive, layoutParams106);

        // Gets an id but no field. A caller must look it up by id to set the teacher text, which
        // is empty here.
        TextView tv_study_list_teacher = new TextView(context);
        tv_study_list_teacher.setId(R.id.tv_study_list_teacher);
        tv_study_list_teacher.setTextColor(getResources().getColor(R.color.color_f92c1b));
        tv_study_list_teacher.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        // Sets the size explicitly in SP; this matches the other views, because setTextSize(float)
        // also uses SP.
        tv_study_list_teacher.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tv_study_list_teacher.setTypeface(Typeface.DEFAULT_BOLD);
        tv_study_list_teacher.setGravity(Gravity.CENTER);
        tv_study_list_teacher.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.learn_list_people_learn_a, 0, 0, 0); // 左侧放图片

        LinearLayout.LayoutParams layoutParams13 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams13.setMargins(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(9), TrackingCodes.dpInPixels.get(5));
        linearlive.addView(tv_study_list_teacher, layoutParams13);

        // Red label above the chapter grid, inset 10 from the left to line up with the other
        // course rows.
        chapterTv = new TextView(context);
        LinearLayout.LayoutParams chapterParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        chapterParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        chapterParams.topMargin = TrackingCodes.dpInPixels.get(10);
        chapterTv.setLayoutParams(chapterParams);
        chapterTv.setTextSize(12f);
        chapterTv.setText("您要学习的章节");
        chapterTv.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        courseLayout.addView(chapterTv);

        // Match-parent width, so the five columns split the full card width minus any spacing the
        // decoration adds.
        chapterRv = new RecyclerView(context);
        chapterRv.setId(R.id.excl_cust_card_plan_chaprv_tv);
        LinearLayout.LayoutParams layoutParams14 = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams14.topMargin = TrackingCodes.dpInPixels.get(7);
        chapterRv.setLayoutParams(layoutParams14);
        // Five columns. The decoration below is also given 5, and both numbers must change
        // together or the spacing will be computed for the wrong column count.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        chapterRv.setLayoutManager(gridLayoutManager);
        chapterRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Tells RecyclerView that adapter changes will not change its own size.
        chapterRv.setHasFixedSize(true);
        // With nested scrolling off, the grid does not pass scroll gestures to a scrolling parent
        // as nested scrolls, so the outer list does the scrolling.
        chapterRv.setNestedScrollingEnabled(false);
        courseLayout.addView(chapterRv);
        // The grid spacing comes from a dimension resource rather than from
        // TrackingCodes.dpInPixels, so it is tuned separately from the other gaps.
        int spacing = getResources().getDimensionPixelSize(R.dimen.item_spacing);// 设置间距
        // chapterLay runs once per instance through createView, so exactly one spacing decoration
        // is attached to the grid.
        chapterRv.addItemDecoration(new GridSpacingItemDecoration(5, spacing, true));
        /**
         * 章节展开、未展开
         */
        unfoldOrPuBtn = new TextView(context);
        // Centred under the grid. Bottom padding of 9 against top padding of 3 makes a larger
        // touch area below the text than above it.
        unfoldOrPuBtn.setId(R.id.excl_cust_card_plan_unfoldorpu_tv);
        LinearLayout.LayoutParams layoutParams15 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams15.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams15.topMargin = TrackingCodes.dpInPixels.get(4);
        unfoldOrPuBtn.setLayoutParams(layoutParams15);
        unfoldOrPuBtn.setTextSize(12f);
        unfoldOrPuBtn.setText("展开");
        unfoldOrPuBtn.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));
        // Uses the relative (start/end) variant, so the arrow icon sits after the text, on the
        // right in left-to-right layouts and on the left in right-to-left ones.
        unfoldOrPuBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.xy_unfold_icon, 0);
        unfoldOrPuBtn.setPadding(TrackingCodes.dpInPixels.get(9), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(9), TrackingCodes.dpInPixels.get(9));
        unfoldOrPuBtn.setTextColor(ContextCompat.getColor(context, R.color.color_e33130));
        unfoldOrPuBtn.setGravity(Gravity.CENTER_VERTICAL);
        courseLayout.addView(unfoldOrPuBtn);

        // Last block in the course section. Its bottom margin of 10 is the only spacing between
        // the card's content and the card's bottom edge.
        expectLlay = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams16 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams16.bottomMargin = TrackingCodes.dpInPixels.get(10);
        layoutParams16.leftMargin = TrackingCodes.dpInPixels.get(10);
        layoutParams16.rightMargin = TrackingCodes.dpInPixels.get(10);
        layoutParams16.topMargin = TrackingCodes.dpInPixels.get(5);
        expectLlay.setLayoutParams(layoutParams16);
        courseLayout.addView(expectLlay);

        expectTitleTv = new TextView(context);
        expectTitleTv.setBackgroundResource(R.drawable.shape_round_ffffff_8);
        LinearLayout.LayoutParams expectTitleTvParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        expectTitleTvParams.topMargin = TrackingCodes.dpInPixels.get(10);
        expectTitleTv.setLayoutParams(expectTitleTvParams);
        expectTitleTv.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(10));
        // Unlike taskexpectTitleTv, this text is filled in at construction, so the box shows this
        // sentence even if a caller never sets it.
        expectTitleTv.setText("您会发现自己原来非常优秀，自身能量会快速提升。");
        expectTitleTv.setTextSize(12f);
        expectTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_7e7e7e));
        expectLlay.addView(expectTitleTv);

    }


    /**
     * Adds a separate rounded card with a green practice tag and a fixed expectation sentence to
     * the given LinearLayout, below whatever that layout already holds. All its views are local,
     * with no fields or ids, so their content is fixed once built.
     */
    private void practiceLay(LinearLayout min) {
        LinearLayout mainLinear = new LinearLayout(context);
        mainLinear.setBackgroundResource(R.drawable.shape_round_fff6ef_8);
        mainLinear.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams mainLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        mainLayoutParams.topMargin = TrackingCodes.dpInPixels.get(10);
        mainLinear.setLayoutParams(mainLayoutParams);
        min.addView(mainLinear);

        // The title and tag get no position rules, so both sit at the top-left of this
        // RelativeLayout and the tag, added later, is drawn over the title's start.
        RelativeLayout checkLin = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.topMargin = TrackingCodes.dpInPixels.get(10);
        layoutParams1.leftMargin = TrackingCodes.dpInPixels.get(5);
        layoutParams1.rightMargin = TrackingCodes.dpInPixels.get(5);
        checkLin.setLayoutParams(layoutParams1);
        mainLinear.addView(checkLin);

        TextView practiceTitleTv = new TextView(context);
        practiceTitleTv.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        practiceTitleTv.setTextSize(14f);
        practiceTitleTv.setTypeface(Typeface.DEFAULT_BOLD);
        practiceTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_343434));
        checkLin.addView(practiceTitleTv);

        TextView practiceTagTv = new TextView(context);
        practiceTagTv.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        practiceTagTv.setBackgroundResource(R.drawable.shape_round_1aa560_4);
        practiceTagTv.setText("练习");
        practiceTagTv.setPadding(TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(1));
        practiceTagTv.setTextColor(ContextCompat.getColor(context, R.color.color_1aa560));
        practiceTagTv.setTextSize(14f);
        checkLin.addView(practiceTagTv);


        // Bottom margin of 10 closes off the practice card. Its left and right margins are 5,
        // where the course section uses 10.
        RelativeLayout expectRly = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams9 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams9.bottomMargin = TrackingCodes.dpInPixels.get(10);
        layoutParams9.leftMargin = TrackingCodes.dpInPixels.get(5);
        layoutParams9.rightMargin = TrackingCodes.dpInPixels.get(5);
        layoutParams9.topMargin = TrackingCodes.dpInPixels.get(5);
        expectRly.setLayoutParams(layoutParams9);
        mainLinear.addView(expectRly);

        TextView practiceExpectTitleTv = new TextView(context);
        practiceExpectTitleTv.setBackgroundResource(R.drawable.shape_round_ffffff_8);
        LinearLayout.LayoutParams expectTitleTvParams = new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        expectTitleTvParams.topMargin = TrackingCodes.dpInPixels.get(10);
        practiceExpectTitleTv.setLayoutParams(expectTitleTvParams);
        practiceExpectTitleTv.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(10));
        practiceExpectTitleTv.setText("您会发现自己原来非常优秀，自身能量会快速提升。");
        practiceExpectTitleTv.setTextSize(12f);
        practiceExpectTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_7e7e7e));
        expectRly.addView(practiceExpectTitleTv);
    }
}
