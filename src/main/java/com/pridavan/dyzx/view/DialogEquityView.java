/*
 * Builds, in code, the body of a two-button confirmation dialog: a rounded white vertical panel
 * that holds a title, which starts hidden, a message text, and a row with cancel and confirm
 * buttons. The row has fixed spacers at both ends and between the buttons, and the buttons share
 * the remaining width. Callers set the message, reveal the title if they need it and attach
 * listeners through the public fields.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class DialogEquityView extends RelativeLayout {


    public TextView titleText;
    public TextView contentText;
    public TextView contentText2;
    public TextView contentText3;
    public TextView cancleText;
    public TextView sureText;
    public  View view;

     public LinearLayout parentLlay;
    /**
     * Holds ScreenUtils2.dp2px(context, 1), computed once so that the button heights and spacer
     * widths below are whole multiples of it; if it is 3, the buttons are 120 px high.
     */
    private  int dp;
    public DialogEquityView(Context context) {
        super(context);
        dp= ScreenUtils2.dp2px(context,1);
        ViewGroup.LayoutParams layoutParams1 = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams1);
        //父布局
        parentLlay = new LinearLayout(context);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        layoutParams.setMargins(TrackingCodes.dpInPixels.get(10), 0,  TrackingCodes.dpInPixels.get(10), 0);
        parentLlay.setLayoutParams(layoutParams);
        parentLlay.setBackgroundResource(R.drawable.shape_round_white_12);
        parentLlay.setGravity(Gravity.CENTER_HORIZONTAL);
        parentLlay.setPadding(0, TrackingCodes.dpInPixels.get(32), 0, TrackingCodes.dpInPixels.get(32));
        addView(parentLlay);
        titleText = new TextView(context);
        // GONE, so the title takes no space until a caller makes it visible, and the message then
        // sits directly under the panel's top padding.
        titleText.setVisibility(GONE);
        titleText.setText(context.getString(R.string.prompt));
       LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        titleText.setLayoutParams(layoutParams2);
        titleText.setTextColor(ContextCompat.getColor(context,R.color.black_text));
        titleText.setGravity(Gravity.CENTER_HORIZONTAL);
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        parentLlay.addView(titleText);
        contentText = new TextView(context);
        // Wrap-content width lets the panel's CENTER_HORIZONTAL gravity centre a short message.
        LinearLayout.LayoutParams contentTextLP = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,   LayoutParams.WRAP_CONTENT);
        contentTextLP.setMargins(TrackingCodes.dpInPixels.get(20),TrackingCodes.dpInPixels.get(15),TrackingCodes.dpInPixels.get(20),TrackingCodes.dpInPixels.get(20));
        contentText.setLayoutParams(contentTextLP);
        contentText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        parentLlay.addView(contentText);
         LinearLayout linearLayoutL = new LinearLayout(context);
        linearLayoutL.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        linearLayoutL.setOrientation(LinearLayout.HORIZONTAL);
        parentLlay.addView(linearLayoutL);
        View  view4 = new View(context);
        // Left spacer of 32 units. Its one-unit height has no visible effect, because the 40-unit
        // buttons set the row height.
        LinearLayout.LayoutParams linearLayout1L = new LinearLayout.LayoutParams(dp*32, dp);
        linearLayoutL.addView( view4,linearLayout1L);
        cancleText = new TextView(context);
        // Width 0 with weight 1 makes cancel and confirm split what is left after the 32, 24 and
        // 32 unit spacers. For example, with a unit of 3 px and a 600 px row, 600 - 264 = 336, so
        // each button gets 168 px.
        LinearLayout.LayoutParams linearLayout1 = new LinearLayout.LayoutParams(0,dp*40,1);
        cancleText.setText(context.getString(R.string.cancel));
        cancleText.setTextColor(ContextCompat.getColor(context,R.color.color_999999));
        cancleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        cancleText.setBackgroundResource(R.drawable.shape_round_color_f6f8fa_50);
        cancleText.setGravity(Gravity.CENTER);
        linearLayoutL.addView(cancleText, linearLayout1);
         // Assigns the public field, so the gap between the two buttons is reachable from outside.
         view = new View(context);
        LinearLayout.LayoutParams linearLayout3L = new LinearLayout.LayoutParams(dp*24,dp);
        linearLayoutL.addView( view,linearLayout3L);
        sureText = new TextView(context);
        LinearLayout.LayoutParams sureTextParams = new LinearLayout.LayoutParams(0,dp*40,1);
        sureText.setText(context.getString(R.string.sure));
        sureText.setTextColor(ContextCompat.getColor(context,R.color.white));
        sureText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        sureText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        sureText.setGravity(Gravity.CENTER);
        linearLayoutL.addView(sureText, sureTextParams);
        // Right spacer that mirrors the left one, so the button pair stays centred in the row.
        View  view1 = new View(context);
        LinearLayout.LayoutParams linearLayout2L = new LinearLayout.LayoutParams(dp*32, dp);
        linearLayoutL.addView( view1,linearLayout2L);
    }
}
