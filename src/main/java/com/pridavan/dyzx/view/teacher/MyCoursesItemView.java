/*
 * Builds one vertical course item in code: a bold title clipped to two lines, a row of three grey
 * pill tags with a learning label pushed to the right, then a homework row and a message row, each
 * with a leading icon and a trailing arrow. No child is kept in a field, so the title, the tags,
 * the label and both rows can be reached only through the ids set on them here. All spacing comes
 * from DimenList.dimens lookups keyed by small integers such as 15, 10, 5 and 1.
 */
package com.pridavan.dyzx.view.teacher;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.DimenList;

import www.yishanxiang.R;

public class MyCoursesItemView extends LinearLayout {
    public MyCoursesItemView(Context context) {
        super(context);
        // Only the top and bottom get padding (key 15), and the sides stay at 0, so the title and
        // the rows span the full width the parent gives this item.
        this.setPadding(0,
                DimenList.dimens.get(15),
                0,
                DimenList.dimens.get(15));
        this.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        this.setOrientation(LinearLayout.VERTICAL);

        //标题
        TextView tvTitle = new TextView(context);
        tvTitle.setId(R.id.tv_my_courses_title);
        tvTitle.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        // A title longer than two lines is cut at the end with an ellipsis instead of making the
        // item taller.
        tvTitle.setMaxLines(2);
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setTextColor(ContextCompat.getColor(context, R.color.black));
        tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvTitle.setTextSize(16);
        this.addView(tvTitle);

        //标签行
        LayoutParams llTagParams = new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        llTagParams.weight = 1;
        LinearLayout llTag = new LinearLayout(context);
        llTag.setLayoutParams(llTagParams);
        llTag.setOrientation(LinearLayout.HORIZONTAL);
        llTag.setPadding(0,
                DimenList.dimens.get(10),
                0,
                DimenList.dimens.get(10));
        // Centring on the vertical axis lines up the padded pill tags and the plain learning
        // label, which differ in height.
        llTag.setGravity(Gravity.CENTER_VERTICAL);
        this.addView(llTag);

        LayoutParams tvTagRegionParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        TextView tvTagRegion = new TextView(context);
        tvTagRegion.setLayoutParams(tvTagRegionParams);
        tvTagRegion.setId(R.id.tv_my_courses_tag_one);
        tvTagRegion.setTextColor(ContextCompat.getColor(context, R.color.color_979fae));
        tvTagRegion.setTextSize(10);
        // Each tag is drawn as a rounded background with small padding: key 5 on the sides and key
        // 1 on the top and bottom.
        tvTagRegion.setBackgroundResource(R.drawable.shape_round_bg_50);
        tvTagRegion.setPadding(
                DimenList.dimens.get(5),
                DimenList.dimens.get(1),
                DimenList.dimens.get(5),
                DimenList.dimens.get(1)
        );
        // The tags appear in the order they are added: region, then anchor, then state.
        llTag.addView(tvTagRegion);
        LayoutParams tvTagAnchorParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // The left margin (key 5) spaces this tag from the previous one. setMargins sets left
        // rather than start, so the gap stays on the left in right-to-left layouts.
        tvTagAnchorParams.setMargins(
                DimenList.dimens.get(5),
                0,
                0,
                0);
        TextView tvTagAnchor = new TextView(context);
        tvTagAnchor.setLayoutParams(tvTagAnchorParams);
        tvTagAnchor.setId(R.id.tv_my_courses_tag_two);
        tvTagAnchor.setTextColor(ContextCompat.getColor(context, R.color.color_979fae));
        tvTagAnchor.setTextSize(10);
        tvTagAnchor.setBackgroundResource(R.drawable.shape_round_bg_50);
        tvTagAnchor.setPadding(
                DimenList.dimens.get(5),
                DimenList.dimens.get(1),
                DimenList.dimens.get(5),
                DimenList.dimens.get(1)
        );
        llTag.addView(tvTagAnchor);

        TextView tvTagState = new TextView(context);
        // tvTagState reuses the very same params object as tvTagAnchor, so it gets the same left
        // margin, and any later change to those params moves both tags.
        tvTagState.setLayoutParams(tvTagAnchorParams);
        tvTagState.setId(R.id.tv_my_courses_tag_three);
        tvTagState.setTextColor(ContextCompat.getColor(context, R.color.color_979fae));
        tvTagState.setTextSize(10);
        tvTagState.setBackgroundResource(R.drawable.shape_round_bg_50);
        tvTagState.setPadding(
                DimenList.dimens.get(5),
                DimenList.dimens.get(1),
                DimenList.dimens.get(5),
                DimenList.dimens.get(1)
        );
        llTag.addView(tvTagState);

        View blankView = new View(context);
        // Zero width with weight 1 makes this spacer take all width left over in the MATCH_PARENT
        // row, which pushes tvTagLearn to the right end.
        LayoutParams blankViewParams = new LayoutParams(
                0,
                DimenList.dimens.get(1));
        blankViewParams.weight = 1;
        blankView.setLayoutParams(blankViewParams);
        llTag.addView(blankView);

        TextView tvTagLearn = new TextView(context);
        tvTagLearn.setId(R.id.tv_my_courses_tag_learn);
        tvTagLearn.setLayoutParams(new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT));
        // Right gravity and a minimum width from key 20 keep short text flush right and still
        // reserve some room when the text is empty.
        tvTagLearn.setGravity(Gravity.RIGHT);
        tvTagLearn.setMinWidth(DimenList.dimens.get(20));
        tvTagLearn.setTextColor(ContextCompat.getColor(context, R.color.color_adadad));
        tvTagLearn.setTextSize(10);
        llTag.addView(tvTagLearn);

        TextView tvHomework = new TextView(context);
        tvHomework.setId(R.id.tv_my_courses_homework);
        tvHomework.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT));
        tvHomework.setTextSize(14);
        tvHomework.setPadding(DimenList.dimens.get(10),
                DimenList.dimens.get(10),
                DimenList.dimens.get(10),
                DimenList.dimens.get(10));
        tvHomework.setBackgroundResource(R.drawable.shape_round_course_work);
        tvHomework.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        tvHomework.setGravity(Gravity.CENTER_VERTICAL);
        // Placeholder text, shown until something sets new text through the tv_my_courses_homework
        // id.
        tvHomework.setText(context.getString(R.string.no_students_have_submitted_assignments));
        // Relative drawables put the homework icon at the start and the arrow at the end, so they
        // swap sides in right-to-left layouts; 0 leaves the top and bottom slots empty.
        tvHomework.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.mipmap.course_item_homework,
                0,
                R.mipmap.course_item_right,
                0);
        tvHomework.setCompoundDrawablePadding(DimenList.dimens.get(5));
        this.addView(tvHomework);

        TextView tvMsg = new TextView(context);
        tvMsg.setId(R.id.tv_my_courses_msg);
        LayoutParams tvMsgParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        // The top margin from key 12 separates the message row from the homework row above it.
        tvMsgParams.topMargin = DimenList.dimens.get(12);
        tvMsg.setLayoutParams(tvMsgParams);
        tvMsg.setTextSize(14);
        // Placeholder text, shown until something sets new text through the tv_my_courses_msg id.
        tvMsg.setText(context.getString(R.string.no_homework_has_not_been_corrected));
        tvMsg.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        tvMsg.setGravity(Gravity.CENTER_VERTICAL);
        tvMsg.setPadding(DimenList.dimens.get(10),
                DimenList.dimens.get(10),
                DimenList.dimens.get(10),
                DimenList.dimens.get(10));
        tvMsg.setBackgroundResource(R.drawable.shape_round_course_msg);
        tvMsg.setCompoundDrawablesRelativeWithIntrinsicBounds(
                R.mipmap.course_no_corrections,
                0,
                R.mipmap.course_item_right,
                0);
        tvMsg.setCompoundDrawablePadding(DimenList.dimens.get(5));
        this.addView(tvMsg);
    }
}
