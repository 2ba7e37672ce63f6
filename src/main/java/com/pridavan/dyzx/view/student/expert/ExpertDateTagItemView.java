/*
 * Builds one date column in code: a fixed-width vertical stack of a weekday label, a bold date and
 * a red count, centered horizontally. The three text views are public so the code that fills the
 * column can set their text and colors.
 */
package com.pridavan.dyzx.view.student.expert;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class ExpertDateTagItemView extends LinearLayout {

    public LinearLayout linearname;
    public TextView tvDate, tvWeek, tvNum;
    /**
     * Holds the pixel size of one dp, computed once and multiplied for margins such as the 4dp gap
     * above the date.
     */
    private int dp;

    public ExpertDateTagItemView(@NonNull Context context) {
        super(context);
        dp = ScreenUtils2.dp2px(context, 1);
        linearname = new LinearLayout(context);
        linearname.setId(R.id.tag1);
        linearname.setOrientation(LinearLayout.VERTICAL);
        linearname.setGravity(Gravity.CENTER_HORIZONTAL);
        // Column width and right gap are taken from TrackingCodes.dpInPixels entries 60
        // and 10.
        LinearLayout.LayoutParams frameLayoutParams = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(60), LayoutParams.WRAP_CONTENT);
        frameLayoutParams.setMargins(0, 0, TrackingCodes.dpInPixels.get(10), 0);
        // The column has a fixed width and a gap on its right, so columns in a horizontal list
        // line up at equal steps.
        addView(linearname, frameLayoutParams);

        tvWeek = new TextView(context);
        tvWeek.setTextColor(getResources().getColor(R.color.color_999999));
        tvWeek.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        // One line at most 2 ems wide, so a long weekday label cannot wrap or widen the fixed
        // column.
        tvWeek.setMaxEms(2);
        tvWeek.setSingleLine(true);
        tvWeek.setId(R.id.tag2);
        linearname.addView(tvWeek, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 0, 6, 0, 0));

        tvDate = new TextView(context);
        tvDate.setId(R.id.tag_text);
        // These are LinearLayout params, since this class extends LinearLayout.
        LayoutParams tag1 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tag1.topMargin = dp * 4;
        tvDate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvDate.setSingleLine(true);
        // One line of at most 5 ems; longer dates are cut with an ellipsis at the end.
        tvDate.setMaxEms(5);
        tvDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tvDate.setEllipsize(TextUtils.TruncateAt.END);
        linearname.addView(tvDate, tag1);

        tvNum = new TextView(context);
        tvNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvNum.setTextColor(getResources().getColor(R.color.color_eb4035));
        tvNum.setGravity(Gravity.CENTER);
        tvNum.setId(R.id.tag3);
        // The count fills the column's width, so its CENTER gravity centers the number under the
        // date.
        linearname.addView(tvNum, LayoutParamsUtils.linearLayoutParamsWithMargins(LayoutParams.MATCH_PARENT, 22, 0, 6, 0, 0));
    }

}
