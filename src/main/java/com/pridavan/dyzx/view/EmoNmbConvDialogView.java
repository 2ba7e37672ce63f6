/*
 * Builds the body of a confirmation dialog: a rounded white card with an optional bold title, two
 * message lines and a full-width confirm button. A decorative icon is centered at the top and
 * overlaps the band above the card. The message texts start empty and the title starts hidden, so
 * after construction the host sets text and visibility and attaches a click handler to sureText.
 * The only non-view field is a cached one-unit pixel size, used to set the button height.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class EmoNmbConvDialogView extends RelativeLayout {

    /**
     * Holds the result of ScreenUtils2.dp2px for 1. It is set in the constructor and multiplied by
     * 40 to get the confirm button height.
     */
    private int dp;

    public LinearLayout parentLlay;

    public TextView titleText, contentText, sureText,contentText1;
    public EmoNmbConvDialogView(Context context) {
        super(context);
         dp = ScreenUtils2.dp2px(context, 1);

        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        parentLlay = new LinearLayout(context);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams pLayP = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The top margin of 29 leaves a band above the white card that the top icon can extend
        // into.
        pLayP.setMargins(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(29), TrackingCodes.dpInPixels.get(10),0);
        parentLlay.setLayoutParams(pLayP);
        parentLlay.setBackgroundResource(R.drawable.shape_round_white_20);
        parentLlay.setGravity(Gravity.CENTER_HORIZONTAL);
        parentLlay.setPadding(0, TrackingCodes.dpInPixels.get(22),0, TrackingCodes.dpInPixels.get(22));

        // parentLlay is added before the icon, and RelativeLayout draws later children on top. The
        // icon therefore overlaps the card instead of being hidden behind it.
        addView(parentLlay);

        ImageView imageView = new ImageView(context);
        LayoutParams imagePar = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Only horizontal centering is set, so the icon sits at the top of this layout, starting
        // inside the card's 29 top margin.
        imagePar.addRule(RelativeLayout.CENTER_HORIZONTAL,RelativeLayout.TRUE);
        imageView.setLayoutParams(imagePar);
        imageView.setImageResource(R.mipmap.select_nmb_top_icon);
        addView(imageView);


        titleText = new TextView(context);
        titleText.setText(context.getString(R.string.prompt));
        LinearLayout.LayoutParams titleP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleP.topMargin = TrackingCodes.dpInPixels.get(19);
        titleText.setLayoutParams(titleP);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.black));
        titleText.setGravity(Gravity.CENTER_HORIZONTAL);
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        // Hidden by default, and a GONE view takes no space. The first visible child is then
        // contentText, with its top margin of 20.
        titleText.setVisibility(GONE);
        parentLlay.addView(titleText);

        // No text is set here; the caller must supply it, or the line stays empty.
        contentText = new TextView(context);
        LinearLayout.LayoutParams contentP = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        contentP.setMargins(TrackingCodes.dpInPixels.get(23), TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(23),0);
        contentText.setLayoutParams(contentP);
        contentText.setTextColor(ContextCompat.getColor(context, R.color.black));
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentText.setGravity(Gravity.CENTER_HORIZONTAL);
        parentLlay.addView(contentText);

        contentText1 = new TextView(context);
        LinearLayout.LayoutParams content1P = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Only a top margin of 6 separates this line from the first message, so it reads as a
        // continuation of it.
        content1P.setMargins(TrackingCodes.dpInPixels.get(23), TrackingCodes.dpInPixels.get(6), TrackingCodes.dpInPixels.get(23),0);
        contentText1.setLayoutParams(content1P);
        contentText1.setTextColor(ContextCompat.getColor(context, R.color.black));
        contentText1.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        contentText1.setGravity(Gravity.CENTER_HORIZONTAL);
        parentLlay.addView(contentText1);

        // The button sits in its own horizontal row. As the row's only MATCH_PARENT child, it
        // spans the row minus its side margins of 22.
        LinearLayout aLayP4 = new LinearLayout(context);
        LinearLayout.LayoutParams aLayPar4 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        aLayPar4.topMargin = TrackingCodes.dpInPixels.get(16);
        aLayP4.setLayoutParams(aLayPar4);
        aLayP4.setOrientation(LinearLayout.HORIZONTAL);
        parentLlay.addView(aLayP4);

        sureText = new TextView(context);
        // The height is dp times 40; for example, a dp value of 3 gives 120 pixels.
        LinearLayout.LayoutParams sureP = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, dp*40);
        sureP.leftMargin = TrackingCodes.dpInPixels.get(22);
        sureP.rightMargin = TrackingCodes.dpInPixels.get(22);
        sureText.setText("确认");
        sureText.setTextColor(ContextCompat.getColor(context, R.color.white));
        sureText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        sureText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        sureText.setGravity(Gravity.CENTER);
        aLayP4.addView(sureText, sureP);
    }

}
