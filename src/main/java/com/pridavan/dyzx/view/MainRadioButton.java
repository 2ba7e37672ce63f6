/*
 * A radio button styled as one equal-width tab: zero width with weight 1 shares the row of a
 * LinearLayout parent evenly. The radio circle is removed, each side is padded by entry 5 of
 * TrackingCodes.dpInPixels, and the text colour comes from a state selector, so the checked tab
 * can be coloured differently.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class MainRadioButton extends androidx.appcompat.widget.AppCompatRadioButton {

    private Context context;

    public MainRadioButton(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.weight = 1;//设置平均填充
        setLayoutParams(layoutParams);
        setBackgroundColor(ContextCompat.getColor(context, R.color.translate));
        // Null removes the radio circle, so the tab shows only its text and any drawables.
        setButtonDrawable(null);
        setPadding((int)TrackingCodes.dpInPixels.get(5), (int)TrackingCodes.dpInPixels.get(5), (int)TrackingCodes.dpInPixels.get(5), (int)TrackingCodes.dpInPixels.get(5));
        setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        setTextSize(12f);
        setTextColor(getResources().getColorStateList(R.drawable.selector_main_text_color));
    }
}
