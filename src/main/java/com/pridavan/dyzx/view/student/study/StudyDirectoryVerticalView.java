/*
 * Builds, entirely in code, one row of a study directory list. The row has an optional section
 * header on a grey band, then an entry with a state icon on the left. To the icon's right are a
 * number and title line, a line of play, seen and live labels, and a thin divider. Nothing is
 * bound to data here: the public fields hand the views that change per item to the code that fills
 * the row, and the number label, which has no field, is reachable only by its id. The header band
 * starts GONE, so a row takes no header space until a caller makes it visible.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.AndroidUtilities;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

/**
 * The public fields are assigned only in the constructor, in the same order their views are added,
 * and are never reassigned afterwards.
 */
public class StudyDirectoryVerticalView extends LinearLayout {

    public StudyDirectoryVerticalView(Context context) {
        super(context);

        int lineDp = ScreenUtils2.dp2px(context, 1);

        // Width matches the parent and height wraps the content, so the row stretches across its
        // list and grows with the header and the text; the row carries these params into any
        // parent that adds it without supplying its own.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        setOrientation(LinearLayout.VERTICAL);

        // Header band with 16 units of padding on the left and right and 12 on the top and bottom;
        // its vertical orientation puts the bold title above the subtitle.
        stairTitleLay = new LinearLayout(context);
        stairTitleLay.setId(R.id.tv_study_class_directory_vertical_firstlay);
        stairTitleLay.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        stairTitleLay.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f6f8fa));
        stairTitleLay.setPadding(TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(12),TrackingCodes.dpInPixels.get(16),TrackingCodes.dpInPixels.get(12));
        stairTitleLay.setOrientation(LinearLayout.VERTICAL);
        // GONE rather than INVISIBLE, so the hidden band takes no height; callers show it only for
        // rows that open a section.
        stairTitleLay.setVisibility(GONE);
        addView(stairTitleLay);

        firstTitleText = new TextView(context);
        firstTitleText.setId(R.id.tv_study_class_directory_vertical_firsttitle);
        firstTitleText.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        firstTitleText.setTextColor(ContextCompat.getColor(context, R.color.color000000));
        firstTitleText.setTextSize(14);
        firstTitleText.setTypeface(Typeface.DEFAULT_BOLD);
        stairTitleLay.addView(firstTitleText);

        firstSubTitleText = new TextView(context);
        firstSubTitleText.setId(R.id.tv_study_class_directory_vertical_firstsubtitle);
        LayoutParams subTitleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The 8-unit top margin separates the grey subtitle from the bold title above it.
        subTitleParams.topMargin = TrackingCodes.dpInPixels.get(8);
        firstSubTitleText.setLayoutParams(subTitleParams);
        firstSubTitleText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        firstSubTitleText.setTextSize(11);
        stairTitleLay.addView(firstSubTitleText);

        // subRlay holds the entry itself, so callers can treat the header and the entry as two
        // separate blocks through stairTitleLay and subRlay.
        subRlay = new RelativeLayout(context);
        subRlay.setId(R.id.tv_study_class_directory_vertical_sublay);
        LayoutParams subRlayParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        subRlay.setLayoutParams(subRlayParams);
        addView(subRlay);

        LinearLayout mainLay = new LinearLayout(context);
        mainLay.setId(R.id.tv_study_class_directory_vertical_sublay);
        LayoutParams mainLayParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The margins are 14 on the left, 14 on the top, 16 on the right and none on the bottom;
        // the space below the text comes from the divider's 13-unit top margin instead.
        mainLayParams.setMargins(TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(16), 0);
        mainLay.setLayoutParams(mainLayParams);
        mainLay.setOrientation(LinearLayout.HORIZONTAL);
        subRlay.addView(mainLay);

        stateImage = new ImageView(context);
        stateImage.setId(R.id.iv_study_class_directory_vertical_state);
        LayoutParams stateImageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        stateImage.setLayoutParams(stateImageParams);
        // The live icon is only a default; callers replace it through stateImage for other states.
        stateImage.setImageResource(R.mipmap.study_class_directory_list_live);
        mainLay.addView(stateImage);

        LinearLayout subLay = new LinearLayout(context);
        // The 12-unit left padding is the gap between the state icon and the text column.
        subLay.setPadding(TrackingCodes.dpInPixels.get(12), 0, 0, 0);
        subLay.setOrientation(LinearLayout.VERTICAL);
        mainLay.addView(subLay);

        LinearLayout titleLay = new LinearLayout(context);
        titleLay.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        titleLay.setOrientation(LinearLayout.HORIZONTAL);
        subLay.addView(titleLay);

        // No field keeps this label, so code that numbers the entries must find it by its id.
        TextView numText = new TextView(context);
        numText.setId(R.id.tv_study_class_directory_vertical_num);
        numText.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        numText.setTextSize(14);
        numText.setTextColor(ContextCompat.getColor(context, R.color.color000000));
        titleLay.addView(numText);

        titleText = new TextView(context);
        titleText.setId(R.id.tv_study_class_directory_vertical_title);
        titleText.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        titleText.setTextColor(ContextCompat.getColor(context, R.color.color000000));
        titleText.setTextSize(14);
        titleLay.addView(titleText);

        LinearLayout timeLay = new LinearLayout(context);
        timeLay.setOrientation(LinearLayout.HORIZONTAL);
        // CENTER_VERTICAL lines up the size-12 labels with the smaller, padded live tag on the
        // same line.
        timeLay.setGravity(Gravity.CENTER_VERTICAL);
        LayoutParams timeLayParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        timeLayParams.setMargins(0, TrackingCodes.dpInPixels.get(7), 0, 0);
        timeLay.setLayoutParams(timeLayParams);
        subLay.addView(timeLay);

        playText = new TextView(context);
        playText.setId(R.id.tv_study_class_directory_vertical_play);
        LayoutParams playTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        playTextParams.setMargins(0, 0, 0, 0);
        playText.setLayoutParams(playTextParams);
        // Only playText gets preset text; seenText and liveText start empty and are filled per
        // row.
        playText.setText(context.getString(R.string.study_class_directory_play));
        playText.setTextColor(ContextCompat.getColor(context, R.color.color_909192));
        playText.setTextSize(12);
        timeLay.addView(playText);

        seenText = new TextView(context);
        seenText.setId(R.id.tv_study_class_directory_vertical_seen);
        LayoutParams seenTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        seenTextParams.setMargins(0, 0, 0, 0);
        seenText.setLayoutParams(seenTextParams);
        seenText.setTextColor(ContextCompat.getColor(context, R.color.color_909192));
        seenText.setTextSize(12);
        timeLay.addView(seenText);

        liveText = new TextView(context);
        liveText.setId(R.id.tv_study_class_directory_vertical_live);
        LayoutParams liveTextParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        liveTextParams.setMargins(TrackingCodes.dpInPixels.get(8), 0, 0, 0);
        liveText.setLayoutParams(liveTextParams);
        liveText.setPadding(TrackingCodes.dpInPixels.get(4),TrackingCodes.dpInPixels.get(2),TrackingCodes.dpInPixels.get(4),TrackingCodes.dpInPixels.get(2));
        liveText.setTextSize(10);
        timeLay.addView(liveText);

        dividerView = new View(context);
        // The height asks dpToPxCeil for half a unit, which keeps this rule thinner than any other
        // spacing in the row.
        LayoutParams dividerViewParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, AndroidUtilities.dpToPxCeil(0.5f));
        dividerViewParams.topMargin = TrackingCodes.dpInPixels.get(13);
        dividerView.setLayoutParams(dividerViewParams);
        dividerView.setBackgroundColor(ContextCompat.getColor(context, R.color.color_e4e8ea));
        // The divider is added to subLay rather than the row, so it starts at the text column and
        // is indented past the state icon instead of spanning the full width.
        subLay.addView(dividerView);
    }

    public LinearLayout stairTitleLay;

    public TextView firstTitleText;

    public TextView firstSubTitleText;

    public RelativeLayout subRlay;

    public ImageView stateImage;

    public TextView titleText;

    public TextView playText;

    public TextView seenText;

    public TextView liveText;

    public View dividerView;

    public TextView priceText;
}
