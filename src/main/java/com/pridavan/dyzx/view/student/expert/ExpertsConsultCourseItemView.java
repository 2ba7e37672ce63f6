/*
 * Builds one row of an expert consultation course list entirely in code, with no XML layout: a
 * white outer row holds a rounded grey card, and inside it a cover image sits beside a column with
 * the title, up to three tag chips and a learner/count line. The title, tags, count and learner
 * views are public fields so a list adapter can fill them after construction. The live icon and
 * price label are kept only as local variables, so callers reach them through their resource ids.
 */
package com.pridavan.dyzx.view.student.expert;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.ImageClassVipView;

import www.yishanxiang.R;

/**
 * Nothing is inflated, so the whole view tree exists as soon as the constructor returns; the
 * constructor is the only place children are added.
 */
public class ExpertsConsultCourseItemView extends LinearLayout {
    public LinearLayout parentLayout;
    public ImageClassVipView vipView;
    //右边布局
    public TextView titleText;
    public TextView teacherText;
    //标签
    public TextView tagOneText;
    public TextView tagTwoText;
    public TextView tagThreeText;
    public TextView countText;
    public TextView learnedText;//学习人数
    /**
     * Pixel count of one dp for this context's display, computed once in the constructor.
     */
    private int dp;

    public ExpertsConsultCourseItemView(@NonNull Context context) {
        super(context);
        dp = ScreenUtils2.dp2px(context,1);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // The row takes the full width of its parent and wraps its height. Vertical orientation
        // stacks the single card under its top margin.
        setLayoutParams(layoutParams1);
        setOrientation(VERTICAL);
        // Every instance gets the same id, so this id identifies the row type, not a particular
        // row.
        setId(R.id.ll_study_class_item);
        setBackgroundColor(getResources().getColor(R.color.white));

        parentLayout = new LinearLayout(context);
        parentLayout.setOrientation(VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Every size in this class is read from TrackingCodes.dpInPixels by index once,
        // when the view is built. Changing that list later does not resize rows that already
        // exist.
        layoutParams.topMargin= TrackingCodes.dpInPixels.get(16);
        parentLayout.setLayoutParams(layoutParams);
        // The card carries the rounded grey background while the outer row stays white, so the
        // card's top margin shows as a white gap between consecutive rows.
        parentLayout.setBackgroundResource(R.drawable.shape_round_bg_f7f7f7_5);
        addView(parentLayout);


        LinearLayout v1 = new LinearLayout(context);
        v1.setOrientation(HORIZONTAL);
        // Padding of the horizontal image-plus-text row inside the card, set in left, top, right,
        // bottom order.
        v1.setPadding(TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(24),TrackingCodes.dpInPixels.get(13),TrackingCodes.dpInPixels.get(16));
        v1.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        parentLayout.addView(v1);

        //左边图片
        vipView = new ImageClassVipView(context,1);
        // Fixed width and height, so every row's cover has the same size whatever image it shows.
        LayoutParams layoutParams2 = new LayoutParams(TrackingCodes.dpInPixels.get(68), TrackingCodes.dpInPixels.get(98));
        vipView.setLayoutParams(layoutParams2);
        v1.addView(vipView);

        //右边布局
        LinearLayout v2 = new LinearLayout(context);
        // MATCH_PARENT inside the horizontal row lets this column take whatever width is left
        // after the fixed-size cover.
        v2.setLayoutParams(new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        v2.setPadding(TrackingCodes.dpInPixels.get(8), 0, 0, 0);
        v2.setOrientation(VERTICAL);
        v1.addView(v2);

        //标题、图标
        LinearLayout v3 = new LinearLayout(context);
        LayoutParams v3Param = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        v3Param.setMargins(0, 0, 0, TrackingCodes.dpInPixels.get(10));
        v3.setLayoutParams(v3Param);
        v3.setOrientation(HORIZONTAL);
        v2.addView(v3);

        titleText = new TextView(context);
        LayoutParams titleParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleText.setLayoutParams(titleParams);
        titleText.setId(R.id.tv_study_list_title);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.color000000));
        titleText.setTextSize(15);
        titleText.setMaxLines(2);
        // setLines(2) fixes the height at exactly two lines even for a one-line title, so titles
        // of any length keep rows the same height; longer titles are cut with an ellipsis at the
        // end.
        titleText.setLines(2);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        v3.addView(titleText);



        ImageView iconImage = new ImageView(context);
        iconImage.setId(R.id.iv_study_list_live);
        iconImage.setImageResource(R.mipmap.study_class_live);
        // Hidden and taking no space by default; a caller must look it up by id to show it.
        iconImage.setVisibility(GONE);
        v3.addView(iconImage);


        LinearLayout v6 = new LinearLayout(context);
        v6.setId(R.id.ll_study_list_tag);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.BELOW, R.id.ll_study_list_teacher);
        params.topMargin=TrackingCodes.dpInPixels.get(2);
        v6.setLayoutParams(params);
        tagOneText = new TextView(context);
        tagOneText.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        tagOneText.setId(R.id.tv_study_list_tag_one);
        tagOneText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        tagOneText.setTextSize(12);
        tagOneText.setBackgroundResource(R.drawable.shape_round_color_fce5e3_2);
        tagOneText.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2),  TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2));
        v6.addView(tagOneText);

        // The second and third chips share the first chip's colours, size and padding, but add a
        // left margin so the chips are spaced apart while the first stays flush with the column's
        // left edge.
        tagTwoText = new TextView(context);
        LayoutParams p2 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        p2.setMargins(TrackingCodes.dpInPixels.get(6), 0, 0, 0);
        tagTwoText.setLayoutParams(p2);
        tagTwoText.setId(R.id.tv_study_list_tag_two);
        tagTwoText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        tagTwoText.setTextSize(12);
        tagTwoText.setBackgroundResource(R.drawable.shape_round_color_fce5e3_2);
        tagTwoText.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2),  TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2));
        v6.addView(tagTwoText);

        tagThreeText = new TextView(context);
        LayoutParams p3 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        p3.setMargins(TrackingCodes.dpInPixels.get(6), 0, 0, 0);
        tagThreeText.setLayoutParams(p3);
        tagThreeText.setId(R.id.tv_study_list_tag_three);
        tagThreeText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        tagThreeText.setTextSize(12);
        tagThreeText.setBackgroundResource(R.drawable.shape_round_color_fce5e3_2);
        tagThreeText.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2),  TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(2));
        v6.addView(tagThreeText);
        // Added after the title row and before the stats row, so the tags sit between them; child
        // order in a LinearLayout is the order of addView calls.
        v2.addView(v6);


        //学习人数、价格
        LinearLayout v4 = new LinearLayout(context);
        LayoutParams v4Param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        v4Param.topMargin = TrackingCodes.dpInPixels.get(8);
        v4.setLayoutParams(v4Param);
        v4.setOrientation(HORIZONTAL);
        v2.addView(v4);

        // Left-to-right order of this line: the bold red learner number, then the fixed string
        // label, then countText.
        learnedText = new TextView(context);
        learnedText.setId(R.id.tv_study_list_learned);
        learnedText.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        learnedText.setTextSize(13);
        learnedText.setTextColor(ContextCompat.getColor(context, R.color.color_eb4035));
        learnedText.setTypeface(Typeface.DEFAULT_BOLD);
        v4.addView(learnedText);

        // Static label with no id or field, so it is set once here and callers cannot change it.
        TextView t = new TextView(context);
        t.setText(context.getString(R.string.study_list_people_learn_a));
        t.setTextSize(13);
        t.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        v4.addView(t);


        countText = new TextView(context);
        countText.setId(R.id.tv_study_list_count);
        LayoutParams p6 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        countText.setLayoutParams(p6);
        countText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        countText.setTextSize(13);
        v4.addView(countText);

        // Not stored in a field, so it is reachable only through R.id.tv_study_list_price. It
        // starts GONE and takes no space until shown, and its minimum width keeps very short
        // prices from collapsing once it is visible.
        TextView priceText = new TextView(context);
        priceText.setId(R.id.tv_study_list_price);
        priceText.setVisibility(GONE);
        priceText.setTypeface(Typeface.SANS_SERIF);
        priceText.setMaxLines(1);
        priceText.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        priceText.setMinWidth(TrackingCodes.dpInPixels.get(20));
        priceText.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        priceText.setTextSize(11);
        priceText.setPadding(TrackingCodes.dpInPixels.get(4), 0, 0, TrackingCodes.dpInPixels.get(2));
        v4.addView(priceText);


    }
}
