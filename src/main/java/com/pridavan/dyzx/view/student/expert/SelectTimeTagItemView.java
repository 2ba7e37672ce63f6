package com.pridavan.dyzx.view.student.expert;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

/**
 * 可选择时间标签布局
 */
public class SelectTimeTagItemView extends RelativeLayout {
    public TextView textView;
    public ImageView defaultImgIv;
    public LinearLayout llTag;

    public SelectTimeTagItemView(@NonNull Context context) {
        super(context);
        llTag = new LinearLayout(context);
        llTag.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = LayoutParamsUtils.linearLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = TrackingCodes.dpInPixels.get(6);
        layoutParams.topMargin = TrackingCodes.dpInPixels.get(6);
        // The 6dp right and top margins leave a gap inside the cell, so cells placed side by side
        // do not touch.
        addView(llTag,layoutParams);

        defaultImgIv = new ImageView(context);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(8),TrackingCodes.dpInPixels.get(8));
        // RIGHT gravity in the vertical llTag pushes the 8dp marker to its right edge, 3dp in,
        // above the text.
        params.gravity = Gravity.RIGHT;
        params.rightMargin = TrackingCodes.dpInPixels.get(3);
        params.topMargin = TrackingCodes.dpInPixels.get(3);
        defaultImgIv.setLayoutParams(params);
        llTag.addView(defaultImgIv);

        textView = new TextView(context);
        textView.setId(R.id.tag_text);
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParams1);
        // No top padding, since the marker sits directly above; there is 10dp of padding below and
        // 16dp on each side.
        textView.setPadding(TrackingCodes.dpInPixels.get(16), 0, TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(10));
        // Single line makes the END ellipsize take effect, so long text is cut off with an
        // ellipsis.
        textView.setSingleLine(true);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        llTag.addView(textView);
    }
}
