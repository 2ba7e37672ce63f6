/*
 * Builds the content of a confirm dialog in code: a rounded white card with a hidden title, a bold
 * message and a row holding a cancel and a confirm button of equal width. Everything is created in
 * the constructor and exposed through public fields, so callers set texts, visibility and click
 * listeners on those views directly. Sizes are looked up by number in TrackingCodes.dimens.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class NewDialogBaseView extends RelativeLayout {


    public LinearLayout parentLlay;  //根背景布局

    public TextView titleText;

    public TextView contentText;

    /**
     * contentText2, contentText3 and view are never created here and stay null until a caller
     * assigns them.
     */
    public TextView contentText2;

    public TextView contentText3;

    public View view;

    public TextView cancleText, sureText;   //取消确定

    public NewDialogBaseView(Context context) {
        super(context);
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        parentLlay = new LinearLayout(context);
        parentLlay.setOrientation(LinearLayout.VERTICAL);

        LayoutParams layrParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The card fills the width less the side margins from entry 10, and its height wraps its
        // content.
        layrParams.setMargins(TrackingCodes.dimens.get(10).intValue(), 0, TrackingCodes.dimens.get(10).intValue(), 0);

        parentLlay.setLayoutParams(layrParams);
        parentLlay.setBackgroundResource(R.drawable.shape_round_white_5);
        parentLlay.setGravity(Gravity.CENTER_HORIZONTAL);
        // Only top padding is set; the button row's bottom margin supplies the space at the foot
        // of the card.
        parentLlay.setPadding(0, TrackingCodes.dimens.get(32).intValue(), 0, 0);
        this.addView(parentLlay);

        titleText = new TextView(context);
        titleText.setText(context.getString(R.string.prompt));
        LinearLayout.LayoutParams titleTextParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleTextParams.bottomMargin = TrackingCodes.dimens.get(8).intValue();
        titleText.setLayoutParams(titleTextParams);
        titleText.setGravity(Gravity.CENTER_HORIZONTAL);
        titleText.setTextSize(16);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        // The title starts GONE, so it takes no space until a caller shows it.
        titleText.setVisibility(GONE);
        parentLlay.addView(titleText);

        contentText = new TextView(context);
        LinearLayout.LayoutParams contentTextParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // The content wraps its text and is centred by the card's CENTER_HORIZONTAL gravity; long
        // text wraps inside the side margins from entry 20.
        int contentSide = TrackingCodes.dimens.get(20).intValue();
        contentTextParams.setMargins(contentSide, TrackingCodes.dimens.get(8).intValue(), contentSide, 0);

        contentText.setLayoutParams(contentTextParams);
        contentText.setTextSize(17);
        contentText.setTypeface(Typeface.DEFAULT_BOLD);
        // This colour is drawn behind a link while it is pressed, for text built with clickable
        // spans.
        contentText.setHighlightColor(ContextCompat.getColor(context, R.color.translate));
        contentText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        parentLlay.addView(contentText);

        LinearLayout buttonLlay = new LinearLayout(context);
        // The button row has a fixed height from entry 40, and both buttons fill it through
        // MATCH_PARENT.
        LayoutParams buttonParams = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, TrackingCodes.dimens.get(40).intValue());
        buttonParams.bottomMargin = TrackingCodes.dimens.get(24).intValue();
        buttonParams.topMargin = TrackingCodes.dimens.get(28).intValue();
        buttonLlay.setLayoutParams(buttonParams);
        buttonLlay.setOrientation(LinearLayout.HORIZONTAL);
        buttonLlay.setPadding(TrackingCodes.dimens.get(32).intValue(), 0, TrackingCodes.dimens.get(32).intValue(), 0);
        parentLlay.addView(buttonLlay);

        cancleText = new TextView(context);

        // Width 0 with weight 1 on both buttons splits the row equally: with inner width W and the
        // confirm button's left margin M, each gets (W - M) / 2.
        LinearLayout.LayoutParams leftParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        leftParams.weight = 1;

        cancleText.setLayoutParams(leftParams);
        cancleText.setText(context.getString(R.string.cancel));
        cancleText.setBackgroundResource(R.drawable.shape_round_f6f6f8_50);
        cancleText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        cancleText.setTextSize(15);
        cancleText.setGravity(Gravity.CENTER);
        buttonLlay.addView(cancleText);

        sureText = new TextView(context);
        LinearLayout.LayoutParams rightParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
        rightParams.weight = 1;
        rightParams.leftMargin = TrackingCodes.dimens.get(24).intValue();
        sureText.setLayoutParams(rightParams);
        sureText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        sureText.setText(context.getString(R.string.sure));
        sureText.setTextColor(ContextCompat.getColor(context, R.color.color_ffffff));
        sureText.setTextSize(15);
        sureText.setGravity(Gravity.CENTER);
        buttonLlay.addView(sureText);
    }
}
