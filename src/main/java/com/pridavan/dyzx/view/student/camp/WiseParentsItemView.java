/*
 * Builds one card for a list of instructors. The top is a banner whose height follows the screen
 * width, with an image, a title, an introduction and a line with a leading icon laid over it.
 * Below it is a white strip holding a text that fills the row and a round button labelled with the
 * want_to_learn string. The card keeps no fields and sets no data apart from the button text, so
 * each child that carries content gets a resource id, which code holding the card uses to find and
 * fill it.
 */
package com.pridavan.dyzx.view.student.camp;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;
import com.pridavan.dyzx.view.student.shopping.RoundedImageView;

import www.yishanxiang.R;

/**
 * desc : 优秀讲师列表Item布局
 */
public class WiseParentsItemView extends LinearLayout {
    public WiseParentsItemView(Context context) {
        super(context);

        // Screen width, not the width of the parent, drives the banner height below.
        int width = ScreenUtils2.getScreenWidth(context);
        setOrientation(LinearLayout.VERTICAL);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        RelativeLayout imageRelative = new RelativeLayout(context);
        // Banner height keeps a 343:138 ratio to the screen width minus the dpSizes entry for 30.
        // For example, a width of 1080 and an entry of 90 give 990 * 138 / 343 = 136620 / 343,
        // which truncates to 398. Multiplying before dividing keeps the integer result from losing
        // precision early.
        imageRelative.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (width - TrackingCodes.dpSizes.get(30).intValue()) * 138 / 343));
        addView(imageRelative);

        RoundedImageView weImageView = new RoundedImageView(context);
        weImageView.setId(R.id.riv_instructor_certificate);
        // Only the two top corners are rounded; the strip below carries a background with rounded
        // bottom corners.
        weImageView.setCornerRadiiDP(5, 5, 0, 0);
        weImageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageRelative.addView(weImageView);

        TextView titleText = new TextView(context);
        titleText.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        titleText.setPadding(TrackingCodes.dpSizes.get(20).intValue(), TrackingCodes.dpSizes.get(15).intValue(), TrackingCodes.dpSizes.get(20).intValue(), 0);
        // This id is the anchor for the BELOW rule on the introduction text, so it must stay set
        // and match that rule.
        titleText.setId(R.id.tv_wise_parents_list_title);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.white));
        // Kept to one line so a long title cannot push the introduction further down the
        // fixed-height banner.
        titleText.setMaxLines(1);
        titleText.setTextSize(21);
        imageRelative.addView(titleText);

        TextView wecomeText = new TextView(context);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams1.addRule(RelativeLayout.BELOW, R.id.tv_wise_parents_list_title);
        // The right margin from the dpSizes entry for 140 confines the introduction to the left
        // part of the banner.
        layoutParams1.setMargins(TrackingCodes.dpSizes.get(20).intValue(), TrackingCodes.dpSizes.get(17).intValue(), TrackingCodes.dpSizes.get(140).intValue(), 0);
        wecomeText.setLayoutParams(layoutParams1);
        wecomeText.setId(R.id.tv_wise_parents_list_introduce);
        wecomeText.setTextColor(ContextCompat.getColor(context, R.color.white));
        wecomeText.setTextSize(13);
        imageRelative.addView(wecomeText);

        TextView wiseUsefulText = new TextView(context);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pinned to the banner's bottom edge, independent of the title and introduction, so a long
        // introduction can run into it.
        layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        layoutParams2.setMargins(TrackingCodes.dpSizes.get(20).intValue(), 0, 0, TrackingCodes.dpSizes.get(17).intValue());
        wiseUsefulText.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.wise_parents_useful, 0, 0, 0);
        wiseUsefulText.setLayoutParams(layoutParams2);
        wiseUsefulText.setId(R.id.tv_wise_parents_list_useful);
        wiseUsefulText.setTextColor(ContextCompat.getColor(context, R.color.white));
        wiseUsefulText.setTextSize(13);
        imageRelative.addView(wiseUsefulText);

        LinearLayout bottomLayout = new LinearLayout(context);
        bottomLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
        bottomLayout.setGravity(Gravity.CENTER_VERTICAL);
        bottomLayout.setBackgroundResource(R.drawable.shape_round_white_bottom_8);
        bottomLayout.setPadding(TrackingCodes.dpSizes.get(20).intValue(), TrackingCodes.dpSizes.get(14).intValue(), TrackingCodes.dpSizes.get(20).intValue(), TrackingCodes.dpSizes.get(14).intValue());
        addView(bottomLayout);

        TextView bottomText = new TextView(context);
        bottomText.setId(R.id.tv_instructor_certificate_count);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With zero width and weight 1, the text takes all space the button leaves, so the button
        // stays at the row's right end and long text wraps before reaching it.
        layoutParams3.weight = 1;
        bottomText.setLayoutParams(layoutParams3);
        bottomText.setTextSize(14);
        bottomText.setTextColor(ContextCompat.getColor(context, R.color.home_tv_bottom_customized));
        bottomText.setPadding(0, 0, TrackingCodes.dpSizes.get(15).intValue(), 0);
        bottomLayout.addView(bottomText);

        TextView rightButton = new TextView(context);
        rightButton.setId(R.id.tv_instructor_certificate_study);
        rightButton.setTextColor(ContextCompat.getColor(context, R.color.white));
        rightButton.setTextSize(12);
        rightButton.setText(context.getString(R.string.want_to_learn));
        // Plain ViewGroup params are replaced by LinearLayout params when the button is added,
        // keeping wrap_content in both directions.
        rightButton.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        rightButton.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
        rightButton.setPadding(TrackingCodes.dpSizes.get(20).intValue(), TrackingCodes.dpSizes.get(10).intValue(), TrackingCodes.dpSizes.get(20).intValue(), TrackingCodes.dpSizes.get(10).intValue());
        bottomLayout.addView(rightButton);

    }
}
