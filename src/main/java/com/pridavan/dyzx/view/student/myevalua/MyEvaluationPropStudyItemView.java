/*
 * Builds, in code rather than XML, a vertical row for one study item: a thin divider, a title of
 * up to two lines, then a relative block with a rounded thumbnail on the end side and a text
 * column on the start side. The text column holds teacher, count and price texts, a row of three
 * tag texts, and a "learned" line with a leading icon. Each child is kept in a public field so a
 * caller can set text, images and visibility after construction. The view itself sets no text,
 * only styling, the badge images and the learned icon. RelativeLayout rules point at child ids, so
 * those ids are what tie the pieces together.
 */
package com.pridavan.dyzx.view.student.myevalua;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

/**
 * Every constructor calls init, so all child fields are non-null once an instance exists; before
 * that they are null.
 */
public class MyEvaluationPropStudyItemView extends LinearLayout {

    /**
     * Read by createView for every child and for each color lookup, so init must set it before the
     * tree is built.
     */
    private Context mContext;
    public RoundedImagView imageView;
    public TextView countText;
    public TextView priceText;
    public TextView teacherText;
    public ImageView vipIv;
    public ImageView playerTypeIv;
    public TextView titleText;
    public TextView tagOneText;
    public TextView tagTwoText;
    public TextView tagThreeText;
    public TextView learnedText;
    public View lineView;

    /**
     * Code-only constructor; like the others it runs the superclass setup first and then builds
     * the children.
     */
    public MyEvaluationPropStudyItemView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Because this is a vertical LinearLayout, the order of the three top-level addView calls
     * (divider, title, relative block) is the top-to-bottom order on screen. Calling this a second
     * time would append a second full set of children.
     */
    private void createView() {
        setOrientation(LinearLayout.VERTICAL);
        // Values from TrackingCodes.dpInPixels go straight into setPadding and
        // setMargins, which take pixels. The same index is used for start and end, so the inset is
        // symmetric.
        setPadding(TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15), 0);

        lineView = new View(mContext);
        lineView.setId(R.id.evaluation_proposal_study_line_v);
        lineView.setBackgroundColor(ContextCompat.getColor(mContext,R.color.background));
        // The divider spans the full width left inside the side padding set above.
        addView(lineView, LayoutParamsUtils.linearLayoutParams(LayoutParams.MATCH_PARENT, 1));

        titleText = new TextView(mContext);
        titleText.setId(R.id.evaluation_proposal_study_title_v);
        titleText.setTextColor(ContextCompat.getColor(mContext,R.color.black));
        titleText.setTextSize(16);
        // Long titles stop at two lines and end with an ellipsis instead of growing the row.
        titleText.setMaxLines(2);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        addView(titleText, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
                , 0, 10,0,0));

        // Children added here without position rules sit at its top-start corner, which is where
        // teacherText ends up and why the other texts chain off teacherText's id.
        RelativeLayout parentLay = new RelativeLayout(mContext);
        addView(parentLay, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT
                , 0, 15,0,0));

        RelativeLayout relativeLayout = new RelativeLayout(mContext);
        RelativeLayout.LayoutParams relativeLayoutParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 0,0,15);
        // The thumbnail container is pinned to the end edge; the text column is not constrained
        // against it.
        relativeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        parentLay.addView(relativeLayout, relativeLayoutParams);

        imageView = new RoundedImagView(mContext);
        imageView.setId(R.id.evaluation_proposal_study_img_iv);
        imageView.setCornerRadius(3);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The 100 by 57 size is passed to LayoutParamsUtils, which decides the units.
        RelativeLayout.LayoutParams layoutParams = LayoutParamsUtils.relativeLayoutParamsSize(100, 57);
        relativeLayout.addView(imageView,layoutParams);

        vipIv = new ImageView(mContext);
        vipIv.setId(R.id.evaluation_proposal_study_vip_iv);
        vipIv.setImageResource(R.mipmap.corner_mark_vip_icon);
        // With no rules, this badge sits at the thumbnail's top-start corner. It is drawn over the
        // image because it is added after it.
        relativeLayout.addView(vipIv, LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        playerTypeIv = new ImageView(mContext);
        playerTypeIv.setId(R.id.evaluation_proposal_study_type_iv);
        playerTypeIv.setImageResource(R.mipmap.corner_mark_vip_icon);
        RelativeLayout.LayoutParams typeLayoutParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,0,0,2,2);
        typeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        // Both rules together put this badge in the thumbnail's bottom-end corner, inset by the
        // last two margin values.
        typeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        relativeLayout.addView(playerTypeIv, typeLayoutParams);

        teacherText = new TextView(mContext);
        teacherText.setId(R.id.evaluation_proposal_study_teacher_iv);
        teacherText.setTextColor(ContextCompat.getColor(mContext,R.color.black_text));
        teacherText.setTextSize(13);
        RelativeLayout.LayoutParams teacherParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,0,2,0,0);
        // Anchor of the text column: count and price line up after it, and the tag row sits below
        // it.
        parentLay.addView(teacherText, teacherParams);

        countText = new TextView(mContext);
        countText.setId(R.id.evaluation_proposal_study_count_iv);
        countText.setTextColor(ContextCompat.getColor(mContext,R.color.black_text));
        countText.setTextSize(11);
        RelativeLayout.LayoutParams countParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 5, 0, 0, 0);
        countParams.addRule(RelativeLayout.END_OF, R.id.evaluation_proposal_study_teacher_iv);
        // Bottom-aligning the 11sp count with the 13sp teacher text makes the two share a bottom
        // edge instead of a top edge.
        countParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.evaluation_proposal_study_teacher_iv);
        parentLay.addView(countText, countParams);

        priceText = new TextView(mContext);
        priceText.setId(R.id.evaluation_proposal_study_price_iv);
        priceText.setTextColor(ContextCompat.getColor(mContext,R.color.color_f92c1b));
        priceText.setTextSize(11);
        RelativeLayout.LayoutParams priceParams = LayoutParamsUtils.relativeLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 5, 0, 0, 0);
        // Price chains off count's id, so reordering or re-identifying countText moves the price
        // as well.
        priceParams.addRule(RelativeLayout.END_OF, R.id.evaluation_proposal_study_count_iv);
        priceParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.evaluation_proposal_study_count_iv);
        parentLay.addView(priceText, priceParams);

        // A plain LinearLayout defaults to horizontal, so the three tags line up side by side
        // under the teacher text.
        LinearLayout tagLayout = new LinearLayout(mContext);
        tagLayout.setId(R.id.evaluation_proposal_study_tag_iv);
        RelativeLayout.LayoutParams layoutParams3 = LayoutParamsUtils.relativeLayoutParamsSize(LayoutParams.WRAP_CONTENT,  LayoutParams.WRAP_CONTENT);
        layoutParams3.addRule(RelativeLayout.BELOW,R.id.evaluation_proposal_study_teacher_iv);
        parentLay.addView(tagLayout, layoutParams3);

        tagOneText = new TextView(mContext);
        // Inside this LinearLayout subclass, the unqualified LayoutParams is
        // LinearLayout.LayoutParams, which matches the type of tagLayout.
        tagOneText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tagOneText.setId(R.id.evaluation_proposal_study_tag_one_iv);
        tagOneText.setTextColor(ContextCompat.getColor(mContext,R.color.color_9da4b3));
        tagOneText.setTextSize(8);
        tagOneText.setBackgroundResource(R.drawable.shape_round_bg_50);
        // Pixel padding of 5 across and 1 down keeps the text inside the rounded pill background.
        tagOneText.setPadding(TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(1),
                TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(1));
        tagLayout.addView(tagOneText);

        tagTwoText = new TextView(mContext);
        LayoutParams layoutParams1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Only the second and third tags get this 5-unit leading gap, so the row starts flush with
        // the teacher text.
        layoutParams1.setMargins(TrackingCodes.dpInPixels.get(5),0,0,0);
        tagTwoText.setLayoutParams(layoutParams1);
        tagTwoText.setId(R.id.evaluation_proposal_study_tag_two_iv);
        tagTwoText.setTextColor(ContextCompat.getColor(mContext,R.color.color_9da4b3));
        tagTwoText.setTextSize(8);
        tagTwoText.setBackgroundResource(R.drawable.shape_round_bg_50);
        tagTwoText.setPadding(TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(1),
                TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(1));
        tagLayout.addView(tagTwoText);

        tagThreeText = new TextView(mContext);
        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams2.setMargins(TrackingCodes.dpInPixels.get(5),0,0,0);
        tagThreeText.setLayoutParams(layoutParams2);
        tagThreeText.setId(R.id.evaluation_proposal_study_tag_three_iv);
        tagThreeText.setTextColor(ContextCompat.getColor(mContext,R.color.color_9da4b3));
        tagThreeText.setTextSize(8);
        tagThreeText.setBackgroundResource(R.drawable.shape_round_bg_50);
        tagThreeText.setPadding(TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(1),
                TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(1));
        tagLayout.addView(tagThreeText);

        learnedText = new TextView(mContext);
        learnedText.setId(R.id.tv_study_list_learned);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // This makes a three-row column: teacher line, then tag row, then this line.
        params.addRule(RelativeLayout.BELOW, R.id.evaluation_proposal_study_tag_iv);
        // Pixel top gap between the tag row and the learned line.
        params.setMargins(0, TrackingCodes.dpInPixels.get(5), 0, 0);
        learnedText.setLayoutParams(params);
        learnedText.setTextSize(10);
        learnedText.setTextColor(ContextCompat.getColor(mContext,R.color.color_9da4b3));
        // The icon goes on the start side, so it flips in right-to-left layouts; zero means no
        // drawable on the other sides.
        learnedText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.study_list_people_learn_a, 0, 0, 0);
        learnedText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        // No params are passed here because setLayoutParams above already attached them.
        parentLay.addView(learnedText);
    }

    /**
     * Stores the context before createView, which depends on it.
     */
    private void init(Context context) {
        mContext = context;
        createView();
    }

    /**
     * The constructor that layout inflation uses; the attributes go only to the superclass and are
     * not read here.
     */
    public MyEvaluationPropStudyItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MyEvaluationPropStudyItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MyEvaluationPropStudyItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }
}
