/*
 * Builds one row of a study-plan list entirely in code, with no XML inflation. The row has a fixed
 * image box on the left, a title and three tag labels to its right, a bottom line of intro and
 * count text, and a rounded badge pinned to the bottom-right corner. Both constructors run init,
 * which creates each child, gives it params, ids and styling, and adds it where it belongs. The
 * class-id label, the learn-count strip with its progress bar, and the learned-count line start as
 * GONE and stay hidden until their visibility is changed. Public fields expose the image and tag
 * views, and the other children are reached through their resource ids.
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

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.student.ImageClassVipView;

import www.yishanxiang.R;

/**
 * @description: 学习计划列表items
 **/
public class learnStudyListItemView extends RelativeLayout {

    /**
     * Tag labels, created in init and added left to right in this order to the row under the
     * title; all three share the same text size, colour, rounded background and padding.
     */
    public TextView tagOneText;
    public TextView tagTwoText;
    public TextView tagThreeText;
    public TextView teacherTv;
    /**
     * Created in init and placed as the only visible child of the fixed-size image box at the left
     * of the row.
     */
    public ImageClassVipView imgView;

    /**
     * Builds every child right away, so the view is complete as soon as it is constructed.
     */
    public learnStudyListItemView(Context context) {
        super(context);
        init(context);
    }

    /**
     * The attributes go to the superclass only; init ignores them, so XML can set only the
     * attributes RelativeLayout itself reads, never the children's styling.
     */
    public learnStudyListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Builds the whole item in code. Every TrackingCodes.dpInPixels.get(n) value goes
     * straight into pixel-based layout APIs. Changing an index changes every place that reuses it,
     * for example 72/104 for the image box and 8 for the side margins.
     */
    private void init(Context context) {
        // The height is wrap_content, so the row's height follows its children, measured from
        // below the top padding set next.
        setId(R.id.ll_study_class_item);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setPadding(0, TrackingCodes.dpInPixels.get(16), 0, 0);

        //图片
        RelativeLayout imageRl = new RelativeLayout(context);
        // The image box is a fixed-size container using size keys 72 and 104. Its id is the anchor
        // for the RIGHT_OF and BELOW rules of the title column, the bottom line and the
        // learned-count line.
        imageRl.setId(R.id.image_study_list_item);
        imageRl.setLayoutParams(new RelativeLayout.LayoutParams(
                TrackingCodes.dpInPixels.get(72), TrackingCodes.dpInPixels.get(104)));
        addView(imageRl);

        // Uses the same two size keys as the box, so the image fills it exactly; change both
        // places together or the image and the box will differ in size.
        imgView = new ImageClassVipView(context);
        LinearLayout.LayoutParams imgView_Params = new LinearLayout.LayoutParams(
                TrackingCodes.dpInPixels.get(72), TrackingCodes.dpInPixels.get(104));
        imgView.setLayoutParams(imgView_Params);
        imageRl.addView(imgView);

        // Class-id label, hidden at first. It is pinned to the box's right edge just above the
        // learn-count strip, a sibling added later in the same box, which works because
        // RelativeLayout resolves id rules at measure time rather than when a view is added.
        TextView tvClassId = new TextView(context);
        tvClassId.setVisibility(View.GONE);
        RelativeLayout.LayoutParams tvClassId_Params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvClassId_Params.addRule(RelativeLayout.ABOVE, R.id.ly_study_list_item);
        tvClassId_Params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        tvClassId_Params.setMargins(0, 0, TrackingCodes.dpInPixels.get(0), TrackingCodes.dpInPixels.get(0));
        tvClassId.setLayoutParams(tvClassId_Params);
        tvClassId.setTextColor(ContextCompat.getColor(context, R.color.white));
        tvClassId.setTextSize(11);
        tvClassId.setPadding(TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(1),
                TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(1)); //设置padding,尤其左右
        tvClassId.setId(R.id.tv_image_class_id);
        tvClassId.setBackgroundResource(R.drawable.shape_round_tr_left_top_right_bottom_5);  //设置圆角
        imageRl.addView(tvClassId);

        // Learn-count strip, hidden at first, lying along the bottom edge of the image box; its
        // children run horizontally and are centred vertically, and the class-id label's ABOVE
        // rule points at its id.
        LinearLayout learnStudyListItem = new LinearLayout(context);
        learnStudyListItem.setVisibility(View.GONE);
        RelativeLayout.LayoutParams learnStudyListItem_Params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        learnStudyListItem_Params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        learnStudyListItem.setLayoutParams(learnStudyListItem_Params);
        learnStudyListItem.setGravity(Gravity.CENTER_VERTICAL);
        learnStudyListItem.setOrientation(LinearLayout.HORIZONTAL);
        learnStudyListItem.setId(R.id.ly_study_list_item);
        imageRl.addView(learnStudyListItem);

        // Count text, hidden at first, placed before the progress bar in the strip.
        TextView learnCount = new TextView(context);
        learnCount.setId(R.id.tv_study_list_learn_count);
        learnCount.setVisibility(View.GONE);
        learnCount.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        learnCount.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        learnCount.setTextSize(10);
        learnStudyListItem.addView(learnCount);

        // Progress bar container, hidden at first; it takes the strip's full width and a height
        // from key 3, and holds two layered views.
        RelativeLayout progressBarParent = new RelativeLayout(context);
        progressBarParent.setVisibility(View.GONE);
        progressBarParent.setId(R.id.pb_study_list_learn_count_parent);
        LinearLayout.LayoutParams progressBarParent_Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(3));
        progressBarParent.setLayoutParams(progressBarParent_Params);
        learnStudyListItem.addView(progressBarParent);

        // Track that fills the container. It is added first, so the fill view added next is drawn
        // on top of it.
        View currentProgress = new View(context);
        currentProgress.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        currentProgress.setBackgroundResource(R.drawable.shape_round_color_d8_5);
        progressBarParent.addView(currentProgress);

        // Fill view, starting at the width for key 20 and spanning the track's height; it is the
        // only child of the bar that has an id.
        View resIcon = new View(context);
        resIcon.setId(R.id.pb_study_list_learn_count);
        ViewGroup.LayoutParams resIcon_Params = new ViewGroup.LayoutParams(TrackingCodes.dpInPixels.get(20), ViewGroup.LayoutParams.MATCH_PARENT);
        resIcon.setLayoutParams(resIcon_Params);
        resIcon.setBackgroundResource(R.drawable.shape_round_color_f92c1b_5);
        progressBarParent.addView(resIcon);

        // Learned-count line, hidden at first, placed under the image box with a gap from key 5
        // and an icon on the start side (the left in left-to-right layouts).
        TextView alreadyStudyCount = new TextView(context);
        alreadyStudyCount.setVisibility(View.GONE);
        alreadyStudyCount.setId(R.id.tv_study_list_learned);
        RelativeLayout.LayoutParams alreadyStudyCount_Params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        alreadyStudyCount_Params.addRule(RelativeLayout.BELOW, R.id.image_study_list_item);
        alreadyStudyCount_Params.setMargins(0, TrackingCodes.dpInPixels.get(5), 0, 0);
        alreadyStudyCount.setLayoutParams(alreadyStudyCount_Params);
        alreadyStudyCount.setTextSize(10);
        alreadyStudyCount.setTextColor(ContextCompat.getColor(context, R.color.color_adadad));
        alreadyStudyCount.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.study_list_people_learn_a, 0, 0, 0);
        alreadyStudyCount.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        addView(alreadyStudyCount);

        // Title column to the right of the image box. Its height is fixed by key 82 rather than
        // wrap_content, so title and tags keep the same vertical space whatever the title's
        // length; its left margin of key 8 matches the intro text's margin below.
        LinearLayout studyListItem = new LinearLayout(context);
        RelativeLayout.LayoutParams studyListItem_Params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(82));
        studyListItem_Params.addRule(RelativeLayout.RIGHT_OF, R.id.image_study_list_item);
        studyListItem_Params.setMargins(TrackingCodes.dpInPixels.get(8), 0, 0, 0);
        studyListItem.setLayoutParams(studyListItem_Params);
        studyListItem.setOrientation(LinearLayout.VERTICAL);
        addView(studyListItem);

        // The title is capped at two lines and ends longer text with an ellipsis; all its margins
        // use key 0.
        TextView titleTv = new TextView(context);
        LinearLayout.LayoutParams titleTv_Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleTv_Params.setMargins(0, TrackingCodes.dpInPixels.get(0), 0, TrackingCodes.dpInPixels.get(0));
        titleTv.setLayoutParams(titleTv_Params);
        titleTv.setId(R.id.tv_study_list_title);
        titleTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        titleTv.setTextSize(15);
        titleTv.setMaxLines(2);
        titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleTv.setEllipsize(TextUtils.TruncateAt.END);
        studyListItem.addView(titleTv);

        // Tag row under the title, set apart from it by the top margin from key 5; the tags appear
        // left to right in the order they are added.
        LinearLayout llay_collect_item_tag = new LinearLayout(context);
        llay_collect_item_tag.setId(R.id.llay_collect_item_tag);
        RelativeLayout.LayoutParams llay_collect_item_tag_Params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llay_collect_item_tag_Params.addRule(RelativeLayout.RIGHT_OF, R.id.iv_collect_item_img);
        llay_collect_item_tag_Params.topMargin = TrackingCodes.dpInPixels.get(5);
        llay_collect_item_tag.setLayoutParams(llay_collect_item_tag_Params);
        studyListItem.addView(llay_collect_item_tag);

        // The first tag has no leading margin, so the row starts flush with the title; the second
        // and third each get key 4 on their left.
        tagOneText = new TextView(context);
        tagOneText.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tagOneText.setId(R.id.tv_study_list_tag_one);
        tagOneText.setTextColor(ContextCompat.getColor(context, R.color.color_79889f));
        tagOneText.setTextSize(10);
        tagOneText.setBackgroundResource(R.drawable.shape_round_79889f_2);
        tagOneText.setPadding(TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(2));
        llay_collect_item_tag.addView(tagOneText);
        tagTwoText = new TextView(context);
        LinearLayout.LayoutParams tagTwoText_Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tagTwoText_Params.setMargins(TrackingCodes.dpInPixels.get(4), 0, 0, 0);
        tagTwoText.setLayoutParams(tagTwoText_Params);
        tagTwoText.setId(R.id.tv_study_list_tag_two);
        tagTwoText.setTextColor(ContextCompat.getColor(context, R.color.color_79889f));
        tagTwoText.setTextSize(10);
        tagTwoText.setBackgroundResource(R.drawable.shape_round_79889f_2);
        tagTwoText.setPadding(TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(2));
        llay_collect_item_tag.addView(tagTwoText);
        tagThreeText = new TextView(context);
        LinearLayout.LayoutParams tagThreeText_Params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tagThreeText_Params.setMargins(TrackingCodes.dpInPixels.get(4), 0, 0, 0);
        tagThreeText.setLayoutParams(tagThreeText_Params);
        tagThreeText.setId(R.id.tv_study_list_tag_three);
        tagThreeText.setTextColor(ContextCompat.getColor(context, R.color.color_79889f));
        tagThreeText.setTextSize(10);
        tagThreeText.setBackgroundResource(R.drawable.shape_round_79889f_2);
        tagThreeText.setPadding(TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(2));
        llay_collect_item_tag.addView(tagThreeText);

        // Bottom line, pinned to the root's bottom edge and to the right of the image box, so it
        // lines up with the lower part of the box when the row is no taller than the box.
        LinearLayout bottomItem = new LinearLayout(context);
        RelativeLayout.LayoutParams bottomItem_Params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        bottomItem_Params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        bottomItem_Params.addRule(RelativeLayout.RIGHT_OF, R.id.image_study_list_item);
        bottomItem.setLayoutParams(bottomItem_Params);
        bottomItem.setOrientation(LinearLayout.HORIZONTAL);
        bottomItem.setGravity(Gravity.CENTER_VERTICAL);
        addView(bottomItem);

        // Indented by key 8, the same margin the title column carries, so the intro text lines up
        // with the title.
        TextView introduceTv = new TextView(context);
        introduceTv.setId(R.id.tv_collect_item_introduce);
        RelativeLayout.LayoutParams introduceTv_Params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        introduceTv_Params.setMargins(TrackingCodes.dpInPixels.get(8), 0, 0, 0);
        introduceTv.setLayoutParams(introduceTv_Params);
        introduceTv.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        introduceTv.setTextSize(13);
        bottomItem.addView(introduceTv);

        // Count text that follows the intro text on the same line with no margin between them.
        TextView tv_study_list_count = new TextView(context);
        tv_study_list_count.setId(R.id.tv_study_list_count);
        LinearLayout.LayoutParams tv_study_list_countParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv_study_list_countParams.setMargins(0, 0, 0, 0);
        tv_study_list_count.setLayoutParams(tv_study_list_countParams);
        tv_study_list_count.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        tv_study_list_count.setTextSize(13);
        bottomItem.addView(tv_study_list_count);

        // Badge container in the bottom-right corner of the row; because it is added last, it is
        // drawn above any earlier child that overlaps that corner.
        LinearLayout tvBtn = new LinearLayout(context);
        tvBtn.setOrientation(LinearLayout.VERTICAL);
        tvBtn.setBackgroundResource(R.drawable.shape_round_fcf3ec_50);
        tvBtn.setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams tvBtnParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvBtnParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        tvBtnParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        addView(tvBtn, tvBtnParams);

        // Badge text: bold, centred, with an icon at its left. The uneven margins around it (8
        // left, 9 right, 5 top and bottom) set the visible padding inside the rounded background.
        TextView teacherText = new TextView(context);
        teacherText.setId(R.id.tv_study_list_teacher);
        teacherText.setTextColor(getResources().getColor(R.color.color_f92c1b));
        teacherText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(5));
        // Passing COMPLEX_UNIT_SP gives the same unit that the one-argument setTextSize calls
        // elsewhere in this view use.
        teacherText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        teacherText.setTypeface(Typeface.DEFAULT_BOLD);
        teacherText.setGravity(Gravity.CENTER);
        teacherText.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.learn_list_people_learn_a, 0, 0, 0);
        LinearLayout.LayoutParams teacherTvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        teacherTvParams.setMargins(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(9), TrackingCodes.dpInPixels.get(5));
        tvBtn.addView(teacherText, teacherTvParams);
    }

}
