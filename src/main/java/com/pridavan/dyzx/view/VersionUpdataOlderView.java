/*
 * Builds the content of an update prompt dialog: a white rounded card holding a header image, a
 * bold title, up to three body lines and a bottom row of two equal buttons with thin divider
 * lines. The texts and buttons are public fields. The caller fills contentText, shows contentText2
 * and contentText3 when needed (both start GONE) and attaches click handling, since none is set
 * here.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class VersionUpdataOlderView extends RelativeLayout {
    public LinearLayout parentLlay;

    public TextView titleText, contentText, contentText2, contentText3;
    public TextView cancleText, sureText;
    public View btnLineView;

    public VersionUpdataOlderView(Context context) {
        super(context);
        // Wrap-content height lets the dialog size itself to the card.
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        parentLlay = new LinearLayout(context);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams headerLayout2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The card is inset by the lookup for 10 on the left and right inside this RelativeLayout.
        headerLayout2.setMargins(TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10), 0);
        parentLlay.setLayoutParams(headerLayout2);
        parentLlay.setBackgroundResource(R.drawable.shape_round_white_8);
        // Horizontal centering places the wrap-width body lines in the middle of the card.
        parentLlay.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        addView(parentLlay);


        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.mipmap.updata_app_dialog_bg);
        LinearLayout.LayoutParams headerLayout6 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // A negative top margin pulls the header image up past the card's top edge by the lookup
        // for 4.
        headerLayout6.setMargins(0, -TrackingCodes.dpInPixels.get(4), 0, 0);
        parentLlay.addView(imageView, headerLayout6);

        //title
        titleText = new TextView(context);
        // The title defaults to the prompt string; it is full width with centered text.
        titleText.setText(context.getString(R.string.prompt));
        RelativeLayout.LayoutParams headerLayout3 = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        headerLayout3.setMargins(0, TrackingCodes.dpInPixels.get(15), 0, 0);
        titleText.setLayoutParams(headerLayout3);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.black));
        titleText.setGravity(Gravity.CENTER_HORIZONTAL);
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleText.setTextSize(18.0f);
        parentLlay.addView(titleText);
        //content
        contentText = new TextView(context);
        LinearLayout.LayoutParams headerLayout = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // All body lines share size 16, black text and side margins of 20; this first one is
        // visible from the start.
        headerLayout.setMargins(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(20), 0);
        contentText.setLayoutParams(headerLayout);
        contentText.setTextColor(ContextCompat.getColor(context, R.color.black));
        contentText.setTextSize(16.0f);
        parentLlay.addView(contentText);

        contentText2 = new TextView(context);
        LinearLayout.LayoutParams headerLayout9 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A gap looked up for 25 above the second line separates it from the first.
        headerLayout9.setMargins(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(25), TrackingCodes.dpInPixels.get(20), 0);
        contentText2.setLayoutParams(headerLayout9);
        contentText2.setTextColor(ContextCompat.getColor(context, R.color.black));
        contentText2.setTextSize(16.0f);
        parentLlay.addView(contentText2);
        // Hidden until the caller sets text and makes it visible; GONE takes no space, so with one
        // body line the card closes up around it.
        contentText2.setVisibility(GONE);

        contentText3 = new TextView(context);
        LinearLayout.LayoutParams headerLayout10 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // A zero top margin puts the third line directly below the second.
        headerLayout10.setMargins(TrackingCodes.dpInPixels.get(20), 0, TrackingCodes.dpInPixels.get(20), 0);
        contentText3.setLayoutParams(headerLayout10);
        contentText3.setTextColor(ContextCompat.getColor(context, R.color.black));
        contentText3.setTextSize(16.0f);
        parentLlay.addView(contentText3);
        contentText3.setVisibility(GONE);
        //line
        View line = new View(context);
        // Horizontal divider of height lookup 1 that separates the body from the buttons.
        line.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(1)));
        line.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        parentLlay.addView(line);

        //btn
        LinearLayout btnLlay = new LinearLayout(context);
        btnLlay.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        btnLlay.setOrientation(LinearLayout.HORIZONTAL);
        parentLlay.addView(btnLlay);

        cancleText = new TextView(context);
        // Width 0 with weight 1 on both buttons splits the width left after the vertical divider
        // equally between cancel and sure.
        LinearLayout.LayoutParams headerLayout4 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerLayout4.weight = 1;
        cancleText.setLayoutParams(headerLayout4);
        cancleText.setPadding(0, TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15));
        cancleText.setText(context.getString(R.string.cancel));
        cancleText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        cancleText.setTextSize(18.0f);
        cancleText.setGravity(Gravity.CENTER);
        btnLlay.addView(cancleText);

        btnLineView = new View(context);
        // Vertical divider between the two buttons; unlike the horizontal line, it is kept in a
        // public field.
        LinearLayout.LayoutParams headerLayout5 = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(1), ViewGroup.LayoutParams.MATCH_PARENT);
        btnLineView.setLayoutParams(headerLayout5);
        btnLineView.setBackgroundColor(ContextCompat.getColor(context, R.color.background));
        btnLlay.addView(btnLineView);

        sureText = new TextView(context);
        LinearLayout.LayoutParams headerLayout7 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        headerLayout7.weight = 1;
        sureText.setLayoutParams(headerLayout7);
        sureText.setPadding(0, TrackingCodes.dpInPixels.get(15), 0, TrackingCodes.dpInPixels.get(15));
        sureText.setText(context.getString(R.string.sure));
        // The sure text is bold and colored study_class_homework_full, against cancel's plain
        // color_999999.
        sureText.setTextColor(ContextCompat.getColor(context, R.color.study_class_homework_full));
        sureText.setTextSize(18.0f);
        sureText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        sureText.setGravity(Gravity.CENTER);
        btnLlay.addView(sureText);
    }
}
