/*
 * Builds one certificate list entry: a bold heading showing the "today" string with an icon at its
 * start, followed directly by a MineCertificateItemView. The parent reaches that entry through the
 * public itemView field.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class CertificateItemView extends LinearLayout {
    public MineCertificateItemView itemView;

    public CertificateItemView(Context context) {
        super(context);
        this.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.setOrientation(LinearLayout.VERTICAL);
        this.setPadding(TrackingCodes.dpSizes.get(15), 0, TrackingCodes.dpSizes.get(15), 0);

        TextView titleTxt = new TextView(context);
        titleTxt.setTextSize(16);
        titleTxt.setTextColor(ContextCompat.getColor(context,R.color.black));
        titleTxt.setText(context.getString(R.string.today));
        titleTxt.setId(R.id.tv_learn_record_title);
        // The relative variant places the icon on the start side, which is the right side in
        // right-to-left layouts. The small compound padding keeps the icon off the text.
        titleTxt.setCompoundDrawablesRelativeWithIntrinsicBounds(R.mipmap.learn_today, 0, 0, 0);
        titleTxt.setGravity(Gravity.CENTER_VERTICAL);
        titleTxt.setTypeface(Typeface.DEFAULT_BOLD);
        titleTxt.setCompoundDrawablePadding(TrackingCodes.dpSizes.get(2));
        // Only top padding is set, so the item view follows the heading with no gap in between.
        titleTxt.setPadding(0, TrackingCodes.dpSizes.get(15), 0, 0);
        this.addView(titleTxt);

        itemView = new MineCertificateItemView(context);
        this.addView(itemView);
    }
}
