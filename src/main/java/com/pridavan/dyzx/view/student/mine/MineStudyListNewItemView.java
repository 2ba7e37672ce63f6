/*
 * Builds one course row entirely in code: a 72 by 104 cover block on the left, a text column to
 * its right with a bold title and three tag labels, a bottom row of two grey labels, and a rounded
 * teacher pill pinned to the bottom right. Both constructors call init, which creates every child
 * and gives most of them resource ids so they can be found later with findViewById. The cover and
 * tag views are also exposed as public fields. Several children start GONE, so they take no space
 * until something makes them visible. Most sizes and margins pass through dpInPixels.get.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import static com.pridavan.dyzx.base.TrackingCodes.dpInPixels;
import com.pridavan.dyzx.view.student.ImageClassVipView;

import www.yishanxiang.R;

/**
 * Children added directly to this view use RelativeLayout.LayoutParams, which is the inherited
 * LayoutParams name here, and their placement rules point at sibling ids set in init, so changing
 * one of those ids breaks every rule that names it.
 */
public class MineStudyListNewItemView extends RelativeLayout {

    public MineStudyListNewItemView(Context context) {
        super(context);
        init(context);
    }

    public MineStudyListNewItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }
    /**
     * imgView gets no id, so findViewById cannot return it, and this field is how holders reach
     * the cover view; the tag labels can be reached either through these fields or by their ids.
     */
    public ImageClassVipView imgView;
    public TextView teacherTv,tagOneText,tagTwoText,tagThreeText;

    /**
     * Runs right after super in each constructor, and every call adds a complete new set of
     * children, so it must run exactly once per instance.
     */
    private void init(Context context) {
        // The row itself carries an id, so findViewById on an ancestor can return the whole item.
        setId(R.id.ll_study_class_item);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Only top padding is set, so consecutive rows are separated by 16 units above each row
        // and nothing below.
        setPadding(0, dpInPixels.get(16), 0, 0);
        // Cover container with a fixed 72 by 104 size; its id is the anchor for the RIGHT_OF and
        // BELOW rules of the text column, the bottom row and the learned label.
        RelativeLayout imageRelativeLayout = new RelativeLayout(context);
        imageRelativeLayout.setId(R.id.image_study_list_item);
        imageRelativeLayout.setLayoutParams(new LayoutParams(dpInPixels.get(72),dpInPixels.get(104)));
        addView(imageRelativeLayout);

        // Uses the same 72 by 104 as its container, so the cover fills that box exactly.
        imgView = new ImageClassVipView(context);
        LinearLayout.LayoutParams imgViewPa = new LinearLayout.LayoutParams(dpInPixels.get(72),dpInPixels.get(104));
        imgView.setLayoutParams(imgViewPa);
        imageRelativeLayout.addView(imgView);

        // Hidden class id badge with white 11 sp text and 3 by 1 padding on a rounded background,
        // aligned to the cover's right edge.
        TextView tvImageClassId = new TextView(context);
        tvImageClassId.setVisibility(View.GONE);
        LayoutParams tvImageClassIdPa = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // ABOVE names lyStudyId, which is added after this badge; RelativeLayout resolves rules by
        // sibling id when it lays out, so the addView order does not matter.
        tvImageClassIdPa.addRule(RelativeLayout.ABOVE, R.id.ly_study_list_item);
        tvImageClassIdPa.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        tvImageClassIdPa.setMargins(0,0,dpInPixels.get(0), dpInPixels.get(0));
        tvImageClassId.setLayoutParams(tvImageClassIdPa);
        tvImageClassId.setTextColor(ContextCompat.getColor(context, R.color.white));
        tvImageClassId.setTextSize(11);
        tvImageClassId.setPadding(dpInPixels.get(3),dpInPixels.get(1),dpInPixels.get(3),dpInPixels.get(1));
        tvImageClassId.setId(R.id.tv_image_class_id);
        tvImageClassId.setBackgroundResource(R.drawable.shape_round_tr_left_top_right_bottom_5);
        imageRelativeLayout.addView(tvImageClassId);

        // Hidden strip along the bottom of the cover, holding the learn count label and the
        // progress track side by side, centered vertically.
        LinearLayout lyStudyId = new LinearLayout(context);
        lyStudyId.setVisibility(View.GONE);
        LayoutParams lyStudyIdParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lyStudyIdParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lyStudyId.setLayoutParams(lyStudyIdParams);
        lyStudyId.setGravity(Gravity.CENTER_VERTICAL);
        lyStudyId.setOrientation(LinearLayout.HORIZONTAL);
        lyStudyId.setId(R.id.ly_study_list_item);
        imageRelativeLayout.addView(lyStudyId);

        TextView tvStudyListLearnCount = new TextView(context);
        tvStudyListLearnCount.setId(R.id.tv_study_list_learn_count);
        tvStudyListLearnCount.setVisibility(View.GONE);
        tvStudyListLearnCount.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tvStudyListLearnCount.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        tvStudyListLearnCount.setTextSize(10);
        lyStudyId.addView(tvStudyListLearnCount);

        // Progress track 3 units tall: a full-size grey back view with the red bar over it,
        // because later children of a RelativeLayout are drawn on top of earlier ones.
        RelativeLayout pbStudyListLearnCountParent = new RelativeLayout(context);
        pbStudyListLearnCountParent.setVisibility(View.GONE);
        pbStudyListLearnCountParent.setId(R.id.pb_study_list_learn_count_parent);
        LinearLayout.LayoutParams pbStudyListLearnCountParentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,dpInPixels.get(3));
        pbStudyListLearnCountParent.setLayoutParams(pbStudyListLearnCountParentParams);
        lyStudyId.addView(pbStudyListLearnCountParent);

        View pbStudyListLearnCountBack = new View(context);
        ViewGroup.LayoutParams pbStudyListLearnCountParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        pbStudyListLearnCountBack.setLayoutParams(pbStudyListLearnCountParams);
        pbStudyListLearnCountBack.setBackgroundResource(R.drawable.shape_round_color_d8_5);
        pbStudyListLearnCountParent.addView(pbStudyListLearnCountBack);

        // The red bar starts at a fixed width of 20 units, so unless its width is changed it shows
        // the same short fill on every row.
        View pbStudyListLearnCount = new View(context);
        pbStudyListLearnCount.setId(R.id.pb_study_list_learn_count);
        ViewGroup.LayoutParams progressBarParams = new ViewGroup.LayoutParams(dpInPixels.get(20),ViewGroup.LayoutParams.MATCH_PARENT);
        pbStudyListLearnCount.setLayoutParams(progressBarParams);
        pbStudyListLearnCount.setBackgroundResource(R.drawable.shape_round_color_f92c1b_5);
        pbStudyListLearnCountParent.addView(pbStudyListLearnCount);

        // Hidden people count label placed 5 units below the cover, under the image column rather
        // than the text column.
        TextView tvStudyListLearned = new TextView(context);
        tvStudyListLearned.setVisibility(View.GONE);
        tvStudyListLearned.setId(R.id.tv_study_list_learned);
        LayoutParams tvStudyListLearnedParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        tvStudyListLearnedParams.addRule(RelativeLayout.BELOW, R.id.image_study_list_item);
        tvStudyListLearnedParams.setMargins(0,dpInPixels.get(5),0,0);
        tvStudyListLearned.setLayoutParams(tvStudyListLearnedParams);
        tvStudyListLearned.setTextSize(10);
        tvStudyListLearned.setTextColor(ContextCompat.getColor(context, R.color.color_adadad));
        // Uses the start-relative drawable slot, so in right-to-left layouts the icon moves to the
        // right side; the teacher label uses the fixed left slot instead.
        tvStudyListLearned.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.study_list_people_learn_a, 0, 0, 0);
        tvStudyListLearned.setCompoundDrawablePadding(dpInPixels.get(5));
        addView(tvStudyListLearned);

        // Text column to the right of the cover with an 8 unit gap; its fixed height of 82 bounds
        // the title plus the tags, so taller content is clipped rather than growing the row.
        LinearLayout lyStudayListItem = new LinearLayout(context);
        LayoutParams lyStudayListItemParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,dpInPixels.get(82));
        lyStudayListItemParams.addRule(RelativeLayout.RIGHT_OF, R.id.image_study_list_item);
        lyStudayListItemParams.setMargins(dpInPixels.get(8),0,0,0);
        lyStudayListItem.setLayoutParams(lyStudayListItemParams);
        lyStudayListItem.setOrientation(LinearLayout.VERTICAL);
        addView(lyStudayListItem);

        TextView tvStudyListTitle = new TextView(context);
        LinearLayout.LayoutParams tvStudyListTitleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        tvStudyListTitleParams.setMargins(0, dpInPixels.get(0), 0, dpInPixels.get(0));
        tvStudyListTitle.setLayoutParams(tvStudyListTitleParams);
        tvStudyListTitle.setId(R.id.tv_study_list_title);
        tvStudyListTitle.setTextColor(ContextCompat.getColor(context, R.color.black));
        tvStudyListTitle.setTextSize(15);
        // Two lines at most, ending in an ellipsis, so long titles keep within the column height.
        tvStudyListTitle.setMaxLines(2);
        tvStudyListTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvStudyListTitle.setEllipsize(TextUtils.TruncateAt.END);
        lyStudayListItem.addView(tvStudyListTitle);

        // Tag row stacked under the title with a 5 unit top margin; its default horizontal
        // orientation lays the labels out in the order one, two, three.
        LinearLayout llayCollectItemTag = new LinearLayout(context);
        llayCollectItemTag.setId(R.id.llay_collect_item_tag);
        LayoutParams llayCollectItemTagParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        llayCollectItemTagParams.addRule(RelativeLayout.RIGHT_OF, R.id.iv_collect_item_img);
        llayCollectItemTagParams.topMargin = dpInPixels.get(5);
        llayCollectItemTag.setLayoutParams(llayCollectItemTagParams);
        lyStudayListItem.addView(llayCollectItemTag);

        // All three tags share text color, 10 sp size, rounded background and 7 by 2 padding; only
        // the second and third add a 4 unit left gap, so the first sits flush with the title.
        tagOneText = new TextView(context);
        LinearLayout.LayoutParams tagOneTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tagOneText.setLayoutParams(tagOneTextParams);
        tagOneText.setId(R.id.tv_study_list_tag_one);
        tagOneText.setTextColor(ContextCompat.getColor(context, R.color.color_79889f));
        tagOneText.setTextSize(10);
        tagOneText.setBackgroundResource(R.drawable.shape_round_79889f_2);
        tagOneText.setPadding(dpInPixels.get(7), dpInPixels.get(2), dpInPixels.get(7), dpInPixels.get(2));
        llayCollectItemTag.addView(tagOneText);

        tagTwoText = new TextView(context);
        LinearLayout.LayoutParams tagTwoTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tagTwoTextParams.setMargins(dpInPixels.get(4), 0, 0, 0);
        tagTwoText.setLayoutParams(tagTwoTextParams);
        tagTwoText.setId(R.id.tv_study_list_tag_two);
        tagTwoText.setTextColor(ContextCompat.getColor(context, R.color.color_79889f));
        tagTwoText.setTextSize(10);
        tagTwoText.setBackgroundResource(R.drawable.shape_round_79889f_2);
        tagTwoText.setPadding(dpInPixels.get(7), dpInPixels.get(2), dpInPixels.get(7), dpInPixels.get(2));
        llayCollectItemTag.addView(tagTwoText);

        tagThreeText = new TextView(context);
        LinearLayout.LayoutParams tagThreeTextParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tagThreeTextParams.setMargins(dpInPixels.get(4), 0, 0, 0);
        tagThreeText.setLayoutParams(tagThreeTextParams);
        tagThreeText.setId(R.id.tv_study_list_tag_three);
        tagThreeText.setTextColor(ContextCompat.getColor(context, R.color.color_79889f));
        tagThreeText.setTextSize(10);
        tagThreeText.setBackgroundResource(R.drawable.shape_round_79889f_2);
        tagThreeText.setPadding(dpInPixels.get(7), dpInPixels.get(2), dpInPixels.get(7), dpInPixels.get(2));
        llayCollectItemTag.addView(tagThreeText);

        // Bottom row aligned to the bottom of this view and right of the cover, with the
        // introduction label followed directly by the count label, centered vertically.
        LinearLayout llayCollectItemBank = new LinearLayout(context);
        LayoutParams llayCollectItemBankParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llayCollectItemBankParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        llayCollectItemBankParams.addRule(RelativeLayout.RIGHT_OF, R.id.image_study_list_item);
        llayCollectItemBank.setLayoutParams(llayCollectItemBankParams);
        llayCollectItemBank.setOrientation(LinearLayout.HORIZONTAL);
        llayCollectItemBank.setGravity(Gravity.CENTER_VERTICAL);
        addView(llayCollectItemBank);

        TextView tvCollectItemIntroduce = new TextView(context);
        tvCollectItemIntroduce.setId(R.id.tv_collect_item_introduce);
        LayoutParams tvCollectItemIntroduceParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // An 8 unit left indent matches the text column's 8 unit margin, so this label lines up
        // under the title.
        tvCollectItemIntroduceParams.setMargins(dpInPixels.get(8), 0, 0, 0);
        tvCollectItemIntroduce.setLayoutParams(tvCollectItemIntroduceParams);
        tvCollectItemIntroduce.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        tvCollectItemIntroduce.setTextSize(13);
        llayCollectItemBank.addView(tvCollectItemIntroduce);

        TextView tvStudyListCount = new TextView(context);
        tvStudyListCount.setId(R.id.tv_study_list_count);
        LinearLayout.LayoutParams tvStudyListCountParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        tvStudyListCountParams.setMargins(0,0,0,0);
        tvStudyListCount.setLayoutParams(tvStudyListCountParams);
        tvStudyListCount.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        tvStudyListCount.setTextSize(13);
        llayCollectItemBank.addView(tvStudyListCount);

        // Teacher pill: a rounded container that centers its content, placed in the bottom right
        // corner; its params are passed to addView instead of being set beforehand.
        LinearLayout teacherLayout = new LinearLayout(context);
        teacherLayout.setOrientation(LinearLayout.VERTICAL);
        teacherLayout.setBackgroundResource(R.drawable.shape_round_fcf3ec_50);
        teacherLayout.setGravity(Gravity.CENTER);
        LayoutParams teacherLayouParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        teacherLayouParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        teacherLayouParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        addView(teacherLayout,teacherLayouParams);

        // Local view only; the teacherTv field is not assigned here.
        TextView tvStudyListTeacher = new TextView(context);
        tvStudyListTeacher.setId(R.id.tv_study_list_teacher);
        tvStudyListTeacher.setTextColor(getResources().getColor(R.color.color_f92c1b));
        tvStudyListTeacher.setCompoundDrawablePadding(dpInPixels.get(5));
        // Sets the sp unit explicitly; setTextSize(float) on the other labels uses sp too, so this
        // 10 matches their 10.
        tvStudyListTeacher.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        tvStudyListTeacher.setTypeface(Typeface.DEFAULT_BOLD);
        tvStudyListTeacher.setGravity(Gravity.CENTER);
        // Icon in the left slot with a 5 unit gap before the text; the margins of 8 left, 9 right
        // and 5 above and below set the pill's size around it.
        tvStudyListTeacher.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.learn_list_people_learn_a, 0, 0, 0);
        LinearLayout.LayoutParams teacherTvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        teacherTvParams.setMargins(dpInPixels.get(8), dpInPixels.get(5),dpInPixels.get(9), dpInPixels.get(5));
        teacherLayout.addView(tvStudyListTeacher,teacherTvParams);
    }

}
