/*
 * Builds in code a wrap-content tag cell: a 14sp label with horizontal padding and a small delete
 * icon that starts hidden and sits over the label's right edge. Both children are public, so a
 * binder can set the text and toggle the icon directly.
 */
package com.pridavan.dyzx.view.tag;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class TagItemView extends RelativeLayout {

    public TextView textView;

    public ImageView delImage;

    public TagItemView(@NonNull Context context) {
        super(context);

        // LinearLayout params for the cell itself, so it suits a LinearLayout parent; the children
        // inside use RelativeLayout params.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);

        textView = new TextView(context);
        // Set before the icon's layout rule below, which points at this id.
        textView.setId(R.id.tag_text);
        RelativeLayout.LayoutParams textViewLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textViewLayoutParams.rightMargin = TrackingCodes.dpInPixels.get(8);
        textViewLayoutParams.topMargin = TrackingCodes.dpInPixels.get(6);
        textView.setLayoutParams(textViewLayoutParams);
        textView.setPadding(TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(4));
        textView.setTextSize(14);
        addView(textView);

        delImage = new ImageView(context);
        RelativeLayout.LayoutParams delImageLayoutParams = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16));
        // The icon's right edge lines up with the label's, and the negative margin then moves it 8
        // further right so it overhangs the corner.
        delImageLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.tag_text);
        delImageLayoutParams.rightMargin = ScreenUtils2.dp2px(context, -8);
        delImage.setLayoutParams(delImageLayoutParams);
        delImage.setImageResource(R.mipmap.biao_qian_shan);
        // The icon is GONE until the caller shows it, so it takes no space by default.
        delImage.setVisibility(View.GONE);
        addView(delImage);
    }
}
