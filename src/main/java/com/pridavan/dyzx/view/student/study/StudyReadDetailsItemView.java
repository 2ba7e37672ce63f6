/*
 * Builds one reading-activity card: a fixed-size cover on the left, and to its right a column of
 * time, title, a short rule, content, address and people count, with a join button at the right
 * edge. The column is a chain of RelativeLayout BELOW rules, with each later view anchored to the
 * id of the one above it. Those ids must stay set and unique for the chain to hold. Only
 * coverImage and signUpButton are fields; the other views are reached through their ids.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class StudyReadDetailsItemView extends RelativeLayout {
    public ImageView coverImage;
    public TextView signUpButton;

    private Context context;


    public StudyReadDetailsItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(15);
        // The card's own params carry a top margin from dpInPixels entry 15. Padding from entries
        // 13 and 10 insets every child from the rounded card edges.
        setLayoutParams(layoutParams);
        setBackgroundResource(R.drawable.shape_round_read_fffbf8_6);
        setPadding(TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(10));

        coverImage = new ImageView(context);
        coverImage.setId(R.id.image_study_read_details_cover);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover size comes from dpInPixels entries 88 and 115. CENTER_CROP fills that
        // box and crops whatever does not fit.
        LayoutParams imageParams = new LayoutParams(TrackingCodes.dpInPixels.get(88), TrackingCodes.dpInPixels.get(115));
        imageParams.rightMargin = TrackingCodes.dpInPixels.get(10);
        coverImage.setLayoutParams(imageParams);

        TextView timeText = new TextView(context);
        timeText.setId(R.id.tv_study_read_details_time);
        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The time label heads the column; with only a RIGHT_OF rule it sits at the card's top
        // padding beside the cover.
        layoutParams2.addRule(RelativeLayout.RIGHT_OF, R.id.image_study_read_details_cover);
        timeText.setLayoutParams(layoutParams2);
        timeText.setTextColor(getResources().getColor(R.color.color_999999));
        timeText.setTextSize(10);
        timeText.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.study_read_details_time), null, null, null);
        timeText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(6));


        TextView titleText = new TextView(context);
        titleText.setId(R.id.tv_study_read_details_title);
        LayoutParams layoutParams3 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams3.addRule(RelativeLayout.RIGHT_OF, R.id.image_study_read_details_cover);
        // Each item in the column after the time repeats RIGHT_OF the cover, since a BELOW rule
        // alone would leave the view at the card's left edge, on top of the cover.
        layoutParams3.addRule(RelativeLayout.BELOW, R.id.tv_study_read_details_time);
        layoutParams3.topMargin = TrackingCodes.dpInPixels.get(6);
        titleText.setLayoutParams(layoutParams3);
        // Titles longer than two lines are cut with an ellipsis at the end, which keeps the card
        // height bounded.
        titleText.setMaxLines(2);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setTextColor(getResources().getColor(R.color.black));
        titleText.setTextSize(14);

        View view = new View(context);
        view.setId(R.id.v_study_read_details_line);
        // A short bar sized from entries 21 by 2, placed below the title to separate it from the
        // content text.
        LayoutParams layoutParams4 = new LayoutParams(TrackingCodes.dpInPixels.get(21), TrackingCodes.dpInPixels.get(2));
        layoutParams4.addRule(RelativeLayout.RIGHT_OF, R.id.image_study_read_details_cover);
        layoutParams4.addRule(RelativeLayout.BELOW, R.id.tv_study_read_details_title);
        layoutParams4.topMargin = TrackingCodes.dpInPixels.get(6);
        view.setLayoutParams(layoutParams4);
        view.setBackgroundResource(R.drawable.shape_round_color_d3d3d5_1);

        TextView contentText = new TextView(context);
        contentText.setId(R.id.tv_study_read_details_content);
        LayoutParams layoutParams5 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams5.addRule(RelativeLayout.RIGHT_OF, R.id.image_study_read_details_cover);
        layoutParams5.addRule(RelativeLayout.BELOW, R.id.v_study_read_details_line);
        layoutParams5.topMargin = TrackingCodes.dpInPixels.get(6);
        contentText.setLayoutParams(layoutParams5);
        contentText.setTextColor(getResources().getColor(R.color.color_999999));
        contentText.setTextSize(13);

        TextView placeText = new TextView(context);
        placeText.setId(R.id.tv_study_read_details_address);
        LayoutParams layoutParams6 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams6.addRule(RelativeLayout.RIGHT_OF, R.id.image_study_read_details_cover);
        layoutParams6.addRule(RelativeLayout.BELOW, R.id.tv_study_read_details_content);
        // The gap above the address uses entry 4, smaller than the entry 6 used between the other
        // rows.
        layoutParams6.topMargin = TrackingCodes.dpInPixels.get(4);
        placeText.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.mipmap.study_read_details_address), null, null, null);
        placeText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(2));
        // Address text stays on one line, ending in an ellipsis, inside its own rounded tag
        // background with entry-2 padding on every side.
        placeText.setLayoutParams(layoutParams6);
        placeText.setMaxLines(1);
        placeText.setEllipsize(TextUtils.TruncateAt.END);
        placeText.setPadding(TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(2), TrackingCodes.dpInPixels.get(2));
        placeText.setTextColor(getResources().getColor(R.color.color_ac896e));
        placeText.setTextSize(10);
        placeText.setBackgroundResource(R.drawable.shape_round_read_ffb57c_3);

        TextView peopleText = new TextView(context);
        peopleText.setId(R.id.tv_study_read_details_people);
        LayoutParams layoutParams7 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams7.addRule(RelativeLayout.RIGHT_OF, R.id.image_study_read_details_cover);
        layoutParams7.addRule(RelativeLayout.BELOW, R.id.tv_study_read_details_address);
        layoutParams7.topMargin = TrackingCodes.dpInPixels.get(6);
        peopleText.setLayoutParams(layoutParams7);
        peopleText.setTextColor(getResources().getColor(R.color.color_acadaf));
        peopleText.setTextSize(12);

        signUpButton = new TextView(context);
        signUpButton.setId(R.id.tv_study_read_details_signUp);
        // The join button is a fixed box sized from entries 70 by 24. Being BELOW the address and
        // ALIGN_PARENT_RIGHT puts it on the same row as the people count, at the card's right
        // edge.
        LayoutParams layoutParams8 = new LayoutParams(TrackingCodes.dpInPixels.get(70), TrackingCodes.dpInPixels.get(24));
        layoutParams8.addRule(RelativeLayout.BELOW, R.id.tv_study_read_details_address);
        layoutParams8.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams8.topMargin = TrackingCodes.dpInPixels.get(6);
        signUpButton.setLayoutParams(layoutParams8);
        signUpButton.setTextColor(getResources().getColor(R.color.white));
        signUpButton.setTextSize(11);
        signUpButton.setGravity(Gravity.CENTER);
        signUpButton.setBackgroundResource(R.drawable.shape_round_study_buy);
        signUpButton.setText(R.string.study_read_join);

        // RelativeLayout resolves rules by id at layout time, so the add order here only sets
        // drawing order, with the button drawn last.
        addView(coverImage);
        addView(timeText);
        addView(titleText);
        addView(view);
        addView(contentText);
        addView(placeText);
        addView(peopleText);
        addView(signUpButton);
    }
}
