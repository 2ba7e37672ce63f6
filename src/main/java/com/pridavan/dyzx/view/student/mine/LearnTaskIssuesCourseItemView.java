/*
 * Builds, entirely in code, one list row for a learning-task screen: a vertical stack of four
 * alternative section bodies followed by a thin divider. The sections are a jump row with a
 * button, a task section with a counter and check-in button, a course section with a five-column
 * chapter grid and an expand toggle, and a foundation section with a cover image. Each constructor
 * stores the context and calls createView, which nests a RelativeLayout and a vertical
 * LinearLayout inside this view and fills that LinearLayout first with chapterLay and then with
 * initTaskItemLineView. Most widgets a caller might fill or toggle are kept in public fields, and
 * several also get resource ids. The jump row and the task section start GONE while the course and
 * foundation sections start visible, so visibility toggles pick what a row shows.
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

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.RoundedImagView;
import com.pridavan.dyzx.ydoctorai.ui.widget.GridSpacingItemDecoration;

import www.yishanxiang.R;

/**
 * Root of the row. All three constructors run the same build, so an instance created from code and
 * one inflated from XML end up with identical children.
 */
public class LearnTaskIssuesCourseItemView extends RelativeLayout {

    /**
     * Kept from the constructor. Every child view is created with it, and every ContextCompat
     * color lookup resolves against it.
     */
    private Context context;
    /**
     * Cover image of the foundation section. It gets id R.id.image, and titleTxt, textView and
     * liveStatus all anchor to that id.
     */
    public RoundedImagView image;
    /**
     * Label in the foundation section. It has no placement rule and shares the image's top margin,
     * so it sits on the image's top-left corner.
     */
    public TextView tagTxt;
    /**
     * Foundation title to the right of the image. It holds at most two lines and ends with an
     * ellipsis.
     */
    public TextView titleTxt;
    /**
     * Bold course title. It starts with no text, so it shows nothing until text is set on it.
     */
    public TextView courseTitleTv;
    public TextView courseTagsTv;
    /**
     * Single-line text in the course study row. Its weight lets it take whatever width studyTv and
     * linearlive leave.
     */
    public TextView learnedTv;
    /**
     * Course study button. It starts GONE, so learnedTv takes the full row width until it is
     * shown.
     */
    public TextView studyTv;
    /**
     * Text box inside the local todayLlay. That container starts GONE and is not stored in a
     * field, so this box stays hidden until the container, reachable as its getParent(), is made
     * visible.
     */
    public TextView todayTitleTv;
    /**
     * Box in the task section that wraps taskexpectTitleTv. It is visible from the start, unlike
     * the today box above it.
     */
    public RelativeLayout expectlaylay;
    public TextView taskexpectTitleTv;
    /**
     * Text of the course section's expect box. It is wrapped in expectLlay, so the whole box can
     * be hidden in one call.
     */
    public TextView expectTitleTv;
    public TextView chapterTv;
    /**
     * Five-column chapter grid in the course section. No adapter is set here, so it shows no items
     * until one is attached.
     */
    public RecyclerView chapterRv;
    /**
     * Toggle under the chapter grid. It carries an arrow icon on its end side and has id
     * excl_cust_card_plan_unfoldorpu_tv.
     */
    public TextView unfoldOrPuBtn;
    public TextView foundationtimeTv;
    /**
     * Box in the foundation section that wraps expectfdTitleTv.
     */
    public RelativeLayout expectfdLlay;
    public TextView expectfdTitleTv;
    /**
     * Pill button in the foundation section. It has id excl_cust_card_plan_4 and sits at the right
     * edge, level with the image's bottom.
     */
    public TextView liveStatus;
    /**
     * Course-section box that wraps expectTitleTv, with side and bottom margins from dpInPixels
     * key 10.
     */
    public RelativeLayout expectLlay;

    /**
     * Constructor for creating the row from code. It builds the full child tree right away.
     */
    public LearnTaskIssuesCourseItemView(Context context) {
        super(context);
        // Must be assigned before createView, because every builder method creates its views from
        // this field. Reordering the two lines would pass null to those view constructors.
        this.context = context;
        createView();
    }

    /**
     * XML inflation path. attrs go only to the superclass; createView does not read them.
     */
    public LearnTaskIssuesCourseItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        createView();

    }

    /**
     * Same as the two-argument path. defStyleAttr likewise reaches only the superclass
     * constructor.
     */
    public LearnTaskIssuesCourseItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        createView();
    }


    /**
     * Vertical LinearLayout with id excl_cust_card_plan_1. It holds the sections in the order
     * jump, task, course, foundation, and that addView order is their top-to-bottom order on
     * screen.
     */
    public LinearLayout mainRelativeLayout;
    /**
     * Horizontal jump row. It starts GONE and holds a weighted text column plus jumpbtnTv.
     */
    public LinearLayout jumpH5Layout;
    public TextView jumpTitleTv;
    public TextView jumptimeTv;
    /**
     * Button of the jump row, with id excl_cust_card_plan_3.
     */
    public TextView jumpbtnTv;
    /**
     * Task section container. It starts GONE and holds the title row, the time row, the today box
     * and the expect box.
     */
    public LinearLayout taskLayout;
    public TextView itemTitleTv;
    public TextView tagTv;
    /**
     * Right-aligned counter at the end of the task title row.
     */
    public TextView nmbTv;
    public TextView timeTv;
    /**
     * Button of the task time row, with id excl_cust_card_plan_0.
     */
    public TextView btnTv;
    /**
     * Course section container. It starts visible and holds the title, tag row, study row, chapter
     * label and grid, toggle, and expect box.
     */
    public LinearLayout courseLayout;
    /**
     * The three tag fields live in the local linearTag row, which starts GONE. That row can be
     * reached through any tag's getParent() or by the id llay_collect_item_tag.
     */
    public TextView tagOneText;
    public TextView tagTwoText;
    public TextView tagThreeText;
    /**
     * Pill container in the course study row. It starts GONE and holds the local textView2, which
     * can be found by id tv_study_list_teacher.
     */
    public LinearLayout linearlive;
    /**
     * Foundation section container. It starts visible and holds the image block, the time line and
     * the expect box.
     */
    public LinearLayout FoundationLayout;
    /**
     * One-line caption with id sp_live_text. It sits right of the image and is aligned to the
     * image's bottom.
     */
    public TextView textView;
    /**
     * Divider added as the last child of addLl by initTaskItemLineView.
     */
    public View taskItemLineView;
    /**
     * Builds the child tree once; nothing here is rebuilt later. This view stretches to its
     * parent's width and wraps its height. It holds one RelativeLayout wrapper, and inside that
     * sits the vertical addLl that carries all content.
     */
    private void createView() {
        ScreenUtils2.getScreenWidth(context);
        // These are this view's own params. A parent that adds the row with params of its own
        // replaces them.
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT));
        RelativeLayout view = new RelativeLayout(context);
        RelativeLayout.LayoutParams viewParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        viewParams.addRule(RelativeLayout.BELOW, R.id.excm_plan_list_stage_title_tv);
        view.setLayoutParams(viewParams);

        addView(view);
        // Vertical stack shared by both builders. Children appear in the order they are added.
        LinearLayout addLl = new LinearLayout(context);
        addLl.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams llParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        addLl.setLayoutParams(llParams);
        view.addView(addLl);

        // chapterLay must run first so that mainRelativeLayout is the first child of addLl.
        // Calling initTaskItemLineView first would put the divider above the sections instead of
        // under them.
        chapterLay(addLl);
        initTaskItemLineView(addLl);
    }

    /**
     * Builds the thin divider under the row. It is 0.5dp tall and spans the full width minus equal
     * left and right margins taken from dpInPixels.get(16).
     */
    private void initTaskItemLineView(LinearLayout addLl) {
        taskItemLineView = new View(context);
        LinearLayout.LayoutParams taskItemLineViewParam = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                ScreenUtils2.dp2px(context, 0.5f)
        );
        // Values from dpInPixels are read once here and copied into the params as plain
        // ints. Later changes there do not reach a row that is already built, and the same holds
        // for every get call below.
        int lineMargin = TrackingCodes.dpInPixels.get(16);
        taskItemLineViewParam.leftMargin = lineMargin;
        taskItemLineViewParam.rightMargin = lineMargin;
        taskItemLineView.setLayoutParams(taskItemLineViewParam);
        taskItemLineView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_dfdfdf));
        // Because createView calls this method after chapterLay, this addView makes the line the
        // last child of addLl, at the bottom of the row.
        addLl.addView(taskItemLineView);
    }

    /**
     * Fills addLl with mainRelativeLayout and then builds each section in screen order. Each
     * section is added to mainRelativeLayout right after it is created, so moving a block moves
     * that section on screen. Only the jump row and task section start hidden.
     */
    private void chapterLay(LinearLayout addLl) {

        mainRelativeLayout = new LinearLayout(context);
        mainRelativeLayout.setId(R.id.excl_cust_card_plan_1);
        mainRelativeLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams mainRelativeLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mainRelativeLayout.setLayoutParams(mainRelativeLayoutParams);
        // Added before initTaskItemLineView adds its line, so the sections sit above the divider.
        addLl.addView(mainRelativeLayout);


        jumpH5Layout = new LinearLayout(context);
        jumpH5Layout.setGravity(Gravity.CENTER_VERTICAL);
        jumpH5Layout.setVisibility(View.GONE);
        jumpH5Layout.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams jumpH5LayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The value stored under key 10 becomes all four margins of the jump row, not its padding,
        // despite the variable name.
        int padding5 = TrackingCodes.dpInPixels.get(10);
        jumpH5LayoutParams.leftMargin = padding5;
        jumpH5LayoutParams.rightMargin = padding5;
        jumpH5LayoutParams.topMargin = padding5;
        jumpH5LayoutParams.bottomMargin = padding5;
        jumpH5Layout.setLayoutParams(jumpH5LayoutParams);
        mainRelativeLayout.addView(jumpH5Layout);

        LinearLayout jumpContentLlay = new LinearLayout(context);
        jumpContentLlay.setGravity(Gravity.CENTER_VERTICAL);
        jumpContentLlay.setOrientation(LinearLayout.VERTICAL);
        // Width 0 with weight 1 makes this text column take all width left after jumpbtnTv. The
        // right margin from key 6 keeps the text off the button.
        LinearLayout.LayoutParams jumpContentLlayParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        int jumpContentLlayMargin = TrackingCodes.dpInPixels.get(6);
        jumpContentLlayParams.rightMargin = jumpContentLlayMargin;
        jumpContentLlayParams.weight = 1;
        jumpContentLlay.setLayoutParams(jumpContentLlayParams);
        jumpContentLlay.setGravity(Gravity.CENTER_VERTICAL);
        jumpH5Layout.addView(jumpContentLlay);

        jumpTitleTv = new TextView(context);
        LinearLayout.LayoutParams jumpTitleTvParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        jumpTitleTv.setLayoutParams(jumpTitleTvParams);
        jumpTitleTv.setTextSize(16F);
        jumpTitleTv.setText("找到深层次的原因");
        jumpTitleTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        jumpContentLlay.addView(jumpTitleTv);

        // Second line of the jump text column. A key-10 top margin separates it from the title
        // above.
        jumptimeTv = new TextView(context);
        LinearLayout.LayoutParams jumptimeTvParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int jumptimeTvMarginTop = TrackingCodes.dpInPixels.get(10);
        jumptimeTvParams.topMargin = jumptimeTvMarginTop;
        jumptimeTv.setLayoutParams(jumptimeTvParams);
        jumptimeTv.setTextSize(12F);
        jumptimeTv.setText("完成任务时间：2025-06-30");
        jumptimeTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        jumpContentLlay.addView(jumptimeTv);

        jumpbtnTv = new TextView(context);
        jumpbtnTv.setId(R.id.excl_cust_card_plan_3);
        LinearLayout.LayoutParams jumpbtnTvParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The same key-17 value is used as both the top and bottom margin. The row's height is
        // then the larger of the text column's height and the button's height plus twice this
        // margin.
        int jumpbtnTvVertical = TrackingCodes.dpInPixels.get(17);

        jumpbtnTvParams.topMargin = jumpbtnTvVertical;
        jumpbtnTvParams.bottomMargin = jumpbtnTvVertical;
        jumpbtnTv.setLayoutParams(jumpbtnTvParams);
        jumpbtnTv.setTextSize(13F);
        jumpbtnTv.setText("去完成");
        // The same background drawable and 15/6/15/6 padding are repeated on btnTv, studyTv and
        // liveStatus. Changing the button look means editing all four places.
        jumpbtnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        jumpbtnTv.setPadding(
                TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(6),
                TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(6)
        );
        jumpbtnTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        // The width wraps the text and the side padding is equal, so a vertical-only gravity still
        // leaves the label centered horizontally.
        jumpbtnTv.setGravity(Gravity.CENTER_VERTICAL);
        jumpH5Layout.addView(jumpbtnTv);
        /**
         excl_cust_card_plan_1
         excl_cust_card_plan_tasktile_tv
         excl_cust_card_plan_tasktag_tv
         excl_cust_card_plan_tasknmb_tv
         excl_cust_card_plan_tasktime_tv
         excl_cust_card_plan_0
         excl_cust_card_plan_chaprv_tv
         excl_cust_card_plan_unfoldorpu_tv
         excl_cust_card_plan_3
         excl_cust_card_plan_4
         */
        //任务
        taskLayout = new LinearLayout(context);
        // The task section starts hidden, so a fresh row shows only the course and foundation
        // sections until this is made visible.
        taskLayout.setVisibility(View.GONE);
        taskLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams taskLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The key-10 value is applied as all four margins, matching the jump row's insets.
        int taskLayoutPadding = TrackingCodes.dpInPixels.get(10);
        taskLayoutParams.leftMargin = taskLayoutPadding;
        taskLayoutParams.rightMargin = taskLayoutPadding;
        taskLayoutParams.topMargin = taskLayoutPadding;
        taskLayoutParams.bottomMargin = taskLayoutPadding;
        taskLayout.setLayoutParams(taskLayoutParams);
        mainRelativeLayout.addView(taskLayout);

        // Title row of the task section: title, tag and counter, all vertically centered.
        LinearLayout taskTitleLlay = new LinearLayout(context);
        taskTitleLlay.setOrientation(LinearLayout.HORIZONTAL);
        taskTitleLlay.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        taskTitleLlay.setGravity(Gravity.CENTER_VERTICAL);
        taskLayout.addView(taskTitleLlay);

        itemTitleTv = new TextView(context);
        itemTitleTv.setId(R.id.excl_cust_card_plan_tasktile_tv);
        LinearLayout.LayoutParams itemTitleTvParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        itemTitleTv.setLayoutParams(itemTitleTvParams);
        itemTitleTv.setTextSize(16F);
        itemTitleTv.setText("能力打卡");
        itemTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        taskTitleLlay.addView(itemTitleTv);

        // Small tag next to the title. A key-6 left margin sets the gap from the title, and
        // key-5/key-2 padding sets the size of its rounded background.
        tagTv = new TextView(context);
        tagTv.setId(R.id.excl_cust_card_plan_tasktag_tv);
        LinearLayout.LayoutParams tagTvParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tagTvParams.leftMargin = TrackingCodes.dpInPixels.get(6);
        tagTv.setLayoutParams(tagTvParams);
        tagTv.setTextSize(10F);
        tagTv.setText("每日打卡");
        tagTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        tagTv.setBackgroundResource(R.drawable.shape_round_ff6321_3);
        tagTv.setPadding(
                TrackingCodes.dpInPixels.get(5),
                TrackingCodes.dpInPixels.get(2),
                TrackingCodes.dpInPixels.get(5),
                TrackingCodes.dpInPixels.get(2)
        );
        tagTv.setGravity(Gravity.CENTER);
        taskTitleLlay.addView(tagTv);

        nmbTv = new TextView(context);
        nmbTv.setId(R.id.excl_cust_card_plan_tasknmb_tv);
        // Width 0 with weight 1 makes the counter absorb all width left after the title and tag,
        // so the counter always reaches the row's end.
        LinearLayout.LayoutParams nmbTvParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        nmbTvParams.leftMargin = TrackingCodes.dpInPixels.get(6);
        nmbTvParams.weight = 1f;
        nmbTvParams.gravity = Gravity.RIGHT; // 布局gravity设为右对齐
        nmbTv.setLayoutParams(nmbTvParams);
        nmbTv.setTextSize(13F);
        // The view already spans the leftover width, so this text gravity is what pushes a value
        // such as "1/30" to the right edge.
        nmbTv.setGravity(Gravity.RIGHT); // 文本gravity设为右对齐
        nmbTv.setText("1/30");
        nmbTv.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        taskTitleLlay.addView(nmbTv);

        LinearLayout taskTimeLlay = new LinearLayout(context);
        taskTimeLlay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams taskTimeLlayParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // A key-4 top margin places the time row just under the title row.
        int taskTimeLlayMargin = TrackingCodes.dpInPixels.get(4);

        taskTimeLlayParams.topMargin = taskTimeLlayMargin;
        taskTimeLlay.setLayoutParams(taskTimeLlayParams);
        taskTimeLlay.setGravity(Gravity.CENTER_VERTICAL);
        taskLayout.addView(taskTimeLlay);

        timeTv = new TextView(context);
        timeTv.setId(R.id.excl_cust_card_plan_tasktime_tv);
        // Width 0 with weight 1 lets the deadline text fill the row up to btnTv, which keeps its
        // wrapped width at the right end.
        LinearLayout.LayoutParams timeTvParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        timeTvParams.weight = 1f;  // 设置权重为1，占用剩余空间的一部分

        timeTv.setLayoutParams(timeTvParams);
        timeTv.setTextSize(12F);
        timeTv.setText("截止时间：2025.6.10");
        timeTv.setTextColor(ContextCompat.getColor(context, R.color.color_aaaaaa));
        taskTimeLlay.addView(timeTv);

        btnTv = new TextView(context);
        btnTv.setId(R.id.excl_cust_card_plan_0);
        LinearLayout.LayoutParams btnTvParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        btnTv.setLayoutParams(btnTvParams);
        btnTv.setTextSize(13F);
        btnTv.setText("去打卡");
        btnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        btnTv.setPadding(
                TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(6),
                TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(6)
        );
        btnTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        btnTv.setGravity(Gravity.CENTER);
        taskTimeLlay.addView(btnTv);
        // Today box. It is a local that starts GONE, so it can only be shown through
        // todayTitleTv.getParent().
        RelativeLayout todayLlay = new RelativeLayout(context);
        todayLlay.setVisibility(View.GONE);
        RelativeLayout.LayoutParams expectllayParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int llayMagin = TrackingCodes.dpInPixels.get(5);
        expectllayParams.topMargin = llayMagin;
        todayLlay.setLayoutParams(expectllayParams);
        taskLayout.addView(todayLlay);

        todayTitleTv = new TextView(context);
        todayTitleTv.setBackgroundResource(R.drawable.shape_round_ffffff_8);

        todayTitleTv.setText("任务今日计划内容");
        LinearLayout.LayoutParams todayTitleTvParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int expectTitlePadding55 = TrackingCodes.dpInPixels.get(10);

        todayTitleTvParams.topMargin = expectTitlePadding55;
        todayTitleTv.setLayoutParams(todayTitleTvParams);
        // The top padding from key 15 is larger than the bottom padding from key 10, which leaves
        // room at the top for the todayTv label that overlaps this box.
        int todayTitlePadding = TrackingCodes.dpInPixels.get(8);
        todayTitleTv.setPadding(todayTitlePadding, TrackingCodes.dpInPixels.get(15), todayTitlePadding, TrackingCodes.dpInPixels.get(10));
        todayTitleTv.setTextSize(12F);
        todayTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_7e7e7e));
        todayLlay.addView(todayTitleTv);
        // Neither child of todayLlay has a placement rule, so both start at its top-left. The
        // label begins at the container's top, while the box begins one key-10 margin lower, so
        // the label sits across the box's upper edge. It is added second, so it is drawn above the
        // box.
        TextView todayTv = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        todayTv.setLayoutParams(layoutParams);
        todayTv.setBackgroundResource(R.drawable.shape_round_color_ffebea_8);
        todayTv.setText("今日计划");
        todayTv.setPadding(TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(1));
        todayTv.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        todayTv.setTextSize(12f);
        todayLlay.addView(todayTv);
        // Task expect box. It uses the same key-5 top margin as the today box so the two line up
        // the same way when both are shown.
        expectlaylay = new RelativeLayout(context);
        RelativeLayout.LayoutParams expectLaylayparams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        expectLaylayparams.topMargin = TrackingCodes.dpInPixels.get(5);
        expectlaylay.setLayoutParams(expectLaylayparams);
        taskLayout.addView(expectlaylay);
        taskexpectTitleTv = new TextView(context);
        taskexpectTitleTv.setBackgroundResource(R.drawable.shape_round_ffffff_bg_ffebea_8);
        taskexpectTitleTv.setText("任务预期效果内容");
        LinearLayout.LayoutParams taskexpectTitleTvParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int taskexpectTitleMarginTop = TrackingCodes.dpInPixels.get(10);

        taskexpectTitleTvParams.topMargin = taskexpectTitleMarginTop;
        taskexpectTitleTv.setLayoutParams(taskexpectTitleTvParams);
        int taskexpectTitlePadding67 = TrackingCodes.dpInPixels.get(8);
        // Same inset as todayTitleTv: side padding from key 8, top from key 15, bottom from key
        // 10.
        taskexpectTitleTv.setPadding(taskexpectTitlePadding67, TrackingCodes.dpInPixels.get(15), taskexpectTitlePadding67, TrackingCodes.dpInPixels.get(10));
        taskexpectTitleTv.setTextSize(12F);
        taskexpectTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_7e7e7e));
        expectlaylay.addView(taskexpectTitleTv);


        //课程
        courseLayout = new LinearLayout(context);
        // Unlike the jump row and the task section, this course section is not hidden at build
        // time.
        courseLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams courseLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        courseLayout.setLayoutParams(courseLayoutParams);
        mainRelativeLayout.addView(courseLayout);

        // Holder for courseTitleTv and courseTagsTv. The two are placed by margins only, with no
        // RelativeLayout rules.
        RelativeLayout courseTitleRv = new RelativeLayout(context);
        courseTitleRv.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        courseLayout.addView(courseTitleRv);
        courseTitleTv = new TextView(context);
        RelativeLayout.LayoutParams courseTitleTvParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int courseTitleTvMargin = TrackingCodes.dpInPixels.get(10);
        courseTitleTvParams.topMargin = courseTitleTvMargin;
        courseTitleTvParams.leftMargin = courseTitleTvMargin;
        courseTitleTvParams.rightMargin = courseTitleTvMargin;
        courseTitleTv.setLayoutParams(courseTitleTvParams);
        courseTitleTv.setTextSize(14F);
        courseTitleTv.setTypeface(Typeface.DEFAULT_BOLD);
        courseTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_343434));
        courseTitleRv.addView(courseTitleTv);


        // Neither this tag nor courseTitleTv has a placement rule, and both use the key-10 top and
        // left margins, so they start at the same point in courseTitleRv.
        courseTagsTv = new TextView(context);
        RelativeLayout.LayoutParams courseTagsTvParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int courseTagsTvMargin60 = TrackingCodes.dpInPixels.get(10);
        courseTagsTvParams.topMargin = courseTagsTvMargin60;
        courseTagsTvParams.leftMargin = courseTagsTvMargin60;
        courseTagsTv.setLayoutParams(courseTagsTvParams);
        courseTagsTv.setBackgroundResource(R.drawable.shape_round_ffebea_8);
        courseTagsTv.setText("研修课");
        int courseTagsTvPadding = TrackingCodes.dpInPixels.get(6);
        courseTagsTv.setPadding(courseTagsTvPadding, TrackingCodes.dpInPixels.get(1), courseTagsTvPadding, TrackingCodes.dpInPixels.get(1));
        courseTagsTv.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        courseTagsTv.setTextSize(14F);
        courseTitleRv.addView(courseTagsTv);
        // Row of up to three tags. It starts GONE, is local, and carries id llay_collect_item_tag
        // so it can be found later.
        LinearLayout linearTag = new LinearLayout(context);
        linearTag.setVisibility(GONE);
        linearTag.setId(R.id.llay_collect_item_tag);
        RelativeLayout.LayoutParams linearParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        linearParams.addRule(RelativeLayout.RIGHT_OF, R.id.iv_collect_item_img);
        int linearParams10 = TrackingCodes.dpInPixels.get(10);
        linearParams.leftMargin = linearParams10;
        linearParams.topMargin = TrackingCodes.dpInPixels.get(5);
        linearTag.setLayoutParams(linearParams);
        courseLayout.addView(linearTag);

        // First tag in the row. It has no left margin, so it starts at the row's own left inset.
        tagOneText = new TextView(context);
        tagOneText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tagOneText.setId(R.id.tv_study_list_tag_one);
        tagOneText.setTextColor(ContextCompat.getColor(context, R.color.color_fe504f));
        tagOneText.setTextSize(10F);
        tagOneText.setBackgroundResource(R.drawable.shape_round_ffebea_2);
        int textViewOnePaddingH = TrackingCodes.dpInPixels.get(7);
        tagOneText.setPadding(textViewOnePaddingH, TrackingCodes.dpInPixels.get(2), textViewOnePaddingH, TrackingCodes.dpInPixels.get(2));
        linearTag.addView(tagOneText);

        // 创建新的tagTwoText并添加到linearTag
        tagTwoText = new TextView(context);
        LinearLayout.LayoutParams tagTwoParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int textViewTwoLeftMargin = TrackingCodes.dpInPixels.get(4);
        tagTwoParams.setMargins(textViewTwoLeftMargin, 0, 0, 0); // left margin to the second textView
        tagTwoText.setLayoutParams(tagTwoParams);
        tagTwoText.setId(R.id.tv_study_list_tag_two);
        tagTwoText.setTextColor(ContextCompat.getColor(context, R.color.color_fe504f));
        tagTwoText.setTextSize(10F);
        tagTwoText.setBackgroundResource(R.drawable.shape_round_ffebea_2);
        int textViewTwoPaddingH = TrackingCodes.dpInPixels.get(7);
        tagTwoText.setPadding(textViewTwoPaddingH, TrackingCodes.dpInPixels.get(2), textViewTwoPaddingH, TrackingCodes.dpInPixels.get(2));
        linearTag.addView(tagTwoText);

        // 创建新的tagThreeText并添加到linearTag
        tagThreeText = new TextView(context);
        LinearLayout.LayoutParams tagThreeParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int textViewThreeLeftMargin = TrackingCodes.dpInPixels.get(4);
        tagThreeParams.setMargins(textViewThreeLeftMargin, 0, 0, 0); // left margin to the third textView
        tagThreeText.setLayoutParams(tagThreeParams);
        tagThreeText.setId(R.id.tv_study_list_tag_three);
        tagThreeText.setTextColor(ContextCompat.getColor(context, R.color.color_fe504f));
        tagThreeText.setTextSize(10F);
        tagThreeText.setBackgroundResource(R.drawable.shape_round_ffebea_2);
        int textViewThreePaddingH = TrackingCodes.dpInPixels.get(7);
        tagThreeText.setPadding(textViewThreePaddingH, TrackingCodes.dpInPixels.get(2), textViewThreePaddingH, TrackingCodes.dpInPixels.get(2));
        linearTag.addView(tagThreeText);

        // Study row: learnedTv, then studyTv, then linearlive. The key-10 margin is applied on all
        // four sides.
        LinearLayout courseStudyLlay = new LinearLayout(context);
        courseStudyLlay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams courseStudyLlayParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int courseStudyLlayMargin40 = TrackingCodes.dpInPixels.get(10);
        courseStudyLlayParams.rightMargin = courseStudyLlayMargin40;
        courseStudyLlayParams.leftMargin = courseStudyLlayMargin40;
        courseStudyLlayParams.topMargin = courseStudyLlayMargin40;
        courseStudyLlayParams.bottomMargin = courseStudyLlayMargin40;
        courseStudyLlay.setLayoutParams(courseStudyLlayParams);
        courseStudyLlay.setGravity(Gravity.CENTER_VERTICAL);
        courseLayout.addView(courseStudyLlay);

        learnedTv = new TextView(context);
        learnedTv.setText("李明 | 14期");
        learnedTv.setId(R.id.tv_collect_item_learned);
        LinearLayout.LayoutParams learnedTvParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        int learnedTvMargin = TrackingCodes.dpInPixels.get(10);
        learnedTvParams.rightMargin = learnedTvMargin;
        learnedTvParams.weight = 1;
        // One line with an end ellipsis keeps long text from pushing the button and badge out of
        // the row.
        learnedTv.setMaxLines(1);
        learnedTv.setEllipsize(TextUtils.TruncateAt.END);
        learnedTv.setLayoutParams(learnedTvParams);
        learnedTv.setTextColor(ContextCompat.getColor(context, R.color.color_aaaaaa));
        learnedTv.setTextSize(12F);
        courseStudyLlay.addView(learnedTv);
        studyTv = new TextView(context);
        // Hidden at build time. While both this and linearlive are GONE, the weighted learnedTv
        // fills the whole row.
        studyTv.setVisibility(GONE);
        LinearLayout.LayoutParams studyTvParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        studyTv.setLayoutParams(studyTvParams);
        studyTv.setTextSize(13F);
        studyTv.setText("去学习");
        studyTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        studyTv.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(6));
        studyTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        studyTv.setGravity(Gravity.CENTER);
        courseStudyLlay.addView(studyTv);

        // Pill badge at the end of the study row. It starts GONE, and its rounded background wraps
        // textView2.
        linearlive = new LinearLayout(this.context);
        linearlive.setVisibility(View.GONE);
        linearlive.setOrientation(LinearLayout.VERTICAL);
        linearlive.setBackgroundResource(R.drawable.shape_round_f92c1b_bg_ffffff_50);
        linearlive.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams layoutParams3333 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        courseStudyLlay.addView(linearlive, layoutParams3333);
        TextView textView2 = new TextView(this.context);
        textView2.setId(R.id.tv_study_list_teacher);
        textView2.setTextColor(getResources().getColor(R.color.color_f92c1b));
        // Gap between the leading icon and the badge text. The icon is set below with intrinsic
        // bounds, so its own size is used.
        textView2.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        // This is 10sp, the same unit the one-argument
        // setTextSize uses.
        textView2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0f);
        textView2.setTypeface(Typeface.DEFAULT_BOLD);
        textView2.setGravity(Gravity.CENTER);
        textView2.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.learn_list_people_learn_a, 0, 0, 0);
        LinearLayout.LayoutParams layoutParams333122 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Uneven margins inside the pill: left 8, right 9, top and bottom 5, taken from those
        // dpInPixels keys.
        layoutParams333122.setMargins(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(9), TrackingCodes.dpInPixels.get(5));
        linearlive.addView(textView2, layoutParams333122);

        chapterTv = new TextView(context);
        LinearLayout.LayoutParams chapterTvParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int chapterTvMargin = TrackingCodes.dpInPixels.get(10);
        // Only a left margin, so the label lines up with the grid's key-10 left margin below.
        chapterTvParams.leftMargin = chapterTvMargin;

        chapterTv.setLayoutParams(chapterTvParams);
        chapterTv.setTextSize(12F);
        chapterTv.setText("您要学习的章节");
        chapterTv.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        courseLayout.addView(chapterTv);
        chapterRv = new RecyclerView(context);
        chapterRv.setId(R.id.excl_cust_card_plan_chaprv_tv);
        LinearLayout.LayoutParams chapterRvParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int chapterRvMarginTop = TrackingCodes.dpInPixels.get(4);

        // The key-4 value sets both vertical margins, and key 10 sets both side margins, matching
        // the other course blocks.
        chapterRvParams.topMargin = chapterRvMarginTop;
        chapterRvParams.bottomMargin = chapterRvMarginTop;
        chapterRvParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        chapterRvParams.rightMargin = TrackingCodes.dpInPixels.get(10);
        chapterRv.setLayoutParams(chapterRvParams);
        // Five columns per row. Item 7 of an adapter, for example, lands in the second row, third
        // column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        chapterRv.setLayoutManager(gridLayoutManager);
        // 禁用拉伸效果
        chapterRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // The grid is told its size does not depend on adapter content changes, so item updates do
        // not trigger a relayout of its parent.
        chapterRv.setHasFixedSize(true);
        // With nested scrolling off, the grid does not pass scroll deltas on to an enclosing
        // nested-scrolling parent.
        chapterRv.setNestedScrollingEnabled(false);
        courseLayout.addView(chapterRv);

        //计算间隔item
        int spacing = getResources().getDimensionPixelSize(R.dimen.item_spacing);
        // Passes the same column count, 5, as the GridLayoutManager. The two numbers must be kept
        // in step if the column count changes.
        chapterRv.addItemDecoration(new GridSpacingItemDecoration(5, spacing, true));

        unfoldOrPuBtn = new TextView(context);
        unfoldOrPuBtn.setId(R.id.excl_cust_card_plan_unfoldorpu_tv);

        LinearLayout.LayoutParams unfoldOrPuBtnParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Layout gravity centers the toggle horizontally, which works here because courseLayout is
        // vertical.
        unfoldOrPuBtnParams.gravity = Gravity.CENTER_HORIZONTAL;
        unfoldOrPuBtnParams.bottomMargin = TrackingCodes.dpInPixels.get(6);

        unfoldOrPuBtn.setLayoutParams(unfoldOrPuBtnParams);
        unfoldOrPuBtn.setTextSize(12F);
        unfoldOrPuBtn.setText("展开");

        // 设置drawable
        unfoldOrPuBtn.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));
        // The relative variant puts the icon on the end side: right in left-to-right layouts, left
        // in right-to-left ones.
        unfoldOrPuBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.xy_unfold_icon, 0);

        // Bottom padding from key 9 is larger than the top padding from key 3, so the toggle's tap
        // area extends below the label more than above it.
        unfoldOrPuBtn.setPadding(
                TrackingCodes.dpInPixels.get(9),
                TrackingCodes.dpInPixels.get(3),
                TrackingCodes.dpInPixels.get(9),
                TrackingCodes.dpInPixels.get(9)
        );

        unfoldOrPuBtn.setTextColor(ContextCompat.getColor(context, R.color.color_e33130));
        unfoldOrPuBtn.setGravity(Gravity.CENTER_VERTICAL);

        courseLayout.addView(unfoldOrPuBtn);
        expectLlay = new RelativeLayout(context);
        RelativeLayout.LayoutParams expectLlayparams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int llayMarginNew = TrackingCodes.dpInPixels.get(10);
        expectLlayparams.bottomMargin = llayMarginNew;
        expectLlayparams.leftMargin = llayMarginNew;
        expectLlayparams.rightMargin = llayMarginNew;
        // Top margin from key 5, smaller than the key-10 sides and bottom, so the box sits close
        // to the toggle above it.
        expectLlayparams.topMargin = TrackingCodes.dpInPixels.get(5);
        expectLlay.setLayoutParams(expectLlayparams);
        courseLayout.addView(expectLlay);
        expectTitleTv = new TextView(context);
        expectTitleTv.setBackgroundResource(R.drawable.shape_round_ffffff_bg_ffebea_8);
        LinearLayout.LayoutParams expectTitleTvParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int expectTitlePaddingtop = TrackingCodes.dpInPixels.get(10);

        expectTitleTvParams.topMargin = expectTitlePaddingtop;
        expectTitleTv.setLayoutParams(expectTitleTvParams);
        int expectTitlePadding = TrackingCodes.dpInPixels.get(8);
        // Same inset as the other expect boxes: sides from key 8, top from key 15, bottom from key
        // 10.
        expectTitleTv.setPadding(expectTitlePadding, TrackingCodes.dpInPixels.get(15), expectTitlePadding, TrackingCodes.dpInPixels.get(10));
        expectTitleTv.setText("您会发现自己原来非常优秀，自身能量会快速提升。");
        expectTitleTv.setTextSize(12F);
        expectTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_7e7e7e));
        expectLlay.addView(expectTitleTv);


        //基础认识
        FoundationLayout = new LinearLayout(context);
        // Foundation section. It is added last to mainRelativeLayout, so it appears below the
        // course section when both are visible.
        FoundationLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams chapterLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        FoundationLayout.setLayoutParams(chapterLayoutParams);
        mainRelativeLayout.addView(FoundationLayout);

        // Image block with key-10 side margins. Its children place themselves relative to image or
        // to this block's edges.
        RelativeLayout one = new RelativeLayout(context);
        RelativeLayout.LayoutParams relativeParamsone = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        relativeParamsone.leftMargin = TrackingCodes.dpInPixels.get(10);
        relativeParamsone.rightMargin = TrackingCodes.dpInPixels.get(10);
        one.setLayoutParams(relativeParamsone);
        FoundationLayout.addView(one);
        image = new RoundedImagView(context);
        // This id must be set before the addRule calls below that read image.getId(). Those rules
        // point at this id, and without it they would have no anchor.
        image.setId(R.id.image);
        image.setCornerRadius(4);
        // The fixed size comes from LayoutParamsUtils.relativeLayoutParamsSize with 118 by 66, and
        // the key-16 top margin offsets it.
        RelativeLayout.LayoutParams relativeParams = LayoutParamsUtils.relativeLayoutParamsSize(118, 66);
        relativeParams.topMargin = TrackingCodes.dpInPixels.get(16);
        image.setLayoutParams(relativeParams);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A color resource is set as the image, so a solid fill shows until another image is set.
        image.setImageResource(R.color.color_dc6d74);
        one.addView(image);
        // 第一个TextView
        tagTxt = new TextView(context);
        // Same key-16 top margin as the image and no rules, so the label lands on the image's
        // top-left corner. Being added after the image, it is drawn above it.
        RelativeLayout.LayoutParams relativeParams1 = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        relativeParams1.topMargin = TrackingCodes.dpInPixels.get(16);
        tagTxt.setText("基础认知");
        tagTxt.setLayoutParams(relativeParams1);
        tagTxt.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        tagTxt.setTextSize(11F);
        int tagTxtPaddingH = TrackingCodes.dpInPixels.get(7);
        tagTxt.setPadding(tagTxtPaddingH, TrackingCodes.dpInPixels.get(2), tagTxtPaddingH, TrackingCodes.dpInPixels.get(2));
        tagTxt.setBackgroundResource(R.drawable.shape_round_color_ffebea_2);
        one.addView(tagTxt);

        // 第二个TextView
        titleTxt = new TextView(context);
        RelativeLayout.LayoutParams relativeParams2 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        relativeParams2.leftMargin = TrackingCodes.dpInPixels.get(8);
        titleTxt.setText("遗传不是唯一");
        // Placed right of the image and aligned with its top. Its MATCH_PARENT width then runs to
        // the block's right edge.
        relativeParams2.addRule(RelativeLayout.RIGHT_OF, image.getId());
        relativeParams2.addRule(RelativeLayout.ALIGN_TOP, image.getId());
        titleTxt.setLayoutParams(relativeParams2);
        titleTxt.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        titleTxt.setTextSize(14F);
        titleTxt.setMaxLines(2);
        titleTxt.setTypeface(Typeface.DEFAULT_BOLD);
        titleTxt.setEllipsize(TextUtils.TruncateAt.END);
        one.addView(titleTxt);
        textView = new TextView(this.context);
        textView.setId(R.id.sp_live_text);
        RelativeLayout.LayoutParams layoutParams333 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Aligned with the image's bottom. The key-2 bottom margin lifts the caption slightly off
        // that edge.
        layoutParams333.addRule(RelativeLayout.ALIGN_BOTTOM, image.getId());
        layoutParams333.leftMargin = TrackingCodes.dpInPixels.get(8);
        layoutParams333.bottomMargin = TrackingCodes.dpInPixels.get(2);
        layoutParams333.addRule(RelativeLayout.RIGHT_OF, image.getId());
        textView.setLayoutParams(layoutParams333);
        // Exactly one line, so the caption's height is fixed no matter how long its text is.
        textView.setLines(1);
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_79889F));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12.0f);
        textView.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2));
        textView.setBackgroundResource(R.drawable.shape_round_f6f8fa_2);
        textView.setText("身高体重");
        one.addView(textView);


        liveStatus = new TextView(context);
        liveStatus.setId(R.id.excl_cust_card_plan_4);
        RelativeLayout.LayoutParams liveStatusParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Pinned to the block's right edge and aligned with the image's bottom. That puts the
        // button on the same bottom line as the caption, at the opposite side.
        liveStatusParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        liveStatusParams.addRule(RelativeLayout.ALIGN_BOTTOM, image.getId());
        int liveStatusMargin84 = TrackingCodes.dpInPixels.get(20);
        liveStatusParams.topMargin = liveStatusMargin84;
        liveStatus.setLayoutParams(liveStatusParams);
        liveStatus.setTextSize(13F);
        liveStatus.setText("去完成");
        liveStatus.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        liveStatus.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(6));
        liveStatus.setTextColor(ContextCompat.getColor(context, R.color.white));
        one.addView(liveStatus);

        foundationtimeTv = new TextView(context);
        LinearLayout.LayoutParams jfoundationtimeTvParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int foundationtimeTvMargin = TrackingCodes.dpInPixels.get(10);

        // Top and left margins from key 10 only. The right side has no margin, since the text
        // spans the full width.
        jfoundationtimeTvParams.topMargin = foundationtimeTvMargin;
        jfoundationtimeTvParams.leftMargin = foundationtimeTvMargin;
        foundationtimeTv.setLayoutParams(jfoundationtimeTvParams);
        foundationtimeTv.setTextSize(12F);
        foundationtimeTv.setText("完成任务时间：2025-06-30");
        foundationtimeTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        FoundationLayout.addView(foundationtimeTv);

        expectfdLlay = new RelativeLayout(context);
        RelativeLayout.LayoutParams expectfdLlayParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int fdexpectfdLlayMargin = TrackingCodes.dpInPixels.get(10);

        expectfdLlayParams.bottomMargin = fdexpectfdLlayMargin;
        expectfdLlayParams.leftMargin = fdexpectfdLlayMargin;
        expectfdLlayParams.rightMargin = fdexpectfdLlayMargin;
        // Same margins as expectLlay: key 10 on the sides and bottom, key 5 on top.
        expectfdLlayParams.topMargin = TrackingCodes.dpInPixels.get(5);
        expectfdLlay.setLayoutParams(expectfdLlayParams);
        FoundationLayout.addView(expectfdLlay);

        expectfdTitleTv = new TextView(context);
        expectfdTitleTv.setBackgroundResource(R.drawable.shape_round_ffffff_bg_ffebea_8);
        LinearLayout.LayoutParams expectfdTitleTvParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int expectfdTitlePaddingtop = TrackingCodes.dpInPixels.get(10);

        expectfdTitleTvParams.topMargin = expectfdTitlePaddingtop;
        expectfdTitleTv.setLayoutParams(expectfdTitleTvParams);
        int expectfdTitlePadding = TrackingCodes.dpInPixels.get(8);
        expectfdTitleTv.setPadding(expectfdTitlePadding, TrackingCodes.dpInPixels.get(15), expectfdTitlePadding, TrackingCodes.dpInPixels.get(10));
        expectfdTitleTv.setText("您会发现自己原来非常优秀，自身能量会快速提升。");
        expectfdTitleTv.setTextSize(12F);
        expectfdTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_7e7e7e));
        expectfdLlay.addView(expectfdTitleTv);
    }

    //实战练习
    private void practiceLay(LinearLayout addLl) {
        // Builds a practice card into the given container: a rounded box holding a title row and a
        // content text. Like the other sections, it reads all spacing from dpInPixels.
        LinearLayout linearLayout = new LinearLayout(context);
        // Rounded background for the whole card. Its two children stack vertically inside it.
        linearLayout.setBackgroundResource(R.drawable.shape_round_fff6ef_8);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams relativeParamsTwo = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // A key-10 top margin separates the card from whatever sits above it in addLl.
        relativeParamsTwo.topMargin = TrackingCodes.dpInPixels.get(10);
        linearLayout.setLayoutParams(relativeParamsTwo);
        addLl.addView(linearLayout);//两个card的容器

        // Title holder with a key-10 top margin and key-5 side margins. titleTx and tagTx are both
        // added with no RelativeLayout rules.
        RelativeLayout relativeLayoutThree = new RelativeLayout(context);
        RelativeLayout.LayoutParams relativeParamsThree = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int padding10 = TrackingCodes.dpInPixels.get(10);
        relativeParamsThree.topMargin = padding10;
        int padding5 = TrackingCodes.dpInPixels.get(5);
        relativeParamsThree.leftMargin = padding5;
        relativeParamsThree.rightMargin = padding5;
        relativeLayoutThree.setLayoutParams(relativeParamsThree);
        linearLayout.addView(relativeLayoutThree);//card1 实战练习
        // Bold title. It has no text set here.
        TextView titleTx = new TextView(context);
        LinearLayout.LayoutParams titleTxParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleTx.setLayoutParams(titleTxParams);
        titleTx.setTextSize(14F);
        titleTx.setTypeface(Typeface.DEFAULT_BOLD);
        titleTx.setTextColor(ContextCompat.getColor(context, R.color.color_343434));
        relativeLayoutThree.addView(titleTx);

        // Practice tag with a key-6 horizontal padding and a key-1 vertical padding on its rounded
        // background.
        TextView tagTx = new TextView(context);
        LinearLayout.LayoutParams tagTxParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tagTx.setLayoutParams(tagTxParams);
        tagTx.setBackgroundResource(R.drawable.shape_round_1aa560_4);
        tagTx.setText("练习");
        int paddinghorizontal = TrackingCodes.dpInPixels.get(6);
        tagTx.setPadding(paddinghorizontal, TrackingCodes.dpInPixels.get(1), paddinghorizontal, TrackingCodes.dpInPixels.get(1));
        tagTx.setTextColor(ContextCompat.getColor(context, R.color.color_1aa560));
        tagTx.setTextSize(14F);
        relativeLayoutThree.addView(tagTx);

        RelativeLayout practiceContentRel = new RelativeLayout(context);
        RelativeLayout.LayoutParams practiceContentRelParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Content holder. Key-5 margins on the top and sides and a key-10 margin at the bottom
        // close off the card.
        practiceContentRelParams.bottomMargin = TrackingCodes.dpInPixels.get(10);
        practiceContentRelParams.leftMargin = TrackingCodes.dpInPixels.get(5);
        practiceContentRelParams.rightMargin = TrackingCodes.dpInPixels.get(5);
        practiceContentRelParams.topMargin = TrackingCodes.dpInPixels.get(5);
        practiceContentRel.setLayoutParams(practiceContentRelParams);
        linearLayout.addView(practiceContentRel);

        TextView practiceContentTx = new TextView(context);
        practiceContentTx.setBackgroundResource(R.drawable.shape_round_ffffff_bg_ffebea_8);
        LinearLayout.LayoutParams practiceContentTxParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        int expectTitlePaddingtop = TrackingCodes.dpInPixels.get(10);

        practiceContentTxParams.topMargin = expectTitlePaddingtop;
        practiceContentTx.setLayoutParams(practiceContentTxParams);
        int padding = TrackingCodes.dpInPixels.get(8);
        // Same inset as the expect boxes: sides from key 8, top from key 15, bottom from key 10.
        practiceContentTx.setPadding(padding, TrackingCodes.dpInPixels.get(15), padding, TrackingCodes.dpInPixels.get(10));
        practiceContentTx.setText("您会发现自己原来非常优秀，自身能量会快速提升。");
        practiceContentTx.setTextSize(12F);
        practiceContentTx.setTextColor(ContextCompat.getColor(context, R.color.color_7e7e7e));
        practiceContentRel.addView(practiceContentTx);

    }

}
