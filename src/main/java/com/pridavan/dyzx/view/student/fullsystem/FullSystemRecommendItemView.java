/*
 * Builds one recommendation card in code: a rounded white container holding two alternative
 * content blocks, a course block that is visible and a layoutBaike block that is created GONE.
 * Both blocks are added to the card with no position rules, so they occupy the same top-left
 * corner and only one should be visible at a time; the public fields let outside code fill the
 * texts, labels and images and switch which block shows. Inside each block the image is added
 * first and given an id, and each sibling then positions itself against that id. Every constructor
 * calls init, which builds the whole tree once.
 */
package com.pridavan.dyzx.view.student.fullsystem;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.BaseLabelView;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

public class FullSystemRecommendItemView extends RelativeLayout {

    private Context context;
    public RelativeLayout layoutCourse;
    public RoundedImagView courseImage;
    public TextView courseTagTxt;
    public TextView courseTitleTxt;
    public BaseLabelView labelView;
    public TextView learnedTv;
    public TextView remainingTv;
    public TextView dateTimeTv;
    public RelativeLayout layoutBaike;
    public RoundedImagView baikeImage;
    public TextView baikeTitleTxt;
    public BaseLabelView baikeLabelView;

    public FullSystemRecommendItemView(Context context) {
        super(context);
        init(context);

    }

    public FullSystemRecommendItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FullSystemRecommendItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public FullSystemRecommendItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        setBackgroundResource(R.drawable.shape_round_ffffff_8);
        // The card sets its own params, wrap-content in both directions with left and bottom
        // margins of 16. A parent that adds the card with explicit params replaces them.
        RelativeLayout.LayoutParams layoutParams0 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams0.leftMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams0.bottomMargin = TrackingCodes.dpInPixels.get(16);
        setLayoutParams(layoutParams0);

        // 微课程
        layoutCourse = new RelativeLayout(context);
        RelativeLayout.LayoutParams rl1 = LayoutParamsUtils.relativeLayoutParamsSize(250, LayoutParams.WRAP_CONTENT);
        layoutCourse.setId(R.id.layout_recommend);
        layoutCourse.setLayoutParams(rl1);
        addView(layoutCourse);

        courseImage = new RoundedImagView(context);
        // The image gets its id before any sibling rule reads courseImage.getId(); a rule built
        // with View.NO_ID would not anchor to the image.
        courseImage.setId(R.id.full_system_recommend_item_image);
        courseImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        courseImage.setCornerRadius(4);
        courseImage.setImageResource(R.drawable.shape_round_color_d3d3d5_1);
        // The image is 68 x 98 with a margin of 8 on every side. RIGHT_OF counts the anchor's
        // right margin, so text beside the image begins 8 + 68 + 8 = 84 from the block's left
        // edge, and the block is at least 8 + 98 + 8 = 114 tall.
        RelativeLayout.LayoutParams l1 = new LayoutParams(ScreenUtils2.dp2px(context, 68), ScreenUtils2.dp2px(context, 98));
        l1.setMargins(ScreenUtils2.dp2px(context, 8), ScreenUtils2.dp2px(context, 8), ScreenUtils2.dp2px(context, 8), ScreenUtils2.dp2px(context, 8));
        courseImage.setLayoutParams(l1);
        layoutCourse.addView(courseImage);

        courseTagTxt = new TextView(context);
        LayoutParams l2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Aligning the tag's right and bottom edges with the image's places it over the image's
        // bottom-right corner. It is added after the image so it draws on top, and it stays empty
        // until its text is set.
        l2.addRule(ALIGN_RIGHT, courseImage.getId());
        l2.addRule(ALIGN_BOTTOM, courseImage.getId());
        courseTagTxt.setLayoutParams(l2);

        courseTagTxt.setTextColor(ContextCompat.getColor(context, R.color.white));
        courseTagTxt.setTextSize(11);
        courseTagTxt.setPadding(TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(2));
        courseTagTxt.setId(R.id.tv_image_class);
        courseTagTxt.setText("");
        courseTagTxt.setBackgroundResource(R.drawable.shape_round_left_bottom_5);
        layoutCourse.addView(courseTagTxt);

        courseTitleTxt = new TextView(context);
        courseTitleTxt.setId(R.id.title_tv);
        RelativeLayout.LayoutParams l3 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        l3.addRule(RIGHT_OF, courseImage.getId());
        l3.addRule(ALIGN_TOP, courseImage.getId());
        courseTitleTxt.setLayoutParams(l3);
        // setLines(2) keeps the title two lines tall even for short text, so the label placed
        // BELOW it stays at the same height; longer text is cut with an ellipsis at the end of the
        // second line.
        courseTitleTxt.setLines(2);
        courseTitleTxt.setEllipsize(TextUtils.TruncateAt.END);
        courseTitleTxt.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        courseTitleTxt.setTextSize(14);
        courseTitleTxt.setText("");
        courseTitleTxt.setTypeface(Typeface.DEFAULT_BOLD);
        layoutCourse.addView(courseTitleTxt);

        labelView = new BaseLabelView(context);
        labelView.setId(R.id.full_system_recommend_item_label);
        RelativeLayout.LayoutParams l4 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        l4.topMargin = TrackingCodes.dpInPixels.get(8);
        l4.addRule(RIGHT_OF, courseImage.getId());
        l4.addRule(BELOW, courseTitleTxt.getId());
        labelView.setLayoutParams(l4);
        layoutCourse.addView(labelView);

        learnedTv = new TextView(context);
        learnedTv.setId(R.id.full_system_recommend_item_learned);
        RelativeLayout.LayoutParams l5 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        l5.addRule(RIGHT_OF, courseImage.getId());
        // Aligned with the image's bottom edge, this text sits on the right side level with the
        // image's lower edge, while the title and label hang from the top.
        l5.addRule(ALIGN_BOTTOM, courseImage.getId());
        learnedTv.setLayoutParams(l5);
        learnedTv.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        learnedTv.setTextSize(12);
        layoutCourse.addView(learnedTv);

        // 百科
        layoutBaike = new RelativeLayout(context);
        // The size 300 x 116 is passed through LayoutParamsUtils.relativeLayoutParamsSize, unlike
        // the course block, whose height is wrap-content.
        RelativeLayout.LayoutParams rl2 = LayoutParamsUtils.relativeLayoutParamsSize(300, 116);
        layoutBaike.setLayoutParams(rl2);
        layoutBaike.setVisibility(View.GONE);
        addView(layoutBaike);

        baikeImage = new RoundedImagView(context);
        baikeImage.setId(R.id.full_system_recommend_item_image_baike);
        baikeImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        baikeImage.setCornerRadius(4);
        baikeImage.setImageResource(R.drawable.shape_round_color_d3d3d5_1);
        // The margins match the course image, but the width is 156 instead of 68, so the title in
        // this block starts further to the right.
        RelativeLayout.LayoutParams l6 = new LayoutParams(ScreenUtils2.dp2px(context, 156), ScreenUtils2.dp2px(context, 98));
        l6.setMargins(ScreenUtils2.dp2px(context, 8), ScreenUtils2.dp2px(context, 8), ScreenUtils2.dp2px(context, 8), ScreenUtils2.dp2px(context, 8));
        baikeImage.setLayoutParams(l6);
        layoutBaike.addView(baikeImage);

        // This tag view is kept only in a local variable and its text is fixed here, so outside
        // code cannot reach or change it.
        TextView tvBaikeTag = new TextView(context);
        LayoutParams l7 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        l7.addRule(ALIGN_RIGHT, baikeImage.getId());
        l7.addRule(ALIGN_BOTTOM, baikeImage.getId());
        tvBaikeTag.setLayoutParams(l7);
        tvBaikeTag.setTextColor(ContextCompat.getColor(context, R.color.white));
        tvBaikeTag.setTextSize(11);
        tvBaikeTag.setPadding(TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(2),
                TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(2));
        tvBaikeTag.setText("基础认知");
        tvBaikeTag.setBackgroundResource(R.drawable.shape_round_left_bottom_5);
        layoutBaike.addView(tvBaikeTag);

        baikeTitleTxt = new TextView(context);
        baikeTitleTxt.setId(R.id.tv_title_baike);
        RelativeLayout.LayoutParams l8 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        l8.addRule(RIGHT_OF, baikeImage.getId());
        l8.addRule(ALIGN_TOP, baikeImage.getId());
        baikeTitleTxt.setLayoutParams(l8);
        baikeTitleTxt.setLines(2);
        baikeTitleTxt.setEllipsize(TextUtils.TruncateAt.END);
        baikeTitleTxt.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        baikeTitleTxt.setTextSize(14);
        baikeTitleTxt.setText("");
        baikeTitleTxt.setTypeface(Typeface.DEFAULT_BOLD);
        layoutBaike.addView(baikeTitleTxt);

        baikeLabelView = new BaseLabelView(context);
        baikeLabelView.setId(R.id.full_system_recommend_item_label_baike);
        RelativeLayout.LayoutParams l9 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        l9.addRule(RIGHT_OF, baikeImage.getId());
        // Here the label lines up with the image's bottom edge, instead of sitting below the title
        // as it does in the course block.
        l9.addRule(ALIGN_BOTTOM, baikeImage.getId());
        baikeLabelView.setLayoutParams(l9);
        layoutBaike.addView(baikeLabelView);

    }
}
