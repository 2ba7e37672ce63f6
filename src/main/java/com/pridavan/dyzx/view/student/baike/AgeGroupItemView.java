/*
 * Builds, in code, a 54-unit-tall horizontal row with a colored bar on the start side and a text
 * view filling the rest. Both children carry ids, so callers find them with findViewById. Each
 * constructor stores the context and then runs init, which reads it to resolve colors.
 */
package com.pridavan.dyzx.view.student.baike;

import static com.pridavan.dyzx.base.TrackingCodes.dpInPixels;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import www.yishanxiang.R;

public class AgeGroupItemView extends LinearLayout {

    private Context context;

    public AgeGroupItemView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        setOrientation(LinearLayout.HORIZONTAL);
        // The row background is the translate color resource, and the bar and the text are drawn
        // over it.
        setBackgroundColor(ContextCompat.getColor(context, R.color.translate));
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                dpInPixels.get(54));
        setLayoutParams(lp);

        // 创建左侧指示器
        View indicator = new View(context);
        // This id is how callers reach the bar, because no field holds it.
        indicator.setId(R.id.tv_baike_age_indicator);
        indicator.setBackgroundColor(ContextCompat.getColor(context, R.color.color_f92c1b));
        // The bar's width and height come from dpInPixels at 4 and 30, and the bar is
        // centred vertically in the row.
        LayoutParams llp = new LayoutParams(
                dpInPixels.get(4),
                dpInPixels.get(30)
        );
        llp.gravity = Gravity.CENTER_VERTICAL;
        indicator.setLayoutParams(llp);
        addView(indicator);

        // 创建年龄段文本
        TextView ageGroupText = new TextView(context);
        ageGroupText.setId(R.id.tv_baike_age_group);
        ageGroupText.setTextSize(15);
        // A color value of 0 is transparent, so the row's background shows through the text.
        ageGroupText.setBackgroundColor(0);
        // The horizontal LinearLayout measures the bar first, so MATCH_PARENT width takes only the
        // width left after it. The text is then centred in that remaining space, not in the whole
        // row.
        ageGroupText.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ageGroupText.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        addView(ageGroupText);
    }

    public AgeGroupItemView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public AgeGroupItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public AgeGroupItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init();
    }
}
