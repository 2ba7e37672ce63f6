/*
 * Builds a single list row in code: a one-line label that takes the free width, followed by an
 * image. Both children get ids so holders can find them with findViewById. Each of the four
 * constructors stores the context and then calls init, which reads that field.
 */
package com.pridavan.dyzx.view.student.baike;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class MonthAgeItemView extends LinearLayout {

    private Context context;

    public MonthAgeItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(params);
        // These are raw pixel values, not scaled by screen density, unlike the label height taken
        // from dpInPixels below.
        setPadding(5, 10, 5, 10);
        setGravity(Gravity.CENTER_VERTICAL);

        TextView textView = new TextView(context);
        textView.setId(R.id.iv_baike_month_age_item);
        // Width 0 with weight 1 gives the label all the width the image does not use, so long text
        // ends in an ellipsis instead of pushing the image out of the row.
        LayoutParams layoutParams2 = new LayoutParams(0, TrackingCodes.dpInPixels.get(35));
        layoutParams2.weight = 1;
        textView.setLayoutParams(layoutParams2);
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        textView.setTextSize(14);
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setMaxLines(1);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        addView(textView);

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(R.mipmap.true_icon);
        imageView.setId(R.id.iv_baike_month_age_item_select);
        // The image keeps its default wrap-content size, and init sets no visibility, so it starts
        // visible.
        addView(imageView);

    }


    public MonthAgeItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public MonthAgeItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public MonthAgeItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init();
    }
}
