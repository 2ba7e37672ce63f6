/*
 * Code-built body for a rounded white two-button dialog: a vertical card stacks a bold title, a
 * message, two optional message lines hidden at start, and a row of cancel and confirm buttons. It
 * resolves R and ScreenUtils from the com.lzy.ninegrid packages, so its drawables, colors and dp
 * conversion come from that module. Fields are public so whoever builds the dialog fills texts and
 * attaches click handlers directly.
 */
package com.lzy.ninegrid;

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

import com.lzy.ninegrid.utils.ScreenUtils;

public class DialogBaseView extends RelativeLayout {
    public LinearLayout parentLlay;
    /**
     * titleText, cancleText and sureText carry built-in default labels; contentText2 and
     * contentText3 stay GONE until a caller shows them.
     */
    public TextView titleText, contentText, sureText, cancleText, contentText2, contentText3;
    public View view;
    /**
     * Pixels for 1 dp, fixed at construction; every margin, padding and size is an integer
     * multiple of it, so rounding happens once, and 3 px per dp makes the 40 dp buttons 120 px
     * tall.
     */
    private int dp;

    public DialogBaseView(Context context) {
        super(context);
        dp = ScreenUtils.dip2px(context, 1);
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        parentLlay = new LinearLayout(context);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        // The bare LayoutParams here is RelativeLayout.LayoutParams, which this card needs as a
        // direct child; it gets 10 dp margins on both sides.
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(10 * dp, 0, 10 * dp, 0);
        parentLlay.setLayoutParams(params);
        parentLlay.setBackgroundResource(R.drawable.shape_round_white_5);
        parentLlay.setGravity(Gravity.CENTER_HORIZONTAL);
        // 32 dp top and bottom padding with no horizontal padding, since the children set their
        // own side spacing.
        parentLlay.setPadding(0, 32 * dp, 0, 32 * dp);
        addView(parentLlay);


        titleText = new TextView(context);
        titleText.setText("温馨提示");
        // Match-parent width lets CENTER_HORIZONTAL gravity centre the title text across the card.
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleText.setLayoutParams(params2);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        titleText.setGravity(Gravity.CENTER_HORIZONTAL);
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        parentLlay.addView(titleText);

        contentText = new TextView(context);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup. LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 15 dp top and bottom margins keep the message clear of the title and of the button row.
        params3.setMargins(20 * dp, 15 * dp, 20 * dp, 15 * dp);
        contentText.setLayoutParams(params3);
        contentText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        parentLlay.addView(contentText);

        contentText2 = new TextView(context);
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(ViewGroup. LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params4.setMargins(20 * dp, 25 * dp, 20 * dp, 0);
        contentText2.setLayoutParams(params4);
        contentText2.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        contentText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        parentLlay.addView(contentText2);
        contentText2.setVisibility(GONE);

        contentText3 = new TextView(context);
        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(ViewGroup. LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // No top margin: this line sits right under contentText2 when both are shown.
        params5.setMargins(20 * dp, 0, 20 * dp, 0);
        contentText3.setLayoutParams(params5);
        contentText3.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        contentText3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        parentLlay.addView(contentText3);
        contentText3.setVisibility(GONE);

        LinearLayout bottomLlay = new LinearLayout(context);
        bottomLlay.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bottomLlay.setOrientation(LinearLayout.HORIZONTAL);
        parentLlay.addView(bottomLlay);
        // A leading 32 dp spacer, matched by a trailing one, keeps the buttons off the card's side
        // edges; it is only 1 dp tall.
        View jaiePadding = new View(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(32 * dp, dp);
        bottomLlay.addView(jaiePadding, lp);

        cancleText = new TextView(context);
        // Width 0 plus weight 1 on each button shares the width left after the 32 + 24 + 32 dp
        // spacers equally: a 320 dp row leaves 232 dp, 116 dp per button.
        LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(0, 40 * dp, 1);
        cancleText.setText("取消");
        cancleText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        cancleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        cancleText.setBackgroundResource(R.drawable.shape_round_color_f6f8fa_50);
        cancleText.setGravity(Gravity.CENTER);
        bottomLlay.addView(cancleText, params6);


        view = new View(context);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(24 * dp, dp);
        // The 24 dp gap between the buttons is kept in the public view field.
        bottomLlay.addView(view,lp2);

        sureText = new TextView(context);
        LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(0, 40 * dp, 1);
        sureText.setText("确定");
        sureText.setTextColor(ContextCompat.getColor(context, R.color.white));
        sureText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        sureText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        sureText.setGravity(Gravity.CENTER);
        bottomLlay.addView(sureText, params7);

        View jaisePadding2 = new View(context);
        LinearLayout.LayoutParams lp3 = new LinearLayout.LayoutParams(32 * dp, dp);
        bottomLlay.addView(jaisePadding2, lp3);
    }
}
