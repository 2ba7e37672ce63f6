/*
 * Builds a small chapter cell in code: a padded, horizontally centred vertical layout holding one
 * bold date label.
 */
package com.pridavan.dyzx.view.student.mine;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class LearnOptChapterItemView extends LinearLayout {
   private int dp;
    public TextView tvWeek,tvDate;
    public LinearLayout linearname;


    public LearnOptChapterItemView(@NonNull Context context) {
        super(context);
        dp = ScreenUtils2.dp2px(context, 1.0F);
        linearname = new LinearLayout(context);
        linearname.setId(R.id.tag1);
        linearname.setOrientation(LinearLayout.VERTICAL);
        linearname.setGravity(Gravity.CENTER_HORIZONTAL);//横向居中
        LinearLayout.LayoutParams textViewLayoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // This sets an index 10 top margin and an index 0 right margin, pushing the inner layout
        // down from the top of the cell.
        textViewLayoutParams3.setMargins(0, TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(0), 0);
        linearname.setPadding(TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(5));
        addView(linearname, textViewLayoutParams3);

        tvDate = new TextView(context);
        // The ids let outside code find the inner layout and the label with findViewById.
        tvDate.setId(R.id.tag_text);
        LinearLayout.LayoutParams textViewLayoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        tvDate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvDate.setSingleLine(true);
        // setMaxEms(5) caps the label at about five em widths. Combined with single line and end
        // ellipsize, longer text is cut with an ellipsis instead of wrapping.
        tvDate.setMaxEms(5);
        // The size follows the system font scale.
        tvDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvDate.setEllipsize(TextUtils.TruncateAt.END);
        linearname.addView(tvDate, textViewLayoutParams2);

    }
}
