/*
 * Builds, in code, one wrapping tag cell: a single padded 14sp TextView whose text and look the
 * holder sets through the public field.
 */
package com.pridavan.dyzx.view.student.expert;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

// 高端筛选-可选标签样式
public class SelectTagItemView extends RelativeLayout {
    public TextView textView;

    public SelectTagItemView(@NonNull Context context) {
        super(context);
        setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView = new TextView(context);
        textView.setId(R.id.tag_text);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 6dp right and top margins leave a gap inside the cell, so cells placed side by side
        // do not touch.
        layoutParams.rightMargin = TrackingCodes.dpInPixels.get(6);
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(6);
        textView.setLayoutParams(layoutParams);
        // Puts 14dp of padding on the sides and 5dp above and below the text; a background set on
        // textView fills this padded area.
        textView.setPadding(TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(5), TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(5));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        addView(textView);
    }
}
