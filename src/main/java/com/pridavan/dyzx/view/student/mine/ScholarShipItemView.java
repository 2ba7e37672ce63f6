/*
 * Builds one record row in code. A total amount is pinned to the right and vertically centered,
 * and a column of title, user line and time line sits to its left. Only totalText and userText are
 * kept as fields; the title and time views can be reached through their ids. Each row asks for 16
 * of margin above and below through its own layout params.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Dimension;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.FontUtils;

import www.yishanxiang.R;

/**
 * 奖学金记录itemview
 */
public class ScholarShipItemView extends RelativeLayout {

    public TextView totalText;
    public TextView userText;
    /**
     * Context used to create every child view. The three-argument constructor takes it from its
     * third argument, not from the one passed to the superclass.
     */
    private Context context;
    public ScholarShipItemView(Context context) {
        super(context);
        this.context=context;
        init();
    }


    public ScholarShipItemView(Context context, AttributeSet attributeSet,Context context1) {
        super(context, attributeSet);
        this.context=context1;
        init();
    }

    private void init() {

        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(16);
        layoutParams.bottomMargin = TrackingCodes.dpInPixels.get(16);
        setLayoutParams(layoutParams);

        totalText = new TextView(context);
        // The id must be set here because the column's LEFT_OF rule below refers to it.
        totalText.setId(R.id.tv_family_scholarship_total);
        LayoutParams layoutParams1 = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Right alignment plus vertical centering keeps the amount level with the middle of the
        // text column, whatever the column's height.
        layoutParams1.addRule(ALIGN_PARENT_RIGHT);
        layoutParams1.addRule(CENTER_VERTICAL);
        totalText.setLayoutParams(layoutParams1);
        totalText.setTextSize(Dimension.SP, 16);
        totalText.setTextColor(getResources().getColor(R.color.color_333333));
        totalText.setTypeface(FontUtils.getBebasTypeface(context));

        LinearLayout linearLayout=new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams layoutParams2 = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The column takes the width left of the amount, so a long title stops at the amount
        // instead of running under it.
        layoutParams2.addRule(LEFT_OF, R.id.tv_family_scholarship_total);
        linearLayout.setLayoutParams(layoutParams2);

        TextView titleText=new TextView(context);
        titleText.setId(R.id.tv_family_scholarship_title);
        titleText.setTypeface(Typeface.DEFAULT_BOLD);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        titleText.setLayoutParams(layoutParams3);
        titleText.setTextSize(Dimension.SP,15);
        titleText.setTextColor(getResources().getColor(R.color.black));

        userText=new TextView(context);
        userText.setId(R.id.tv_family_scholarship_user);

        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT
                , ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams4.topMargin=TrackingCodes.dpInPixels.get(6);
        userText.setLayoutParams(layoutParams4);
        userText.setTextSize(Dimension.SP,12);
        userText.setTextColor(getResources().getColor(R.color.color_333333));

        TextView timeText=new TextView(context);
        timeText.setId(R.id.tv_family_scholarship_time);
        // Reuses layoutParams4 from the user line, so both lines get the same top margin of 6. Any
        // change to that object affects both lines.
        timeText.setLayoutParams(layoutParams4);
        timeText.setTextSize(Dimension.SP,12);
        timeText.setTextColor(getResources().getColor(R.color.color_999999));
        linearLayout.addView(titleText);
        linearLayout.addView(userText);
        linearLayout.addView(timeText);
        addView(totalText);
        addView(linearLayout);

    }
}
