/*
 * Builds, in code, one row of a study list: a fixed-size thumbnail on the left, a text column on
 * the right, and a line under the thumbnail. The thumbnail holds a vip/free image view, a corner
 * badge and a progress strip. The text column holds a title, three tag labels, and a bottom row
 * with a course text, a count and a teacher name. Most children are reachable only by their R.id
 * values, so adapter code fills them through findViewById, while the three tag labels are also
 * exposed as fields. Both constructors share init, so a row built from XML gets the same children.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.view.student.ImageClassVipView;

import www.yishanxiang.R;

import static com.pridavan.dyzx.base.TrackingCodes.dimensionValues;

/**
 * @des 我的学习
 */
public class MineStudyListItemView extends RelativeLayout {

    /**
     * The tag fields point at the three labels inside the tag row.
     */
    public TextView tagOneText, tagTwoText, tagThreeText, teacherTv;

    public MineStudyListItemView(Context context) {
        super(context);
        init(context);
    }

    public MineStudyListItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * Sets this row's own id and its width and wrapped height, then builds the children from left
     * to right and top to bottom.
     */
    private void init(Context context) {
        setId(R.id.ll_study_class_item);
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Top padding only, so consecutive rows are separated by space above each one.
        setPadding(0, dimensionValues.get(16), 0, 0);

        //图片
        RelativeLayout item = new RelativeLayout(context);
        item.setId(R.id.image_study_list_item);
        // The thumbnail box is 146 by 82 dimensionValues units. The text column later reuses key
        // 82 for its height, so both columns share the same height.
        item.setLayoutParams(new LayoutParams(dimensionValues.get(146), dimensionValues.get(82)));
        addView(item);

        //免费or vip
        ImageClassVipView imageClassVipView = new ImageClassVipView(context, "");
        LinearLayout.LayoutParams lp4 = new LinearLayout.LayoutParams(dimensionValues.get(146), dimensionValues.get(82));
        imageClassVipView.setLayoutParams(lp4);
        item.addView(imageClassVipView);


        TextView textView = new TextView(context);
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Rule ids are resolved when the layout runs, so this badge can refer to the progress row
        // even though that row is added after it. It ends up at the right edge, just above the
        // progress row.
        lp1.addRule(RelativeLayout.ABOVE, R.id.ly_study_list_item);
        lp1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Margins use the value under key 0, for both the right and the bottom margin.
        lp1.setMargins(0, 0, dimensionValues.get(0), dimensionValues.get(0));
        textView.setLayoutParams(lp1);
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
        textView.setTextSize(11);
        textView.setPadding(dimensionValues.get(3), dimensionValues.get(1), dimensionValues.get(3), dimensionValues.get(1));
        textView.setId(R.id.tv_image_class_id);
        textView.setBackgroundResource(R.drawable.shape_round_tr_left_top_right_bottom_5);
        item.addView(textView);

        //学习进度条
        LinearLayout linearLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Pins the progress row to the bottom edge of the thumbnail.
        lp2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        linearLayout.setLayoutParams(lp2);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setId(R.id.ly_study_list_item);
        item.addView(linearLayout);

        TextView textView10 = new TextView(context);
        textView10.setId(R.id.tv_study_list_learn_count);
        // Starts GONE, so the track gets the whole width of the row.
        textView10.setVisibility(GONE);
        textView10.setLayoutParams(new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        textView10.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        textView10.setTextSize(10);
        linearLayout.addView(textView10);

        RelativeLayout relativeLayout = new RelativeLayout(context);
        relativeLayout.setId(R.id.pb_study_list_learn_count_parent);
        // The progress track's height is the value under key 3, and it fills the row's width.
        relativeLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dimensionValues.get(3)));
        linearLayout.addView(relativeLayout);

        View view1 = new View(context);
        view1.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // view1 is the full-width grey track, and progressBar is added after it so that it draws
        // on top.
        view1.setBackgroundResource(R.drawable.shape_round_color_d8_5);
        relativeLayout.addView(view1);

        View progressBar = new View(context);
        progressBar.setId(R.id.pb_study_list_learn_count);
        // The filled part starts at a fixed width (key 20) over the track. Its width is the only
        // thing that shows how far the track is filled.
        progressBar.setLayoutParams(new ViewGroup.LayoutParams(dimensionValues.get(20), LayoutParams.MATCH_PARENT));
        progressBar.setBackgroundResource(R.drawable.shape_round_color_f92c1b_5);
        relativeLayout.addView(progressBar);

        TextView tv_introduce = new TextView(context);
        tv_introduce.setId(R.id.tv_study_list_learned);
        RelativeLayout.LayoutParams lp3 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Placed under the thumbnail box by its id, so the row's wrapped height grows to include
        // this line.
        lp3.addRule(RelativeLayout.BELOW, R.id.image_study_list_item);
        lp3.setMargins(0, dimensionValues.get(5), 0, 0);
        tv_introduce.setLayoutParams(lp3);
        tv_introduce.setTextSize(10);
        tv_introduce.setTextColor(ContextCompat.getColor(context, R.color.color_adadad));
        // A leading icon drawn before the text, with a gap of the value under key 5 between them.
        tv_introduce.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.study_list_people_learn_a, 0, 0, 0);
        tv_introduce.setCompoundDrawablePadding(dimensionValues.get(5));
        addView(tv_introduce);

        // This local variable is named like the class. In expressions such as
        // LinearLayout.VERTICAL or LinearLayout.addView, the name means this variable. In type
        // positions such as LinearLayout.LayoutParams, it still means the class.
        LinearLayout LinearLayout = new LinearLayout(context);
        RelativeLayout.LayoutParams lp6 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, dimensionValues.get(82));
        // Placed right of the thumbnail with a left gap. Its height is fixed to match the
        // thumbnail, so the bottom row below lines up with the thumbnail's bottom edge.
        lp6.addRule(RelativeLayout.RIGHT_OF, R.id.image_study_list_item);
        lp6.setMargins(dimensionValues.get(8), 0, 0, 0);
        LinearLayout.setLayoutParams(lp6);
        LinearLayout.setOrientation(LinearLayout.VERTICAL);
        addView(LinearLayout);

        //标题
        TextView tv_title = new TextView(context);
        LinearLayout.LayoutParams lp7 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        lp7.setMargins(0, dimensionValues.get(0), 0, dimensionValues.get(0));
        tv_title.setLayoutParams(lp7);
        tv_title.setId(R.id.tv_study_list_title);
        tv_title.setTextColor(ContextCompat.getColor(context, R.color.black));
        tv_title.setTextSize(15);
        // The title wraps to at most two lines, and longer text ends with an ellipsis.
        tv_title.setMaxLines(2);
        tv_title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tv_title.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout.addView(tv_title);

        //标签
        LinearLayout llay_collect_item_tag = new LinearLayout(context);
        llay_collect_item_tag.setId(R.id.llay_collect_item_tag);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.iv_collect_item_img);
        layoutParams.topMargin = dimensionValues.get(5);
        llay_collect_item_tag.setLayoutParams(layoutParams);
        LinearLayout.addView(llay_collect_item_tag);

        //标签
        tagOneText = new TextView(context);
        tagOneText.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tagOneText.setId(R.id.tv_study_list_tag_one);
        tagOneText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        tagOneText.setTextSize(10);
        tagOneText.setBackgroundResource(R.drawable.shape_round_fce5e3_2);
        tagOneText.setPadding(dimensionValues.get(7), dimensionValues.get(2), dimensionValues.get(7), dimensionValues.get(2));
        llay_collect_item_tag.addView(tagOneText);

        //标签2
        tagTwoText = new TextView(context);
        LinearLayout.LayoutParams lp5 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp5.setMargins(dimensionValues.get(4), 0, 0, 0);
        tagTwoText.setLayoutParams(lp5);
        tagTwoText.setId(R.id.tv_study_list_tag_two);
        tagTwoText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        tagTwoText.setTextSize(10);
        tagTwoText.setBackgroundResource(R.drawable.shape_round_fce5e3_2);
        tagTwoText.setPadding(dimensionValues.get(7), dimensionValues.get(2), dimensionValues.get(7), dimensionValues.get(2));
        llay_collect_item_tag.addView(tagTwoText);

        //标签3
        tagThreeText = new TextView(context);
        LinearLayout.LayoutParams lp6a = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp6a.setMargins(dimensionValues.get(4), 0, 0, 0);
        tagThreeText.setLayoutParams(lp6a);
        tagThreeText.setId(R.id.tv_study_list_tag_three);
        tagThreeText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        tagThreeText.setTextSize(10);
        tagThreeText.setBackgroundResource(R.drawable.shape_round_fce5e3_2);
        tagThreeText.setPadding(dimensionValues.get(7), dimensionValues.get(2), dimensionValues.get(7), dimensionValues.get(2));
        llay_collect_item_tag.addView(tagThreeText);

        RelativeLayout llay_collect_item_qs = new RelativeLayout(context);
        LinearLayout.LayoutParams lp7a = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        // Weight 1 gives this container all the column height left under the title and tags. The
        // bottom row placed inside it therefore lands at the bottom of the column.
        lp7a.weight = 1;
        llay_collect_item_qs.setLayoutParams(lp7a);
        LinearLayout.addView(llay_collect_item_qs);

        LinearLayout llay_collect_item_now = new LinearLayout(context);
        RelativeLayout.LayoutParams lp8 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // ALIGN_PARENT_BOTTOM pins the course/count/teacher row to the bottom of the weighted
        // container.
        lp8.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        llay_collect_item_now.setLayoutParams(lp8);
        llay_collect_item_now.setOrientation(LinearLayout.HORIZONTAL);
        llay_collect_item_now.setGravity(Gravity.CENTER_VERTICAL);
        llay_collect_item_qs.addView(llay_collect_item_now);

        TextView tv_introduce_course_count = new TextView(context);
        tv_introduce_course_count.setId(R.id.tv_collect_item_introduce);
        RelativeLayout.LayoutParams lp9 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp9.addRule(RelativeLayout.RIGHT_OF, R.id.tv_study_list_teacher);
        lp9.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.tv_study_list_teacher);
        lp9.setMargins(dimensionValues.get(5), 0, 0, 0);
        tv_introduce_course_count.setLayoutParams(lp9);
        tv_introduce_course_count.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        tv_introduce_course_count.setTextSize(13);
        // In this horizontal row, on-screen order follows add order: the course text first, then
        // the count, then the teacher name.
        llay_collect_item_now.addView(tv_introduce_course_count);

        //数量
        TextView tv_collect_item_now = new TextView(context);
        tv_collect_item_now.setId(R.id.tv_study_list_count);
        RelativeLayout.LayoutParams lp10 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp10.setMargins(0, 0, 0, 0);
        tv_collect_item_now.setLayoutParams(lp10);
        tv_collect_item_now.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        tv_collect_item_now.setTextSize(13);
        llay_collect_item_now.addView(tv_collect_item_now);

        //老师
        TextView tv_collect_item_user = new TextView(context);
        tv_collect_item_user.setId(R.id.tv_study_list_teacher);
        RelativeLayout.LayoutParams lp11 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tv_collect_item_user.setLayoutParams(lp11);
        tv_collect_item_user.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        tv_collect_item_user.setTextSize(13);
        // The teacher label is added last, so it appears at the right end of the bottom row.
        llay_collect_item_now.addView(tv_collect_item_user);

    }
}
