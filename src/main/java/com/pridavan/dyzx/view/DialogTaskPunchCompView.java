/*
 * Builds a plain message dialog body in code: a RelativeLayout holding one vertical card with a
 * bitmap background and a single centered message text. The message starts empty and no listeners
 * are set, so whoever holds the view sets its text through the public contentTv field.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class DialogTaskPunchCompView extends RelativeLayout {

    public LinearLayout parentLlay;
    public TextView contentTv;

    public DialogTaskPunchCompView(@NonNull Context context) {
        super(context);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);

        parentLlay = new LinearLayout(context);
        // Same id as the card in DialogPurchaseRightsView; ids only need to be unique within one
        // view tree, and nothing in this class looks it up.
        parentLlay.setId(R.id.layout_cust_eval_mf_parent_lay);
        parentLlay.setOrientation(LinearLayout.VERTICAL);
        LayoutParams params1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params1.setMargins(TrackingCodes.dpInPixels.get(10), 0, TrackingCodes.dpInPixels.get(10), 0);
        parentLlay.setLayoutParams(params1);
        parentLlay.setBackgroundResource(R.mipmap.custo_evalua_mf_bg_dialog);
        parentLlay.setGravity(Gravity.CENTER_HORIZONTAL);
        parentLlay.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(15), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(21));
        addView(parentLlay);
         
        contentTv = new TextView(context);
        contentTv.setText("");
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The 120 top margin places the message well down the card, and the 30-unit side margins
        // narrow the width available for wrapping text.
        params4.topMargin = TrackingCodes.dpInPixels.get(120);
        params4.leftMargin = TrackingCodes.dpInPixels.get(30);
        params4.rightMargin = TrackingCodes.dpInPixels.get(30);
        contentTv.setLayoutParams(params4);
        contentTv.setTextColor(ContextCompat.getColor(context, R.color.color_5c6065));
        contentTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // Center gravity centers each wrapped line within the text view's own width.
        contentTv.setGravity(Gravity.CENTER_HORIZONTAL);
        parentLlay.addView(contentTv);

    }

}
