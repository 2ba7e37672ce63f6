/*
 * Builds a chapter label with a small corner tag in code. A RelativeLayout, this LinearLayout's
 * only child, holds the label itemTv on a rounded background and the tag tagTv, which reads "已学"
 * and is pinned to the container's right edge. The tag is added after the label, so the
 * RelativeLayout draws it on top where they overlap. Both views are public so callers can set the
 * chapter text and show or hide the tag.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class LearnMoreCourseChapterItemView extends LinearLayout {

    public TextView itemTv, tagTv;
    private Context context;

    public LearnMoreCourseChapterItemView(@NonNull Context context) {
        super(context);

        RelativeLayout mainContainer = new RelativeLayout(context);
        mainContainer.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        mainContainer.setGravity(Gravity.CENTER_VERTICAL);
        addView(mainContainer);

        this.itemTv = new TextView(context);
        // Shares its id with the label in LearnLevelCourseChapterItemView, so code that looks it
        // up by id works with both views.
        itemTv.setId(R.id.excl_cust_card_plan_chap_item_tv);
        LinearLayout.LayoutParams itemTvLayoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        itemTvLayoutParams.rightMargin = TrackingCodes.dpInPixels.get(4);
        // The label's top margin is 11 against the tag's 6, so the tag starts 5 units higher and
        // sits over the label's top-right corner.
        itemTvLayoutParams.topMargin = TrackingCodes.dpInPixels.get(11);
        itemTv.setLayoutParams(itemTvLayoutParams);
        itemTv.setTextSize(10);
        itemTv.setText("第一节");
        // Padding is 2 on the sides and 5 above and below, so the rounded background stays larger
        // than the text.
        itemTv.setPadding(TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(5),
                TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(5));
        itemTv.setTextColor(ContextCompat.getColor(context, R.color.color_707070));
        itemTv.setBackgroundResource(R.drawable.shape_round_ffffff_bg_ffffff_4);
        itemTv.setGravity(Gravity.CENTER);
        mainContainer.addView(itemTv);

        this.tagTv = new TextView(context);
        tagTv.setId(R.id.excl_cust_card_plan_chap_item_tag_tv);
        RelativeLayout.LayoutParams tagTvLayoutParams = new android.widget.RelativeLayout
                .LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tagTvLayoutParams.topMargin = TrackingCodes.dpInPixels.get(6);
        // The container wraps its content, so its right edge is set by the label (including the
        // label's right margin of 4). The tag therefore lines up with the label's right side, not
        // the screen's.
        tagTvLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        tagTv.setLayoutParams(tagTvLayoutParams);
        // setTextSize with a plain number is in sp, so 6 gives a very small tag text beside the
        // label's 10.
        tagTv.setTextSize(6);
        tagTv.setText("已学");
        tagTv.setPadding(TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(1));
        tagTv.setTextColor(ContextCompat.getColor(context, R.color.white));
        tagTv.setGravity(Gravity.CENTER);
        tagTv.setBackgroundResource(R.drawable.shape_round_tl_br_eb4035_4);
        // Added last, so it is drawn over the label wherever the two overlap.
        mainContainer.addView(tagTv);
    }

}
