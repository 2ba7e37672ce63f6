/*
 * Builds, in code only, the body of a rounded white confirm dialog: a vertical card holding a bold
 * title, a message, two extra message lines that start hidden, and a row with a cancel and a
 * confirm button. Every child is public so callers such as DialogUtils set texts, visibility and
 * click listeners directly. All sizes are whole multiples of one dp in pixels, computed once in
 * the constructor.
 */
package com.luck.picture.lib.widget;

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

import com.luck.picture.lib.R;
import com.luck.picture.lib.tools.ScreenUtils;

public class DialogBaseView extends RelativeLayout {
    /**
     * The title and both buttons start with built-in default texts; contentText2 and contentText3
     * start GONE and take no space until made visible.
     */
    public TextView titleText, contentText, contentText2, contentText3;
    public TextView sureText, cancleText;
    /**
     * Fixed 24 dp gap between the two buttons.
     */
    public View view;
    public LinearLayout parentLlay;
    /**
     * Pixel size of 1 dp from ScreenUtils.dip2px; each dimension below is a multiple of it, so if
     * it returns 3, 32 * dp is 96 px.
     */
    private int dp;

    public DialogBaseView(Context context) {
        super(context);
        dp = ScreenUtils.dip2px(context, 1);
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        parentLlay = new LinearLayout(context);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Inside a RelativeLayout subclass the bare LayoutParams name is
        // RelativeLayout.LayoutParams; the 10 dp side margins inset the white card within this
        // view.
        params.setMargins(10 * dp, 0, 10 * dp, 0);
        parentLlay.setLayoutParams(params);
        parentLlay.setBackgroundResource(R.drawable.shape_round_white_5);
        parentLlay.setGravity(Gravity.CENTER_HORIZONTAL);
        // Only vertical padding: the horizontal inset comes from the children's own margins and
        // the button row's spacer views.
        parentLlay.setPadding(0, 32 * dp, 0, 32 * dp);
        addView(parentLlay);


        titleText = new TextView(context);
        titleText.setText("温馨提示");
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleText.setLayoutParams(params2);
        titleText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        titleText.setGravity(Gravity.CENTER_HORIZONTAL);
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        parentLlay.addView(titleText);

        contentText = new TextView(context);
        // Wrap-width message centred by the parent's CENTER_HORIZONTAL gravity, with 20 dp side
        // margins and 15 dp above and below.
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup. LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params3.setMargins(20 * dp, 15 * dp, 20 * dp, 15 * dp);
        contentText.setLayoutParams(params3);
        contentText.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        parentLlay.addView(contentText);

        contentText2 = new TextView(context);
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(ViewGroup. LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 25 dp top margin separates this optional line from the main message, but only once
        // it is made visible.
        params4.setMargins(20 * dp, 25 * dp, 20 * dp, 0);
        contentText2.setLayoutParams(params4);
        contentText2.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        contentText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        parentLlay.addView(contentText2);
        contentText2.setVisibility(GONE);

        contentText3 = new TextView(context);
        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(ViewGroup. LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params5.setMargins(20 * dp, 0, 20 * dp, 0);
        contentText3.setLayoutParams(params5);
        contentText3.setTextColor(ContextCompat.getColor(context, R.color.black_text));
        contentText3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        parentLlay.addView(contentText3);
        contentText3.setVisibility(GONE);

        // Button row from left to right: 32 dp spacer, cancel, 24 dp gap, confirm, 32 dp spacer;
        // the spacers are 1 dp tall and only consume width.
        LinearLayout bottomLlay = new LinearLayout(context);
        bottomLlay.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bottomLlay.setOrientation(LinearLayout.HORIZONTAL);
        parentLlay.addView(bottomLlay);
        View jaiePadding = new View(context);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(32 * dp, dp);
        bottomLlay.addView(jaiePadding, lp);


        cancleText = new TextView(context);
        // Zero width with weight 1 on both buttons splits the leftover width equally: a 300 dp row
        // leaves 300 - 32 - 24 - 32 = 212 dp, so each button gets 106 dp, 40 dp tall.
        LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(0, 40 * dp, 1);
        cancleText.setText("取消");
        cancleText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        cancleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);

        cancleText.setBackgroundResource(R.drawable.shape_round_color_f6f8fa_50);
        cancleText.setGravity(Gravity.CENTER);
        bottomLlay.addView(cancleText, params6);

        view = new View(context);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(24 * dp, dp);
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
