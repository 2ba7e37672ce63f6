/*
 * Builds a single chapter label in code: a one-line TextView inside a RelativeLayout that is this
 * LinearLayout's only child. The label is public as itemTv so callers can replace the placeholder
 * "第一节" and restyle it. The container wraps its content, so the row is as wide as the label text
 * plus its right padding.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class LearnLevelCourseChapterItemView extends LinearLayout {

    public TextView itemTv;

    public LearnLevelCourseChapterItemView(@NonNull Context context) {
        super(context);

        RelativeLayout mainContainer = new RelativeLayout(context);
        // Both dimensions wrap content, so the container's size follows the label rather than
        // filling the row.
        mainContainer.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mainContainer.setGravity(Gravity.CENTER_VERTICAL);
        addView(mainContainer);

        this.itemTv = new TextView(context);
        // Uses the same id as the label in LearnMoreCourseChapterItemView, so a lookup by this id
        // finds the label in either view.
        itemTv.setId(R.id.excl_cust_card_plan_chap_item_tv);
        LinearLayout.LayoutParams itemTvLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This top margin is the only vertical space above the label; the label has no bottom
        // margin or padding.
        itemTvLayoutParams.topMargin = TrackingCodes.dpInPixels.get(11);
        itemTv.setLayoutParams(itemTvLayoutParams);
        itemTv.setTextSize(12);
        itemTv.setMaxLines(1);
        // With a single line and end ellipsis, a chapter name wider than the space keeps its start
        // and ends in "…" instead of wrapping.
        itemTv.setEllipsize(TextUtils.TruncateAt.END);
        itemTv.setText("第一节");
        // Right padding only: it keeps space after the text without adding any before it.
        itemTv.setPadding(0, 0, TrackingCodes.dpInPixels.get(6), 0);
        itemTv.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        itemTv.setGravity(Gravity.CENTER);
        mainContainer.addView(itemTv);
    }

}
