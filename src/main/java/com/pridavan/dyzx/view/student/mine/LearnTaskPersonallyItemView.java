/*
 * Builds one learning-task list item entirely in code. The item is a vertical column of four
 * alternative content blocks followed by a thin divider: an outside-link row with a button, a
 * check-in task card, a course card with a chapter grid, and a basic-knowledge card with a
 * thumbnail. Every constructor stores the context and calls createView. createView nests a
 * RelativeLayout and a vertical LinearLayout inside this view, then has chapterLay fill
 * mainRelativeLayout with the four blocks and initTaskItemLineView append the divider beneath
 * them. No data is bound here: the widgets that need content are public fields, each created with
 * fixed initial text, colors and visibility for other code to overwrite.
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
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.RoundedImagView;
import com.pridavan.dyzx.ydoctorai.ui.widget.GridSpacingItemDecoration;

import www.yishanxiang.R;

import static com.pridavan.dyzx.base.TrackingCodes.dpInPixels;

/**
 * A RelativeLayout whose whole subtree is created in createView, with no XML inflation, so every
 * size, margin, color and visibility is set in the code below. Unqualified LayoutParams in this
 * class resolves to RelativeLayout.LayoutParams, inherited as a member type, while
 * LinearLayout.LayoutParams is always written out in full.
 */
public class LearnTaskPersonallyItemView extends RelativeLayout {
    /**
     * Held so createView and its helpers can construct child views and resolve colors; each
     * constructor assigns it before calling createView.
     */
    private Context context;
    /**
     * The public widget references let code that fills this item change text, backgrounds and
     * visibility directly, without findViewById. Each is assigned once, inside chapterLay, while
     * the constructor runs.
     */
    public RelativeLayout expectLlay;
    public TextView expectTitleTv;
    public RelativeLayout expectfdLlay;
    public TextView expectfdTitleTv;
    public RelativeLayout expectlaylay;
    public TextView jumpbtnTv;
    public TextView titleTxt;
    public RoundedImagView image;
    public TextView textView;
    public TextView liveStatus;
    /**
     * Fourth block: a thumbnail card with tag, title, subtitle and button, then a completion-time
     * line and an expected-effect box. It starts visible.
     */
    public LinearLayout FoundationLayout;
    /**
     * A vertical LinearLayout stacking the four blocks in the order jumpH5Layout, taskLayout,
     * courseLayout, FoundationLayout.
     */
    public LinearLayout mainRelativeLayout;
    /**
     * First block, a horizontal row of text and a button; it starts GONE.
     */
    public LinearLayout jumpH5Layout;
    public TextView jumpTitleTv;
    public TextView jumptimeTv;
    /**
     * Second block, the check-in task card; it starts GONE.
     */
    public LinearLayout taskLayout;
    public TextView itemTitleTv;
    public TextView tagTv;
    public TextView nmbTv;
    public TextView timeTv;
    public TextView studyTv;
    public TextView foundationtimeTv;
    public TextView btnTv;
    public TextView tagTxt;
    public TextView tagOneText;
    public TextView tagTwoText;
    public TextView tagThreeText;
    public TextView todayTitleTv;
    /**
     * Third block, the course card; it starts visible.
     */
    public LinearLayout courseLayout;
    public TextView courseTitleTv;
    public TextView courseTagsTv;
    public LinearLayout linearlive;
    /**
     * Five-column chapter grid. This class gives it a layout manager and a spacing decoration but
     * attaches no adapter.
     */
    public RecyclerView chapterRv;
    public TextView chapterTv;
    public TextView taskexpectTitleTv;
    /**
     * Code-only constructor. context must be stored before createView runs, because createView and
     * its helpers read the field rather than a parameter.
     */
    public LearnTaskPersonallyItemView(Context context) {
        super(context);
        this.context = context;
        createView();
    }
    /**
     * Text button under the chapter grid, created with the text 展开 and an end icon; this class
     * attaches no listener to it.
     */
    public TextView unfoldOrPuBtn;
    /**
     * Single-line text at the left of the course block's bottom row.
     */
    public TextView learnedTv;
    /**
     * Builds the fixed outer frame (this view, then relativeLayout, then a vertical linearlayout)
     * and fills the column. Nothing removes earlier children, so each call adds a full new copy of
     * the hierarchy; each constructor calls it exactly once.
     */
    private void createView(){
        ScreenUtils2.getScreenWidth(context);
        // Default params give the item the full width of its parent and a height that wraps its
        // content. A parent that passes its own params when adding this view replaces them.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(params);
        RelativeLayout relativeLayout = new RelativeLayout(context);
        LayoutParams params2 = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        params2.addRule(RelativeLayout.BELOW, R.id.excm_plan_list_stage_title_tv);
        relativeLayout.setLayoutParams(params2);
        addView(relativeLayout);
        // In this vertical column the child order is the on-screen order: the chapter blocks come
        // first and the divider last.
        LinearLayout linearlayout = new LinearLayout(context);
        linearlayout.setOrientation(LinearLayout.VERTICAL);
        linearlayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        relativeLayout.addView(linearlayout);
        // chapterLay must run before initTaskItemLineView so the divider is added after
        // mainRelativeLayout and is drawn beneath it in the column.
        chapterLay(linearlayout);
        initTaskItemLineView(linearlayout);

    }

    //章节布局
    private void chapterLay(LinearLayout linearlayout){
        mainRelativeLayout = new LinearLayout(context);
        // The R.id value lets findViewById called on this item reach the block container.
        mainRelativeLayout.setId(R.id.excl_cust_card_plan_1);
        mainRelativeLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams params3 = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        mainRelativeLayout.setLayoutParams(params3);
        linearlayout.addView(mainRelativeLayout);

        //跳转站外布局
        jumpH5Layout = new LinearLayout(context);
        // Children are centered vertically, so the text column and the taller button line up on a
        // common middle line.
        jumpH5Layout.setGravity(Gravity.CENTER_VERTICAL);
        jumpH5Layout.setVisibility(GONE);
        jumpH5Layout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams linearLayoutParams2 = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // The 10 on every side sets this block apart from the edges of mainRelativeLayout, as
        // taskLayout does with the same four margins.
        linearLayoutParams2.leftMargin = dpInPixels.get(10);
        linearLayoutParams2.rightMargin = dpInPixels.get(10);
        linearLayoutParams2.topMargin = dpInPixels.get(10);
        linearLayoutParams2.bottomMargin = dpInPixels.get(10);
        jumpH5Layout.setLayoutParams(linearLayoutParams2);
        mainRelativeLayout.addView(jumpH5Layout);
        LinearLayout linearlayout1 = new LinearLayout(context);
        linearlayout1.setGravity(Gravity.CENTER_VERTICAL);
        linearlayout1.setOrientation(LinearLayout.VERTICAL);
        // Width 0 with weight 1 makes this column take all the width the button leaves. A long
        // title therefore wraps instead of pushing jumpbtnTv off the row. The right margin of 6
        // keeps a gap before the button.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
                LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = dpInPixels.get(6);
        layoutParams.weight = 1;
        linearlayout1.setLayoutParams(layoutParams);
        linearlayout1.setGravity(Gravity.CENTER_VERTICAL);
        jumpH5Layout.addView(linearlayout1);
        jumpTitleTv = new TextView(context);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        jumpTitleTv.setLayoutParams(layoutParams2);
        // setTextSize with a bare number is in sp units, so this 15 and every other plain
        // setTextSize call in the class scale with the user's font-size setting.
        jumpTitleTv.setTextSize(15);
        jumpTitleTv.setText("找到深层次的原因");
        jumpTitleTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        linearlayout1.addView(jumpTitleTv);

        jumptimeTv = new TextView(context);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams3.topMargin = dpInPixels.get(10);
        jumptimeTv.setLayoutParams(layoutParams3);
        jumptimeTv.setTextSize(12);
        // Label and value are joined into a single string, so any later setText on jumptimeTv has
        // to include the label again.
        jumptimeTv.setText("完成任务时间：" + "2025-06-30");
        jumptimeTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        linearlayout1.addView(jumptimeTv);

        jumpbtnTv = new TextView(context);
        jumpbtnTv.setId(R.id.excl_cust_card_plan_3);
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // The top and bottom margins of 17 count toward the button's share of the row height. The
        // row's CENTER_VERTICAL gravity then centers whichever child is shorter against the taller
        // one.
        layoutParams5.topMargin = dpInPixels.get(17);
        layoutParams5.bottomMargin = dpInPixels.get(17);
        jumpbtnTv.setLayoutParams(layoutParams5);
        jumpbtnTv.setTextSize(13);
        jumpbtnTv.setText("去完成");
        jumpbtnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        // Horizontal padding of 15 and vertical padding of 6 give the pill background room around
        // the text. btnTv, studyTv and liveStatus repeat the same padding and background.
        jumpbtnTv.setPadding(dpInPixels.get(15), dpInPixels.get(6), dpInPixels.get(15), dpInPixels.get(6));
        jumpbtnTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        jumpbtnTv.setGravity(Gravity.CENTER_VERTICAL);
        jumpH5Layout.addView(jumpbtnTv);

        //任务布局
        taskLayout = new LinearLayout(context);
        taskLayout.setVisibility(GONE);
        taskLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams linearLayoutParams3 = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        linearLayoutParams3.leftMargin = dpInPixels.get(10);
        linearLayoutParams3.rightMargin = dpInPixels.get(10);
        linearLayoutParams3.topMargin = dpInPixels.get(10);
        linearLayoutParams3.bottomMargin = dpInPixels.get(10);
        taskLayout.setLayoutParams(linearLayoutParams3);
        mainRelativeLayout.addView(taskLayout);
        //任务布局-标题，标签
        LinearLayout linearLayout1 = new LinearLayout(context);
        linearLayout1.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        linearLayout1.setLayoutParams(layoutParams1);
        linearLayout1.setGravity(Gravity.CENTER_VERTICAL);
        // Title row: itemTitleTv at its natural width, then tagTv, then nmbTv filling the rest.
        taskLayout.addView(linearLayout1);

        itemTitleTv = new TextView(context);
        itemTitleTv.setId(R.id.excl_cust_card_plan_tasktile_tv);
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        itemTitleTv.setLayoutParams(layoutParams4);
        itemTitleTv.setTextSize(15);
        itemTitleTv.setText("能力打卡");
        itemTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        linearLayout1.addView(itemTitleTv);

        tagTv = new TextView(context);
        tagTv.setId(R.id.excl_cust_card_plan_tasktag_tv);
        LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams6.leftMargin = dpInPixels.get(6);
        tagTv.setLayoutParams(layoutParams6);
        tagTv.setTextSize(10);
        tagTv.setText("每日打卡");
        tagTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        tagTv.setBackgroundResource(R.drawable.shape_round_ff6321_3);
        // Small padding around the 10 sp text makes the rounded background read as a compact badge
        // beside the title.
        tagTv.setPadding(dpInPixels.get(5), dpInPixels.get(2), dpInPixels.get(5), dpInPixels.get(2));
        tagTv.setGravity(Gravity.CENTER);
        linearLayout1.addView(tagTv);

        nmbTv = new TextView(context);
        nmbTv.setId(R.id.excl_cust_card_plan_tasknmb_tv);
        LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(0,
                LayoutParams.WRAP_CONTENT);
        layoutParams7.leftMargin = dpInPixels.get(6);
        // Width 0 and weight 1 make nmbTv fill the space after the title and badge.
        // setGravity(RIGHT) then pushes its text, such as the initial 1/30, against the row's
        // right edge.
        layoutParams7.weight = 1;
        layoutParams7.gravity = Gravity.RIGHT;
        nmbTv.setLayoutParams(layoutParams7);
        nmbTv.setTextSize(13);
        nmbTv.setGravity(Gravity.RIGHT);
        nmbTv.setText("1/30");
        nmbTv.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        linearLayout1.addView(nmbTv);
        //任务布局-截止时间
        LinearLayout linearLayout2 = new LinearLayout(context);
        linearLayout2.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams16 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams16.topMargin = dpInPixels.get(4);
        linearLayout2.setLayoutParams(layoutParams16);
        linearLayout2.setGravity(Gravity.CENTER_VERTICAL);
        taskLayout.addView(linearLayout2);

        timeTv = new TextView(context);
        timeTv.setId(R.id.excl_cust_card_plan_tasktime_tv);
        LinearLayout.LayoutParams layoutParams8 = new LinearLayout.LayoutParams(0,
                LayoutParams.WRAP_CONTENT);
        // timeTv absorbs all the free width, so btnTv sits at the right end at its natural size
        // whatever the deadline text length.
        layoutParams8.weight = 1;
        timeTv.setLayoutParams(layoutParams8);
        timeTv.setTextSize(12);
        timeTv.setText("截止时间：" + "2025.6.10");
        timeTv.setTextColor(ContextCompat.getColor(context, R.color.color_aaaaaa));
        linearLayout2.addView(timeTv);

        btnTv = new TextView(context);
        btnTv.setId(R.id.excl_cust_card_plan_0);
        LinearLayout.LayoutParams layoutParams9 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        btnTv.setLayoutParams(layoutParams9);
        btnTv.setTextSize(13);
        btnTv.setText("去打卡");
        btnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        btnTv.setPadding(dpInPixels.get(15), dpInPixels.get(6), dpInPixels.get(15), dpInPixels.get(6));
        btnTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        btnTv.setGravity(Gravity.CENTER);
        linearLayout2.addView(btnTv);
        //任务布局-任务计划
        RelativeLayout relativeLayout1 = new RelativeLayout(context);
        // Plan box. It starts GONE and no field refers to it; todayTitleTv and its parent are the
        // way to reach it.
        relativeLayout1.setVisibility(GONE);
        LayoutParams layoutParams10 = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams10.topMargin = dpInPixels.get(5);
        relativeLayout1.setLayoutParams(layoutParams10);
        taskLayout.addView(relativeLayout1);

        todayTitleTv = new TextView(context);
        todayTitleTv.setBackgroundResource(R.drawable.shape_round_ffffff_8);
        todayTitleTv.setText("任务今日计划内容");
        LinearLayout.LayoutParams layoutParams11 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams11.topMargin = dpInPixels.get(10);
        todayTitleTv.setLayoutParams(layoutParams11);
        // The top padding of 15 against 10 at the bottom keeps the title's text clear of the
        // todayTag badge, which sits over the box's top-left.
        todayTitleTv.setPadding(dpInPixels.get(8), dpInPixels.get(15), dpInPixels.get(8), dpInPixels.get(10));
        todayTitleTv.setTextSize(12);
        todayTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_7e7e7e));
        relativeLayout1.addView(todayTitleTv);

        // Neither todayTitleTv nor todayTag gets a RelativeLayout rule, so both are placed from
        // the box's top-left corner. todayTag, added last, is drawn on top.
        TextView todayTag = new TextView(context);
        todayTag.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        todayTag.setBackgroundResource(R.drawable.shape_round_color_ffebea_8);
        todayTag.setText("今日计划");
        todayTag.setPadding(dpInPixels.get(6), dpInPixels.get(1), dpInPixels.get(6), dpInPixels.get(1));
        todayTag.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        todayTag.setTextSize(12);
        relativeLayout1.addView(todayTag);
        //任务布局-预期效果
        expectlaylay = new RelativeLayout(context);
        LayoutParams layoutParams12 = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams12.topMargin = dpInPixels.get(5);
        expectlaylay.setLayoutParams(layoutParams12);
        taskLayout.addView(expectlaylay);

        taskexpectTitleTv = new TextView(context);
        // Uses the same background, padding and text size as the course and foundation
        // expected-effect boxes below, so the three read alike.
        taskexpectTitleTv.setBackgroundResource(R.drawable.shape_round_ffffff_bg_ffebea_8);
        taskexpectTitleTv.setText("任务预期效果内容");
        LinearLayout.LayoutParams layoutParams13 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams13.topMargin = dpInPixels.get(10);
        taskexpectTitleTv.setLayoutParams(layoutParams13);
        taskexpectTitleTv.setPadding(dpInPixels.get(8), dpInPixels.get(15), dpInPixels.get(8), dpInPixels.get(10));
        taskexpectTitleTv.setTextSize(12);
        taskexpectTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_7e7e7e));
        expectlaylay.addView(taskexpectTitleTv);

        //课列表
        courseLayout = new LinearLayout(context);
        courseLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams linearlayout2 = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        courseLayout.setLayoutParams(linearlayout2);
        mainRelativeLayout.addView(courseLayout);

        //课程标题
        RelativeLayout relativeLayout2 = new RelativeLayout(context);
        relativeLayout2.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        courseLayout.addView(relativeLayout2);

        // courseTitleTv is created with no text, so it takes no visible width until text is set.
        courseTitleTv = new TextView(context);
        LayoutParams params5 = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params5.topMargin = dpInPixels.get(10);
        params5.leftMargin = dpInPixels.get(10);
        params5.rightMargin = dpInPixels.get(10);
        courseTitleTv.setLayoutParams(params5);
        courseTitleTv.setTextSize(14);
        courseTitleTv.setTypeface(Typeface.DEFAULT_BOLD);
        courseTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_343434));
        relativeLayout2.addView(courseTitleTv);

        // Neither header child has a positioning rule, so both are laid out from the header's
        // top-left with the same 10 top and left margins. courseTagsTv, added after courseTitleTv,
        // is drawn above it.
        courseTagsTv = new TextView(context);
        LayoutParams params6 = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params6.topMargin = dpInPixels.get(10);
        params6.leftMargin = dpInPixels.get(10);
        courseTagsTv.setLayoutParams(params6);
        courseTagsTv.setBackgroundResource(R.drawable.shape_round_ffebea_8);
        courseTagsTv.setText("研修课");
        courseTagsTv.setPadding(dpInPixels.get(6), dpInPixels.get(1), dpInPixels.get(6), dpInPixels.get(1));
        courseTagsTv.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        courseTagsTv.setTextSize(14);
        relativeLayout2.addView(courseTagsTv);

        //标签
        LinearLayout llay_course_6 = new LinearLayout(context);
        // Hidden row for up to three tags, filled through tagOneText, tagTwoText and tagThreeText.
        // All three are created empty and wrap their content.
        llay_course_6.setVisibility(GONE);
        llay_course_6.setId(R.id.llay_collect_item_tag);
        LayoutParams layoutParams15 = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams15.addRule(RelativeLayout.RIGHT_OF, R.id.iv_collect_item_img);
        layoutParams15.leftMargin = dpInPixels.get(10);
        layoutParams15.topMargin = dpInPixels.get(5);
        llay_course_6.setLayoutParams(layoutParams15);
        courseLayout.addView(llay_course_6);
        //标签一
        tagOneText = new TextView(context);
        tagOneText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        tagOneText.setId(R.id.tv_study_list_tag_one);
        tagOneText.setTextColor(ContextCompat.getColor(context, R.color.color_fe504f));
        tagOneText.setTextSize(10);
        tagOneText.setBackgroundResource(R.drawable.shape_round_ffebea_2);
        tagOneText.setPadding(dpInPixels.get(7), dpInPixels.get(2), dpInPixels.get(7), dpInPixels.get(2));
        llay_course_6.addView(tagOneText);

        tagTwoText = new TextView(context);
        LinearLayout.LayoutParams layoutParams14 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // Only the second and third tags get a left margin of 4. The gaps appear between tags and
        // never before the first one.
        layoutParams14.setMargins(dpInPixels.get(4), 0, 0, 0);
        tagTwoText.setLayoutParams(layoutParams14);
        tagTwoText.setId(R.id.tv_study_list_tag_two);
        tagTwoText.setTextColor(ContextCompat.getColor(context, R.color.color_fe504f));
        tagTwoText.setTextSize(10);
        tagTwoText.setBackgroundResource(R.drawable.shape_round_ffebea_2);
        tagTwoText.setPadding(dpInPixels.get(7), dpInPixels.get(2), dpInPixels.get(7), dpInPixels.get(2));
        llay_course_6.addView(tagTwoText);

        tagThreeText = new TextView(context);
        LinearLayout.LayoutParams layoutParams17 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams17.setMargins(dpInPixels.get(4), 0, 0, 0);
        tagThreeText.setLayoutParams(layoutParams17);
        tagThreeText.setId(R.id.tv_study_list_tag_three);
        tagThreeText.setTextColor(ContextCompat.getColor(context, R.color.color_fe504f));
        tagThreeText.setTextSize(10);
        tagThreeText.setBackgroundResource(R.drawable.shape_round_ffebea_2);
        tagThreeText.setPadding(dpInPixels.get(7), dpInPixels.get(2), dpInPixels.get(7), dpInPixels.get(2));
        llay_course_6.addView(tagThreeText);
        // Bottom row of the course card: learnedTv stretches on the left, followed by studyTv and
        // linearlive, both of which start GONE.
        LinearLayout linafee3 = new LinearLayout(context);
        linafee3.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams18 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);

        layoutParams18.rightMargin = dpInPixels.get(10);
        layoutParams18.leftMargin = dpInPixels.get(10);
        layoutParams18.topMargin = dpInPixels.get(10);
        layoutParams18.bottomMargin = dpInPixels.get(10);
        linafee3.setLayoutParams(layoutParams18);
        linafee3.setGravity(Gravity.CENTER_VERTICAL);
        courseLayout.addView(linafee3);

        //操作布局
        learnedTv = new TextView(context);
        learnedTv.setText("张三 | 14期");
        learnedTv.setId(R.id.tv_collect_item_learned);
        LinearLayout.LayoutParams layoutParams20 = new LinearLayout.LayoutParams(0,
                LayoutParams.WRAP_CONTENT);
        layoutParams20.rightMargin = dpInPixels.get(10);
        // Width 0, weight 1, a one-line limit and END ellipsizing make a long string end in an
        // ellipsis instead of squeezing the controls to its right. The right margin of 10 keeps
        // them apart.
        layoutParams20.weight = 1;
        learnedTv.setMaxLines(1);
        learnedTv.setEllipsize(TextUtils.TruncateAt.END);
        learnedTv.setLayoutParams(layoutParams20);
        learnedTv.setTextColor(ContextCompat.getColor(context, R.color.color_aaaaaa));
        learnedTv.setTextSize(12);
        linafee3.addView(learnedTv);

        studyTv = new TextView(context);
        studyTv.setVisibility(GONE);
        LinearLayout.LayoutParams layoutParams21 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        studyTv.setLayoutParams(layoutParams21);
        studyTv.setTextSize(13);
        studyTv.setText("去学习");
        studyTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        studyTv.setPadding(dpInPixels.get(15), dpInPixels.get(6), dpInPixels.get(15), dpInPixels.get(6));
        studyTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        studyTv.setGravity(Gravity.CENTER);
        linafee3.addView(studyTv);

        linearlive = new LinearLayout(context);
        // Rounded container for tv_live_dot, centered in both directions. Both start GONE, so
        // showing the dot takes making linearlive visible as well.
        linearlive.setVisibility(GONE);
        linearlive.setOrientation(LinearLayout.VERTICAL);
        linearlive.setBackgroundResource(R.drawable.shape_round_f92c1b_bg_ffffff_50);
        linearlive.setGravity(Gravity.CENTER);
        LayoutParams layoutParams25 = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        linafee3.addView(linearlive, layoutParams25);

        TextView tv_live_dot = new TextView(context);
        tv_live_dot.setVisibility(GONE);
        // No field holds tv_live_dot; code outside can reach it only through findViewById with
        // tv_study_list_teacher.
        tv_live_dot.setId(R.id.tv_study_list_teacher);
        tv_live_dot.setTextColor(getResources().getColor(R.color.color_f92c1b));
        tv_live_dot.setCompoundDrawablePadding(dpInPixels.get(5));
        tv_live_dot.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tv_live_dot.setTypeface(Typeface.DEFAULT_BOLD);
        tv_live_dot.setGravity(Gravity.CENTER);
        // The icon goes at the start of the text, 5 units from it via the compound drawable
        // padding above, at the drawable's own size.
        tv_live_dot.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.learn_list_people_learn_a, 0, 0, 0);
        LinearLayout.LayoutParams params8 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // Margins of 8 left, 9 right and 5 above and below give the container its pill shape
        // around the icon and text.
        params8.setMargins(dpInPixels.get(8),  dpInPixels.get(5),  dpInPixels.get(9),  dpInPixels.get(5));
        linearlive.addView(tv_live_dot, params8);
//课章节
        chapterTv = new TextView(context);
        LinearLayout.LayoutParams layoutParams22 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams22.leftMargin = dpInPixels.get(10);
        chapterTv.setLayoutParams(layoutParams22);
        chapterTv.setTextSize(12);
        chapterTv.setText("您要学习的章节");
        chapterTv.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        courseLayout.addView(chapterTv);
//章节列表

        chapterRv = new RecyclerView(context);
        chapterRv.setId(R.id.excl_cust_card_plan_chaprv_tv);
        LinearLayout.LayoutParams layoutParams19 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams19.topMargin = dpInPixels.get(4);
        layoutParams19.bottomMargin = dpInPixels.get(4);
        layoutParams19.leftMargin = dpInPixels.get(10);
        layoutParams19.rightMargin = dpInPixels.get(10);
        chapterRv.setLayoutParams(layoutParams19);

        // Five fixed columns filled row by row: 12 chapters, for example, take three rows holding
        // 5, 5 and 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        chapterRv.setLayoutManager(gridLayoutManager);
        // Over-scroll effects are off, so the grid shows no edge glow when dragged past its ends.
        chapterRv.setOverScrollMode(OVER_SCROLL_NEVER);
        chapterRv.setHasFixedSize(true);
        // Nested scrolling is off, so an enclosing scrolling parent is not driven through this
        // grid's nested-scroll callbacks.
        chapterRv.setNestedScrollingEnabled(false);
        courseLayout.addView(chapterRv);
        // getDimensionPixelSize returns the item_spacing dimension already converted to whole
        // pixels for the decoration.
        int itemSpacing = getResources().getDimensionPixelSize(R.dimen.item_spacing);
        // The 5 passed to GridSpacingItemDecoration repeats the GridLayoutManager span count; a
        // change to the column count has to update both.
        chapterRv.addItemDecoration(new GridSpacingItemDecoration(5, itemSpacing, true));


        //课章节的展开收起
        unfoldOrPuBtn = new TextView(context);
        unfoldOrPuBtn.setId(R.id.excl_cust_card_plan_unfoldorpu_tv);
        LinearLayout.LayoutParams layoutParams23 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // CENTER_HORIZONTAL centers the button within the vertical courseLayout. The bottom margin
        // of 6 separates it from the expected-effect box.
        layoutParams23.gravity = Gravity.CENTER_HORIZONTAL;
        layoutParams23.bottomMargin = dpInPixels.get(6);
        unfoldOrPuBtn.setLayoutParams(layoutParams23);
        unfoldOrPuBtn.setTextSize(12);
        unfoldOrPuBtn.setText("展开");
        unfoldOrPuBtn.setCompoundDrawablePadding(dpInPixels.get(4));
        // The relative end slot puts the icon after the text. In a right-to-left locale that is
        // the text's left side.
        unfoldOrPuBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.xy_unfold_icon, 0);
        // Bottom padding of 9 against 3 at the top enlarges the touch area below the text without
        // moving it away from the grid.
        unfoldOrPuBtn.setPadding(dpInPixels.get(9), dpInPixels.get(3), dpInPixels.get(9), dpInPixels.get(9));
        unfoldOrPuBtn.setTextColor(ContextCompat.getColor(context, R.color.color_e33130));
        unfoldOrPuBtn.setGravity(Gravity.CENTER_VERTICAL);
        courseLayout.addView(unfoldOrPuBtn);

        //预期效果
        expectLlay = new RelativeLayout(context);
        LayoutParams layoutParams26 = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams26.bottomMargin = dpInPixels.get(10);
        layoutParams26.leftMargin = dpInPixels.get(10);
        layoutParams26.rightMargin = dpInPixels.get(10);
        layoutParams26.topMargin = dpInPixels.get(5);
        expectLlay.setLayoutParams(layoutParams26);
        courseLayout.addView(expectLlay);
        expectTitleTv = new TextView(context);
        expectTitleTv.setBackgroundResource(R.drawable.shape_round_ffffff_bg_ffebea_8);
        LinearLayout.LayoutParams layoutParams27 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams27.topMargin = dpInPixels.get(10);
        expectTitleTv.setLayoutParams(layoutParams27);
        expectTitleTv.setPadding(dpInPixels.get(8), dpInPixels.get(15), dpInPixels.get(8), dpInPixels.get(10));
        expectTitleTv.setText("您会发现自己原来非常优秀，自身能量会快速提升。");
        expectTitleTv.setTextSize(12);
        expectTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_7e7e7e));
        expectLlay.addView(expectTitleTv);

        //基础认知
        FoundationLayout = new LinearLayout(context);
        FoundationLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams layoutParams31 = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        FoundationLayout.setLayoutParams(layoutParams31);
        mainRelativeLayout.addView(FoundationLayout);
        RelativeLayout relativeLayout5 = new RelativeLayout(context);
        LayoutParams relativeLayout5_1 = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        relativeLayout5_1.leftMargin = dpInPixels.get(10);
        relativeLayout5_1.rightMargin = dpInPixels.get(10);
        relativeLayout5.setLayoutParams(relativeLayout5_1);
        FoundationLayout.addView(relativeLayout5);

        //image
        image = new RoundedImagView(context);
        // The id must be set before the rules below, which anchor titleTxt, textView and
        // liveStatus with image.getId(); a rule given View.NO_ID refers to no sibling.
        image.setId(R.id.image);
        // The corner radius value goes straight to RoundedImagView, so its units are whatever that
        // class uses.
        image.setCornerRadius(4);
        LayoutParams layoutParams34 = LayoutParamsUtils.relativeLayoutParamsSize(118, 66);
        layoutParams34.topMargin = dpInPixels.get(16);
        image.setLayoutParams(layoutParams34);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setImageResource(R.color.color_dc6d74);
        relativeLayout5.addView(image);

        // tagTxt has no rule, so like the image it is placed from the top-left with the same top
        // margin of 16. Added after the image, it is drawn over the image's upper-left corner.
        tagTxt = new TextView(context);
        LayoutParams layoutParams37 = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams37.topMargin = dpInPixels.get(16);
        tagTxt.setText("基础认知");
        tagTxt.setLayoutParams(layoutParams37);
        tagTxt.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        tagTxt.setTextSize(11);
        tagTxt.setPadding(dpInPixels.get(7), dpInPixels.get(2), dpInPixels.get(7), dpInPixels.get(2));
        tagTxt.setBackgroundResource(R.drawable.shape_round_color_ffebea_2);
        relativeLayout5.addView(tagTxt);

        //标题
        titleTxt = new TextView(context);
        LayoutParams layoutParams40 = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams40.leftMargin = dpInPixels.get(8);
        titleTxt.setText("遗传不是唯一");
        // RIGHT_OF and ALIGN_TOP put the title beside the thumbnail with its top flush to the
        // image. The two-line limit with END ellipsizing stops it from growing past two lines.
        layoutParams40.addRule(RelativeLayout.RIGHT_OF, image.getId());
        layoutParams40.addRule(RelativeLayout.ALIGN_TOP, image.getId());
        titleTxt.setLayoutParams(layoutParams40);
        titleTxt.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        titleTxt.setTextSize(14);
        titleTxt.setMaxLines(2);
        titleTxt.setTypeface(Typeface.DEFAULT_BOLD);
        titleTxt.setEllipsize(TextUtils.TruncateAt.END);
        relativeLayout5.addView(titleTxt);


        textView = new TextView(context);
        textView.setId(R.id.sp_live_text);
        LayoutParams layoutParams43 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // ALIGN_BOTTOM with a bottom margin of 2 puts the subtitle's bottom edge 2 units above the
        // image's bottom. The one-line title sits at the top of the image's height on the right,
        // the subtitle at the bottom.
        layoutParams43.addRule(RelativeLayout.ALIGN_BOTTOM, image.getId());
        layoutParams43.leftMargin = dpInPixels.get(8);
        layoutParams43.bottomMargin = dpInPixels.get(2);
        layoutParams43.addRule(RelativeLayout.RIGHT_OF, image.getId());
        textView.setLayoutParams(layoutParams43);
        // setLines(1) fixes the height at exactly one line even when the text is empty or longer.
        textView.setLines(1);
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_79889F));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setPadding(dpInPixels.get(4), dpInPixels.get(2), dpInPixels.get(4), dpInPixels.get(2));
        textView.setBackgroundResource(R.drawable.shape_round_f6f8fa_2);
        textView.setText("身高体重");
        relativeLayout5.addView(textView);


        liveStatus = new TextView(context);
        liveStatus.setId(R.id.excl_cust_card_plan_4);
        LayoutParams layoutParams41 = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // Pinned to the parent's right edge and to the image's bottom, so the button lines up with
        // the subtitle row on the opposite side.
        layoutParams41.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams41.addRule(RelativeLayout.ALIGN_BOTTOM, image.getId());
        layoutParams41.topMargin = dpInPixels.get(20);
        liveStatus.setLayoutParams(layoutParams41);
        liveStatus.setTextSize(13);
        liveStatus.setText("去完成");
        liveStatus.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        liveStatus.setPadding(dpInPixels.get(15), dpInPixels.get(6), dpInPixels.get(15), dpInPixels.get(6));
        liveStatus.setTextColor(ContextCompat.getColor(context, R.color.white));
        relativeLayout5.addView(liveStatus);
//完成任务时间
        foundationtimeTv = new TextView(context);
        LinearLayout.LayoutParams layoutParams29 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // Added to FoundationLayout after relativeLayout5, so it sits under the thumbnail row,
        // indented 10 like the card.
        layoutParams29.topMargin = dpInPixels.get(10);
        layoutParams29.leftMargin = dpInPixels.get(10);
        foundationtimeTv.setLayoutParams(layoutParams29);
        foundationtimeTv.setTextSize(12);
        foundationtimeTv.setText("完成任务时间：" + "2025-06-30");
        foundationtimeTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        FoundationLayout.addView(foundationtimeTv);
//预期效果
        expectfdLlay = new RelativeLayout(context);
        LayoutParams layoutParams28 = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams28.bottomMargin = dpInPixels.get(10);
        layoutParams28.leftMargin = dpInPixels.get(10);
        layoutParams28.rightMargin = dpInPixels.get(10);
        layoutParams28.topMargin = dpInPixels.get(5);
        expectfdLlay.setLayoutParams(layoutParams28);
        FoundationLayout.addView(expectfdLlay);
//预期效果
        expectfdTitleTv = new TextView(context);
        expectfdTitleTv.setBackgroundResource(R.drawable.shape_round_ffffff_bg_ffebea_8);
        LinearLayout.LayoutParams layoutParams30 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams30.topMargin = dpInPixels.get(10);
        expectfdTitleTv.setLayoutParams(layoutParams30);
        expectfdTitleTv.setPadding(dpInPixels.get(8), dpInPixels.get(15), dpInPixels.get(8), dpInPixels.get(10));
        expectfdTitleTv.setText("您会发现自己原来非常优秀，自身能量会快速提升。");
        expectfdTitleTv.setTextSize(12);
        expectfdTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_7e7e7e));
        expectfdLlay.addView(expectfdTitleTv);
    }

    /**
     * Inflation constructor. attrs go only to RelativeLayout, and createView builds the same
     * hierarchy as the code-only constructor without reading any attribute.
     */
    public LearnTaskPersonallyItemView(Context context,  @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        createView();
    }
    /**
     * Same as the other constructors; defStyleAttr is also passed only to RelativeLayout.
     */
    public LearnTaskPersonallyItemView(Context context,  @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        createView();
    }
    /**
     * Divider under the whole item, public so other code can change its visibility or color per
     * row.
     */
    public View taskItemLineView;
    //条目底部分隔线
    private void initTaskItemLineView(LinearLayout linearlayout){
        taskItemLineView = new View(context);
        LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, ScreenUtils2.dp2px(context,0.5f));
        params7.leftMargin = dpInPixels.get(16);
        params7.rightMargin = dpInPixels.get(16);
        taskItemLineView.setLayoutParams(params7);
        taskItemLineView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_dfdfdf));
        linearlayout.addView(taskItemLineView);
    }
}
