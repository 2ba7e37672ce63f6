/*
 * Builds a task-group card in code and, on each setTaskItemData call, rebuilds the rows of a
 * layout the caller supplies from a list of task items. For each item, getShowViewStyleType picks
 * one of three row shapes from the list type and the plan type. The matching init method then
 * creates a fresh view tree with fixed ids, and the matching set method looks those ids up, binds
 * text, counts, tags and button state, and wires the click listeners. Every click on a row, on its
 * button or on the header's 更多 text goes to the same ITaskGroupListClickListener with the item and
 * the group position. The header's taskMoveTv is shared by all rows, so each bind resets its
 * visibility and click target, and the last row bound decides both.
 */
package com.pridavan.dyzx.view.student.xuexclcus;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.util.AttributeSet;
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.growingio.android.sdk.autotrack.inject.UtilsInjector;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.adapter.student.provider.xyexclcus.ExclusCogTraSyncTaskListProvider;
import com.pridavan.dyzx.adapter.student.study.ExclusCogTarSyncTaskCourseChapterAdapter;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.bean.UserInfoBean;
import com.pridavan.dyzx.bean.student.ExclCusCourseAndTaskBean;
import com.pridavan.dyzx.bean.student.study.LearnTaskIssuesCourseBean;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.utils.TextHelper;
import com.pridavan.dyzx.ydoctorai.ui.widget.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import www.yishanxiang.R;

/**
 * Card for one task group, with a header holding the group title and a shared "更多" button, then
 * taskListLay on a white rounded background. All sizes are pixel values taken by position from
 * TrackingCodes.dpInPixels. Rows are built in code with fixed ids and filled by
 * setTaskItemData.
 */
public class ExclusCogTarSyncTaskItemListView extends LinearLayout {
    /**
     * Stored by each constructor before createView runs, because the builders and binders create
     * views and resolve colours from this field.
     */
    private Context context;

    /**
     * Public so the caller can set the group title. It is created with the placeholder 践行功课, and
     * nothing in this class changes it afterwards.
     */
    public TextView taskTitleTv;
    /**
     * Shared header button. Basic rows make it INVISIBLE, question rows make it GONE, and plan
     * rows make it GONE or VISIBLE. setMoreBtnClickListener replaces its listener on every bind,
     * so after setTaskItemData it reflects the last row bound.
     */
    public TextView taskMoveTv;
    /**
     * Container with the white rounded background, placed under the header. setTaskItemData fills
     * whatever layout it is given, so the caller must pass this one for the rows to appear inside
     * the card.
     */
    public LinearLayout taskListLay;
    public UserInfoBean userInfoBean;

    /**
     * Code-only constructor. The context is stored first because createView and every row builder
     * read it from the field.
     */
    public ExclusCogTarSyncTaskItemListView(Context context) {
        super(context);
        this.context = context;
        this.createView();
    }

    /**
     * Appends the chapter block to a plan row: a red caption, a five-column chapter grid and a
     * 展开/收起 toggle. Only the block, the grid and the toggle get ids, because those are the three
     * views setData looks up to show, fill or hide. The block starts visible, and setData hides it
     * when the item has no chapters.
     */
    private void chapterListLay(LinearLayout linearLayout) {
        LinearLayout chapterListLay = new LinearLayout(context);
        chapterListLay.setId(R.id.excl_cust_card_cts_chapter_list_lay);
        chapterListLay.setOrientation(VERTICAL);
        LinearLayout.LayoutParams layoutp1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutp1.topMargin = TrackingCodes.dpInPixels.get(10);
        chapterListLay.setLayoutParams(layoutp1);
        linearLayout.addView(chapterListLay);

        TextView chapterTitleTv = new TextView(context);
        LinearLayout.LayoutParams layoutp3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        chapterTitleTv.setLayoutParams(layoutp3);
        chapterTitleTv.setTextSize(12);
        chapterTitleTv.setText("您要学习的章节");
        chapterTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        chapterListLay.addView(chapterTitleTv);

        RecyclerView chapterListRv = new RecyclerView(context);
        chapterListRv.setId(R.id.excl_cust_card_cts_chapter_rv);
        LinearLayout.LayoutParams layoutp2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutp2.topMargin = TrackingCodes.dpInPixels.get(4);
        layoutp2.bottomMargin = TrackingCodes.dpInPixels.get(4);
        chapterListRv.setLayoutParams(layoutp2);
        //设置布局管理器
        GridLayoutManager gridLayoutManager5 = new GridLayoutManager(context, 5);
        // Five columns matches the GridSpacingItemDecoration below, the layout manager that
        // setChapterAdapter installs again, and the five-entry preview cut by getUnfoldChaptList.
        // With the default span size of 1, the collapsed preview therefore fills exactly one grid
        // row.
        chapterListRv.setLayoutManager(gridLayoutManager5);
        chapterListRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        chapterListRv.setHasFixedSize(true);//只是确定RecycleView的大小不受Adapter的影响，不能保证RecycleView里的item也是固定的
        chapterListRv.setNestedScrollingEnabled(false);//禁用嵌套滑动
        chapterListLay.addView(chapterListRv);

        // The decoration is added once, when the row is built. setChapterAdapter later swaps the
        // layout manager and the adapter but never adds another decoration, so the spacing stays
        // set for five columns.
        int spacing = getResources().getDimensionPixelSize(R.dimen.item_spacing);
        //设置间距
        RecyclerView.ItemDecoration itemDecoration = new GridSpacingItemDecoration(5, spacing, true);
        chapterListRv.addItemDecoration(itemDecoration);

        TextView unfoldOrPuTv = new TextView(context);
        unfoldOrPuTv.setId(R.id.excl_cust_card_plan_unfoldorpu_tv);
        LinearLayout.LayoutParams layoutp13 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutp13.gravity = Gravity.CENTER_HORIZONTAL;
        layoutp13.bottomMargin = TrackingCodes.dpInPixels.get(6);
        unfoldOrPuTv.setLayoutParams(layoutp13);
        unfoldOrPuTv.setTextSize(12);
        // The label doubles as the toggle state. setUnfoldOrPuBtnListener and
        // setUnfoldOrPuBtnStyle compare the text with 展开 to decide whether to expand or collapse,
        // so changing this wording means changing those comparisons too.
        unfoldOrPuTv.setText("展开");
        unfoldOrPuTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));
        unfoldOrPuTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.xy_unfold_icon, 0);
        unfoldOrPuTv.setPadding(
                TrackingCodes.dpInPixels.get(9),
                TrackingCodes.dpInPixels.get(3),
                TrackingCodes.dpInPixels.get(9),
                TrackingCodes.dpInPixels.get(9)
        );
        unfoldOrPuTv.setTextColor(ContextCompat.getColor(context, R.color.color_e33130));
        unfoldOrPuTv.setGravity(Gravity.CENTER_VERTICAL);
        chapterListLay.addView(unfoldOrPuTv);
    }

    /**
     * Stacks the header first and taskListLay second; a vertical LinearLayout orders its children
     * by add order, so swapping the two calls would put the rows above the title.
     */
    private void createView() {
        this.setOrientation(VERTICAL);
        this.setLayoutParams(new ViewGroup.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        ));

        initTaskTitleView();

        taskListLay = new LinearLayout(context);
        taskListLay.setOrientation(VERTICAL);
        LinearLayout.LayoutParams layoutp1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutp1.leftMargin = TrackingCodes.dpInPixels.get(16);
        layoutp1.rightMargin = TrackingCodes.dpInPixels.get(16);
        taskListLay.setLayoutParams(layoutp1);
        // The rounded white shape is behind the rows only; the header row sits on this view's own
        // background.
        taskListLay.setBackgroundResource(R.drawable.shape_round_white_8);
        this.addView(taskListLay);
    }

    /**
     * Builds the header row. The title has width 0 and weight 1, so it takes all the width the 更多
     * text leaves. A long title wraps inside that width instead of pushing the button off the
     * right edge.
     */
    private void initTaskTitleView() {
        LinearLayout taskTitleLay = new LinearLayout(context);
        taskTitleLay.setOrientation(HORIZONTAL);
        LinearLayout.LayoutParams layoutp1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutp1.leftMargin = TrackingCodes.dpInPixels.get(16);
        layoutp1.rightMargin = TrackingCodes.dpInPixels.get(10);
        layoutp1.topMargin = TrackingCodes.dpInPixels.get(16);
        layoutp1.bottomMargin = TrackingCodes.dpInPixels.get(8);
        taskTitleLay.setLayoutParams(layoutp1);
        taskTitleLay.setGravity(Gravity.CENTER_VERTICAL);
        this.addView(taskTitleLay);

        taskTitleTv = new TextView(context);
        LinearLayout.LayoutParams layoutp2 = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutp2.weight = 1;
        taskTitleTv.setLayoutParams(layoutp2);
        taskTitleTv.setTextSize(17);
        taskTitleTv.setText("践行功课");
        taskTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        taskTitleLay.addView(taskTitleTv);

        // All three click paths call the same onItemClick with the same item and position. Only
        // the view passed differs, so the view or this id is what tells a 更多 click apart from a
        // row or button click.
        taskMoveTv = new TextView(context);
        taskMoveTv.setId(R.id.excl_cust_card_plan_taskmove_tv);
        LinearLayout.LayoutParams layoutp3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        taskMoveTv.setLayoutParams(layoutp3);
        taskMoveTv.setTextSize(14);
        taskMoveTv.setText("更多");
        taskMoveTv.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        taskMoveTv.setPadding(
                TrackingCodes.dpInPixels.get(6),
                TrackingCodes.dpInPixels.get(3),
                TrackingCodes.dpInPixels.get(6),
                TrackingCodes.dpInPixels.get(3)
        );
        taskTitleLay.addView(taskMoveTv);
    }

    /**
     * Half-dp divider with the same side margins as the rows. setItemView adds one after each plan
     * or basic row that is not the last item; question rows never get one.
     */
    private View initTaskItemLineView() {
        View lineView = new View(context);
        LinearLayout.LayoutParams layoutp1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                ScreenUtils2.dp2px(context, .5f)
        );
        layoutp1.leftMargin = TrackingCodes.dpInPixels.get(16);
        layoutp1.rightMargin = TrackingCodes.dpInPixels.get(16);
        lineView.setLayoutParams(layoutp1);
        lineView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_dfdfdf));
        return lineView;
    }

    /**
     * Builds the plan-task row. It has a header area with tag, title, count and action button,
     * then a hidden deadline line, a hidden today-plan box, an expected-effect box and the chapter
     * block. Every view setData touches gets a fixed id here. A new view must use the same id in
     * both places; otherwise findViewById returns null, and the resulting exception ends the
     * binding in setData's catch.
     */
    private LinearLayout initTaskItemView() {
        LinearLayout lay2 = new LinearLayout(context);
        lay2.setId(R.id.excl_cust_card_plan_task_lay);
        lay2.setOrientation(VERTICAL);
        LinearLayout.LayoutParams layoutp2 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutp2.leftMargin = TrackingCodes.dpInPixels.get(16);
        layoutp2.rightMargin = TrackingCodes.dpInPixels.get(16);
        lay2.setLayoutParams(layoutp2);
        lay2.setPadding(
                0,
                TrackingCodes.dpInPixels.get(21),
                0,
                TrackingCodes.dpInPixels.get(20)
        );

        RelativeLayout titleRelLay = new RelativeLayout(context);
        LinearLayout.LayoutParams layoutp3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        titleRelLay.setLayoutParams(layoutp3);
        titleRelLay.setGravity(Gravity.CENTER_VERTICAL);
        lay2.addView(titleRelLay);

        // Holds the tag, title and button and sits to the left of the count, so the count stays at
        // the far right and the button sits at the right of the remaining width.
        RelativeLayout timeRelLay = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutp11 = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutp11.rightMargin = TrackingCodes.dpInPixels.get(6);
        // The rule names a sibling that is added later. RelativeLayout resolves rules by id at
        // layout time, so add order does not matter here.
        layoutp11.addRule(RelativeLayout.LEFT_OF, R.id.excl_cust_card_plan_tasknmb_tv);
        timeRelLay.setLayoutParams(layoutp11);
        timeRelLay.setGravity(Gravity.TOP);
        titleRelLay.addView(timeRelLay);

        // The tag is pinned to the top-left, and the title below starts at the same left edge with
        // no RIGHT_OF rule, so the two overlap. setData prefixes the title with full-width spaces
        // so that its first line begins after the tag rather than under it.
        TextView tagTv = new TextView(context);
        tagTv.setId(R.id.excl_cust_card_plan_tasktag_tv);
        RelativeLayout.LayoutParams layoutp12 = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutp12.topMargin = TrackingCodes.dpInPixels.get(4);
        layoutp12.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        tagTv.setLayoutParams(layoutp12);
        tagTv.setTextSize(10);
        tagTv.setText("每日计划");
        tagTv.setTextColor(ContextCompat.getColor(context, R.color.color_fe504f));
        tagTv.setBackgroundResource(R.drawable.shape_round_ffd8d2_3);
        tagTv.setPadding(
                TrackingCodes.dpInPixels.get(5),
                TrackingCodes.dpInPixels.get(2),
                TrackingCodes.dpInPixels.get(5),
                TrackingCodes.dpInPixels.get(2)
        );
        tagTv.setGravity(Gravity.CENTER);
        timeRelLay.addView(tagTv);

        TextView titleTv = new TextView(context);
        titleTv.setId(R.id.excl_cust_card_plan_tasktile_tv);
        RelativeLayout.LayoutParams layoutp13 = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutp13.leftMargin = TrackingCodes.dpInPixels.get(8);
        layoutp13.rightMargin = TrackingCodes.dpInPixels.get(8);
        layoutp13.topMargin = TrackingCodes.dpInPixels.get(2);
        // Wraps to at most two lines to the left of the button. The left margin of 8 set here is
        // replaced in setData: 6 when an execute-way tag applies, 0 otherwise.
        layoutp13.addRule(RelativeLayout.LEFT_OF, R.id.excl_cust_card_plan_taskbtn_tv);
        titleTv.setGravity(Gravity.LEFT);
        titleTv.setLayoutParams(layoutp13);
        titleTv.setTextSize(14);
        titleTv.setTypeface(Typeface.DEFAULT_BOLD);
        titleTv.setMaxLines(2);
        titleTv.setEllipsize(TextUtils.TruncateAt.END);
        titleTv.setText("----");
        titleTv.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        timeRelLay.addView(titleTv);

        // Right-aligned in titleRelLay, outside timeRelLay. setData replaces the placeholder 1/30
        // with completed over total days, or removes the view when the total is 0.
        TextView numTv = new TextView(context);
        numTv.setId(R.id.excl_cust_card_plan_tasknmb_tv);
        RelativeLayout.LayoutParams layoutp16 = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutp16.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        layoutp16.topMargin = TrackingCodes.dpInPixels.get(5);
        numTv.setLayoutParams(layoutp16);
        numTv.setTextSize(13);
        numTv.setGravity(Gravity.RIGHT);
        numTv.setText("1/30");
        numTv.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        titleRelLay.addView(numTv);

        TextView btnTv = new TextView(context);
        btnTv.setId(R.id.excl_cust_card_plan_taskbtn_tv);
        RelativeLayout.LayoutParams layoutp14 = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutp14.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        btnTv.setLayoutParams(layoutp14);
        btnTv.setTextSize(13);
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
        timeRelLay.addView(btnTv);

        // Hidden until setData finds an end date. setData reveals it through the deadline text's
        // parent, so that text must stay a direct child of this layout.
        LinearLayout timeLay = new LinearLayout(context);
        timeLay.setOrientation(HORIZONTAL);
        LinearLayout.LayoutParams layoutp6 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutp6.topMargin = TrackingCodes.dpInPixels.get(7);
        timeLay.setLayoutParams(layoutp6);
        timeLay.setGravity(Gravity.CENTER_VERTICAL);
        timeLay.setVisibility(GONE);
        lay2.addView(timeLay);

        TextView timeNameTv = new TextView(context);
        timeNameTv.setId(R.id.excl_cust_card_plan_tasktime_tv);
        LinearLayout.LayoutParams layoutp7 = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutp7.weight = 1;
        timeNameTv.setLayoutParams(layoutp7);
        timeNameTv.setTextSize(14);
        timeNameTv.setText("截止时间：2025.6.10");
        timeNameTv.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        timeLay.addView(timeNameTv);

        // Box for the item's task content, hidden unless setData finds content. The content text
        // is added first and the 今日计划 label second, so the label draws over the box's top-left
        // corner. The top padding of 18, against 9 on the sides, keeps the text below the label.
        RelativeLayout todayPlanRelLay = new RelativeLayout(context);
        todayPlanRelLay.setId(R.id.excl_cust_card_plan_todayplan_lay);
        LinearLayout.LayoutParams layoutp8 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutp8.topMargin = TrackingCodes.dpInPixels.get(7);
        todayPlanRelLay.setLayoutParams(layoutp8);
        todayPlanRelLay.setGravity(Gravity.CENTER_VERTICAL);
        lay2.addView(todayPlanRelLay);
        todayPlanRelLay.setVisibility(GONE);

        TextView planabulTv = new TextView(context);
        planabulTv.setId(R.id.excl_cust_card_plan_todayplan_conet_tv);
        LinearLayout.LayoutParams layoutp9 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutp9.topMargin = TrackingCodes.dpInPixels.get(9);
        planabulTv.setLayoutParams(layoutp9);
        planabulTv.setTextSize(12);
        planabulTv.setText("今日计划今日计划今日计划今日计划今日计划");
        planabulTv.setPadding(
                TrackingCodes.dpInPixels.get(9),
                TrackingCodes.dpInPixels.get(18),
                TrackingCodes.dpInPixels.get(9),
                TrackingCodes.dpInPixels.get(9)
        );
        planabulTv.setTextColor(ContextCompat.getColor(context, R.color.color_7e7e7e));
        planabulTv.setBackgroundResource(R.drawable.shape_round_ffebea_bg_ffffff_6);
        todayPlanRelLay.addView(planabulTv);

        TextView todayPlanTv = new TextView(context);
        todayPlanTv.setId(R.id.excl_cust_card_plan_todayplan_tag_tv);
        LinearLayout.LayoutParams layoutp10 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        todayPlanTv.setLayoutParams(layoutp10);
        todayPlanTv.setTextSize(12);
        todayPlanTv.setText("今日计划");
        todayPlanTv.setPadding(
                TrackingCodes.dpInPixels.get(8),
                TrackingCodes.dpInPixels.get(2),
                TrackingCodes.dpInPixels.get(8),
                TrackingCodes.dpInPixels.get(2)
        );
        todayPlanTv.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        todayPlanTv.setGravity(Gravity.CENTER);
        todayPlanTv.setBackgroundResource(R.drawable.shape_round_tl_br_ffebea_12);
        todayPlanRelLay.addView(todayPlanTv);

        // Box for the expected effect. It uses the same margins, padding and background as the
        // today-plan box but has no overlaid label, and setData hides it when the item has no
        // expected effect.
        RelativeLayout skillRelLay = new RelativeLayout(context);
        skillRelLay.setId(R.id.excl_cust_card_plan_taskitem_lay);
        LinearLayout.LayoutParams layoutp15 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutp15.topMargin = TrackingCodes.dpInPixels.get(7);
        skillRelLay.setLayoutParams(layoutp15);
        skillRelLay.setGravity(Gravity.CENTER_VERTICAL);
        lay2.addView(skillRelLay);

        TextView conlTv = new TextView(context);
        conlTv.setId(R.id.excl_cust_card_plan_taskcon_tv);
        LinearLayout.LayoutParams layoutp4 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutp4.topMargin = TrackingCodes.dpInPixels.get(9);
        conlTv.setLayoutParams(layoutp4);
        conlTv.setTextSize(12);
        conlTv.setText("预期效果预期效果预期效果预期效果预期效果预期效果预期效果");
        conlTv.setPadding(
                TrackingCodes.dpInPixels.get(9),
                TrackingCodes.dpInPixels.get(18),
                TrackingCodes.dpInPixels.get(9),
                TrackingCodes.dpInPixels.get(9)
        );
        conlTv.setTextColor(ContextCompat.getColor(context, R.color.color_7e7e7e));
        conlTv.setBackgroundResource(R.drawable.shape_round_ffebea_bg_ffffff_6);
        skillRelLay.addView(conlTv);

        // Added last, so the chapter block sits below every other part of the row.
        chapterListLay(lay2);

        return lay2;
    }

    /**
     * Builds the basic-task row: a bold two-line title, the count below it, and the action button
     * pinned to the bottom-right of the same RelativeLayout. The ids here are the ones setBaseData
     * looks up. setTaskBtn replaces the default 去练习 label when the row is bound.
     */
    private LinearLayout initBaseTaskItemView() {
        LinearLayout baseLay = new LinearLayout(context);
        baseLay.setId(R.id.excl_cust_card_plan_task_base_ct_lay);
        baseLay.setOrientation(VERTICAL);
        LinearLayout.LayoutParams layoutp1 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutp1.leftMargin = TrackingCodes.dpInPixels.get(16);
        layoutp1.rightMargin = TrackingCodes.dpInPixels.get(16);
        baseLay.setLayoutParams(layoutp1);
        baseLay.setPadding(
                0,
                TrackingCodes.dpInPixels.get(16),
                0,
                TrackingCodes.dpInPixels.get(16)
        );

        RelativeLayout relativeLayout = new RelativeLayout(context);
        LinearLayout.LayoutParams layoutp5 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        relativeLayout.setLayoutParams(layoutp5);
        relativeLayout.setGravity(Gravity.CENTER_VERTICAL);
        baseLay.addView(relativeLayout);

        TextView contenTv = new TextView(context);
        contenTv.setId(R.id.excl_cust_card_plan_taskcontent_ti_tv);
        RelativeLayout.LayoutParams layoutp3 = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        contenTv.setLayoutParams(layoutp3);
        contenTv.setTextSize(14);
        contenTv.setMaxLines(2);
        contenTv.setEllipsize(TextUtils.TruncateAt.END);
        contenTv.setTypeface(Typeface.DEFAULT_BOLD);
        contenTv.setText("----");
        contenTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        relativeLayout.addView(contenTv);

        TextView numTv = new TextView(context);
        numTv.setId(R.id.excl_cust_card_plan_taskcontent_nmb_tv);
        RelativeLayout.LayoutParams layoutp6 = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // Placed below the title by id, so the count moves down when the title wraps to a second
        // line.
        layoutp6.addRule(RelativeLayout.BELOW, R.id.excl_cust_card_plan_taskcontent_ti_tv);
        layoutp6.topMargin = TrackingCodes.dpInPixels.get(8);
        numTv.setLayoutParams(layoutp6);
        numTv.setTextSize(13);
        numTv.setGravity(Gravity.LEFT);
        numTv.setText("1/30");
        numTv.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        relativeLayout.addView(numTv);

        TextView todoTv = new TextView(context);
        todoTv.setId(R.id.excl_cust_card_plan_taskbase_btn_tv);
        RelativeLayout.LayoutParams layoutp4 = new RelativeLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutp4.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        layoutp4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        todoTv.setLayoutParams(layoutp4);
        todoTv.setTextSize(13);
        todoTv.setText("去练习");
        todoTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        todoTv.setPadding(
                TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(6),
                TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(6)
        );
        todoTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        todoTv.setGravity(Gravity.CENTER);
        relativeLayout.addView(todoTv);

        return baseLay;
    }

    /**
     * Builds the question-task row as its own rounded card: a header with the question index and a
     * status icon, then the title, the count and an arrow. setItemViewStyle overwrites the
     * background, text colours and arrow set here on every bind. set40IssuseData rewrites the top
     * and bottom margins according to the row's position.
     */
    private LinearLayout init40IssueTaskItemView() {
        LinearLayout taskLay = new LinearLayout(context);
        taskLay.setId(R.id.excl_cust_card_plan_task40isu_ct_lay);
        taskLay.setOrientation(VERTICAL);
        LinearLayout.LayoutParams layoutp5 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutp5.leftMargin = TrackingCodes.dpInPixels.get(16);
        layoutp5.rightMargin = TrackingCodes.dpInPixels.get(16);
        layoutp5.topMargin = TrackingCodes.dpInPixels.get(8);
        layoutp5.bottomMargin = TrackingCodes.dpInPixels.get(8);
        taskLay.setLayoutParams(layoutp5);
        taskLay.setBackgroundResource(R.drawable.shape_round_707070_8);

        LinearLayout titleLay = new LinearLayout(context);
        titleLay.setOrientation(HORIZONTAL);
        LinearLayout.LayoutParams layoutp6 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        titleLay.setLayoutParams(layoutp6);
        taskLay.addView(titleLay);

        TextView indexTv = new TextView(context);
        indexTv.setId(R.id.excl_cust_card_plan_task40isu_index_tv);
        LinearLayout.LayoutParams layoutp1 = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutp1.weight = 1;
        layoutp1.topMargin = TrackingCodes.dpInPixels.get(10);
        layoutp1.leftMargin = TrackingCodes.dpInPixels.get(12);
        indexTv.setLayoutParams(layoutp1);
        indexTv.setTextSize(14);
        indexTv.setText("----");
        indexTv.setMaxLines(2);
        indexTv.setEllipsize(TextUtils.TruncateAt.END);
        indexTv.setTextColor(ContextCompat.getColor(context, R.color.color_686868));
        indexTv.setTypeface(Typeface.DEFAULT_BOLD);
        titleLay.addView(indexTv);

        ImageView correctIv = new ImageView(context);
        correctIv.setId(R.id.excl_cust_card_plan_task40isu_righttag_iv);
        LinearLayout.LayoutParams layoutp7 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutp7.gravity = Gravity.TOP | Gravity.RIGHT;
        layoutp7.topMargin = ScreenUtils2.dp2px(context, .8f);
        layoutp7.rightMargin = ScreenUtils2.dp2px(context, .8f);
        correctIv.setLayoutParams(layoutp7);
        correctIv.setImageResource(R.mipmap.xy_task_complete_icon);
        titleLay.addView(correctIv);

        LinearLayout contenLay = new LinearLayout(context);
        contenLay.setOrientation(HORIZONTAL);
        LinearLayout.LayoutParams layoutp8 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        contenLay.setLayoutParams(layoutp8);
        contenLay.setPadding(
                TrackingCodes.dpInPixels.get(12),
                TrackingCodes.dpInPixels.get(2),
                TrackingCodes.dpInPixels.get(12),
                TrackingCodes.dpInPixels.get(10)
        );
        taskLay.addView(contenLay);

        // Weight 1 on a zero width lets the title take the leftover width, keeping the count and
        // arrow at the right end.
        TextView titleTv = new TextView(context);
        titleTv.setId(R.id.excl_cust_card_plan_task40isu_tile_tv);
        LinearLayout.LayoutParams layoutp2 = new LinearLayout.LayoutParams(
                0,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutp2.weight = 1;
        titleTv.setLayoutParams(layoutp2);
        titleTv.setTextSize(13);
        titleTv.setText("----");
        titleTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        titleTv.setTypeface(Typeface.DEFAULT_BOLD);
        contenLay.addView(titleTv);

        TextView numTv = new TextView(context);
        numTv.setId(R.id.excl_cust_card_plan_task40isu_nmb_tv);
        LinearLayout.LayoutParams layoutp3 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutp3.leftMargin = TrackingCodes.dpInPixels.get(10);
        layoutp3.gravity = Gravity.CENTER_VERTICAL;
        numTv.setLayoutParams(layoutp3);
        numTv.setTextSize(13);
        numTv.setGravity(Gravity.LEFT);
        numTv.setText("1/30");
        numTv.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        contenLay.addView(numTv);

        // An ImageView. set40IssuseData wires it through setBtnClickListener, the ImageView
        // variant, and setItemViewStyle swaps its arrow image.
        ImageView goIv = new ImageView(context);
        goIv.setId(R.id.excl_cust_card_plan_task40isu_btn_tv);
        LinearLayout.LayoutParams layoutp4 = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layoutp4.leftMargin = TrackingCodes.dpInPixels.get(8);
        layoutp4.gravity = Gravity.CENTER_VERTICAL;
        goIv.setLayoutParams(layoutp4);
        goIv.setImageResource(R.mipmap.task_40_issue_right_icon);
        contenLay.addView(goIv);

        return taskLay;
    }

    /**
     * Maps a task type code to the button mode that setTaskBtn switches on, returning only 3, 5, 7
     * or the fallback 1. Matching uses exact string comparison, so a null or unlisted code gives
     * 1. Examples: 24 gives 3, 16 gives 5, 8 gives 7, and 13 gives 1.
     */
    private String getBaseTaskBtnViewType(String taskType) {
//        1 待完成\去完成\已完成
//        3 去练习
//        5 去测评\已测评
//        7 学习课程
        if (TextUtils.equals("11", taskType) ||
                TextUtils.equals("14", taskType) ||
                TextUtils.equals("15", taskType) ||
                TextUtils.equals("24", taskType) ||
                TextUtils.equals("31", taskType)) {
            return "3";
        }
        if (TextUtils.equals("16", taskType) ||
                TextUtils.equals("17", taskType) ||
                TextUtils.equals("20", taskType) ||
                TextUtils.equals("21", taskType)) {
            return "5";
        }
        if (TextUtils.equals("6", taskType) ||
                TextUtils.equals("7", taskType) ||
                TextUtils.equals("8", taskType)) {
            return "7";
        }
        return "1";
    }

    /**
     * Binds a basic-task row built by initBaseTaskItemView. Any exception, such as a null finished
     * count whose length is read, is printed and ends the binding. Everything after that point,
     * the button state and the three listeners included, is then left unset.
     */
    private void setBaseData(LinearLayout taskLay,
                             ExclCusCourseAndTaskBean.DataBean.TaskGroupListBean.ItemListBean data,
                             ExclusCogTraSyncTaskListProvider.ITaskGroupListClickListener iTaskGroupListClickListener,
                             int pos) {
        if (taskLay == null) return;
        if (data == null) return;
        try {
            //总布局
            LinearLayout taskCtLay = taskLay.findViewById(R.id.excl_cust_card_plan_task_base_ct_lay);
            //标题
            TextView titleTv = taskLay.findViewById(R.id.excl_cust_card_plan_taskcontent_ti_tv);
            //打卡次数
            TextView timeTv = taskLay.findViewById(R.id.excl_cust_card_plan_taskcontent_nmb_tv);
            //去打卡
            TextView btnTv = taskLay.findViewById(R.id.excl_cust_card_plan_taskbase_btn_tv);

            // INVISIBLE rather than GONE hides 更多 but keeps the header's height; its listener is
            // still replaced further down.
            taskMoveTv.setVisibility(View.INVISIBLE);

            titleTv.setText(data.getTaskName());

            timeTv.setVisibility(View.VISIBLE);
            // A total of 0 hides the count but keeps its space; the text is still set below.
            if (TextUtils.equals("0", data.getTaskNum())) {
                timeTv.setVisibility(View.INVISIBLE);
            }
            String taskNum = "/" + data.getTaskNum();
            // With taskFinishNum 3 and taskNum 10 the text reads 3/10. buildHintText styles 3 with
            // TextViewTextStyle62 and /10 with TextViewTextStyle63.
            timeTv.setText(buildHintText(getContext(), data.getTaskFinishNum() + taskNum, 0, data.getTaskFinishNum().length(), R.style.TextViewTextStyle63));
            String btnViewType = getBaseTaskBtnViewType(data.getTaskType());
            // The task type picks the mode. Within that mode, setTaskBtn uses the finish, punch
            // and evaluation flags to choose the label and colours.
            setTaskBtn(btnTv, data.getIsFinish(), data.getIsPunch(), data.getIsCompleteEvaluation(), data.getIsCompleteEva(), data.getCourseIsFinish(), btnViewType, data.getTaskType());

            setMoreBtnClickListener(data, iTaskGroupListClickListener, pos);
            setItemClickListener(taskCtLay, data, iTaskGroupListClickListener, pos);
            setGotoCardBtnClickListener(btnTv, data, iTaskGroupListClickListener, pos);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a plan-task row built by initTaskItemView and decides whether the card shows 更多. It
     * then builds the title with its tag, the count, the deadline, the two content boxes and the
     * chapter grid, and finally attaches the listeners. An exception anywhere, such as a
     * non-numeric course type, is printed and skips every step after it, listeners included.
     */
    private void setData(LinearLayout taskLay,
                         ExclCusCourseAndTaskBean.DataBean.TaskGroupListBean.ItemListBean data,
                         ExclusCogTraSyncTaskListProvider.ITaskGroupListClickListener iTaskGroupListClickListener,
                         int pos,
                         ExclCusCourseAndTaskBean.DataBean.TaskGroupListBean taskGroupListBean) {
        if (taskLay == null) return;
        if (data == null) return;
        try {
            //总布局
            LinearLayout taskCtLay = taskLay.findViewById(R.id.excl_cust_card_plan_task_lay);
            //标题
            TextView titleTv = taskLay.findViewById(R.id.excl_cust_card_plan_tasktile_tv);
            //类型标签（每日、每周、不限、课程类型）
            TextView tagTv = taskLay.findViewById(R.id.excl_cust_card_plan_tasktag_tv);
            //打卡次数
            TextView timeTv = taskLay.findViewById(R.id.excl_cust_card_plan_tasknmb_tv);
            //截止时间
            TextView buTv = taskLay.findViewById(R.id.excl_cust_card_plan_tasktime_tv);
            //去打卡
            TextView btnTv = taskLay.findViewById(R.id.excl_cust_card_plan_taskbtn_tv);
            //今日计划
            RelativeLayout todayPlanLay = taskLay.findViewById(R.id.excl_cust_card_plan_todayplan_lay);
            TextView planabulTv = taskLay.findViewById(R.id.excl_cust_card_plan_todayplan_conet_tv);
            //详细内容
            RelativeLayout skillItemLay = taskLay.findViewById(R.id.excl_cust_card_plan_taskitem_lay);
            TextView conlTv = taskLay.findViewById(R.id.excl_cust_card_plan_taskcon_tv);
            //章节列表
            LinearLayout chapterLay = taskLay.findViewById(R.id.excl_cust_card_cts_chapter_list_lay);
            RecyclerView chapterRv = taskLay.findViewById(R.id.excl_cust_card_cts_chapter_rv);
            TextView unfoldOrPuTv = taskLay.findViewById(R.id.excl_cust_card_plan_unfoldorpu_tv);

            taskMoveTv.setVisibility(View.GONE);
            // 更多 appears only for the listed plan types and only when the group reports more than
            // five items. For example, plan type 20 with a total of 6 shows it, while a total of 5
            // or a null group hides it. Because the header button is shared, the last plan row
            // bound decides.
            if ((TextUtils.equals("2", data.getPlanType())
                    || TextUtils.equals("20", data.getPlanType())
                    || TextUtils.equals("21", data.getPlanType())
                    || TextUtils.equals("23", data.getPlanType())
                    || TextUtils.equals("25", data.getPlanType()))
                    && taskGroupListBean != null
                    && taskGroupListBean.getTotal() > 5) {
                taskMoveTv.setVisibility(View.VISIBLE);
            }

            // tag holds the label drawn over the title. tagLayLayoutEnd records only whether an
            // execute-way tag was chosen, and it later sets the title's left margin.
            String tag = "";
            boolean tagLayLayoutEnd = false;
            String title = data.getTaskName();
            if (TextUtils.equals("1", data.getExecuteWay())) {
                tagLayLayoutEnd = true;
                tag = "每日计划";
                // The four full-width spaces reserve room for the four-character tag that overlaps
                // the first line of the title.
                title = "　　　　" + data.getTaskName();
            } else if (TextUtils.equals("2", data.getExecuteWay())) {
                tagLayLayoutEnd = true;
                tag = "每周计划";
                title = "　　　　" + data.getTaskName();
            } else if (TextUtils.equals("3", data.getExecuteWay())) {
                tagLayLayoutEnd = true;
                tag = "不限";
                // The two-character 不限 tag needs less room, so the prefix is two full-width spaces
                // plus two normal spaces.
                title = "　　  " + data.getTaskName();
            }

            // A course tag replaces any execute-way tag, but only when the item also has a course
            // schedule id; its three-character labels get three full-width spaces.
            // Integer.parseInt throws on a null or non-numeric course type, which ends the
            // binding. For example, execute way 1 with course type 2 and a schedule id shows 公益课,
            // yet keeps the margin of 6 from the execute-way branch.
            String courseTypeLable = getCourseTagLable(Integer.parseInt(data.getCourseType()));
            if (!TextUtils.isEmpty(courseTypeLable) && !TextUtils.isEmpty(data.getCourseScheduleId())) {
                title = "　　　" + data.getTaskName();
                tag = courseTypeLable;
            }

            // Hidden first so that an empty tag leaves no blank pill over the title.
            tagTv.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(tag)) {
                tagTv.setText(tag);
                tagTv.setVisibility(View.VISIBLE);
            }

            titleTv.setText(title);
            // The row is not attached yet when setData runs, so editing its layout params in place
            // takes effect when setItemView adds the row.
            if (tagLayLayoutEnd) {
                ((RelativeLayout.LayoutParams) titleTv.getLayoutParams()).leftMargin = TrackingCodes.dpInPixels.get(6);
            } else {
                ((RelativeLayout.LayoutParams) titleTv.getLayoutParams()).leftMargin = 0;
            }

            // A total of 0 removes the count entirely, unlike the basic row, which keeps the
            // space. For example, 2 of 7 days shows 2/7 with 2 in the first style; a null
            // completed count throws on length() and ends the binding.
            timeTv.setVisibility(View.VISIBLE);
            if (TextUtils.equals("0", data.getTaskDays())) {
                timeTv.setVisibility(View.GONE);
            }
            String taskDays = "/" + data.getTaskDays();
            timeTv.setText(buildHintText(getContext(), data.getCompletedNum() + taskDays, 0, data.getCompletedNum().length(), R.style.TextViewTextStyle63));

            // The deadline row starts GONE. Only a non-empty end date makes both the text and its
            // parent row visible, with the date shown exactly as received.
            buTv.setVisibility(View.INVISIBLE);
            if (!TextUtils.isEmpty(data.getEndValidDate())) {
                buTv.setText("截止时间：" + data.getEndValidDate());
                buTv.setVisibility(View.VISIBLE);
                ((View) buTv.getParent()).setVisibility(View.VISIBLE);
            }

            String btnViewType = getBaseTaskBtnViewType(data.getTaskType());
            setTaskBtn(btnTv, data.getIsFinish(), data.getIsPunch(), data.getIsCompleteEvaluation(), data.getIsCompleteEva(), data.getCourseIsFinish(), btnViewType, data.getTaskType());

            // The content box and the expected-effect box each show only when their text is
            // non-empty, so an item with neither shows just the header and the chapters.
            todayPlanLay.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(data.getTaskContent())) {
                todayPlanLay.setVisibility(View.VISIBLE);
                planabulTv.setText(data.getTaskContent());
            }

            skillItemLay.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(data.getExpectEffect())) {
                skillItemLay.setVisibility(View.VISIBLE);
                conlTv.setText(data.getExpectEffect());
            }

            // The chapter block shows only for a non-empty list, and the toggle appears only above
            // five chapters. The toggle is reset to 展开 so that its text matches the collapsed list
            // bound below. For example, 8 chapters show the first 5 plus the toggle, and 4
            // chapters show all 4 with no toggle.
            chapterLay.setVisibility(View.GONE);
            if (data.getChapterList() != null
                    && !data.getChapterList().isEmpty()) {
                chapterLay.setVisibility(VISIBLE);
                unfoldOrPuTv.setVisibility(View.GONE);
                if (data.getChapterList().size() > 5) {
                    unfoldOrPuTv.setVisibility(View.VISIBLE);
                    unfoldOrPuTv.setText("展开");
                    unfoldOrPuTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));
                    unfoldOrPuTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.xy_unfold_icon, 0);
                }
                List<LearnTaskIssuesCourseBean.DataBean.TaskListBean.ChapterListBean> chapterListS = getUnfoldChaptList(data);
                setChapterAdapter(chapterRv, chapterListS, data);
                setUnfoldOrPuBtnListener(unfoldOrPuTv, chapterRv, data);
            }

            // All three listeners call onItemClick with the same item and group position; only the
            // view passed differs.
            setMoreBtnClickListener(data, iTaskGroupListClickListener, pos);
            setItemClickListener(taskCtLay, data, iTaskGroupListClickListener, pos);
            setGotoCardBtnClickListener(btnTv, data, iTaskGroupListClickListener, pos);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a question-task row built by init40IssueTaskItemView. It sets margins by position, the
     * index and title text, the count, the status icon and the highlight style, then attaches the
     * listeners. As in the other binders, an exception is printed and skips every step after it.
     */
    private void set40IssuseData(LinearLayout taskLay,
                                 ExclCusCourseAndTaskBean.DataBean.TaskGroupListBean.ItemListBean data,
                                 ExclusCogTraSyncTaskListProvider.ITaskGroupListClickListener iTaskGroupListClickListener,
                                 int pos, boolean isStartPos, boolean isEndPos) {
        if (taskLay == null) return;
        if (data == null) return;
        try {
            //总布局
            LinearLayout taskCtLay = taskLay.findViewById(R.id.excl_cust_card_plan_task40isu_ct_lay);
            TextView indexTv = taskLay.findViewById(R.id.excl_cust_card_plan_task40isu_index_tv);
            ImageView rightTagIv = taskLay.findViewById(R.id.excl_cust_card_plan_task40isu_righttag_iv);
            TextView titleTv = taskLay.findViewById(R.id.excl_cust_card_plan_task40isu_tile_tv);
            //打卡次数
            TextView timeTv = taskLay.findViewById(R.id.excl_cust_card_plan_task40isu_nmb_tv);
            //去打卡
            ImageView btnTv = taskLay.findViewById(R.id.excl_cust_card_plan_task40isu_btn_tv);

            taskMoveTv.setVisibility(View.GONE);

            // Margins are rewritten on every bind: 8 above and below between rows, 16 above the
            // first row and 16 below the last. With a single item, setItemView passes only
            // isEndPos, so that row gets 8 above and 16 below.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) taskCtLay.getLayoutParams();
            layoutParams.topMargin = TrackingCodes.dpInPixels.get(8);
            layoutParams.bottomMargin = TrackingCodes.dpInPixels.get(8);

            if (isStartPos) {
                layoutParams.topMargin = TrackingCodes.dpInPixels.get(16);
                layoutParams.bottomMargin = TrackingCodes.dpInPixels.get(8);
            }
            if (isEndPos) {
                layoutParams.topMargin = TrackingCodes.dpInPixels.get(8);
                layoutParams.bottomMargin = TrackingCodes.dpInPixels.get(16);
            }

            // The index and title come from splitting the task name. A null result keeps the whole
            // name as the title and builds the index from indexNo; one part becomes the title with
            // the index from indexNo. Two parts become index then title, and any other length
            // leaves the whole name and an empty index. For example, indexNo 3 gives 第3问.
            String indexS = "";
            String titleS = data.getTaskName();
            String[] taskNames = TextHelper.splitQuestionNumber(data.getTaskName());
            if (taskNames != null) {
                if (taskNames.length == 1) {
                    titleS = taskNames[0];
                    if (!TextUtils.isEmpty(data.getIndexNo())) {
                        indexS = "第" + data.getIndexNo() + "问";
                    }
                } else if (taskNames.length == 2) {
                    indexS = taskNames[0];
                    titleS = taskNames[1];
                }
            } else if (!TextUtils.isEmpty(data.getIndexNo())) {
                indexS = "第" + data.getIndexNo() + "问";
            }

            indexTv.setText(indexS);
            titleTv.setText(titleS);

            timeTv.setVisibility(View.VISIBLE);
            // A total of 0 hides the count and picks between the not-started and in-progress icons
            // from isHaveSubTask alone, ignoring the finished count.
            if (TextUtils.equals("0", data.getTaskNum())) {
                timeTv.setVisibility(View.GONE);
                rightTagIv.setImageResource(R.mipmap.xy_task_await_start_icon);
                if (TextUtils.equals("1", data.getIsHaveSubTask())) {
                    rightTagIv.setImageResource(R.mipmap.xy_task_underway_icon);
                }
            } else {
                int taskNumTotal = 0;
                int taskNumFinished = 0;
                if (!TextUtils.isEmpty(data.getTaskNum())) {
                    taskNumTotal = Integer.parseInt(data.getTaskNum());
                }
                if (!TextUtils.isEmpty(data.getTaskFinishNum())) {
                    taskNumFinished = Integer.parseInt(data.getTaskFinishNum());
                }

                // Example: taskNum "10" with taskFinishNum "10" shows the complete icon, and with
                // "4" shows in-progress, and with "0" shows not-started. Any other pair keeps the
                // icon set when the card was built. Non-numeric counts throw, and the catch skips
                // the remaining binding and the listeners.
                if (taskNumTotal > 0 && taskNumTotal == taskNumFinished) {
                    rightTagIv.setImageResource(R.mipmap.xy_task_complete_icon);
                } else if (taskNumFinished > 0 && taskNumFinished < taskNumTotal) {
                    rightTagIv.setImageResource(R.mipmap.xy_task_underway_icon);
                } else if (taskNumFinished == 0) {
                    rightTagIv.setImageResource(R.mipmap.xy_task_await_start_icon);
                }
            }
            // The count text is set even when hidden. For example, 4 of 10 reads 4/10 with 4 in
            // the first style.
            timeTv.setText(buildHintText(getContext(), data.getTaskFinishNum() + "/" + data.getTaskNum(), 0, data.getTaskFinishNum().length(), R.style.TextViewTextStyle63));

            // Runs after the icon logic and before the listeners; it changes only the background,
            // the text colours and the arrow, never the status icon.
            setItemViewStyle(taskLay, data);
            setMoreBtnClickListener(data, iTaskGroupListClickListener, pos);
            setItemClickListener(taskCtLay, data, iTaskGroupListClickListener, pos);
            setBtnClickListener(btnTv, data, iTaskGroupListClickListener, pos);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Applies the default grey card look, then the red highlight with a different arrow when
     * isHaveSubTask is 1. Resetting first gives each call a complete state rather than one that
     * depends on what was shown before.
     */
    private void setItemViewStyle(LinearLayout taskLay, ExclCusCourseAndTaskBean.DataBean.TaskGroupListBean.ItemListBean data) {
        LinearLayout taskCtLay = taskLay.findViewById(R.id.excl_cust_card_plan_task40isu_ct_lay);
        TextView indexTv = taskLay.findViewById(R.id.excl_cust_card_plan_task40isu_index_tv);
        TextView titleTv = taskLay.findViewById(R.id.excl_cust_card_plan_task40isu_tile_tv);
        ImageView btnIv = taskLay.findViewById(R.id.excl_cust_card_plan_task40isu_btn_tv);

        taskCtLay.setBackgroundResource(R.drawable.shape_round_707070_8);
        indexTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_686868));
        titleTv.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
        btnIv.setImageResource(R.mipmap.task_40_issue_right_icon);
        if (TextUtils.equals("1", data.getIsHaveSubTask())) {
            taskCtLay.setBackgroundResource(R.drawable.shape_round_ff4e3e_8);
            indexTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff4e3e));
            titleTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_ff4e3e));
            btnIv.setImageResource(R.mipmap.task_40_issue_right_check_icon);
        }
    }

    /**
     * 8种状态按钮样式设置
     */
    private void setTaskBtn(TextView gotoStudyTv, String isFinish, String isPunch, String isMeasuring, String isCompleteEva, String challengeType, String type, String taskType) {
        // Sets the label, background and text colour of an action button from the mode and the
        // item's flags. The parameters are positional: both callers pass isCompleteEvaluation as
        // isMeasuring and courseIsFinish as challengeType. A null view returns at once. A null
        // mode would throw in the switch, but getBaseTaskBtnViewType never returns null.
        if (gotoStudyTv == null) return;
        String btnName = "去测评";
        switch (type) {
//            1 待完成\去完成\已完成
            case "1":
                // Mode 1 chooses by task type, calling equals on taskType, so a null type throws
                // here and the caller's catch skips the rest of the binding. Types 10, 11, 12, 13,
                // 18, 19 and 37 treat isFinish 0 as not done and any other value, null included,
                // as done. Types 34 and 36 treat only 1 as done.
                if (taskType.equals("13")
                        || taskType.equals("10")
                        || taskType.equals("18")) {
                    if (TextUtils.equals("0", isFinish)) {
                        btnName = "去完成";
                    } else {
                        btnName = "已完成";
                    }
                } else if (taskType.equals("11")) {
                    if (TextUtils.equals("0", isFinish)) {
                        btnName = "去完成";
                    } else {
                        btnName = "已完成";
                    }
                } else if (taskType.equals("12")) {
                    if (TextUtils.equals("0", isFinish)) {
                        btnName = "去完成";
                    } else {
                        btnName = "已完成";
                    }
                } else if (taskType.equals("19")) {
                    if (TextUtils.equals("0", isFinish)) {
                        btnName = "去完成";
                    } else {
                        btnName = "已完成";
                    }
                } else if (taskType.equals("34")) {
                    if (TextUtils.equals("1", isFinish)) {
                        btnName = "已查看";
                    } else {
                        btnName = "去查看";
                    }
                } else if (taskType.equals("35")) {
                    // 保持默认按钮文字
                } else if (taskType.equals("36")) {
                    if (TextUtils.equals("1", isFinish)) {
                        btnName = "已查看";
                    } else {
                        btnName = "去查看";
                    }
                } else if (taskType.equals("37")) {
                    if (TextUtils.equals("0", isFinish)) {
                        btnName = "去查看";
                    } else {
                        btnName = "已查看";
                    }
                } else if (taskType.equals("38")) {
                    // Type 38 reads isMeasuring, which carries the item's isCompleteEvaluation
                    // flag.
                    if (TextUtils.equals("0", isMeasuring)) {
                        btnName = "去测评";
                    } else {
                        btnName = "已测评";
                    }
                } else {
                    // Any other type falls back to isPunch: 0 gives 去打卡, 2 gives 已完成, and any
                    // other value, null included, gives 已打卡.
                    if (TextUtils.equals("0", isPunch)) {
                        btnName = "去打卡";
                    } else {
                        if (TextUtils.equals("2", isPunch)) {
                            btnName = "已完成";
                        } else {
                            btnName = "已打卡";
                        }
                    }
                }

                gotoStudyTv.setText(btnName);

                // The style follows the chosen label. The four done labels get the grey outline,
                // and every other label, including the default 去测评 kept for type 35, gets the red
                // fill. A new done label must be added to this check to be styled as done.
                if (TextUtils.equals("已完成", btnName) ||
                        TextUtils.equals("已打卡", btnName) ||
                        TextUtils.equals("已查看", btnName) ||
                        TextUtils.equals("已测评", btnName)) {
                    gotoStudyTv.setBackgroundResource(R.drawable.shape_round_707070_bg_ffffff_50);
                    gotoStudyTv.setTextColor(ContextCompat.getColor(context, R.color.color_707070));
                } else {
                    gotoStudyTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                    gotoStudyTv.setTextColor(ContextCompat.getColor(context, R.color.white));
                }
                break;
//            2 已完成
            case "2":
                gotoStudyTv.setText("已完成");
                gotoStudyTv.setBackgroundResource(R.drawable.shape_round_707070_bg_ffffff_50);
                gotoStudyTv.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                break;
//            3 去练习、继续练习
            case "3":
                // Mode 3 always starts as a red 去练习. Only type 31 can switch to 继续练习, and it does
                // so when isFinish or isPunch is anything but 0, null included. For example,
                // isFinish 0 with isPunch 1 gives 继续练习.
                gotoStudyTv.setText("去练习");
                gotoStudyTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                gotoStudyTv.setTextColor(ContextCompat.getColor(context, R.color.white));
                if (TextUtils.equals("31", taskType)) {
                    if (!TextUtils.equals("0", isFinish)) {
                        gotoStudyTv.setText("继续练习");
                    }
                    if (!TextUtils.equals("0", isPunch)) {
                        gotoStudyTv.setText("继续练习");
                    }
                }
                break;
//            4 去练习（灰色）
            case "4":
                gotoStudyTv.setText("去练习");
                gotoStudyTv.setBackgroundResource(R.drawable.shape_round_cccccc_50);
                gotoStudyTv.setTextColor(ContextCompat.getColor(context, R.color.white));
                break;
//            5 去测评、已测评
            case "5":
                // Evaluation types 20 and 21 read isCompleteEva and return early; every other
                // mode-5 type reads isMeasuring. Only the exact value 1 counts as evaluated.
                if (TextUtils.equals("20", taskType)
                        || TextUtils.equals("21", taskType)) {
                    if (TextUtils.equals("1", isCompleteEva)) {
                        gotoStudyTv.setText("已测评");
                        gotoStudyTv.setBackgroundResource(R.drawable.shape_round_707070_bg_ffffff_50);
                        gotoStudyTv.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                    } else {
                        gotoStudyTv.setText("去测评");
                        gotoStudyTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                        gotoStudyTv.setTextColor(ContextCompat.getColor(context, R.color.white));
                    }
                    return;
                }
                if (TextUtils.equals("1", isMeasuring)) {
                    gotoStudyTv.setText("已测评");
                    gotoStudyTv.setBackgroundResource(R.drawable.shape_round_707070_bg_ffffff_50);
                    gotoStudyTv.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                } else {
                    gotoStudyTv.setText("去测评");
                    gotoStudyTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                    gotoStudyTv.setTextColor(ContextCompat.getColor(context, R.color.white));
                }
                break;
//            6 已测评
            case "6":
                gotoStudyTv.setText("已测评");
                gotoStudyTv.setBackgroundResource(R.drawable.shape_round_707070_bg_ffffff_50);
                gotoStudyTv.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                break;
//            7 学习课程
            case "7":
                // Mode 7 reads the course finish flag passed in as challengeType: 1 shows a grey
                // 已学完, and anything else shows a red 去学习.
                if (TextUtils.equals("1", challengeType)) {
                    gotoStudyTv.setText("已学完");
                    gotoStudyTv.setBackgroundResource(R.drawable.shape_round_707070_bg_ffffff_50);
                    gotoStudyTv.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
                } else {
                    gotoStudyTv.setText("去学习");
                    gotoStudyTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
                    gotoStudyTv.setTextColor(ContextCompat.getColor(context, R.color.white));
                }
                break;
            default:
                // Only the text changes here; the style stays as it was. With isPunch 0 the
                // current label is kept, or 已完成 is shown when isFinish is not 0. isPunch 2 gives
                // 已完成, and any other value gives 已打卡.
                String taskState = "已打卡";
                String gotoCardBTN = gotoStudyTv.getText().toString();
                if (!TextUtils.equals("0", isFinish)) {
                    gotoCardBTN = "已完成";
                }
                if (TextUtils.equals("0", isPunch)) {
                    taskState = gotoCardBTN;
                } else if (TextUtils.equals("2", isPunch)) {
                    taskState = "已完成";
                }
                gotoStudyTv.setText(taskState);
                break;
        }
    }

    /**
     * Returns the collapsed preview: at most the first five entries, with null entries dropped and
     * not refilled from later positions. For example, 8 chapters give entries 0 to 4, 3 chapters
     * give all 3, and a null at index 2 in a list of 8 gives 4. A null item or an empty list
     * returns null, which setChapterAdapter ignores.
     */
    private List<LearnTaskIssuesCourseBean.DataBean.TaskListBean.ChapterListBean> getUnfoldChaptList(ExclCusCourseAndTaskBean.DataBean.TaskGroupListBean.ItemListBean data) {
        if (data == null
                || data.getChapterList() == null
                || data.getChapterList().size() <= 0) {
            return null;
        }

        List<LearnTaskIssuesCourseBean.DataBean.TaskListBean.ChapterListBean> chapterListS_T = new ArrayList<>();
        int total = 5;
        if (data.getChapterList().size() <= 5) {
            total = data.getChapterList().size();
        }
        for (int i = 0; i < total; i++) {
            LearnTaskIssuesCourseBean.DataBean.TaskListBean.ChapterListBean chapterListBean = data.getChapterList().get(i);
            if (chapterListBean != null) {
                chapterListS_T.add(chapterListBean);
            }
        }
        return chapterListS_T;
    }

    /**
     * Installs a new five-column layout manager and a new adapter on every call, so expanding or
     * collapsing rebuilds the grid rather than updating it. A null or empty list returns before
     * touching the view and leaves the grid showing whatever it had.
     */
    private void setChapterAdapter(RecyclerView chapterListRv, List<LearnTaskIssuesCourseBean.DataBean.TaskListBean.ChapterListBean> chapterListS, ExclCusCourseAndTaskBean.DataBean.TaskGroupListBean.ItemListBean data) {
        if (chapterListRv == null) return;
        if (chapterListS == null || chapterListS.size() <= 0) return;

        chapterListRv.setLayoutManager(new GridLayoutManager(getContext(), 5));
        chapterListRv.setOverScrollMode(OVER_SCROLL_NEVER);
        chapterListRv.setHasFixedSize(true);//只是确定RecycleView的大小不受Adapter的影响，不能保证RecycleView里的item也是固定的
        chapterListRv.setNestedScrollingEnabled(false);//禁用嵌套滑动

        // The adapter receives the item as well as the list, and setList then hands the same list
        // to the library adapter as its data.
        BaseQuickAdapter<LearnTaskIssuesCourseBean.DataBean.TaskListBean.ChapterListBean, BaseViewHolder> baseQuickAdapter = new ExclusCogTarSyncTaskCourseChapterAdapter(getContext(), chapterListS, data);
        chapterListRv.setAdapter(baseQuickAdapter);
        baseQuickAdapter.setList(chapterListS);
    }

    /**
     * Each click reads the label before changing it: at 展开 it binds the full list, otherwise the
     * five-entry preview, and only then does setUnfoldOrPuBtnStyle flip the label. Reversing these
     * steps would bind the wrong list. The lambda captures data, so the grid always toggles the
     * item it was bound with.
     */
    private void setUnfoldOrPuBtnListener(TextView unfoldOrPuTv, RecyclerView chapterListRv, ExclCusCourseAndTaskBean.DataBean.TaskGroupListBean.ItemListBean data) {
        unfoldOrPuTv.setOnClickListener(v -> {
            ViewClickInjector.viewOnClick(null, v);
            if (TextUtils.equals("展开", unfoldOrPuTv.getText().toString())) {
                List<LearnTaskIssuesCourseBean.DataBean.TaskListBean.ChapterListBean> dataS_T = data.getChapterList();
                setChapterAdapter(chapterListRv, dataS_T, data);
            } else {
                List<LearnTaskIssuesCourseBean.DataBean.TaskListBean.ChapterListBean> dataS_T = getUnfoldChaptList(data);
                setChapterAdapter(chapterListRv, dataS_T, data);
            }
            setUnfoldOrPuBtnStyle(unfoldOrPuTv);
            UtilsInjector.log("[GenerateDynamicMethod]", "lambda$setUnfoldOrPuBtnListener$4$GIO0");
        });
    }

    /**
     * Flips 展开 with the unfold icon to 收起 with the pack-up icon and back, keeping the drawable
     * padding the same. Any text other than 展开 becomes 展开.
     */
    private void setUnfoldOrPuBtnStyle(TextView unfoldOrPuTv) {
        if (TextUtils.equals("展开", unfoldOrPuTv.getText().toString())) {
            unfoldOrPuTv.setText("收起");
            unfoldOrPuTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));
            unfoldOrPuTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.xy_pack_up_icon, 0);
        } else {
            unfoldOrPuTv.setText("展开");
            unfoldOrPuTv.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));
            unfoldOrPuTv.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.xy_unfold_icon, 0);
        }
    }

    /**
     * Replaces the shared 更多 listener on every row bind, so a click reports the last bound row's
     * item along with the group position. A null listener makes the click do nothing.
     */
    private void setMoreBtnClickListener(ExclCusCourseAndTaskBean.DataBean.TaskGroupListBean.ItemListBean data, ExclusCogTraSyncTaskListProvider.ITaskGroupListClickListener listener, int pos) {
        if (taskMoveTv != null) {
            taskMoveTv.setOnClickListener(view -> {
                ViewClickInjector.viewOnClick(null, view);
                if (listener != null) {
                    listener.onItemClick(view, data, pos);
                }
            });
        }
    }

    /**
     * Whole-row click on the row's root layout. Touches on child views that have no listener of
     * their own end up here.
     */
    private void setItemClickListener(LinearLayout taskCts, ExclCusCourseAndTaskBean.DataBean.TaskGroupListBean.ItemListBean data, ExclusCogTraSyncTaskListProvider.ITaskGroupListClickListener listener, int pos) {
        if (taskCts != null) {
            taskCts.setOnClickListener(view -> {
                ViewClickInjector.viewOnClick(null, view);
                if (listener != null) {
                    listener.onItemClick(view, data, pos);
                }
            });
        }
    }

    /**
     * ImageView variant, used only for the question row's arrow; it forwards in the same way as
     * the other listeners.
     */
    private void setBtnClickListener(ImageView gotoStudyTv, ExclCusCourseAndTaskBean.DataBean.TaskGroupListBean.ItemListBean data, ExclusCogTraSyncTaskListProvider.ITaskGroupListClickListener listener, int pos) {
        if (gotoStudyTv != null) {
            gotoStudyTv.setOnClickListener(view -> {
                ViewClickInjector.viewOnClick(null, view);
                if (listener != null) {
                    listener.onItemClick(view, data, pos);
                }
            });
        }
    }

    /**
     * TextView variant, used for the action button of plan and basic rows.
     */
    private void setGotoCardBtnClickListener(TextView gotoStudyTv, ExclCusCourseAndTaskBean.DataBean.TaskGroupListBean.ItemListBean data, ExclusCogTraSyncTaskListProvider.ITaskGroupListClickListener listener, int pos) {
        if (gotoStudyTv != null) {
            gotoStudyTv.setOnClickListener(view -> {
                ViewClickInjector.viewOnClick(null, view);
                if (listener != null) {
                    listener.onItemClick(view, data, pos);
                }
            });
        }
    }

    /*
     *  分段设置文字样式
     */
    public SpannableString buildHintText(Context context, String hintContent, int start, int end, int textStyleID) {
        // Splits the text at end: the range from start to end gets TextViewTextStyle62, and the
        // range from end to the last character gets textStyleID, which every caller passes as
        // TextViewTextStyle63. Range errors or a null text are caught and return null, which a
        // TextView shows as empty. For example, 12/30 with end 2 styles 12 and /30 separately.
        try {
            SpannableString ss = new SpannableString(hintContent);
            TextAppearanceSpan span = new TextAppearanceSpan(context, R.style.TextViewTextStyle62);
            ss.setSpan(span, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            span = new TextAppearanceSpan(context, textStyleID); //设置分段文本样式
            ss.setSpan(span, end, hintContent.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return ss;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    //0=无，1=线下课，2=公益课，3=传爱课，4=研修课，5=专业课
    private String getCourseTagLable(int type) {
        // Codes outside 1 to 5 return an empty string, which setData treats as no course tag.
        String name = "";
        switch (type) {
            case 1:
                name = "线下课";
                break;
            case 2:
                name = "公益课";
                break;
            case 3:
                name = "传爱课";
                break;
            case 4:
                name = "研修课";
                break;
            case 5:
                name = "专业课";
                break;
        }
        return name;
    }

    /**
     * Entry point. It clears dataLay and adds one row per item in list order, choosing each row's
     * shape from listType and the item's plan type. A null layout or a null or empty list returns
     * before clearing, so the previous rows stay. pos is the group position and goes unchanged to
     * every row's listeners, and taskGroupListBean only feeds the 更多 check in setData.
     */
    public void setTaskItemData(LinearLayout dataLay, String listType, List<ExclCusCourseAndTaskBean.DataBean.TaskGroupListBean.ItemListBean> dataS, ExclusCogTraSyncTaskListProvider.ITaskGroupListClickListener iTaskGroupListClickListener, int pos, ExclCusCourseAndTaskBean.DataBean.TaskGroupListBean taskGroupListBean) {
        if (dataLay == null) return;
        if (dataS == null || dataS.size() <= 0) return;

//        不同状态布局切换
        int viewStyleType = 1;
        if (dataLay.getChildCount() > 0) {
            dataLay.removeAllViews();
        }

        // The shape is chosen per item, so a single group can mix plan, basic and question rows.
        for (int i = 0; i < dataS.size(); i++) {
            viewStyleType = getShowViewStyleType(listType, dataS.get(i).getPlanType());
            setItemView(viewStyleType, dataLay, dataS, iTaskGroupListClickListener, pos, i, taskGroupListBean);
        }
    }

    /**
     * Builds, binds and adds one row, binding before addView so the binders can edit layout params
     * in place. Types 1 and 2 add a divider after every row but the last, whatever shape the next
     * row has. Type 3 rows get their spacing from their own margins instead, and an unknown type
     * adds nothing.
     */
    private void setItemView(int viewStyleType, LinearLayout dataLay, List<ExclCusCourseAndTaskBean.DataBean.TaskGroupListBean.ItemListBean> dataS, ExclusCogTraSyncTaskListProvider.ITaskGroupListClickListener iTaskGroupListClickListener, int pos, int index, ExclCusCourseAndTaskBean.DataBean.TaskGroupListBean taskGroupListBean) {
        switch (viewStyleType) {
//            1
            case 1:
                LinearLayout initTaskItemView = initTaskItemView();
                //设置数据
                setData(initTaskItemView, dataS.get(index), iTaskGroupListClickListener, pos, taskGroupListBean);
                dataLay.addView(initTaskItemView);
                if (index < dataS.size() - 1) {//如果不是最后一项就加线
                    dataLay.addView(initTaskItemLineView());
                }
                break;
//            2
            case 2:
                LinearLayout initBaseTaskItemView = initBaseTaskItemView();
                //设置数据
                setBaseData(initBaseTaskItemView, dataS.get(index), iTaskGroupListClickListener, pos);
                dataLay.addView(initBaseTaskItemView);
                if (index < dataS.size() - 1) {//如果不是最后一项就加线
                    dataLay.addView(initTaskItemLineView());
                }
                break;
//            3
            case 3:
                // These flags drive set40IssuseData's margins. For a single item the last-row flag
                // wins and the first-row flag is cleared.
                boolean isStartPos = false;
                boolean isEndPos = false;
                if (index == 0) {
                    isStartPos = true;
                }
                if (index == dataS.size() - 1) {
                    isEndPos = true;
                    isStartPos = false;
                }
                LinearLayout init40IssueTaskItemView = init40IssueTaskItemView();
                //设置数据
                set40IssuseData(init40IssueTaskItemView, dataS.get(index), iTaskGroupListClickListener, pos, isStartPos, isEndPos);
                dataLay.addView(init40IssueTaskItemView);
                break;
        }
    }

    /**
     * Inflation constructor. The attributes go to the super class, and the card is still built in
     * code after the context is stored.
     */
    public ExclusCogTarSyncTaskItemListView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        this.createView();
    }

    /**
     * Style constructor, following the same order as the others: store the context, then build the
     * card.
     */
    public ExclusCogTarSyncTaskItemListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        this.createView();
    }

    /**
     * Chooses the row shape. List type 1 with plan type 3, 4, 5, 6, 20, 21, 23, 24 or 34 gives the
     * basic row (2). Any other list type with plan types 3 to 6 gives the question row (3), and
     * everything else, null codes included, gives the plan row (1). Examples: (1, 20) gives 2, (2,
     * 4) gives 3, (2, 20) gives 1, (1, 2) gives 1.
     */
    private int getShowViewStyleType(String viewType, String planType) {
//        1 计划任务布局
//        2 基础任务布局
//        3 问答任务布局
        if (TextUtils.equals("1", viewType)
                && (TextUtils.equals("3", planType) ||
                TextUtils.equals("4", planType) ||
                TextUtils.equals("5", planType) ||
                TextUtils.equals("6", planType) ||
                TextUtils.equals("20", planType) ||
                TextUtils.equals("21", planType) ||
                TextUtils.equals("23", planType) ||
                TextUtils.equals("24", planType) ||
                TextUtils.equals("34", planType))) {
            return 2;
        } else if (!TextUtils.equals("1", viewType)
                && (TextUtils.equals("3", planType) ||
                TextUtils.equals("4", planType) ||
                TextUtils.equals("5", planType) ||
                TextUtils.equals("6", planType))) {
            return 3;
        }
        return 1;
    }
}
