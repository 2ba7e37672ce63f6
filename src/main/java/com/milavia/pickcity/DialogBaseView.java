/*
 * Builds in code the layout of a rounded white dialog card: a bold title, one visible message
 * line, two more message lines hidden by default, and a bottom row with cancel and confirm buttons
 * of equal width. All child views are public fields, so the owner can change their text,
 * visibility and listeners after construction. Nothing here attaches click handling.
 */
package com.milavia.pickcity;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.milavia.pickcity.util.Utils;

public class DialogBaseView extends RelativeLayout {
    public LinearLayout parentLlay;
    public TextView titleText;
    public TextView contentText;
    public TextView contentText2;
    public TextView contentText3;
    public TextView cancleText;
    public TextView sureText;
    /**
     * The 24dp gap between the two buttons, kept as a field so the owner can reach it.
     */
    public View view ;
    /**
     * Pixel size of one dp, computed once. Widths and heights written as n * dp below multiply
     * this rounded value, while margins and padding pass their full dp value through Utils.dip2px.
     */
    private int dp;
    public DialogBaseView(Context context) {
        super(context);
        dp = Utils.dip2px(context, 1);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        parentLlay = new LinearLayout(context);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams parentLp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Insets the card 10dp from each side of the full-width root.
        parentLp.setMargins(Utils.dip2px(context, 10), 0, Utils.dip2px(context, 10), 0);
        parentLlay.setLayoutParams(parentLp);
        parentLlay.setBackgroundResource(R.drawable.shape_round_white_5);
        parentLlay.setGravity(Gravity.CENTER_HORIZONTAL);
        // 32dp above the title and below the button row, with no horizontal padding, so each child
        // sets its own side margins or spacers.
        parentLlay.setPadding(0, Utils.dip2px(context, 32), 0, Utils.dip2px(context, 32));
        addView(parentLlay);
        titleText = new TextView(context);
        titleText.setText("温馨提示");
        LinearLayout.LayoutParams titleParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        titleText.setLayoutParams(titleParam);
        titleText.setTextColor(0xff333333);
        titleText.setGravity(Gravity.CENTER_HORIZONTAL);
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        parentLlay.addView(titleText);
        contentText = new TextView(context);
        LinearLayout.LayoutParams contentLp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The 20dp bottom margin is the only space above the button row while the extra lines stay
        // GONE; contentText3 adds none below itself.
        contentLp.setMargins(Utils.dip2px(context, 20), Utils.dip2px(context, 15), Utils.dip2px(context, 20), Utils.dip2px(context, 20));
        contentText.setLayoutParams(contentLp);
        contentText.setTextColor(0xff333333);
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        parentLlay.addView(contentText);

        contentText2=new TextView(context);
        LinearLayout.LayoutParams contentText2LayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentText2LayoutParams.setMargins(Utils.dip2px(context,20), Utils.dip2px(context,25), Utils.dip2px(context,20), 0);
        contentText2.setLayoutParams(contentText2LayoutParams);
        contentText2.setTextColor(0xff333333);
        contentText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        parentLlay.addView(contentText2);
        // GONE takes no space until the owner makes the line visible; contentText3 below works the
        // same way.
        contentText2.setVisibility(GONE);

        contentText3=new TextView(context);
        LinearLayout.LayoutParams contentText3LayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        contentText3LayoutParams.setMargins(Utils.dip2px(context,20), 0, Utils.dip2px(context,20), 0);
        contentText3.setLayoutParams(contentText3LayoutParams);
        contentText3.setTextColor(0xff333333);
        contentText3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        parentLlay.addView(contentText3);
        contentText3.setVisibility(GONE);

        LinearLayout bottomLayout = new LinearLayout(context);
        bottomLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
        parentLlay.addView(bottomLayout);

        View spaceView = new View(context);
        // Spacers of 32dp sit at both ends of the row to inset the buttons. They are only 1dp
        // tall, so the 40dp buttons set the row height.
        LinearLayout.LayoutParams spaceParam = new LinearLayout.LayoutParams(32 * dp, dp);
        bottomLayout.addView(spaceView, spaceParam);
        cancleText = new TextView(context);
        // Width 0 with weight 1 on both buttons splits the width left after the spacers equally.
        // For example, a 300dp row leaves 300 - 32 - 24 - 32 = 212dp, so each button gets 106dp.
        LinearLayout.LayoutParams cancleParam = new LinearLayout.LayoutParams(0, 40 * dp, 1);
        cancleText.setText("取消");
        cancleText.setTextColor(0xff999999);
        cancleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        cancleText.setBackgroundResource(R.drawable.shape_round_color_f6f8fa_50);
        cancleText.setGravity(Gravity.CENTER);
        bottomLayout.addView(cancleText, cancleParam);

        view = new View(context);
        LinearLayout.LayoutParams sureViewParam = new LinearLayout.LayoutParams(24 * dp, dp);
        bottomLayout.addView(view, sureViewParam);

        sureText = new TextView(context);
        // Uses the same size and weight as cancel so the two stay equal; only its colours and
        // background differ.
        LinearLayout.LayoutParams sureParam = new LinearLayout.LayoutParams(0, 40 * dp, 1);
        sureText.setText("确定");
        sureText.setTextColor(0xffffffff);
        sureText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        sureText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        sureText.setGravity(Gravity.CENTER);
        bottomLayout.addView(sureText, sureParam);
        View sureSpaceView = new View(context);
        LinearLayout.LayoutParams sureSpaceViewParam = new LinearLayout.LayoutParams(32 * dp, dp);
        bottomLayout.addView(sureSpaceView, sureSpaceViewParam);
    }
}
