/*
 * Builds a card view entirely in code, with four stacked sections: a text row with a button, a
 * task block with two rows and two boxes, a course block with tags and a five-column chapter grid,
 * and an image row with labels and a date. Each constructor stores the context and calls
 * createView. createView builds two wrapper containers and passes the inner one to chapterLay,
 * which creates every child, fills the public fields and sets starting text, colors, margins and
 * visibility. No method here binds data or handles clicks, so outside code reaches the children
 * only through the public fields and the view ids set below.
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
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.RoundedImagView;
import com.pridavan.dyzx.ydoctorai.ui.widget.GridSpacingItemDecoration;

import www.yishanxiang.R;

/**
 * A RelativeLayout whose child tree does not depend on XML. All three constructors end in
 * createView, so a view made from code and one made from layout attributes get the same children.
 */
public class HomeWorkPersonallyItemView extends RelativeLayout {
    /**
     * Kept because chapterLay builds every child view and looks up every color with it. Each
     * constructor assigns it before calling createView, so the builders never see null.
     */
    private Context context;

    /**
     * Despite its name this is a vertical LinearLayout, the card itself. Sections are added to it
     * in this order: jumpH5Layout, taskLayout, courseLayout, FoundationLayout. That is their
     * top-to-bottom order whenever more than one is visible.
     */
    public LinearLayout mainRelativeLayout;

    /**
     * Horizontal row with a title-and-date column on the left and jumpbtnTv on the right. It
     * starts GONE, so it takes no space until made visible.
     */
    public LinearLayout jumpH5Layout;
    /**
     * Title at the top of the left column of jumpH5Layout, with jumptimeTv below it.
     */
    public TextView jumpTitleTv;
    public TextView jumpbtnTv;//去完成
    public TextView jumptimeTv;


    //能力打卡
    public LinearLayout taskLayout;
    public TextView itemTitleTv;
    public TextView tagTv;
    /**
     * Counter text at the right end of the task section's first row.
     */
    public TextView nmbTv;
    /**
     * Left text of the task section's second row; its weight pushes btnTv to the row's right end.
     */
    public TextView timeTv;
    public TextView btnTv;
    /**
     * Text of the task section's today box. The box around it is a local RelativeLayout that
     * starts GONE and has no field, so this text stays hidden until that container, its parent, is
     * made visible.
     */
    public TextView todayTitleTv;
    /**
     * Holds taskexpectTitleTv; unlike the today box, it starts visible inside the hidden
     * taskLayout.
     */
    public RelativeLayout expectlaylay;
    public TextView taskexpectTitleTv;


    //小课
    public LinearLayout courseLayout;
    public TextView courseTitleTv;
    public TextView courseTagsTv;
    public TextView tagOneText;
    public TextView tagTwoText;
    public TextView tagThreeText;
    /**
     * Single-line text at the left of the course section's bottom row. Its end is cut with an
     * ellipsis, so long text cannot push studyTv or linearlive off the row.
     */
    public TextView learnedTv;
    /**
     * Button beside learnedTv in the course bottom row; it starts GONE.
     */
    public TextView studyTv;
    /**
     * Rounded container at the right end of the course bottom row. Both it and its only child, a
     * text found by id tv_study_list_teacher, start GONE, so both must be made visible before
     * anything appears.
     */
    public LinearLayout linearlive;
    /**
     * Built inside the FoundationLayout image row, not the course section. It is pinned to that
     * row's right edge and bottom-aligned with the image.
     */
    public TextView liveStatus;
    /**
     * Toggle text centered below the chapter grid. It starts with the unfold label and an icon on
     * its end side, and no method in this view changes either.
     */
    public TextView unfoldOrPuBtn;
    public RelativeLayout expectLlay;
    public TextView expectTitleTv;
    public TextView chapterTv;
    /**
     * Chapter grid of the course section, five columns wide; it gets no adapter here.
     */
    public RecyclerView chapterRv;

    //基础认知
    public LinearLayout FoundationLayout;
    /**
     * Anchor of the image row: titleTxt, textView and liveStatus all place themselves against its
     * id.
     */
    public RoundedImagView image;
    public TextView foundationtimeTv;
    public RelativeLayout expectfdLlay;
    public TextView expectfdTitleTv;
    /**
     * Single-line label to the right of the image, aligned with the image's bottom edge.
     */
    public TextView textView;

    /**
     * Label drawn over the image's top-left corner.
     */
    public TextView tagTxt;
    /**
     * Bold title to the right of the image, aligned with the image's top, at most two lines.
     */
    public TextView titleTxt;

    /**
     * Constructor for code; the tree it builds matches the attribute-based constructors.
     */
    public HomeWorkPersonallyItemView(Context context) {
        super(context);
        this.context = context;
        createView();
    }

    /**
     * Builds the full card tree under parent. Every margin and padding is read from
     * TrackingCodes.dpInPixels by index. The same index gives the same spacing everywhere
     * in the card, so changing one call's index changes only that spot. The largest index read
     * here is 20, so the table must hold an entry at 20.
     */
    private void chapterLay(LinearLayout parent) {

        // Carries an id and the card's rounded white background. Its top margin, index 14, is the
        // gap above the card.
        mainRelativeLayout = new LinearLayout(context);
        mainRelativeLayout.setBackgroundResource(R.drawable.shape_round_ffffff_8);
        mainRelativeLayout.setId(R.id.excl_cust_card_plan_1);
        mainRelativeLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams mainRelativeLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mainRelativeLayoutParams.topMargin = TrackingCodes.dpInPixels.get(14);
        mainRelativeLayout.setLayoutParams(mainRelativeLayoutParams);
        parent.addView(mainRelativeLayout);


        // Its four equal margins of index 10 match those of taskLayout, so either section sits the
        // same distance from the card's edges.
        jumpH5Layout = new LinearLayout(context);
        jumpH5Layout.setGravity(Gravity.CENTER_VERTICAL);
        jumpH5Layout.setVisibility(GONE);
        jumpH5Layout.setOrientation(LinearLayout.HORIZONTAL);
        RelativeLayout.LayoutParams jumpH5LayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        jumpH5LayoutParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        jumpH5LayoutParams.rightMargin = TrackingCodes.dpInPixels.get(10);
        jumpH5LayoutParams.topMargin = TrackingCodes.dpInPixels.get(10);
        jumpH5LayoutParams.bottomMargin = TrackingCodes.dpInPixels.get(10);
        jumpH5Layout.setLayoutParams(jumpH5LayoutParams);
        mainRelativeLayout.addView(jumpH5Layout);

        // Width 0 with weight 1 gives this column all the width left after jumpbtnTv is measured.
        // A long title therefore wraps rather than pushing the button out of the row.
        LinearLayout jumpH5Layout1 = new LinearLayout(context);
        jumpH5Layout1.setGravity(Gravity.CENTER_VERTICAL);
        jumpH5Layout1.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams jumpH5Layout1Params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        jumpH5Layout1Params.rightMargin = TrackingCodes.dpInPixels.get(6);
        jumpH5Layout1Params.weight = 1f;
        jumpH5Layout1.setLayoutParams(jumpH5Layout1Params);
        jumpH5Layout1.setGravity(Gravity.CENTER_VERTICAL);
        jumpH5Layout.addView(jumpH5Layout1);


        jumpTitleTv = new TextView(context);
        LinearLayout.LayoutParams jumpTitleTvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        jumpTitleTv.setLayoutParams(jumpTitleTvParams);
        jumpTitleTv.setTextSize(15.0f);
        jumpTitleTv.setText("找到深层次的原因");
        jumpTitleTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        jumpH5Layout1.addView(jumpTitleTv);

        //日期
        jumptimeTv = new TextView(context);
        LinearLayout.LayoutParams jumptimeTvTvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Index 10 above the date sets the gap between it and jumpTitleTv.
        jumptimeTvTvParams.topMargin = TrackingCodes.dpInPixels.get(10);
        jumptimeTv.setLayoutParams(jumptimeTvTvParams);
        jumptimeTv.setTextSize(12.0f);
        jumptimeTv.setText("完成任务时间：2025-06-30");
        jumptimeTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        jumpH5Layout1.addView(jumptimeTv);

//去完成按钮
        jumpbtnTv = new TextView(context);
        jumpbtnTv.setId(R.id.excl_cust_card_plan_3);
        LinearLayout.LayoutParams jumpbtnTvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The equal top and bottom margins on the button set the row's least height, since the row
        // wraps its tallest child. The row's CENTER_VERTICAL gravity then centers the text column
        // against the button.
        jumpbtnTvParams.topMargin = TrackingCodes.dpInPixels.get(17);
        jumpbtnTvParams.bottomMargin = TrackingCodes.dpInPixels.get(17);
        jumpbtnTv.setLayoutParams(jumpbtnTvParams);
        jumpbtnTv.setTextSize(13.0f);
        jumpbtnTv.setText("去完成");
        jumpbtnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        // Padding reads left, top, right, bottom. The pair 15 and 6 is used by all four pill
        // buttons in the card (jumpbtnTv, btnTv, studyTv and liveStatus), so they render the same
        // size for the same text.
        jumpbtnTv.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(6));
        jumpbtnTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        jumpbtnTv.setGravity(Gravity.CENTER_VERTICAL);
        jumpH5Layout.addView(jumpbtnTv);


        // Starts GONE, like jumpH5Layout. Its children are a title row, a deadline row with a
        // button, the hidden today box and the expectation box, in that order.
        taskLayout = new LinearLayout(context);
        taskLayout.setVisibility(GONE);
        taskLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams taskLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        taskLayoutParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        taskLayoutParams.rightMargin = TrackingCodes.dpInPixels.get(10);
        taskLayoutParams.topMargin = TrackingCodes.dpInPixels.get(10);
        taskLayoutParams.bottomMargin = TrackingCodes.dpInPixels.get(10);
        taskLayout.setLayoutParams(taskLayoutParams);
        mainRelativeLayout.addView(taskLayout);

        // First task row: title, tag, then the counter filling the rest.
        LinearLayout taskLay = new LinearLayout(context);
        taskLay.setOrientation(LinearLayout.HORIZONTAL);
        taskLay.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        taskLay.setGravity(Gravity.CENTER_VERTICAL);
        taskLayout.addView(taskLay);

        itemTitleTv = new TextView(context);
        itemTitleTv.setId(R.id.excl_cust_card_plan_tasktile_tv);
        LinearLayout.LayoutParams itemTitleTvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemTitleTv.setLayoutParams(itemTitleTvParams);
        itemTitleTv.setTextSize(15.0f);
        itemTitleTv.setText("能力打卡");
        itemTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        taskLay.addView(itemTitleTv);

        tagTv = new TextView(context);
        tagTv.setId(R.id.excl_cust_card_plan_tasktag_tv);
        LinearLayout.LayoutParams tagTvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tagTvParams.leftMargin = TrackingCodes.dpInPixels.get(6);
        tagTv.setLayoutParams(tagTvParams);
        tagTv.setTextSize(10.0f);
        tagTv.setText("每日打卡");
        tagTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        tagTv.setBackgroundResource(R.drawable.shape_round_ff6321_3);
        // Small paddings, 5 across and 2 down, turn the tag text into a compact pill on its
        // rounded background.
        tagTv.setPadding(TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(2));
        tagTv.setGravity(Gravity.CENTER);
        taskLay.addView(tagTv);

        nmbTv = new TextView(context);
        nmbTv.setId(R.id.excl_cust_card_plan_tasknmb_tv);
        // Width 0 with weight 1 makes the counter take whatever width the title and tag leave.
        LinearLayout.LayoutParams nmbTvParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        nmbTvParams.leftMargin = TrackingCodes.dpInPixels.get(6);
        nmbTvParams.weight = 1;
        // In a horizontal LinearLayout only the vertical part of a child's layout gravity is used,
        // so it is setGravity(RIGHT) on the text that puts the counter at the row's right edge.
        nmbTvParams.gravity = Gravity.RIGHT;
        nmbTv.setLayoutParams(nmbTvParams);
        nmbTv.setTextSize(13.0f);
        nmbTv.setGravity(Gravity.RIGHT);
        nmbTv.setText("1/30");
        nmbTv.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        taskLay.addView(nmbTv);


        // Second task row, separated from the first by a top margin of index 4.
        LinearLayout taskLay1 = new LinearLayout(context);
        taskLay1.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams taskLay1Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        taskLay1Params.topMargin = TrackingCodes.dpInPixels.get(4);
        taskLay1.setLayoutParams(taskLay1Params);
        taskLay1.setGravity(Gravity.CENTER_VERTICAL);
        taskLayout.addView(taskLay1);

        //时间
        timeTv = new TextView(context);
        timeTv.setId(R.id.excl_cust_card_plan_tasktime_tv);
        // Weight 1 with width 0 lets the deadline text fill the row, so btnTv, added next, ends at
        // the right edge.
        LinearLayout.LayoutParams timeTvParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        timeTvParams.weight = 1;
        timeTv.setLayoutParams(timeTvParams);
        timeTv.setTextSize(12.0f);
        timeTv.setText("截止时间：2025.6.10");
        timeTv.setTextColor(ContextCompat.getColor(context, R.color.color_aaaaaa));
        taskLay1.addView(timeTv);

//去打卡按钮
        btnTv = new TextView(context);
        btnTv.setId(R.id.excl_cust_card_plan_0);
        LinearLayout.LayoutParams btnTvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        btnTv.setLayoutParams(btnTvParams);
        btnTv.setTextSize(13.0f);
        btnTv.setText("去打卡");
        btnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        btnTv.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(6));
        btnTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        btnTv.setGravity(Gravity.CENTER);
        taskLay1.addView(btnTv);


        // This container is kept only in a local variable and starts GONE. The only ways back to
        // it are through todayTitleTv's parent or by walking taskLayout's children.
        RelativeLayout taskTodayLayout = new RelativeLayout(context);
        taskTodayLayout.setVisibility(GONE);
        RelativeLayout.LayoutParams taskTodayLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        taskTodayLayoutParams.topMargin = TrackingCodes.dpInPixels.get(5);
        taskTodayLayout.setLayoutParams(taskTodayLayoutParams);
        taskLayout.addView(taskTodayLayout);

        todayTitleTv = new TextView(context);
        // A top margin of index 10 moves this box down inside its RelativeLayout, and a top
        // padding of index 15 pushes its text further down. Together they leave room at the top
        // for the badge added next.
        todayTitleTv.setBackgroundResource(R.drawable.shape_round_ffffff_8);
        todayTitleTv.setText("任务今日计划内容");
        LinearLayout.LayoutParams todayTitleTvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        todayTitleTvParams.topMargin = TrackingCodes.dpInPixels.get(10);
        todayTitleTv.setLayoutParams(todayTitleTvParams);
        todayTitleTv.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(10));
        todayTitleTv.setTextSize(12.0f);
        todayTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_7e7e7e));
        taskTodayLayout.addView(todayTitleTv);

        // No position rules are set, so RelativeLayout places this badge at its top-left corner.
        // Because it is added after todayTitleTv, it draws on top of that box and straddles its
        // upper edge.
        TextView todayTitleTv1 = new TextView(context);
        LinearLayout.LayoutParams todayTitleTvParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        todayTitleTv1.setLayoutParams(todayTitleTvParams1);
        todayTitleTv1.setBackgroundResource(R.drawable.shape_round_color_ffebea_8);
        todayTitleTv1.setText("今日计划");
        // setPadding takes left, top, right, bottom, so indices 6 and 1 give the badge a wide but
        // shallow padding.
        todayTitleTv1.setPadding(TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(1));
        todayTitleTv1.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        todayTitleTv1.setTextSize(12.0f);
        taskTodayLayout.addView(todayTitleTv1);


        // Unlike the today box, this container starts visible and holds only the expectation text.
        expectlaylay = new RelativeLayout(context);
        RelativeLayout.LayoutParams expectlaylayParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        expectlaylayParams.topMargin = TrackingCodes.dpInPixels.get(5);
        expectlaylay.setLayoutParams(expectlaylayParams);
        taskLayout.addView(expectlaylay);

        taskexpectTitleTv = new TextView(context);
        // Same background drawable, padding (8, 15, 8, 10) and text style as expectTitleTv and
        // expectfdTitleTv, so the three expectation boxes look alike.
        taskexpectTitleTv.setBackgroundResource(R.drawable.shape_round_ffffff_bg_ffebea_8);
        taskexpectTitleTv.setText("任务预期效果内容");
        LinearLayout.LayoutParams taskexpectTitleTvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        taskexpectTitleTvParams.topMargin = TrackingCodes.dpInPixels.get(10);
        taskexpectTitleTv.setLayoutParams(taskexpectTitleTvParams);
        taskexpectTitleTv.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(10));
        taskexpectTitleTv.setTextSize(12.0f);
        taskexpectTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_7e7e7e));
        expectlaylay.addView(taskexpectTitleTv);

        // No margins on the section itself; each child carries its own margin of index 10 from the
        // card edge.
        courseLayout = new LinearLayout(context);
        courseLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams courseLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        courseLayout.setLayoutParams(courseLayoutParams);
        mainRelativeLayout.addView(courseLayout);

        // RelativeLayout holding the title and the type tag with no rules between them.
        RelativeLayout courseRelativeLayout = new RelativeLayout(context);
        courseRelativeLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        courseLayout.addView(courseRelativeLayout);

        // 第一个TextView
        courseTitleTv = new TextView(context);
        // No position rules are set. courseTagsTv, added next with the same top and left margins,
        // is placed at the same corner and drawn over the start of this title.
        RelativeLayout.LayoutParams courseTitleTvParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        courseTitleTvParams.topMargin = TrackingCodes.dpInPixels.get(10);
        courseTitleTvParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        courseTitleTvParams.rightMargin = TrackingCodes.dpInPixels.get(10);
        courseTitleTv.setLayoutParams(courseTitleTvParams);
        courseTitleTv.setTextSize(14.0f);
        courseTitleTv.setTypeface(Typeface.DEFAULT_BOLD);
        courseTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_343434));
        courseRelativeLayout.addView(courseTitleTv);

        // 第二个TextView
        courseTagsTv = new TextView(context);
        RelativeLayout.LayoutParams courseTagsTvParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        courseTagsTvParams.topMargin = TrackingCodes.dpInPixels.get(10);
        courseTagsTvParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        courseTagsTv.setLayoutParams(courseTagsTvParams);
        courseTagsTv.setBackgroundResource(R.drawable.shape_round_ffebea_8);
        courseTagsTv.setText("研修课");
        courseTagsTv.setPadding(TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(1));
        courseTagsTv.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        courseTagsTv.setTextSize(14);
        courseRelativeLayout.addView(courseTagsTv);


        // Row of up to three small tags; it starts GONE and is found by id llay_collect_item_tag.
        LinearLayout courseTagLayout = new LinearLayout(context);
        courseTagLayout.setVisibility(GONE);
        courseTagLayout.setId(R.id.llay_collect_item_tag);
        RelativeLayout.LayoutParams courseTagLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        courseTagLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.iv_collect_item_img);
        courseTagLayoutParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        courseTagLayoutParams.topMargin = TrackingCodes.dpInPixels.get(5);
        courseTagLayout.setLayoutParams(courseTagLayoutParams);
        courseLayout.addView(courseTagLayout);

        tagOneText = new TextView(context);
        // The first tag gets no margin; only the second and third get a left gap.
        tagOneText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tagOneText.setId(R.id.tv_study_list_tag_one);
        tagOneText.setTextColor(ContextCompat.getColor(context, R.color.color_fe504f));
        tagOneText.setTextSize(10);
        tagOneText.setBackgroundResource(R.drawable.shape_round_ffebea_2);
        tagOneText.setPadding(TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(2));
        courseTagLayout.addView(tagOneText);

        tagTwoText = new TextView(context);
        LinearLayout.LayoutParams tagTwoTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // setMargins takes left, top, right, bottom, so only a left gap of index 4 separates this
        // tag from the one before it.
        tagTwoTextParams.setMargins(TrackingCodes.dpInPixels.get(4), 0, 0, 0);
        tagTwoText.setLayoutParams(tagTwoTextParams);
        tagTwoText.setId(R.id.tv_study_list_tag_two);
        tagTwoText.setTextColor(ContextCompat.getColor(context, R.color.color_fe504f));
        tagTwoText.setTextSize(10);
        tagTwoText.setBackgroundResource(R.drawable.shape_round_ffebea_2);
        tagTwoText.setPadding(TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(2));
        courseTagLayout.addView(tagTwoText);

        tagThreeText = new TextView(context);
        LinearLayout.LayoutParams tagThreeTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tagThreeTextParams.setMargins(TrackingCodes.dpInPixels.get(4), 0, 0, 0);
        tagThreeText.setLayoutParams(tagThreeTextParams);
        tagThreeText.setId(R.id.tv_study_list_tag_three);
        tagThreeText.setTextColor(ContextCompat.getColor(context, R.color.color_fe504f));
        tagThreeText.setTextSize(10);
        tagThreeText.setBackgroundResource(R.drawable.shape_round_ffebea_2);
        tagThreeText.setPadding(TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(2));
        courseTagLayout.addView(tagThreeText);


        // Bottom row of the course section: learnedTv on the left, then studyTv and linearlive.
        // Both of those start GONE, so by default learnedTv alone fills the row.
        LinearLayout courseLayout1 = new LinearLayout(context);
        courseLayout1.setOrientation(LinearLayout.HORIZONTAL);
        // 设置布局参数
        LinearLayout.LayoutParams courseLayout1Params = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        courseLayout1Params.rightMargin = TrackingCodes.dpInPixels.get(10);
        courseLayout1Params.leftMargin = TrackingCodes.dpInPixels.get(10);
        courseLayout1Params.topMargin = TrackingCodes.dpInPixels.get(10);
        courseLayout1Params.bottomMargin = TrackingCodes.dpInPixels.get(10);
        courseLayout1.setLayoutParams(courseLayout1Params);
        courseLayout1.setGravity(Gravity.CENTER_VERTICAL);
        courseLayout.addView(courseLayout1);

        learnedTv = new TextView(context);
        learnedTv.setText("李华 | 14期");
        learnedTv.setId(R.id.tv_collect_item_learned);
        // Width 0 with weight 1 lets learnedTv shrink to whatever studyTv and linearlive leave.
        LinearLayout.LayoutParams learnedTvParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        learnedTvParams.rightMargin = TrackingCodes.dpInPixels.get(10);
        learnedTvParams.weight = 1;
        // One line with an end ellipsis keeps the row's height fixed when the text is long.
        learnedTv.setMaxLines(1);
        learnedTv.setEllipsize(TextUtils.TruncateAt.END);
        learnedTv.setLayoutParams(learnedTvParams);
        learnedTv.setTextColor(ContextCompat.getColor(context, R.color.color_aaaaaa));
        learnedTv.setTextSize(12.0f);
        courseLayout1.addView(learnedTv);

        studyTv = new TextView(context);
        // Starts GONE, so it takes no room in the row and learnedTv spans the full width.
        studyTv.setVisibility(GONE);
        LinearLayout.LayoutParams studyTvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        studyTv.setLayoutParams(studyTvParams);
        studyTv.setTextSize(13.0f);
        studyTv.setText("去学习");
        studyTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        studyTv.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(6));
        studyTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        studyTv.setGravity(Gravity.CENTER);
        courseLayout1.addView(studyTv);

        linearlive = new LinearLayout(context);
        linearlive.setVisibility(GONE);
        linearlive.setOrientation(LinearLayout.VERTICAL);
        // Vertical LinearLayout with centered gravity, so its single text sits in the middle of
        // the rounded background.
        linearlive.setBackgroundResource(R.drawable.shape_round_f92c1b_bg_ffffff_50);
        linearlive.setGravity(Gravity.CENTER);
        // 创建布局参数
        RelativeLayout.LayoutParams liveStatusParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // 将 linearlive 添加到 courseLayout1 中
        courseLayout1.addView(linearlive, liveStatusParams);


        // Kept only in a local variable; outside code can reach it by findViewById with
        // R.id.tv_study_list_teacher.
        TextView yzDoctoRegularTextView = new TextView(context);
        yzDoctoRegularTextView.setVisibility(GONE);
        yzDoctoRegularTextView.setId(R.id.tv_study_list_teacher);
        yzDoctoRegularTextView.setTextColor(getResources().getColor(R.color.color_f92c1b));
        yzDoctoRegularTextView.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        // Explicit SP unit. The one-argument setTextSize calls elsewhere in the card also use SP,
        // so every text size here follows the user's font scale.
        yzDoctoRegularTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        yzDoctoRegularTextView.setTypeface(Typeface.DEFAULT_BOLD);
        yzDoctoRegularTextView.setGravity(Gravity.CENTER);
        // Absolute left drawable; unfoldOrPuBtn uses the relative form instead, which flips with
        // layout direction.
        yzDoctoRegularTextView.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.learn_list_people_learn_a, 0, 0, 0);
        LinearLayout.LayoutParams regularTextViewParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        regularTextViewParams.setMargins(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(9), TrackingCodes.dpInPixels.get(5));
        linearlive.addView(yzDoctoRegularTextView, regularTextViewParams);


        // Label above the chapter grid, indented by index 10 to line up with the grid's left
        // margin.
        chapterTv = new TextView(context);
        LinearLayout.LayoutParams chapterTvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        chapterTvParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        chapterTv.setLayoutParams(chapterTvParams);
        chapterTv.setTextSize(12.0f);
        chapterTv.setText("您要学习的章节");
        chapterTv.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        courseLayout.addView(chapterTv);

        // Starts with no adapter, so it shows nothing until one is set elsewhere.
        chapterRv = new RecyclerView(context);
        chapterRv.setId(R.id.excl_cust_card_plan_chaprv_tv);
        LinearLayout.LayoutParams chapterRvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        chapterRvParams.topMargin = TrackingCodes.dpInPixels.get(4);
        chapterRvParams.bottomMargin = TrackingCodes.dpInPixels.get(4);
        chapterRvParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        chapterRvParams.rightMargin = TrackingCodes.dpInPixels.get(10);
        chapterRv.setLayoutParams(chapterRvParams);
        // 设置一行显示五个项目的GridLayoutManager
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        // Five columns per row, so rows grow with item count: 12 items fill 3 rows laid out as 5,
        // 5 and 2. With WRAP_CONTENT height the grid grows to fit them.
        chapterRv.setLayoutManager(gridLayoutManager);
        // With overscroll disabled, no edge glow appears when the grid is dragged at its bounds.
        chapterRv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Tells RecyclerView that adapter content changes do not change its own size, so item
        // inserts and removals skip a request for relayout of the grid itself.
        chapterRv.setHasFixedSize(true);
        // With nested scrolling off, the grid does not take part in a scrolling parent's nested
        // scroll, so touch scrolling is left to the surrounding list.
        chapterRv.setNestedScrollingEnabled(false);
        courseLayout.addView(chapterRv);

        // The only spacing in the card not read from dpInPixels; it comes from a dimension
        // resource, so changing the index table leaves the grid gaps unchanged.
        int spacing = getResources().getDimensionPixelSize(R.dimen.item_spacing); // 设置间距
        // The first argument repeats the five-column span count given to the GridLayoutManager
        // above.
        chapterRv.addItemDecoration(new GridSpacingItemDecoration(5, spacing, true)); // 设置每行显示的列数和间距


        // 只展开或收起
        unfoldOrPuBtn = new TextView(context);
        unfoldOrPuBtn.setId(R.id.excl_cust_card_plan_unfoldorpu_tv);
        LinearLayout.LayoutParams unfoldOrPuBtnParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // In a vertical LinearLayout the horizontal part of layout gravity is honored, so this
        // centers the toggle under the grid.
        unfoldOrPuBtnParams.gravity = Gravity.CENTER_HORIZONTAL;
        unfoldOrPuBtnParams.bottomMargin = TrackingCodes.dpInPixels.get(6);


        unfoldOrPuBtn.setLayoutParams(unfoldOrPuBtnParams);
        unfoldOrPuBtn.setTextSize(12.0f);
        unfoldOrPuBtn.setText("展开");
        unfoldOrPuBtn.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(4));
        // The icon goes in the end slot of the relative form, to the right of the text in
        // left-to-right layouts and to the left in right-to-left ones.
        unfoldOrPuBtn.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.mipmap.xy_unfold_icon, 0);
        // Bottom padding of index 9 against a top of index 3 enlarges the touch area mostly below
        // the text.
        unfoldOrPuBtn.setPadding(TrackingCodes.dpInPixels.get(9), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(9), TrackingCodes.dpInPixels.get(9));
        unfoldOrPuBtn.setTextColor(ContextCompat.getColor(context, R.color.color_e33130));
        unfoldOrPuBtn.setGravity(Gravity.CENTER_VERTICAL);
        courseLayout.addView(unfoldOrPuBtn);


        // Last child of the course section; its bottom margin of index 10 is the gap before
        // FoundationLayout.
        expectLlay = new RelativeLayout(context);
        RelativeLayout.LayoutParams expectLlayParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        expectLlayParams.bottomMargin = TrackingCodes.dpInPixels.get(10);
        expectLlayParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        expectLlayParams.rightMargin = TrackingCodes.dpInPixels.get(10);
        expectLlayParams.topMargin = TrackingCodes.dpInPixels.get(5);
        expectLlay.setLayoutParams(expectLlayParams);
        courseLayout.addView(expectLlay);

        expectTitleTv = new TextView(context);
        expectTitleTv.setBackgroundResource(R.drawable.shape_round_ffffff_bg_ffebea_8);
         LinearLayout.LayoutParams expectTitleTvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The LinearLayout params are converted when added to the RelativeLayout, and their
        // margins are kept, so this top margin still applies.
        expectTitleTvParams.topMargin = TrackingCodes.dpInPixels.get(10);
        expectTitleTv.setLayoutParams(expectTitleTvParams);
        expectTitleTv.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(10));
        expectTitleTv.setText("您会发现自己原来非常优秀，自身能量会快速提升。");
        expectTitleTv.setTextSize(12.0f);
        expectTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_7e7e7e));
        expectLlay.addView(expectTitleTv);


        //        基础认知
        FoundationLayout = new LinearLayout(context);
        // Vertical section: image row, then date, then expectation box.
        FoundationLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams courseLayout2Params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        FoundationLayout.setLayoutParams(courseLayout2Params);
        mainRelativeLayout.addView(FoundationLayout);


        // RelativeLayout so the image's id can anchor the title, label and button; its side
        // margins of index 10 inset the whole row.
        RelativeLayout FoundationLayout1 = new RelativeLayout(context);
        RelativeLayout.LayoutParams FoundationLayout1Params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        FoundationLayout1Params.leftMargin = TrackingCodes.dpInPixels.get(10);
        FoundationLayout1Params.rightMargin = TrackingCodes.dpInPixels.get(10);
        FoundationLayout1.setLayoutParams(FoundationLayout1Params);
        FoundationLayout.addView(FoundationLayout1);


        image = new RoundedImagView(context);
        // The id must be set before the rules below read image.getId(). Without it getId returns
        // View.NO_ID and the title, label and button lose their anchor.
        image.setId(R.id.image);
        image.setCornerRadius(4);
        int viewWidth = 118;
        int viewHeight = 66;
        // The helper builds RelativeLayout params from these two numbers; the same helper is used
        // with WRAP_CONTENT for tagTxt.
        RelativeLayout.LayoutParams iImageParams = LayoutParamsUtils.relativeLayoutParamsSize(viewWidth, viewHeight);
        // tagTxt uses the same top-margin index, which is what makes the label start exactly at
        // the image's top edge.
        iImageParams.topMargin = TrackingCodes.dpInPixels.get(16);
        image.setLayoutParams(iImageParams);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A color resource used as the image, so the slot shows a solid fill until another image
        // is set.
        image.setImageResource(R.color.color_dc6d74);
        FoundationLayout1.addView(image);


        tagTxt = new TextView(context);
        // No position rules are set, so the label sits at the row's left edge like the image.
        // Added after it, the label is drawn over the image's corner.
        RelativeLayout.LayoutParams tagTxtParams = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tagTxtParams.topMargin = TrackingCodes.dpInPixels.get(16);
        tagTxt.setText("基础认知");
        tagTxt.setLayoutParams(tagTxtParams);
        tagTxt.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        tagTxt.setTextSize(11.0f);
        tagTxt.setPadding(TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(2));
        tagTxt.setBackgroundResource(R.drawable.shape_round_color_ffebea_2);
        FoundationLayout1.addView(tagTxt);

        titleTxt = new TextView(context);
        RelativeLayout.LayoutParams titleTxtParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleTxtParams.leftMargin = TrackingCodes.dpInPixels.get(8);
        titleTxt.setText("遗传不是唯一");
        // RIGHT_OF with MATCH_PARENT width spans from the image's right side to the row's right
        // edge; ALIGN_TOP lines its top up with the image.
        titleTxtParams.addRule(RelativeLayout.RIGHT_OF, image.getId());
        titleTxtParams.addRule(RelativeLayout.ALIGN_TOP, image.getId());
        titleTxt.setLayoutParams(titleTxtParams);
        titleTxt.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        titleTxt.setTextSize(14.0f);
        // Two lines at most, ending in an ellipsis, so a long title cannot grow past the image's
        // height into the label below.
        titleTxt.setMaxLines(2);
        titleTxt.setTypeface(Typeface.DEFAULT_BOLD);
        titleTxt.setEllipsize(TextUtils.TruncateAt.END);
        FoundationLayout1.addView(titleTxt);


        textView = new TextView(context);
        textView.setId(R.id.sp_live_text);
        RelativeLayout.LayoutParams iImageParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // ALIGN_BOTTOM with a bottom margin of index 2 sets this label just above the image's
        // bottom edge, on the right side of the image.
        iImageParams2.addRule(RelativeLayout.ALIGN_BOTTOM, image.getId());
        iImageParams2.leftMargin = TrackingCodes.dpInPixels.get(8);
        iImageParams2.bottomMargin = TrackingCodes.dpInPixels.get(2);
        iImageParams2.addRule(RelativeLayout.RIGHT_OF, image.getId());
        textView.setLayoutParams(iImageParams2);
        // 设置文本行数
        textView.setLines(1);
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_79889F));
        // Explicit SP, the same unit the one-argument setTextSize uses.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2));
        textView.setBackgroundResource(R.drawable.shape_round_f6f8fa_2);
        textView.setText("身高体重");
        FoundationLayout1.addView(textView);


//去完成按钮
        liveStatus = new TextView(context);
        liveStatus.setId(R.id.excl_cust_card_plan_4);
        // ALIGN_PARENT_RIGHT with ALIGN_BOTTOM on the image puts the button in the row's
        // bottom-right corner, level with the image's base.
        RelativeLayout.LayoutParams liveStatusParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        liveStatusParams2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        liveStatusParams2.addRule(RelativeLayout.ALIGN_BOTTOM, image.getId());
        liveStatusParams2.topMargin = TrackingCodes.dpInPixels.get(20);
        liveStatus.setLayoutParams(liveStatusParams2);
        liveStatus.setTextSize(13.0f);
        liveStatus.setText("去完成");
        liveStatus.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        liveStatus.setPadding(TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(6));
        liveStatus.setTextColor(ContextCompat.getColor(context, R.color.white));
        FoundationLayout1.addView(liveStatus);


        //日期
        foundationtimeTv = new TextView(context);
        // Added to the vertical FoundationLayout, so it sits under the image row, indented by
        // index 10.
        LinearLayout.LayoutParams foundationtimeTvTvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        foundationtimeTvTvParams.topMargin = TrackingCodes.dpInPixels.get(10);
        foundationtimeTvTvParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        foundationtimeTv.setLayoutParams(foundationtimeTvTvParams);
        foundationtimeTv.setTextSize(12.0f);
        foundationtimeTv.setText("完成任务时间：2025-06-30");
        foundationtimeTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        FoundationLayout.addView(foundationtimeTv);


        // Same margins as expectLlay, so the two sections end with the same spacing.
        expectfdLlay = new RelativeLayout(context);
        RelativeLayout.LayoutParams expectfdLlayParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        expectfdLlayParams.bottomMargin = TrackingCodes.dpInPixels.get(10);
        expectfdLlayParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        expectfdLlayParams.rightMargin = TrackingCodes.dpInPixels.get(10);
        expectfdLlayParams.topMargin = TrackingCodes.dpInPixels.get(5);
        expectfdLlay.setLayoutParams(expectfdLlayParams);
        FoundationLayout.addView(expectfdLlay);

        expectfdTitleTv = new TextView(context);
        expectfdTitleTv.setBackgroundResource(R.drawable.shape_round_ffffff_bg_ffebea_8);
        LinearLayout.LayoutParams expectfdTitleTvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // A top margin of index 10 inside the box, as in the other two expectation boxes.
        expectfdTitleTvParams.topMargin = TrackingCodes.dpInPixels.get(10);
        expectfdTitleTv.setLayoutParams(expectfdTitleTvParams);
        expectfdTitleTv.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(10));
        expectfdTitleTv.setText("您会发现自己原来非常优秀，自身能量会快速提升。");
        expectfdTitleTv.setTextSize(12.0f);
        expectfdTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_7e7e7e));
        expectfdLlay.addView(expectfdTitleTv);

    }


    /**
     * Sets this view's own layout params, adds a RelativeLayout and then a vertical LinearLayout
     * inside it, and finally hands that LinearLayout to chapterLay. The containers are attached
     * before chapterLay runs.
     */
    private void createView() {
        ScreenUtils2.getScreenWidth(context);
        // Set before any parent exists, so the view asks for full width and content height. A
        // parent that adds it with its own params replaces these.
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RelativeLayout rel = new RelativeLayout(context);
        RelativeLayout.LayoutParams relParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Puts rel below a child of this view that has this id when one exists; otherwise
        // RelativeLayout places rel at the top.
        relParams.addRule(RelativeLayout.BELOW, R.id.excm_plan_list_stage_title_tv);
        rel.setLayoutParams(relParams);
        this.addView(rel);

        LinearLayout contentLinearLayout = new LinearLayout(context);
        contentLinearLayout.setOrientation(LinearLayout.VERTICAL);
        contentLinearLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rel.addView(contentLinearLayout);

        // Called last, so the whole card hangs under the containers already attached to this view.
        chapterLay(contentLinearLayout);

    }


    /**
     * Constructor used when the view comes from layout attributes; the attributes go to the
     * superclass, and the child tree is the same as from code.
     */
    public HomeWorkPersonallyItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        createView();

    }

    /**
     * Same as the two-argument constructor, with a default style attribute also passed to the
     * superclass.
     */
    public HomeWorkPersonallyItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        createView();

    }
}
