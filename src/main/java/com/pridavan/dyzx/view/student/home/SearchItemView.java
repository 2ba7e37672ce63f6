/*
 * Builds one search row in code: a fixed-size icon, a one-line text that takes the remaining
 * width, and an optional tag at the right end. The three children are public fields, so callers
 * can set the text, swap the icon and show the tag after construction.
 */
package com.pridavan.dyzx.view.student.home;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class SearchItemView extends LinearLayout {
    public ImageView iconImageView;
    public TextView textView;
    public TextView rightTag;
    private Context context;

    public SearchItemView(Context context) {
        super(context);
        this.context = context;

        init();
    }

    private void init() {

        setOrientation(LinearLayout.HORIZONTAL);
        setPadding(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(13), TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(13));
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);

        iconImageView = new ImageView(context);
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(TrackingCodes.dpInPixels.get(20), TrackingCodes.dpInPixels.get(20));
        layoutParams1.gravity = Gravity.CENTER_VERTICAL;
        layoutParams1.rightMargin = TrackingCodes.dpInPixels.get(8);
        iconImageView.setLayoutParams(layoutParams1);
        iconImageView.setImageResource(R.mipmap.icon_search_wen);
        addView(iconImageView);


        textView = new TextView(context);
        textView.setTextSize(14);
        textView.setTextColor(getResources().getColor(R.color.color_343434));
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // With MATCH_PARENT plus weight 1 in a horizontal row, the text first measures at full
        // width and the overflow is taken back from it. It ends up with the width left after the
        // icon and tag, and long text ends with an ellipsis.
        layoutParams2.weight = 1;
        layoutParams2.gravity = Gravity.CENTER_VERTICAL;
        textView.setLayoutParams(layoutParams2);
        textView.setMaxLines(1);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        addView(textView);

        rightTag = new TextView(context);
        rightTag.setTextSize(10);
        rightTag.setTextColor(getResources().getColor(R.color.color_eb4035));
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams3.gravity = Gravity.CENTER_VERTICAL;
        layoutParams3.leftMargin = TrackingCodes.dpInPixels.get(6);
        rightTag.setLayoutParams(layoutParams3);
        rightTag.setPadding(TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(3), TrackingCodes.dpInPixels.get(7), TrackingCodes.dpInPixels.get(3));
        rightTag.setBackgroundResource(R.drawable.shape_round_color_fef2f2_50);
        // Hidden by default. While GONE it takes no space, so the text extends to the row's right
        // padding.
        rightTag.setVisibility(GONE);
        addView(rightTag);

    }


}
