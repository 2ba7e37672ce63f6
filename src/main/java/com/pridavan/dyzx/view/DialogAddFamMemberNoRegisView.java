/*
 * Builds in code a dialog body made of a card holding a message, a register image and a "later"
 * text, with a close icon placed below the card. The message starts empty, so the host must set
 * contentTv's text before showing the dialog. The four interactive views are public fields with no
 * listeners attached here. The close icon is positioned by a BELOW rule that refers to the card's
 * id.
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

import www.yishanxiang.R;

/**
 * 添加家庭成员时的注册提示弹窗视图
 */
public class DialogAddFamMemberNoRegisView extends RelativeLayout {
    public LinearLayout parentLlay;
    public ImageView dialogClose;
    public TextView contentTv;
    public ImageView registerIv;
    public TextView cancelTv;
    public DialogAddFamMemberNoRegisView(Context context) {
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
        parentLlay.setBackgroundResource(R.drawable.custo_evalua_mf_bg_dialog);
        // Centre-horizontal gravity only affects the WRAP_CONTENT message; the register image and
        // the cancel text are MATCH_PARENT and fill the card between their margins.
        parentLlay.setGravity(Gravity.CENTER_HORIZONTAL);
        //上下留白
        parentLlay.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(15),
                TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(21));
        addView(parentLlay);

        contentTv = new TextView(context);
        contentTv.setText("");
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // With the card's 15-unit top padding, this 120-unit margin starts the message 135 units
        // below the card's top edge.
        contentParams.topMargin = TrackingCodes.dpInPixels.get(120);
        contentParams.leftMargin = TrackingCodes.dpInPixels.get(30);
        contentParams.rightMargin = TrackingCodes.dpInPixels.get(30);
        contentTv.setLayoutParams(contentParams);
        contentTv.setTextColor(ContextCompat.getColor(context, R.color.color_5c6065));
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        contentTv.setGravity(Gravity.CENTER_HORIZONTAL);
        parentLlay.addView(contentTv);

        /**
         * 定义点击注册图片
         */

        registerIv = new ImageView(context);
        LinearLayout.LayoutParams imagePpParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // MATCH_PARENT width with 30-unit side margins gives the image the card width less 16 of
        // padding and 60 of margins. An ImageView's default FIT_CENTER scaling keeps the picture's
        // aspect ratio inside that space.
        imagePpParams.topMargin = TrackingCodes.dpInPixels.get(10);
        imagePpParams.leftMargin = TrackingCodes.dpInPixels.get(30);
        imagePpParams.rightMargin = TrackingCodes.dpInPixels.get(30);
        registerIv.setLayoutParams(imagePpParams);
        registerIv.setImageResource(R.mipmap.add_fam_mem_register_icon);
        parentLlay.addView(registerIv);

        /**
         * 定义稍后再说 文字
         */

        cancelTv = new TextView(context);
        cancelTv.setText("稍后再说");
        LinearLayout.LayoutParams cancelParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        cancelParams.topMargin = TrackingCodes.dpInPixels.get(2);
        cancelParams.leftMargin = TrackingCodes.dpInPixels.get(30);
        cancelParams.rightMargin = TrackingCodes.dpInPixels.get(30);
        cancelTv.setLayoutParams(cancelParams);
        cancelTv.setTextColor(ContextCompat.getColor(context, R.color.black));
        cancelTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Gravity centres the text within its full-width bounds, and the 10-unit top and bottom
        // padding enlarges the area that receives taps.
        cancelTv.setGravity(Gravity.CENTER_HORIZONTAL);
        cancelTv.setPadding(0, TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10)); // 上下内边距
        // 添加到父布局
        parentLlay.addView(cancelTv);


        ///外层容器底部关闭弹窗按钮
        dialogClose = new ImageView(context);
        dialogClose.setId(R.id.layout_cust_eval_mf_close_btn);
        dialogClose.setImageResource(R.mipmap.custo_evalua_mf_close);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogClose.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(5),
                TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(5));
        // The close icon sits 18 units below the card and is centred horizontally; its placement
        // depends on the card keeping the id set above.
        closeParams.addRule(BELOW, R.id.layout_cust_eval_mf_parent_lay);
        closeParams.addRule(CENTER_HORIZONTAL, RelativeLayout.TRUE);
        closeParams.topMargin = TrackingCodes.dpInPixels.get(18);
        addView(dialogClose, closeParams);
    }
}
