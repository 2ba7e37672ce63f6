/*
 * Builds one vertical cell: a small 8x8 corner image above three stacked text lines (tvWeek,
 * tvDate, tvNum), with the column centred horizontally. All children are created in the
 * constructor and exposed through public fields, so callers fill in the image and texts after
 * construction.
 */
package com.pridavan.dyzx.view.student.expert;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class DateTagItemView extends LinearLayout {

    public ImageView defaultImgIv;
    public TextView tvWeek;
    public TextView tvDate;
    public TextView tvNum;
    /**
     * The value ScreenUtils2.dp2px returns for 1.0F, multiplied for margins. For example, 3 * dp
     * with dp = 3 gives a 9-pixel gap above tvDate.
     */
    private int dp;

    public DateTagItemView(@NonNull Context context) {
        super(context);
        dp = ScreenUtils2.dp2px(context, 1.0F);
        setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        // Fixed ids on the cell and its text children let code that holds only a View find them
        // with findViewById. Every cell reuses the same ids, so a lookup must start from the
        // specific cell.
        setId(R.id.tag1);

        defaultImgIv = new ImageView(context);
        LayoutParams layoutParamsRecImg = new LayoutParams(TrackingCodes.dpInPixels.get(8), TrackingCodes.dpInPixels.get(8));
        // This child's RIGHT gravity overrides the parent's CENTER_HORIZONTAL for it alone, which
        // pins the marker to the top-right corner.
        layoutParamsRecImg.gravity = Gravity.RIGHT;
        layoutParamsRecImg.rightMargin = TrackingCodes.dpInPixels.get(3);
        layoutParamsRecImg.topMargin = TrackingCodes.dpInPixels.get(3);
        defaultImgIv.setLayoutParams(layoutParamsRecImg);
        this.addView(defaultImgIv);

        tvWeek = new TextView(context);
        tvWeek.setTextColor(getResources().getColor(R.color.color_999999));
        tvWeek.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        // A limit of two ems on a single line caps this label's width at roughly two characters.
        tvWeek.setMaxEms(2);
        tvWeek.setSingleLine(true);
        tvWeek.setId(R.id.tag2);
        addView(tvWeek, LayoutParamsUtils.linearLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        tvDate = new TextView(context);
        tvDate.setId(R.id.tag_text);
        LayoutParams layoutParamsDate = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParamsDate.topMargin = 3 * dp;
        tvDate.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        tvDate.setSingleLine(true);
        tvDate.setMaxEms(5);
        tvDate.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        // Text wider than five ems is cut with an ellipsis at the end. No colour is set, so the
        // text keeps the TextView default until a caller sets one.
        tvDate.setEllipsize(TextUtils.TruncateAt.END);
        this.addView(tvDate, layoutParamsDate);

        tvNum = new TextView(context);
        tvNum.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        tvNum.setTextColor(getResources().getColor(R.color.color_eb4035));
        tvNum.setGravity(Gravity.CENTER);
        tvNum.setId(R.id.tag3);
        // Full width with centred gravity, so the text stays centred under the cell whatever its
        // length.
        addView(tvNum, LayoutParamsUtils.linearLayoutParamsWithMargins(ViewGroup.LayoutParams.MATCH_PARENT, 22f, 0, 5f, 0, 0));
    }
}
