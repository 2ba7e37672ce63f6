/*
 * Builds a two-button result dialog body in code: a RelativeLayout holding a vertical card and a
 * close icon placed below it. The card stacks a title area, where an icon and a title text are
 * drawn over each other in a FrameLayout, then a multi-line content text and a row of two
 * equal-width buttons. No text or listener is set here, so the title, content, button labels and
 * all clicks are left to whoever holds the public fields.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

/**
 * 申请补训: 成功弹窗
 */
public class DialogRetrainSuccessView extends RelativeLayout {

    public LinearLayout parentLlay;
    /**
     * titleIconIv and titleTv share one FrameLayout and both use center gravity, so they overlap;
     * titleTv is added second, which is what draws the text on top of the icon.
     */
    public ImageView dialogClose, titleIconIv;
    public TextView titleTv, contentTv, confirmTv, cancelTv;

    public DialogRetrainSuccessView(@NonNull Context context) {
        super(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);

        parentLlay = new LinearLayout(context);
        // The BELOW rule on dialogClose refers to this id; without it the close icon loses its
        // anchor and is laid out at the top of this view.
        parentLlay.setId(R.id.layout_retrain_success_parent);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams params1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params1.setMargins(TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10), 0);
        parentLlay.setLayoutParams(params1);
        parentLlay.setBackgroundResource(R.mipmap.retrain_dialog_bg);
        parentLlay.setGravity(Gravity.CENTER_HORIZONTAL);
        parentLlay.setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(24), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(24));
        addView(parentLlay);

        // 标题区域
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        parentLlay.addView(frameLayout);

        // 标题图标
        titleIconIv = new ImageView(context);
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        titleIconIv.setLayoutParams(iconParams);
        titleIconIv.setImageResource(R.mipmap.retrain_dialog_title_icon);
        frameLayout.addView(titleIconIv);

        titleTv = new TextView(context);
        FrameLayout.LayoutParams params10 = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        titleTv.setLayoutParams(params10);
        titleTv.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleTv.setTypeface(Typeface.DEFAULT_BOLD);
        titleTv.setGravity(Gravity.CENTER_HORIZONTAL);
        frameLayout.addView(titleTv);


        contentTv = new TextView(context);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // These margins come from ScreenUtils2.dp2px, while the other spacing in this view comes
        // from TrackingCodes.dpInPixels lookups.
        contentParams.leftMargin = ScreenUtils2.dp2px(context, 6);
        contentParams.rightMargin = ScreenUtils2.dp2px(context, 6);
        contentTv.setLayoutParams(contentParams);
        contentTv.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentTv.setGravity(Gravity.CENTER_HORIZONTAL);
        // The first argument adds that many extra pixels between lines and the 1.0f multiplier
        // keeps the normal line height, so the extra spacing is purely additive.
        contentTv.setLineSpacing(ScreenUtils2.dp2px(context, 4), 1.0f); // 设置行间距
        parentLlay.addView(contentTv);


        LinearLayout buttonsLayout = new LinearLayout(context);
        LayoutParams params17 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params17.topMargin = TrackingCodes.dpInPixels.get(24);
        buttonsLayout.setLayoutParams(params17);
        buttonsLayout.setOrientation(LinearLayout.HORIZONTAL);
        buttonsLayout.setGravity(Gravity.CENTER);
        parentLlay.addView(buttonsLayout);

        cancelTv = new TextView(context);
        // Both buttons have width 0 and weight 1, so the row is split equally after the 16-unit
        // right margin on cancelTv; for a 500 px row and a 48 px margin, each button gets (500 -
        // 48) / 2 = 226 px.
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        cancelParams.weight = 1f;
        cancelParams.rightMargin = ScreenUtils2.dp2px(context, 16);
        cancelTv.setLayoutParams(cancelParams);
        // The buttons are WRAP_CONTENT in height, so each button's height is one line of text plus
        // the 10-unit padding above and below it.
        cancelTv.setBackgroundResource(R.drawable.shape_round_stroke_eb4035_50);
        cancelTv.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10));
        cancelTv.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        cancelTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        cancelTv.setGravity(Gravity.CENTER);
        buttonsLayout.addView(cancelTv);

        confirmTv = new TextView(context);
        LinearLayout.LayoutParams confirmParams = new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT);
        confirmParams.weight = 1f;
        confirmTv.setLayoutParams(confirmParams);
        // The confirm button gets white text on the bg_btn_confirm background, while the cancel
        // button has grey text on an outlined background.
        confirmTv.setBackgroundResource(R.drawable.bg_btn_confirm);
        confirmTv.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10));
        confirmTv.setTextColor(ContextCompat.getColor(context, R.color.color_ffffff));
        confirmTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        confirmTv.setGravity(Gravity.CENTER);
        buttonsLayout.addView(confirmTv);

        dialogClose = new ImageView(context);
        dialogClose.setId(R.id.layout_retrain_success_close);
        dialogClose.setImageResource(R.mipmap.dialog_close_icon);
        LayoutParams params11 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // Puts the close icon under the card, horizontally centered, with the 40 lookup as the
        // gap.
        params11.addRule(RelativeLayout.BELOW, R.id.layout_retrain_success_parent);
        params11.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        params11.topMargin = TrackingCodes.dpInPixels.get(40);
        dialogClose.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(5));
        addView(dialogClose, params11);
    }

}
