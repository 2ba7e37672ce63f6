/*
 * Builds, in code, an 80 by 30 chip holding one centred text view, with the
 * shape_baike_age_unselected background. The text is public as ageGroupText, so callers set it
 * directly. Each constructor stores the context before init, which needs it.
 */
package com.pridavan.dyzx.view.student.baike;

import static com.pridavan.dyzx.base.TrackingCodes.dpInPixels;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import www.yishanxiang.R;

public class AgeGroupItemButtonView2 extends LinearLayout {

    /**
     * Created in init. It has no id, so this field is how the text is reached.
     */
    public TextView ageGroupText;
    private Context context;

    public AgeGroupItemButtonView2(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        // Only this drawable is set, and nothing in this class changes it later.
        setBackgroundResource(R.drawable.shape_baike_age_unselected);
        LayoutParams lp = new LayoutParams(dpInPixels.get(80),
                dpInPixels.get(30));
        // There is only a right margin, so chips in a horizontal row are 12 apart, with no gap
        // before the first.
        lp.setMargins(0, 0, dpInPixels.get(12), 0);
        lp.gravity = Gravity.CENTER;
        setLayoutParams(lp);

        ageGroupText = new TextView(context);
        // The size is 16 SP, since setTextSize without a unit uses SP.
        ageGroupText.setTextSize(16);
        ageGroupText.setTextColor(ContextCompat.getColor(context, R.color.text_color_black));
        // A color value of 0 is transparent, so the chip's drawable shows behind the text.
        ageGroupText.setBackgroundColor(0);
        LinearLayout.LayoutParams llp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        llp.gravity = Gravity.CENTER;
        ageGroupText.setLayoutParams(llp);
        ageGroupText.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        addView(ageGroupText);
    }

    public AgeGroupItemButtonView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public AgeGroupItemButtonView2(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public AgeGroupItemButtonView2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init();
    }
}
