/*
 * Builds a learning-plan list item entirely in code, with no XML inflation. Each constructor
 * stores the context and calls createView, which wraps a padded vertical column in a
 * RelativeLayout and hands that column to chapterLay. chapterLay adds one rounded card holding two
 * blocks: a task block (title row, deadline-and-button row, two white text panels) that starts
 * GONE, and a course block (title with state icon, a row of three tag chips, a name-and-teacher
 * row, a text panel). The views that binding code fills or toggles are kept in public fields and
 * written to directly after construction. All spacing comes from pixel values looked up by index
 * in TrackingCodes.dpInPixels, and practiceLay builds a separate practice card of the same style
 * on whatever parent it is given.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

/**
 * Every public view field is assigned inside chapterLay, which createView runs from all three
 * constructors, so none of them is null once a constructor returns.
 */
public class LearnMoreTaskItemView extends RelativeLayout {
    /**
     * mainRelativeLayout is the rounded card, a vertical LinearLayout whose children are
     * taskLayout first and courseLayout below it. Hiding taskLayout leaves only the course block
     * in the card.
     */
    public LinearLayout mainRelativeLayout,taskLayout,courseLayout;
    /**
     * todaylay and expectlaylay each wrap one white text panel inside the task block. Setting one
     * to GONE removes both its panel and its top margin from the column.
     */
    public RelativeLayout todaylay,expectlaylay;
    /**
     * Most of these start with sample strings set in chapterLay that stay on screen until binding
     * code replaces them. todayTitleTv and taskexpectTitleTv start with no text at all.
     */
    public TextView itemTitleTv,tagTv,nmbTv,timeTv,btnTv, todayTitleTv, taskexpectTitleTv;
    //课程
    public TextView tagOneText,tagTwoText,tagThreeText;
    /**
     * courseTitleTv is laid out to the left of studyStateIv, so a long title wraps before reaching
     * the icon. learnedTv is limited to one ellipsized line.
     */
    public TextView courseTitleTv,courseTagsTv, learnedTv;

    /**
     * No image is set on the icon here. Its id is the anchor for courseTitleTv's LEFT_OF rule.
     */
    public ImageView studyStateIv;
    /**
     * chapterLay and practiceLay build every child from this field, so each constructor assigns it
     * before calling createView.
     */
    private Context context;

    /**
     * All three constructors follow the same order: call super, store the context, then build the
     * children. Reversing the last two steps would hand a null context to every view createView
     * creates.
     */
    public LearnMoreTaskItemView(Context context) {
        super(context);
        this.context=context;
        createView();
    }


    /**
     * This is the constructor used for XML inflation. The attributes only reach the RelativeLayout
     * superclass; the children are still built in code.
     */
    public LearnMoreTaskItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
        createView();
    }

    public LearnMoreTaskItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context=context;
        createView();
    }

    //升级任务
    private void chapterLay(LinearLayout layParent) {
        //升级
        mainRelativeLayout = new LinearLayout(context);
        // chapterLay builds the whole card and attaches it to layParent. It should run once per
        // instance, because a second call would repoint every field at new views while leaving the
        // first card attached.
        mainRelativeLayout.setBackgroundResource(R.drawable.shape_round_fff6ef_8);
        mainRelativeLayout.setOrientation(LinearLayout.VERTICAL);
        // Full width, height set by content.
        RelativeLayout.LayoutParams mainRelativeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // layParent is a LinearLayout, so on addView it converts these RelativeLayout params into
        // its own; the width and height carry over.
        mainRelativeLayout.setLayoutParams(mainRelativeLayoutParams);
        layParent.addView(mainRelativeLayout);


        taskLayout = new LinearLayout(context);
        // taskLayout starts GONE, so it takes no space and the card shows only the course block
        // until it is made VISIBLE.
        taskLayout.setVisibility(GONE);
        taskLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams taskLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // All four margins read index 10 of TrackingCodes.dpInPixels, so the inset is
        // even on every side inside the rounded background.
        taskLayoutParams.leftMargin=TrackingCodes.dpInPixels.get(10);
        taskLayoutParams.rightMargin=TrackingCodes.dpInPixels.get(10);
        taskLayoutParams.topMargin=TrackingCodes.dpInPixels.get(10);
        taskLayoutParams.bottomMargin=TrackingCodes.dpInPixels.get(10);
        taskLayout.setLayoutParams(taskLayoutParams);
        mainRelativeLayout.addView(taskLayout);

        //任务
        LinearLayout layRow23 = new LinearLayout(context);
        layRow23.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams35 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layRow23.setLayoutParams(layoutParams35);
        // This lines up title, tag and counter on one baseline
        // row.
        layRow23.setGravity(Gravity.CENTER_VERTICAL);
        taskLayout.addView(layRow23);

        itemTitleTv = new TextView(context);
        // These ids let outside code reach the views with findViewById on this item, in addition
        // to the public fields.
        itemTitleTv.setId(R.id.excl_cust_card_plan_tasktile_tv);
        LinearLayout.LayoutParams itemTitleTvLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        itemTitleTv.setLayoutParams(itemTitleTvLayoutParams);
        // setTextSize with a bare number is measured in sp, so these sizes follow the user's font
        // scale just like the teacher name that states the unit explicitly.
        itemTitleTv.setTextSize(16);
        itemTitleTv.setText("能力打卡");
        itemTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        layRow23.addView(itemTitleTv);

        tagTv = new TextView(context);
        tagTv.setId(R.id.excl_cust_card_plan_tasktag_tv);
        LinearLayout.LayoutParams tagTvLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tagTvLayoutParams.leftMargin=TrackingCodes.dpInPixels.get(6);
        tagTv.setLayoutParams(tagTvLayoutParams);
        tagTv.setTextSize(10);
        tagTv.setText("每日打卡");
        tagTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        tagTv.setBackgroundResource(R.drawable.shape_round_ff6321_3);
        // The padding shapes the chip: index 5 on the left and right, index 2 on the top and
        // bottom, around the white text on the rounded orange background.
        tagTv.setPadding(TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(2),TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(2));
        tagTv.setGravity(Gravity.CENTER);
        layRow23.addView(tagTv);

        nmbTv = new TextView(context);
        nmbTv.setId(R.id.excl_cust_card_plan_tasknmb_tv);
        // A width of 0 with weight 1 makes nmbTv take whatever width the title and tag leave. For
        // example, a 320px row with a 90px title, a 60px tag and two 12px margins leaves
        // 320-90-12-60-12 = 146px. Right gravity then puts the count at the row's right edge.
        LinearLayout.LayoutParams nmbTvLayoutParams = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT);
        nmbTvLayoutParams.leftMargin=TrackingCodes.dpInPixels.get(6);
        nmbTvLayoutParams.weight=1;
        nmbTvLayoutParams.gravity=Gravity.RIGHT;
        nmbTv.setLayoutParams(nmbTvLayoutParams);
        nmbTv.setTextSize(13);
        nmbTv.setGravity(Gravity.RIGHT);
        nmbTv.setText("1/30");
        nmbTv.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        layRow23.addView(nmbTv);

        LinearLayout layRow232 = new LinearLayout(context);
        layRow232.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams352 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // This second row sits below the title row, separated by the index 4 top margin, and holds
        // the deadline on the left and the action button on the right.
        layoutParams352.topMargin=TrackingCodes.dpInPixels.get(4);
        layRow232.setLayoutParams(layoutParams352);
        layRow232.setGravity(Gravity.CENTER_VERTICAL);
        taskLayout.addView(layRow232);

        timeTv = new TextView(context);
        timeTv.setId(R.id.excl_cust_card_plan_tasktime_tv);
        // Because timeTv takes the leftover width through its weight, btnTv always keeps its
        // natural size at the right end. A long deadline wraps inside timeTv instead of pushing
        // the button out.
        LinearLayout.LayoutParams timeTvLayoutParams = new LinearLayout.LayoutParams(0,LinearLayout.LayoutParams.WRAP_CONTENT);
        timeTvLayoutParams.weight=1;
        timeTv.setLayoutParams(timeTvLayoutParams);
        timeTv.setTextSize(12);
        timeTv.setText("截止时间：2025.6.10");
        timeTv.setTextColor(ContextCompat.getColor(context, R.color.color_aaaaaa));
        layRow232.addView(timeTv);

        btnTv = new TextView(context);
        btnTv.setId(R.id.excl_cust_card_plan_taskbtn_tv);
        LinearLayout.LayoutParams btnTvLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        btnTv.setLayoutParams(btnTvLayoutParams);
        btnTv.setTextSize(13);
        btnTv.setText("去打卡");
        // btnTv is a plain TextView drawn as a rounded pill. No click handling is attached here;
        // the public field exposes the view for that.
        btnTv.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        btnTv.setPadding(TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(6));
        btnTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        btnTv.setGravity(Gravity.CENTER);
        layRow232.addView(btnTv);


        //今日计划
        todaylay = new RelativeLayout(context);
        // The index 5 top margin separates this panel from the deadline row above it.
        RelativeLayout.LayoutParams todaylayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        todaylayParams.topMargin=TrackingCodes.dpInPixels.get(5);
        todaylay.setLayoutParams(todaylayParams);
        taskLayout.addView(todaylay);

        todayTitleTv = new TextView(context);
        todayTitleTv.setBackgroundResource(R.drawable.shape_round_ffffff_8);
        LinearLayout.LayoutParams todayTitleTvLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The panel starts below a top margin and has a larger top padding, which leaves space in
        // its upper part for the tag added next.
        todayTitleTvLayoutParams.topMargin=TrackingCodes.dpInPixels.get(10);
        todayTitleTv.setLayoutParams(todayTitleTvLayoutParams);
        todayTitleTv.setPadding(TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(10));
        todayTitleTv.setTextSize(12);
        todayTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_7e7e7e));
        todaylay.addView(todayTitleTv);

        // todayTagTv is added after todayTitleTv and has no position rule, so it draws on top of
        // it at the layout's top-left corner. With the panel's top margin and padding, the tag
        // straddles the panel's upper edge without covering its text.
        TextView todayTagTv = new TextView(context);
        LinearLayout.LayoutParams todayTagTvLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        todayTagTv.setLayoutParams(todayTagTvLayoutParams);
        todayTagTv.setBackgroundResource(R.drawable.shape_round_color_ffebea_8);
        todayTagTv.setText("今日计划");
        todayTagTv.setPadding(TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(1),TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(1));
        todayTagTv.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        todayTagTv.setTextSize(12);
        todaylay.addView(todayTagTv);

        //期待计划
        expectlaylay = new RelativeLayout(context);
        // The expectation panel repeats the today panel's margins and padding but has no overlaid
        // tag, so its text is the only content.
        RelativeLayout.LayoutParams expectlayParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        expectlayParams.topMargin=TrackingCodes.dpInPixels.get(5);
        expectlaylay.setLayoutParams(expectlayParams);
        taskLayout.addView(expectlaylay);

        taskexpectTitleTv = new TextView(context);
        taskexpectTitleTv.setBackgroundResource(R.drawable.shape_round_ffffff_8);
        LinearLayout.LayoutParams taskexpectTitleTvLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        taskexpectTitleTvLayoutParams.topMargin=TrackingCodes.dpInPixels.get(10);
        taskexpectTitleTv.setLayoutParams(taskexpectTitleTvLayoutParams);
        taskexpectTitleTv.setPadding(TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(10));
        taskexpectTitleTv.setTextSize(12);
        taskexpectTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_7e7e7e));
        expectlaylay.addView(taskexpectTitleTv);

        //课程
        courseLayout = new LinearLayout(context);
        courseLayout.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams courseLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        courseLayout.setLayoutParams(courseLayoutParams);
        mainRelativeLayout.addView(courseLayout);

        // This header row uses a RelativeLayout so that the icon can be pinned to the right while
        // the title keeps to its left.
        RelativeLayout layout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutLayoutParams);
        courseLayout.addView(layout);

        studyStateIv = new ImageView(context);
        studyStateIv.setId(R.id.excm_plan_selected_iv);
        RelativeLayout.LayoutParams studyStateIvLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // This pins the state icon to the right edge of its row.
        studyStateIvLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        studyStateIv.setLayoutParams(studyStateIvLayoutParams);
        layout.addView(studyStateIv);

        courseTitleTv = new TextView(context);
        RelativeLayout.LayoutParams titleTvLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // LEFT_OF resolves through the id set on studyStateIv, and it only works because both
        // views share this parent. Changing that id or moving the icon breaks the title's right
        // bound.
        titleTvLayoutParams.addRule(RelativeLayout.LEFT_OF, R.id.excm_plan_selected_iv);
        titleTvLayoutParams.topMargin=TrackingCodes.dpInPixels.get(15);
        titleTvLayoutParams.leftMargin=TrackingCodes.dpInPixels.get(10);
        titleTvLayoutParams.rightMargin=TrackingCodes.dpInPixels.get(10);
        courseTitleTv.setLayoutParams(titleTvLayoutParams);
        courseTitleTv.setTextSize(14);
        courseTitleTv.setTypeface(Typeface.DEFAULT_BOLD);
        courseTitleTv.setTextColor(ContextCompat.getColor(context, R.color.color_343434));
        layout.addView(courseTitleTv);

        courseTagsTv = new TextView(context);
        RelativeLayout.LayoutParams courseTagsTvLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // courseTagsTv has no position rule and uses the same top and left margins as
        // courseTitleTv, so both start at the same top-left offset in the header row.
        courseTagsTvLayoutParams.topMargin=TrackingCodes.dpInPixels.get(15);
        courseTagsTvLayoutParams.leftMargin=TrackingCodes.dpInPixels.get(10);
        courseTagsTv.setLayoutParams(courseTagsTvLayoutParams);
        courseTagsTv.setBackgroundResource(R.drawable.shape_round_ffebea_8);
        courseTagsTv.setText("研修课");
        courseTagsTv.setPadding(TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(1),TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(1));
        courseTagsTv.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        courseTagsTv.setTextSize(14);
        layout.addView(courseTagsTv);



        LinearLayout llay_collect_item_tag = new LinearLayout(context);
        llay_collect_item_tag.setId(R.id.llay_collect_item_tag);
        RelativeLayout.LayoutParams llay_collect_item_tagLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        llay_collect_item_tagLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.iv_collect_item_img);
        llay_collect_item_tagLayoutParams.leftMargin=TrackingCodes.dpInPixels.get(10);
        llay_collect_item_tagLayoutParams.topMargin=TrackingCodes.dpInPixels.get(5);
        llay_collect_item_tag.setLayoutParams(llay_collect_item_tagLayoutParams);
        // The chip row is a horizontal LinearLayout, which is the default orientation, placed
        // directly under the header row in courseLayout.
        courseLayout.addView(llay_collect_item_tag);

        tagOneText = new TextView(context);
        LinearLayout.LayoutParams tagOneTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The first chip has no margin, so the row starts flush with the row's own left margin.
        tagOneText.setLayoutParams(tagOneTextParams);
        tagOneText.setId(R.id.tv_study_list_tag_one);
        tagOneText.setTextColor(ContextCompat.getColor(context, R.color.color_fe504f));
        tagOneText.setTextSize(10);
        tagOneText.setBackgroundResource(R.drawable.shape_round_ffebea_2);
        tagOneText.setPadding(TrackingCodes.dpInPixels.get(7),TrackingCodes.dpInPixels.get(2),TrackingCodes.dpInPixels.get(7),TrackingCodes.dpInPixels.get(2));
        llay_collect_item_tag.addView(tagOneText);

        tagTwoText = new TextView(context);
        LinearLayout.LayoutParams tagTwoTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Only the left margin is set (index 4), which spaces each chip after the first from the
        // one before it.
        tagTwoTextParams.setMargins(TrackingCodes.dpInPixels.get(4),0,0,0);
        tagTwoText.setLayoutParams(tagTwoTextParams);
        tagTwoText.setId(R.id.tv_study_list_tag_two);
        tagTwoText.setTextColor(ContextCompat.getColor(context, R.color.color_fe504f));
        tagTwoText.setTextSize(10);
        tagTwoText.setBackgroundResource(R.drawable.shape_round_ffebea_2);
        tagTwoText.setPadding(TrackingCodes.dpInPixels.get(7),TrackingCodes.dpInPixels.get(2),TrackingCodes.dpInPixels.get(7),TrackingCodes.dpInPixels.get(2));
        llay_collect_item_tag.addView(tagTwoText);

        tagThreeText = new TextView(context);
        LinearLayout.LayoutParams tagThreeTextParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tagThreeTextParams.setMargins(TrackingCodes.dpInPixels.get(4),0,0,0);
        tagThreeText.setLayoutParams(tagThreeTextParams);
        tagThreeText.setId(R.id.tv_study_list_tag_three);
        tagThreeText.setTextColor(ContextCompat.getColor(context, R.color.color_fe504f));
        tagThreeText.setTextSize(10);
        tagThreeText.setBackgroundResource(R.drawable.shape_round_ffebea_2);
        tagThreeText.setPadding(TrackingCodes.dpInPixels.get(7),TrackingCodes.dpInPixels.get(2),TrackingCodes.dpInPixels.get(7),TrackingCodes.dpInPixels.get(2));
        llay_collect_item_tag.addView(tagThreeText);

       // learnedTv
        LinearLayout layRow = new LinearLayout(context);
        layRow.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams itemLayoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The matching left and right margins line this row up with the header's index 10 inset.
        itemLayoutParams1.rightMargin=TrackingCodes.dpInPixels.get(10);
        itemLayoutParams1.leftMargin=TrackingCodes.dpInPixels.get(10);
        layRow.setLayoutParams(itemLayoutParams1);
        layRow.setGravity(Gravity.CENTER_VERTICAL);
        courseLayout.addView(layRow);

        learnedTv = new TextView(context);
        learnedTv.setText("张三 | 14期");
        learnedTv.setId(R.id.tv_collect_item_learned);
        // A width of 0 with weight 1 gives learnedTv the row width left after the pill and its own
        // right margin. For example, a 300px row with an 80px pill and a 10px margin leaves 210px.
        // One line with an end ellipsis keeps a long label from wrapping or squeezing the pill.
        LinearLayout.LayoutParams learnedTvParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        learnedTvParams.rightMargin=TrackingCodes.dpInPixels.get(10);
        learnedTvParams.weight=1;
        learnedTv.setMaxLines(1);
        learnedTv.setEllipsize(TextUtils.TruncateAt.END);
        learnedTv.setLayoutParams(learnedTvParams);
        learnedTv.setTextColor(ContextCompat.getColor(context, R.color.color_aaaaaa));
        learnedTv.setTextSize(12);
        layRow.addView(learnedTv);


        LinearLayout llTerName = new LinearLayout(context);
        llTerName.setOrientation(LinearLayout.VERTICAL);
        llTerName.setBackgroundResource(R.drawable.shape_round_fffffff_50);
        // This centres the name inside the pill background.
        llTerName.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // These RelativeLayout params are converted by layRow on addView. The pill has no weight,
        // so it keeps its wrapped width and sits after learnedTv at the right end of the row.
        layRow.addView(llTerName, layoutParams2);

        TextView tvTeacherName = new TextView(context);

        tvTeacherName.setId(R.id.tv_study_list_teacher);
        tvTeacherName.setTextColor(getResources().getColor(R.color.color_f92c1b));

        // This is the gap, in pixels, between the left icon and the name text.
        tvTeacherName.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        // This size scales with the user's font setting.
        tvTeacherName.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10.0F);
        tvTeacherName.setTypeface(Typeface.DEFAULT_BOLD);
        tvTeacherName.setGravity(Gravity.CENTER);
        // The icon goes on the left only, drawn at its intrinsic size; the three zeros leave the
        // other sides empty.
        tvTeacherName.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.learn_list_people_learn_a, 0, 0, 0);
        LinearLayout.LayoutParams layoutParamsCheck = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // These margins inside the pill (index 8 left, 9 right, 5 top and bottom) set how far the
        // pill's rounded background extends around the icon and name.
        layoutParamsCheck.setMargins(TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(9),TrackingCodes.dpInPixels.get(5));

        llTerName.addView(tvTeacherName, layoutParamsCheck);


        //项目知识点
        RelativeLayout layProjectPoint = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams23 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The index 10 bottom margin on this last child of courseLayout is the space between the
        // text panel and the card's bottom edge.
        layoutParams23.bottomMargin=TrackingCodes.dpInPixels.get(10);
        layoutParams23.leftMargin=TrackingCodes.dpInPixels.get(10);
        layoutParams23.rightMargin=TrackingCodes.dpInPixels.get(10);
        layoutParams23.topMargin=TrackingCodes.dpInPixels.get(5);

        layProjectPoint.setLayoutParams(layoutParams23);
        courseLayout.addView(layProjectPoint);
        TextView ll_project_point_list = new TextView(context);
        ll_project_point_list.setBackgroundResource(R.drawable.shape_round_ffffff_8);
        LinearLayout.LayoutParams ll_project_point_listLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ll_project_point_listLayoutParams.topMargin=TrackingCodes.dpInPixels.get(10);
        ll_project_point_list.setLayoutParams(ll_project_point_listLayoutParams);
        ll_project_point_list.setPadding(TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(10));
        // The panel text is fixed here, and no field or id points at this view, so outside code
        // cannot replace it.
        ll_project_point_list.setText("您会发现自己原来非常优秀，自身能量会快速提升。");
        ll_project_point_list.setTextSize(12);
        ll_project_point_list.setTextColor(ContextCompat.getColor(context, R.color.color_7e7e7e));
        layProjectPoint.addView(ll_project_point_list);

    }

    /**
     * practiceLay builds a practice card on layParent2: a rounded container with an index 10 top
     * margin to separate it from the card above, a header row, and one white text panel. None of
     * these views get fields or ids.
     */
    private void practiceLay(LinearLayout layParent2) {
        //练习
        LinearLayout linearLayoutTest = new LinearLayout(context);
        linearLayoutTest.setBackgroundResource(R.drawable.shape_round_fff6ef_8);
        linearLayoutTest.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams linearLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        linearLayoutParams.topMargin=TrackingCodes.dpInPixels.get(10);
        linearLayoutTest.setLayoutParams(linearLayoutParams);
        layParent2.addView(linearLayoutTest);
        RelativeLayout layRow2 = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams1.topMargin=TrackingCodes.dpInPixels.get(10);
        layoutParams1.leftMargin=TrackingCodes.dpInPixels.get(5);
        layoutParams1.rightMargin=TrackingCodes.dpInPixels.get(5);

        layRow2.setLayoutParams(layoutParams1);
        linearLayoutTest.addView(layRow2);
        // itemTitleTv2 and tagTv2 share a RelativeLayout without rules, so both sit at its
        // top-left. The title has no text, which leaves the tag as the visible header content.
        TextView itemTitleTv2 = new TextView(context);
        LinearLayout.LayoutParams itemTitleTv2LayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        itemTitleTv2.setLayoutParams(itemTitleTv2LayoutParams);
        itemTitleTv2.setTextSize(14);
        itemTitleTv2.setTypeface(Typeface.DEFAULT_BOLD);
        itemTitleTv2.setTextColor(ContextCompat.getColor(context, R.color.color_343434));
        layRow2.addView(itemTitleTv2);
        TextView tagTv2 = new TextView(context);
        LinearLayout.LayoutParams tagTv2LayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tagTv2.setLayoutParams(tagTv2LayoutParams);
        tagTv2.setBackgroundResource(R.drawable.shape_round_1aa560_4);
        tagTv2.setText("练习");
        tagTv2.setPadding(TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(1),TrackingCodes.dpInPixels.get(6),TrackingCodes.dpInPixels.get(1));
        tagTv2.setTextColor(ContextCompat.getColor(context, R.color.color_1aa560));
        tagTv2.setTextSize(14);
        layRow2.addView(tagTv2);

        RelativeLayout layOutLine = new RelativeLayout(context);
        RelativeLayout.LayoutParams layOutLineLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The outline panel uses the same margin set as the project panel, except for an index 5
        // side inset.
        layOutLineLayoutParams.bottomMargin=TrackingCodes.dpInPixels.get(10);
        layOutLineLayoutParams.leftMargin=TrackingCodes.dpInPixels.get(5);
        layOutLineLayoutParams.rightMargin=TrackingCodes.dpInPixels.get(5);
        layOutLineLayoutParams.topMargin=TrackingCodes.dpInPixels.get(5);
        layOutLine.setLayoutParams(layOutLineLayoutParams);
        linearLayoutTest.addView(layOutLine);
        TextView tvOutLine = new TextView(context);
        tvOutLine.setBackgroundResource(R.drawable.shape_round_ffffff_8);
        LinearLayout.LayoutParams textViewLayoutTitleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textViewLayoutTitleParams.topMargin=TrackingCodes.dpInPixels.get(10);
        tvOutLine.setLayoutParams(textViewLayoutTitleParams);
        tvOutLine.setPadding(TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(10));
        tvOutLine.setText("您会发现自己原来非常优秀，自身能量会快速提升。");
        tvOutLine.setTextSize(12);
        tvOutLine.setTextColor(ContextCompat.getColor(context, R.color.color_7e7e7e));
        layOutLine.addView(tvOutLine);
    }

    /**
     * createView sets this item's own params, then builds the chain this, then layRowClassHour,
     * then llTerContent, and passes llTerContent to chapterLay to fill.
     */
    private void createView() {
        ScreenUtils2.getScreenWidth(context);
        ViewGroup.LayoutParams mainParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The item asks for full width and content height. A parent that adds it with its own
        // params replaces these.
        this.setLayoutParams(mainParams);

        //课时包含
        RelativeLayout layRowClassHour = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParamsClassHour = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The rule only takes effect if a sibling in this same layout
        // carries that id.
        layoutParamsClassHour.addRule(RelativeLayout.BELOW, R.id.excm_plan_list_stage_title_tv);
        layRowClassHour.setLayoutParams(layoutParamsClassHour);
        this.addView(layRowClassHour);
        LinearLayout llTerContent = new LinearLayout(context);
        llTerContent.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams layoutParamsiTem = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        llTerContent.setLayoutParams(layoutParamsiTem);
        // Padding is index 14 on the left, top and right but index 0 at the bottom. The card
        // therefore ends flush with the item's bottom edge, and the top padding alone spaces
        // stacked items apart.
        llTerContent.setPadding(TrackingCodes.dpInPixels.get(14),TrackingCodes.dpInPixels.get(14),TrackingCodes.dpInPixels.get(14),TrackingCodes.dpInPixels.get(0));
        layRowClassHour.addView(llTerContent);

        // chapterLay runs last, after llTerContent is attached, so the card joins a hierarchy that
        // is already connected to this view.
        chapterLay(llTerContent);
    }
}
