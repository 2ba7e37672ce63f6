/*
 * Builds in code a dialog body made of a card with a fixed bold headline, a message and a single
 * start button, plus a close icon below the card that starts hidden. The card and the icon are
 * siblings in this RelativeLayout, and the icon is placed by a BELOW rule on the card's id. The
 * headline is a local view, so the host can reach only the card, the message, the button and the
 * close icon. The host must set dialogClose to VISIBLE if it wants the icon shown.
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

/**
 * 展示 添加测评人信息-开启系统激励弹窗 -无注册链接
 */
public class DialogAddLevelNoRegisView extends RelativeLayout{
    public LinearLayout parentLlay;
    public ImageView dialogClose;
    public TextView sureText;
    public TextView contentTv;
    public DialogAddLevelNoRegisView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        parentLlay = new LinearLayout(context);
        parentLlay.setId(R.id.layout_cust_eval_mf_parent_lay);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        //外层容器布局
        RelativeLayout.LayoutParams parentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parentParams.setMargins(TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10), 0);
        parentLlay.setLayoutParams(parentParams);
        //顶部背景图
        parentLlay.setBackgroundResource(R.mipmap.level_evalua_mf_bg_dialog);
        parentLlay.setGravity(Gravity.CENTER_HORIZONTAL);
        //上下留白
        parentLlay.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(21));
        addView(parentLlay);


        TextView tipsTv = new TextView(context);
        tipsTv.setText("添加宝贝信息成功");
        LinearLayout.LayoutParams tipsParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // This 170-unit top margin, converted through ScreenUtils2.dp2px, starts the headline far
        // down the card. The headline and the message are both WRAP_CONTENT and are centred by the
        // card's gravity.
        tipsParams.topMargin = ScreenUtils2.dp2px(context, 170);
        tipsTv.setLayoutParams(tipsParams);
        // defaultFromStyle(BOLD) replaces the typeface with the default family's bold face.
        tipsTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));  // 设置为加粗字体
        tipsTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tipsTv.setTextColor(ContextCompat.getColor(context, R.color.color_5c6065));
        tipsTv.setGravity(Gravity.CENTER_HORIZONTAL);
        parentLlay.addView(tipsTv);


        contentTv = new TextView(context);
        contentTv.setText("为您推荐精准匹配计划");
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.topMargin = TrackingCodes.dpInPixels.get(20);
        contentTv.setLayoutParams(contentParams);
        contentTv.setTextColor(ContextCompat.getColor(context, R.color.color_5c6065));
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        contentTv.setGravity(Gravity.CENTER_HORIZONTAL);
        parentLlay.addView(contentTv);

        /**
         * 马上开始按钮
         */
        LinearLayout lrLlay = new LinearLayout(context);
        RelativeLayout.LayoutParams margParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        margParams.topMargin = TrackingCodes.dpInPixels.get(40);
        lrLlay.setLayoutParams(margParams);
        lrLlay.setOrientation(LinearLayout.HORIZONTAL);
        lrLlay.setGravity(Gravity.CENTER);
        parentLlay.addView(lrLlay);

        sureText = new TextView(context);
        LinearLayout.LayoutParams logParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sureText.setLayoutParams(logParams);
        // The button is attached before it is styled; the setters below act on the same object, so
        // it ends up looking the same as if it had been styled first.
        lrLlay.addView(sureText);

        sureText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        sureText.setText("马上开始");
        // Padding of 57 on each side sets the button's width around its short label instead of
        // giving it a fixed size.
        sureText.setPadding(TrackingCodes.dpInPixels.get(57), TrackingCodes.dpInPixels.get(10),
                TrackingCodes.dpInPixels.get(57), TrackingCodes.dpInPixels.get(10));
        sureText.setTextColor(ContextCompat.getColor(context, R.color.color_ffffff));
        sureText.setTextSize(15);
        sureText.setGravity(Gravity.CENTER);
        ///外层容器底部关闭弹窗按钮
        dialogClose = new ImageView(context);
        // A GONE child is left out of RelativeLayout measurement, so this view's WRAP_CONTENT
        // height ends at the card unless the host sets the icon VISIBLE.
        dialogClose.setVisibility(GONE);
        dialogClose.setId(R.id.layout_cust_eval_mf_close_btn);
        dialogClose.setImageResource(R.mipmap.custo_evalua_mf_close);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogClose.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(5),
                TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(5));
        // The BELOW rule is still set, so making the icon visible places it centred, 18 units
        // under the card.
        closeParams.addRule(BELOW, R.id.layout_cust_eval_mf_parent_lay);
        closeParams.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE);
        closeParams.topMargin = TrackingCodes.dpInPixels.get(18);
        addView(dialogClose, closeParams);
    }
}
