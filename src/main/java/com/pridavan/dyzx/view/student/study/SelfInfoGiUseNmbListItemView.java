/*
 * Builds a white list row whose single horizontal line shows a scene description on the left and,
 * at the right end, a count followed by a unit label. The outer vertical LinearLayout only wraps
 * that inner line and supplies the top and bottom padding of 15. Callers fill sceneInfoTv and
 * numTv through the public fields.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class SelfInfoGiUseNmbListItemView extends LinearLayout {
    public TextView sceneInfoTv;
    public TextView numTv;
    public TextView numUnitTv;

    public SelfInfoGiUseNmbListItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setPadding(0,TrackingCodes.dpInPixels.get(15),0,TrackingCodes.dpInPixels.get(15));
        setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        //场景信息
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(HORIZONTAL);
        linearLayout.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        linearLayout.setGravity(Gravity.CENTER_VERTICAL);
        addView(linearLayout);
        //场景详情
        sceneInfoTv = new TextView(context);
        sceneInfoTv.setTextColor(context.getResources().getColor(R.color.color_666666));
        sceneInfoTv.setTextSize(13);
        // Full width plus weight 1 in a horizontal LinearLayout makes the description absorb the
        // leftover or missing space, so the count and unit keep their natural widths at the right
        // end.
        LayoutParams sceneInfoTvLayoutPatams = new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        sceneInfoTvLayoutPatams.weight = 1;
        sceneInfoTv.setLayoutParams(sceneInfoTvLayoutPatams);
        sceneInfoTv.setGravity(Gravity.CENTER_VERTICAL |Gravity.LEFT);
        linearLayout.addView(sceneInfoTv);
        //数量
        numTv = new TextView(context);
        numTv.setTextColor(context.getResources().getColor(R.color.color_406dae));
        numTv.setTextSize(13);
        LayoutParams numTvLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        // The 10 left margin keeps the count apart from a long description.
        numTvLayoutParams.leftMargin = TrackingCodes.dpInPixels.get(10);
        numTv.setLayoutParams(numTvLayoutParams);
        linearLayout.addView(numTv);
        //单位
        numUnitTv = new TextView(context);
        numUnitTv.setTextColor(context.getResources().getColor(R.color.color_666666));
        numUnitTv.setTextSize(13);
        // Only the unit starts with text; the description and count stay empty until a caller sets
        // them.
        numUnitTv.setText("次");
        LayoutParams numUnitTvLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        numUnitTv.setLayoutParams(numUnitTvLayoutParams);
        linearLayout.addView(numUnitTv);

    }
}
