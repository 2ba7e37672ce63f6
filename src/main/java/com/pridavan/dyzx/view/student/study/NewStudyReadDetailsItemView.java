/*
 * Builds one detail card in code: a background image holding a bordered cover thumbnail with a
 * caption strip, a title and a bordered people tag beside the thumbnail, and below them a row with
 * time and address lines next to a fixed-size join button. The constructor calls init once to
 * create every view; callers then fill the views through their resource ids or through the public
 * coverImage and signUpButton fields. setStyle_1 and setStyle_2 recolour the title, time, address
 * and people tag between the default look and an all-grey look, which works because init has
 * already created those four fields.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.view.RoundedImagView;

import www.yishanxiang.R;

public class NewStudyReadDetailsItemView extends LinearLayout {

    private Context context;
    /**
     * Package-private so the style methods, and other code in this package, can recolour or fill
     * these views; init assigns all four before any other method can run.
     */
    TextView titleText, peopleText, timeText, addressText;

    public RoundedImagView coverImage;
    /**
     * Exposed so callers can attach click handling or change the label, which starts as
     * study_read_join.
     */
    public TextView signUpButton;

    public NewStudyReadDetailsItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        // Gives the card a top gap of the index-5 value; a parent that supplies its own params
        // when adding this view replaces them.
        LinearLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.topMargin = TrackingCodes.dpInPixels.get(5);
        setLayoutParams(params);
        setOrientation(LinearLayout.VERTICAL);
        final FrameLayout frameLayout = new FrameLayout(context);
        addView(frameLayout, new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT));
        LinearLayout linearLayout0 = new LinearLayout(context);
        linearLayout0.setBackgroundResource(R.mipmap.read_detail_bg);
        // The inner column carries the background image. It is padded by the index-26 value on
        // both sides and by the index-20 value at the bottom, with none on top, so the thumbnail
        // row starts at the top edge.
        linearLayout0.setPadding(TrackingCodes.dpInPixels.get(26), 0, TrackingCodes.dpInPixels.get(26), TrackingCodes.dpInPixels.get(20));
        linearLayout0.setOrientation(LinearLayout.VERTICAL);
        linearLayout0.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        frameLayout.addView(linearLayout0, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout imageLayout = new LinearLayout(context);
        imageLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout0.addView(imageLayout);

        FrameLayout frameLayoutL = new FrameLayout(context);
        // Thumbnail frame fixed at the index-60 by index-86 size. The cover, the border overlay
        // and the caption are stacked inside it, and each one added later is drawn over the
        // earlier ones.
        LinearLayoutCompat.LayoutParams linearLayoutParams = new LinearLayoutCompat.LayoutParams(TrackingCodes.dpInPixels.get(60), TrackingCodes.dpInPixels.get(86));
        frameLayoutL.setLayoutParams(linearLayoutParams);
        coverImage = new RoundedImagView(context);
        coverImage.setCornerRadius(8);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        coverImage.setId(R.id.image_study_read_details_cover);
        coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        LinearLayout.LayoutParams linearLayoutParams1 = new LayoutParams(TrackingCodes.dpInPixels.get(60), TrackingCodes.dpInPixels.get(86));
        coverImage.setLayoutParams(linearLayoutParams1);
        // Overlay sized to the whole frame and added after the cover, so its border drawable is
        // drawn over the image.
        View view = new View(context);
        view.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        view.setBackgroundResource(R.drawable.shape_round_eb4035_border_2_8);
        frameLayoutL.addView(coverImage);
        frameLayoutL.addView(view);
        imageLayout.addView(frameLayoutL);

        LinearLayout linearLayoutL = new LinearLayout(context);
        LinearLayoutCompat.LayoutParams linearLayoutParams2 = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayoutParams2.topMargin = TrackingCodes.dpInPixels.get(15);
        linearLayoutParams2.leftMargin = TrackingCodes.dpInPixels.get(12);
        linearLayoutL.setLayoutParams(linearLayoutParams2);
        linearLayoutL.setOrientation(LinearLayout.VERTICAL);
        imageLayout.addView(linearLayoutL);

        TextView imageView = new TextView(context);
        imageView.setId(R.id.image_study_left_lable_tv);
        // Caption strip pinned to the bottom of the thumbnail with small side insets; it is added
        // last, so it covers the lower part of the cover and the border. It has no text here and
        // can be reached only by its id.
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params1.setMargins(TrackingCodes.dpInPixels.get(2), 0, TrackingCodes.dpInPixels.get(2), 0);
        params1.gravity = Gravity.BOTTOM;
        imageView.setLayoutParams(params1);
        imageView.setGravity(Gravity.CENTER);
        imageView.setPadding(0, TrackingCodes.dpInPixels.get(3), 0, TrackingCodes.dpInPixels.get(3));
        imageView.setTextColor(ContextCompat.getColor(context, R.color.white));
        imageView.setTextSize(12);
        imageView.setBackgroundResource(R.drawable.shape_round_bl_br_right_bottom_60000000_4);
        frameLayoutL.addView(imageView);

        titleText = new TextView(context);
        titleText.setId(R.id.tv_study_read_details_title);
        LayoutParams textParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams.topMargin = TrackingCodes.dpInPixels.get(8);
        titleText.setLayoutParams(textParams);
        // Limits the title to two lines with a trailing ellipsis, so a long title cannot push the
        // card taller.
        titleText.setMaxLines(2);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setTextColor(getResources().getColor(R.color.color000000));
        titleText.setTextSize(16);
        linearLayoutL.addView(titleText);

        peopleText = new TextView(context);
        peopleText.setId(R.id.tv_study_read_details_people);
        LayoutParams textParams1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textParams1.topMargin = TrackingCodes.dpInPixels.get(6);
        peopleText.setLayoutParams(textParams1);
        // Bordered tag whose background and colour match setStyle_1, so a freshly built card
        // already has the default style.
        peopleText.setBackgroundResource(R.drawable.shape_border_ff53cf_2_bg);
        peopleText.setPadding(TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(1), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(1));
        peopleText.setTextColor(getResources().getColor(R.color.color_ff53cf));
        peopleText.setTextSize(12);
        linearLayoutL.addView(peopleText);


        LinearLayout bottomLayout = new LinearLayout(context);
        bottomLayout.setLayoutParams(new LinearLayoutCompat.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout0.addView(bottomLayout);

        LinearLayout linearLayoutBL = new LinearLayout(context);
        LinearLayoutCompat.LayoutParams linearLayoutParams3 = new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        linearLayoutParams3.topMargin = TrackingCodes.dpInPixels.get(8);
        linearLayoutBL.setLayoutParams(linearLayoutParams3);
        linearLayoutBL.setOrientation(LinearLayout.VERTICAL);
        // Text column below the thumbnail row, holding the time line and then the address line,
        // each marked by a small coloured drawable at its start.
        bottomLayout.addView(linearLayoutBL);

        timeText = new TextView(context);
        timeText.setId(R.id.tv_study_read_details_time);
        LayoutParams times = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        timeText.setLayoutParams(times);
        timeText.setTextColor(getResources().getColor(R.color.color_666666));
        timeText.setTextSize(14);
        timeText.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.shape_circle_f92c1b_1), null, null, null);
        timeText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(7));
        linearLayoutBL.addView(timeText);


        addressText = new TextView(context);
        addressText.setId(R.id.tv_study_read_details_address);
        LayoutParams addresss = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        addresss.topMargin = TrackingCodes.dpInPixels.get(4);
        addressText.setCompoundDrawablesWithIntrinsicBounds(context.getDrawable(R.drawable.shape_circle_3edfa4), null, null, null);
        addressText.setCompoundDrawablePadding(TrackingCodes.dpInPixels.get(7));
        addressText.setLayoutParams(addresss);
        // Keeps the address to one line with a trailing ellipsis, so a long address never wraps.
        addressText.setMaxLines(1);
        addressText.setEllipsize(TextUtils.TruncateAt.END);
        addressText.setTextColor(getResources().getColor(R.color.color_666666));
        addressText.setTextSize(14);
        linearLayoutBL.addView(addressText);

        signUpButton = new TextView(context);
        signUpButton.setId(R.id.tv_study_read_details_signUp);
        // Fixed-size button at the index-80 by index-30 values, centred vertically against the
        // time and address column in the same row.
        LayoutParams signUpParams = new LayoutParams(TrackingCodes.dpInPixels.get(80), TrackingCodes.dpInPixels.get(30));
        signUpParams.gravity = Gravity.CENTER_VERTICAL;
        signUpButton.setLayoutParams(signUpParams);
        signUpButton.setTextColor(getResources().getColor(R.color.white));
        signUpButton.setTextSize(14);
        signUpButton.setGravity(Gravity.CENTER);
        signUpButton.setBackgroundResource(R.drawable.shape_round_color_f92c1b_50);
        signUpButton.setText(R.string.study_read_join);
        bottomLayout.addView(signUpButton);
    }


    /**
     * 默认风格
     */
    public void setStyle_1() {
        // Sets the same colours and tag background that init uses, so a card greyed by setStyle_2
        // can be returned to its initial look; neither style method touches the cover, the caption
        // or signUpButton.
        titleText.setTextColor(ContextCompat.getColor(context, R.color.color000000));
        timeText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        addressText.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        peopleText.setBackgroundResource(R.drawable.shape_border_ff53cf_2_bg);
        peopleText.setTextColor(getResources().getColor(R.color.color_ff53cf));
    }

    /**
     * 灰色风格
     */
    public void setStyle_2() {
        // Greys the same four views that setStyle_1 sets and swaps the tag border for its grey
        // version; the cover image and signUpButton keep their look, so callers must dim those
        // themselves if needed.
        titleText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        timeText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        addressText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        peopleText.setBackgroundResource(R.drawable.shape_border_999999_2_bg);
        peopleText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
    }

}
