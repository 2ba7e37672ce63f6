/*
 * Builds, in code, a full-width horizontal row with the shape_round_cccccc_20 background and one
 * centred TextView. The TextView has no field and is reached through its id. All four constructors
 * store the context and then call init, which needs that context to create the text and resolve
 * its color.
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

public class AgeGroupItemButtonView extends LinearLayout {

    /**
     * Each constructor sets this before init, which reads it to build the text view.
     */
    private Context context;

    public AgeGroupItemButtonView(Context context) {
        super(context);
        this.context = context;
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        setBackgroundResource(R.drawable.shape_round_cccccc_20);
        // These are the view's own layout params: full parent width, height from
        // dpInPixels.get(38), side margins of 12 and top and bottom margins of 8. An addView call
        // with other params replaces them.
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                dpInPixels.get(38));
        lp.setMargins(dpInPixels.get(12), dpInPixels.get(8), dpInPixels.get(12), dpInPixels.get(8));
        lp.gravity = Gravity.CENTER;
        setLayoutParams(lp);

        TextView groupText = new TextView(context);
        // With no field holding the text, this id is the only way to reach it, through
        // findViewById.
        groupText.setId(R.id.tv_baike_age_group_item);
        groupText.setTextSize(14);
        groupText.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        // A color value of 0 is fully transparent, so the rounded background of the row shows
        // behind the text.
        groupText.setBackgroundColor(0);
        LinearLayout.LayoutParams llp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        llp.gravity = Gravity.CENTER;
        groupText.setLayoutParams(llp);
        // The text fills the whole row, so centring its gravity both ways puts the label in the
        // middle of the background.
        groupText.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        addView(groupText);
    }

    public AgeGroupItemButtonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init();
    }

    public AgeGroupItemButtonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public AgeGroupItemButtonView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        init();
    }
}
