/*
 * Builds one tab chip in code: an outer vertical LinearLayout holds a padded, rounded pill with a
 * single centered label. Callers set the label through tabTv and can change the pill through
 * parentLay.
 */
package com.pridavan.dyzx.view.student.study;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class StudyLearnDataListItemView extends LinearLayout {

    public TextView tabTv;//标签名
    public LinearLayout parentLay;

    public StudyLearnDataListItemView(Context context) {
        super(context);
        setOrientation(VERTICAL);

        //横向布局
        parentLay = new LinearLayout(context);
        parentLay.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams parentLayParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        // The margins are uneven. The top and left use entry 8, the bottom uses entry 16, and
        // there is no right margin. Chips placed side by side are therefore separated only by the
        // next chip's left margin.
        parentLayParams.topMargin = TrackingCodes.dpInPixels.get(8);
        parentLayParams.bottomMargin = TrackingCodes.dpInPixels.get(16);
        parentLayParams.leftMargin = TrackingCodes.dpInPixels.get(8);
        parentLay.setLayoutParams(parentLayParams);
        // The wide side padding and small vertical padding give the pill its shape around the
        // label.
        parentLay.setPadding(TrackingCodes.dpInPixels.get(12),
                TrackingCodes.dpInPixels.get(3),
                TrackingCodes.dpInPixels.get(12),
                TrackingCodes.dpInPixels.get(3));
        parentLay.setBackgroundResource(R.drawable.shape_round_color_f1f3f5_50);
        parentLay.setGravity(Gravity.CENTER);
        addView(parentLay);

        //标签
        tabTv = new TextView(context);
        tabTv.setTextColor(context.getResources().getColor(R.color.color_333333));
        tabTv.setTextSize(13);
        LinearLayout.LayoutParams tabTvLayoutParams = new LinearLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        tabTv.setLayoutParams(tabTvLayoutParams);
        parentLay.addView(tabTv);

    }


}
