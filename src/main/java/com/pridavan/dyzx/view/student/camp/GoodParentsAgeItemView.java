/*
 * Builds one horizontal item holding a single small rounded tag TextView, with a right margin from
 * the dpInPixels entry at index 10 to space it from the next item in a row. The TextView gets no
 * text here. It carries the id tv_good_parents_age_list, so a holder can find it with findViewById
 * and fill it.
 */
package com.pridavan.dyzx.view.student.camp;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class GoodParentsAgeItemView extends LinearLayout {

    public GoodParentsAgeItemView(Context context) {
        super(context);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.HORIZONTAL);
        TextView text = new TextView(context);
        text.setId(R.id.tv_good_parents_age_list);
        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        textParams.rightMargin = TrackingCodes.dpInPixels.get(10);
        text.setLayoutParams(textParams);
        text.setTextSize(12.0f);
        text.setPadding(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(3));
        text.setTextColor(ContextCompat.getColor(context, R.color.color_57565d));
        text.setBackgroundResource(R.drawable.shape_round_e8_50);
        addView(text);
    }
}
