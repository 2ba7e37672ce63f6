/*
 * Builds, in code, a dialog body whose card shows a background image, a message line and an image
 * confirm button, with a separate close icon centred beneath the card. Children are exposed as
 * public fields, and the two buttons also carry ids so callers can find them. The close icon's
 * position depends on the card's id, so the card's id and the BELOW rule must refer to the same
 * resource. All spacing is read from TrackingCodes.dpInPixels by key.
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

public class DialogCustoEvaluaMoveForwardView extends RelativeLayout {

    public ImageView sureBtnTv;
    public ImageView dialogClose;
    public LinearLayout parentLlay;

    public TextView contentTv;

    public DialogCustoEvaluaMoveForwardView(Context context) {
        super(context);

        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        parentLlay = new LinearLayout(context);
        // The close icon's BELOW rule points at this id. Without it, the rule would have no
        // sibling to resolve, and the icon would fall back to the top of the root.
        parentLlay.setId(R.id.layout_cust_eval_mf_parent_lay);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams layoutParams = new LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10), 0);
        parentLlay.setLayoutParams(layoutParams);
        // The mipmap image is the card background, so it is stretched to whatever size the padding
        // and children give the card.
        parentLlay.setBackgroundResource(R.mipmap.custo_evalua_mf_bg_dialog);
        parentLlay.setGravity(Gravity.CENTER_HORIZONTAL);
        parentLlay.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(21));
        addView(parentLlay);

        contentTv = new TextView(context);
        contentTv.setText("");
        LinearLayout.LayoutParams titleTextParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // A large top margin pushes the message well down from the card's top padding, leaving
        // that area to the background image.
        titleTextParams.topMargin = TrackingCodes.dpInPixels.get(105);
        titleTextParams.leftMargin = TrackingCodes.dpInPixels.get(30);
        titleTextParams.rightMargin = TrackingCodes.dpInPixels.get(30);
        contentTv.setLayoutParams(titleTextParams);
        contentTv.setTextColor(ContextCompat.getColor(context, R.color.color_5c6065));
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        // Centre gravity centres each line of wrapped text within the view's width.
        contentTv.setGravity(Gravity.CENTER_HORIZONTAL);
        parentLlay.addView(contentTv);

        sureBtnTv = new ImageView(context);
        sureBtnTv.setId(R.id.layout_cust_eval_mf_sure_btn);
        sureBtnTv.setImageResource(R.mipmap.custo_evalua_mf_st_icon);
        LinearLayout.LayoutParams skipTextParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        skipTextParams.topMargin = TrackingCodes.dpInPixels.get(20);
        // The confirm control is a plain image with no text. It sits a fixed margin below the
        // message, and callers reach it through sureBtnTv or its id.
        parentLlay.addView(sureBtnTv, skipTextParams);

        dialogClose = new ImageView(context);
        dialogClose.setId(R.id.layout_cust_eval_mf_close_btn);
        dialogClose.setImageResource(R.mipmap.custo_evalua_mf_close);
        LayoutParams closeTextParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        dialogClose.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(5));
        // BELOW and CENTER_HORIZONTAL place the close icon outside the card, centred beneath it.
        // The root's wrap_content height grows to include the icon and its top margin.
        closeTextParams.addRule(RelativeLayout.BELOW, R.id.layout_cust_eval_mf_parent_lay);
        closeTextParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        closeTextParams.topMargin = TrackingCodes.dpInPixels.get(18);
        addView(dialogClose, closeTextParams);

    }
}
