/*
 * Builds a confirm dialog body in code: a rounded white card holding a bold title, up to three
 * message texts and a row with cancel and confirm buttons. The outer RelativeLayout matches the
 * parent width and wraps its height; the card inside has 10dp side margins and 32dp vertical
 * padding. Only the first message text is visible at start; contentText2 and contentText3 are GONE
 * until their visibility is changed. Default title and button labels are set here and the public
 * fields let callers overwrite text and attach listeners.
 */
package com.galnovo.zxing.view;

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

import com.galnovo.zxing.R;
import com.galnovo.zxing.util.ScreenUtil;

public class DialogBaseView extends RelativeLayout {
    /**
     * One dp in pixels, rounded once; sizes such as dp*40 multiply this rounded value instead of
     * converting 40dp directly, so if one dp rounds to 3px, dp*40 gives 120px.
     */
    private int dp;
    public TextView sureText;
    public TextView titleText;
    public TextView contentText;
    public TextView contentText2;
    public TextView contentText3;
    public TextView cancleText;
    public LinearLayout parentLlay;
    /**
     * Holds the 24dp spacer between the two buttons; the 32dp outer spacers are kept in no field.
     */
    public View view;
    public DialogBaseView(Context context) {
        super(context);
        dp = ScreenUtil.dpToPxRounded(context, 1);
        //相对布局外层（层级低）
        this.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        //留白布局，纵向布局
        parentLlay = new LinearLayout(context);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        //相对布局参数
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Insets the card 10dp from the left and right edges of this RelativeLayout.
        lp.setMargins(ScreenUtil.dpToPxRounded(context, 10), 0, ScreenUtil.dpToPxRounded(context, 10), 0);
        parentLlay.setLayoutParams(lp);
        parentLlay.setBackgroundResource(R.drawable.shape_round_white_5);
        // Centers children narrower than the card, such as the WRAP_CONTENT message texts.
        parentLlay.setGravity(Gravity.CENTER_HORIZONTAL);
        parentLlay.setPadding(0, ScreenUtil.dpToPxRounded(context, 32), 0, ScreenUtil.dpToPxRounded(context, 32));
        addView(parentLlay);
        //title
        titleText = new TextView(context);
        titleText.setText("温馨提示");
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleText.setLayoutParams(llp);
        titleText.setTextColor(ContextCompat.getColor(context,R.color.font_blank));
        titleText.setGravity(Gravity.CENTER_HORIZONTAL);
        titleText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        parentLlay.addView(titleText);
        //contentText
        contentText = new TextView(context);
        llp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // 15dp above separates the first message from the title, 20dp below separates it from
        // whatever follows.
        llp.setMargins(ScreenUtil.dpToPxRounded(context, 20), ScreenUtil.dpToPxRounded(context, 15), ScreenUtil.dpToPxRounded(context, 20), ScreenUtil.dpToPxRounded(context, 20));
        contentText.setLayoutParams(llp);
        contentText.setTextColor(ContextCompat.getColor(context,R.color.font_blank));
        contentText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        parentLlay.addView(contentText);
        //contentText2
        contentText2 = new TextView(context);
        llp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        llp.setMargins(ScreenUtil.dpToPxRounded(context, 20), ScreenUtil.dpToPxRounded(context, 25), ScreenUtil.dpToPxRounded(context, 20), 0);
        contentText2.setLayoutParams(llp);
        contentText2.setTextColor(ContextCompat.getColor(context,R.color.font_blank));
        contentText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        parentLlay.addView(contentText2);
        // GONE takes no space, so its 25dp top margin only counts once it is made visible.
        contentText2.setVisibility(GONE);
        //contentText3
        contentText3 = new TextView(context);
        llp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // No top margin, so when shown it sits directly under contentText2.
        llp.setMargins(ScreenUtil.dpToPxRounded(context, 20), 0, ScreenUtil.dpToPxRounded(context, 20), 0);
        contentText3.setLayoutParams(llp);
        contentText3.setTextColor(ContextCompat.getColor(context,R.color.font_blank));
        contentText3.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        parentLlay.addView(contentText3);
        contentText3.setVisibility(GONE);
        //按钮部分
        //水平线性布局
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        parentLlay.addView(linearLayout);
        //空间
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(dp*32, dp);
        View view = new View(context);
        linearLayout.addView(view, lp2);
        //左按钮

        cancleText = new TextView(context);
        // Zero width with weight 1 on both buttons splits what is left after the 88dp of spacers
        // equally, e.g. a 340dp row leaves 252dp, 126dp per button.
        lp2 = new LinearLayout.LayoutParams(0, dp*40, 1);
        cancleText.setText("取消");
        cancleText.setTextColor(ContextCompat.getColor(context,R.color.color_999999));
        cancleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        cancleText.setBackgroundResource(R.drawable.shape_round_color_f6f8fa_50);
        cancleText.setGravity(Gravity.CENTER);
        linearLayout.addView(cancleText,lp2);
        this.view = new View(context);
        //空间
        lp2 = new LinearLayout.LayoutParams(dp*24, dp);
        linearLayout.addView(this.view, lp2);
        //右按钮
        sureText = new TextView(context);
        lp2 = new LinearLayout.LayoutParams(0, dp*40, 1);
        sureText.setText("确定");
        sureText.setTextColor(ContextCompat.getColor(context,R.color.white));
        sureText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        sureText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        sureText.setGravity(Gravity.CENTER);
        linearLayout.addView(sureText,lp2);
        //空间
        view = new View(context);
        lp2 = new LinearLayout.LayoutParams(dp*32, dp);
        linearLayout.addView(view, lp2);

    }
}
