/*
 * Builds a purchase-confirmation dialog body entirely in code: a RelativeLayout whose only
 * children are a vertical card and a close icon placed below that card. The card stacks a bold
 * heading, a centered icon, a red content line, a buyer line and a row of two equal-width buttons.
 * Everything is created once in the constructor and no listeners are set here, so whoever holds
 * the view fills contentTv and anchorTv and wires cancleText, sureText and dialogClose through the
 * public fields after construction. All spacing comes from TrackingCodes.dpInPixels lookups.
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

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

/**
 * Inside this class the bare name LayoutParams resolves to the inherited
 * RelativeLayout.LayoutParams, which suits direct children of this view; children of the
 * LinearLayouts use the qualified LinearLayout.LayoutParams instead.
 */
public class DialogPurchaseRightsView extends RelativeLayout {

    public LinearLayout parentLlay;
    public ImageView dialogClose;
    /**
     * contentTv starts empty and anchorTv starts with a preset line; both keep that text unless a
     * holder of these public fields changes it.
     */
    public TextView contentTv, anchorTv;
    public TextView cancleText, sureText;


    public DialogPurchaseRightsView(@NonNull Context context) {
        super(context);
        // Full width with wrap-content height, so this view is as tall as the card plus the close
        // icon and its top margin.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);

        parentLlay = new LinearLayout(context);
        // The BELOW rule on dialogClose points at this id; without it that rule has no anchor and
        // the close icon is laid out at the top, over the card.
        parentLlay.setId(R.id.layout_cust_eval_mf_parent_lay);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams params1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params1.setMargins(TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10), 0);
        parentLlay.setLayoutParams(params1);
        // The card gets its look from a bitmap background, and the padding on the next lines keeps
        // the children inside that drawn area.
        parentLlay.setBackgroundResource(R.mipmap.rights_evalua_mf_bg_dialog);
        parentLlay.setGravity(Gravity.CENTER_HORIZONTAL);
        parentLlay.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(21));
        addView(parentLlay);

        TextView sureTxt = new TextView(context);
        sureTxt.setText("请再次确认权益购买信息");
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params2.topMargin = TrackingCodes.dpInPixels.get(24);
        sureTxt.setLayoutParams(params2);
        sureTxt.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        sureTxt.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        sureTxt.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        sureTxt.setGravity(Gravity.CENTER_HORIZONTAL);
        parentLlay.addView(sureTxt);

        // The icon is kept only in a local variable, so it cannot be changed after construction.
        ImageView selectImg = new ImageView(context);
        selectImg.setImageResource(R.mipmap.rights_selexclro_close_icon);
        LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params3.topMargin = TrackingCodes.dpInPixels.get(12);
        params3.gravity = Gravity.CENTER_HORIZONTAL;
        parentLlay.addView(selectImg, params3);

        contentTv = new TextView(context);
        contentTv.setText("");
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params4.topMargin = TrackingCodes.dpInPixels.get(10);
        contentTv.setLayoutParams(params4);
        contentTv.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        contentTv.setGravity(Gravity.CENTER_HORIZONTAL);
        parentLlay.addView(contentTv);

        anchorTv = new TextView(context);
        anchorTv.setText("购买人：张三");
        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params5.topMargin = TrackingCodes.dpInPixels.get(14);
        anchorTv.setLayoutParams(params5);
        anchorTv.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        anchorTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        anchorTv.setGravity(Gravity.CENTER_HORIZONTAL);
        parentLlay.addView(anchorTv);

        LinearLayout orientationLlay = new LinearLayout(context);
        LayoutParams params6 = new LayoutParams(LayoutParams.MATCH_PARENT, TrackingCodes.dpInPixels.get(40));
        params6.topMargin = TrackingCodes.dpInPixels.get(24);
        orientationLlay.setLayoutParams(params6);
        orientationLlay.setOrientation(LinearLayout.HORIZONTAL);
        orientationLlay.setPadding(TrackingCodes.dpInPixels.get(24), 0, TrackingCodes.dpInPixels.get(24), 0);
        parentLlay.addView(orientationLlay);

        cancleText = new TextView(context);
        // Zero width plus weight 1 on both buttons splits what is left after padding and
        // sureText's left margin equally; with a 600 px inner row width and a 60 px margin, each
        // button gets (600 - 60) / 2 = 270 px.
        LinearLayout.LayoutParams params7 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        params7.weight = 1;
        cancleText.setLayoutParams(params7);
        cancleText.setText("取消");

        cancleText.setBackgroundResource(R.drawable.shape_round_f6f6f8_50);
        cancleText.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
        // setTextSize with a bare float is in sp units, matching the COMPLEX_UNIT_SP sizes used
        // above.
        cancleText.setTextSize(15);
        cancleText.setGravity(Gravity.CENTER);
        orientationLlay.addView(cancleText);

        sureText = new TextView(context);
        LinearLayout.LayoutParams params8 = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT);
        params8.weight = 1;
        params8.leftMargin = TrackingCodes.dpInPixels.get(24);
        sureText.setLayoutParams(params8);
        sureText.setBackgroundResource(R.drawable.shape_round_color_eb4035_50);
        sureText.setText("确认");
        sureText.setTextColor(ContextCompat.getColor(context, R.color.color_ffffff));
        sureText.setTextSize(15);
        sureText.setGravity(Gravity.CENTER);
        orientationLlay.addView(sureText);

        dialogClose = new ImageView(context);
        dialogClose.setId(R.id.layout_cust_eval_mf_close_btn);
        dialogClose.setImageResource(R.mipmap.custo_evalua_mf_close);
        LayoutParams params11 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        dialogClose.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(5));
        // Places the close icon under the card and centers it horizontally, with the 18 lookup as
        // the gap.
        params11.addRule(RelativeLayout.BELOW, R.id.layout_cust_eval_mf_parent_lay);
        params11.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        params11.topMargin = TrackingCodes.dpInPixels.get(18);
        addView(dialogClose, params11);
    }

}
