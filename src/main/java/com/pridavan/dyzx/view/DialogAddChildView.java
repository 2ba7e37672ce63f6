/*
 * Builds in code a dialog body that asks the user to add a child's details: a card holding a fixed
 * message and one action button, with a close icon placed beneath the card. The card and the close
 * icon are both direct children of this RelativeLayout. The icon is positioned by a BELOW rule
 * that refers to the card's id, so the card must keep that id. The button, the close icon and the
 * message are public fields for the hosting dialog to wire up, since this class attaches no
 * listeners.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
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
 * 弹窗视图：告知用户先添加孩子的信息，完善信息后，将提供精准的计划学习
 */
public class DialogAddChildView extends RelativeLayout {
    public LinearLayout parentLlay;
    public ImageView dialogClose;
    public TextView sureText;
    public TextView contentTv;
    public DialogAddChildView(Context context) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        parentLlay = new LinearLayout(context);
        // The id is what the close icon's BELOW rule refers to. The other dialog views reuse the
        // same id, which causes no clash because each one is a separate view tree.
        parentLlay.setId(R.id.layout_cust_eval_mf_parent_lay);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        //外层容器布局
        RelativeLayout.LayoutParams parentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        parentParams.setMargins(TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10), 0);
        parentLlay.setLayoutParams(parentParams);
        //顶部背景图
        parentLlay.setBackgroundResource(R.mipmap.add_evalua_mf_bg_dialog);
        // Centre-horizontal gravity lines up the message and the button row under each other
        // whatever their widths.
        parentLlay.setGravity(Gravity.CENTER_HORIZONTAL);
        //上下留白
        parentLlay.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(21));
        addView(parentLlay);

        contentTv = new TextView(context);
        contentTv.setText("添加孩子信息后，可提供精准计划学习。快来添加吧！");
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.topMargin = TrackingCodes.dpInPixels.get(21);
        // The side margins come from ScreenUtils2.dp2px while the top margin comes from
        // TrackingCodes.dpInPixels; both give pixel values for the same params object.
        contentParams.leftMargin = ScreenUtils2.dp2px(context, 16);
        contentParams.rightMargin = ScreenUtils2.dp2px(context, 16);
        contentTv.setLayoutParams(contentParams);
        contentTv.setTextColor(ContextCompat.getColor(context, R.color.color_5c6065));
        // COMPLEX_UNIT_SP makes the message scale with the user's font size; the button's bare
        // setTextSize(15) is also in sp.
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentTv.setGravity(Gravity.CENTER_HORIZONTAL);
        parentLlay.addView(contentTv);

        /**
         * 添加孩子按钮
         */
        LinearLayout lrLlay = new LinearLayout(context);
        RelativeLayout.LayoutParams margParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        margParams.topMargin = TrackingCodes.dpInPixels.get(34);
        lrLlay.setLayoutParams(margParams);
        lrLlay.setOrientation(LinearLayout.HORIZONTAL);
        lrLlay.setGravity(Gravity.CENTER);
        parentLlay.addView(lrLlay);

        sureText = new TextView(context);
        LinearLayout.LayoutParams logParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sureText.setLayoutParams(logParams);
        sureText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        sureText.setText("马上添加孩子");
        // Padding of 42 on each side sets the button's width around its WRAP_CONTENT text instead
        // of giving it a fixed size.
        sureText.setPadding(TrackingCodes.dpInPixels.get(42), TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(42), TrackingCodes.dpInPixels.get(10));
        sureText.setTextColor(ContextCompat.getColor(context, R.color.color_ffffff));
        sureText.setTextSize(15);
        sureText.setGravity(Gravity.CENTER);
        lrLlay.addView(sureText);


        ///外层容器底部关闭弹窗按钮
        dialogClose = new ImageView(context);
        dialogClose.setId(R.id.layout_cust_eval_mf_close_btn);
        dialogClose.setImageResource(R.mipmap.custo_evalua_mf_close);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The padding widens the close icon's touch area beyond the image itself.
        dialogClose.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(5));
        // BELOW is resolved against the card's id among this RelativeLayout's children, so the
        // icon moves with the card's height, and topMargin sets an 18-unit gap.
        closeParams.addRule(BELOW, R.id.layout_cust_eval_mf_parent_lay);
        closeParams.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE);
        closeParams.topMargin = TrackingCodes.dpInPixels.get(18);
        // The params are passed to addView here rather than set on the view first; for this parent
        // the result is the same.
        addView(dialogClose, closeParams);
    }
}
