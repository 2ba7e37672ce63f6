/*
 * Builds in code a wrap-content tag cell with a single-line grey label and a small delete icon
 * that sits over the label's right edge and starts hidden. Both children are public fields, so an
 * adapter such as SearchNewAdapter binds the text and toggles the icon without any view lookup.
 */
package com.pridavan.dyzx.view.tag;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

public class SearchItemView extends RelativeLayout {

    public TextView textView;

    public ImageView delImage;

    public SearchItemView(@NonNull Context context) {
        super(context);

        // These are LinearLayout params, so they suit a LinearLayout parent; the children below
        // use RelativeLayout params because this view is a RelativeLayout.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);

        textView = new TextView(context);
        // The id must be set before the icon's ALIGN_RIGHT rule below, which refers to it.
        textView.setId(R.id.tag_text);
        RelativeLayout.LayoutParams textViewLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textViewLayoutParams.rightMargin = TrackingCodes.dpInPixels.get(4);
        textViewLayoutParams.topMargin = TrackingCodes.dpInPixels.get(10);
        textView.setTextColor(ContextCompat.getColor(context, R.color.color_666666));
        textView.setLayoutParams(textViewLayoutParams);
        textView.setPadding(TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(4), TrackingCodes.dpInPixels.get(14), TrackingCodes.dpInPixels.get(4));
        textView.setSingleLine(true);
        // The label stays on one line, is capped at 8 ems and ends in an ellipsis, so a long tag
        // cannot widen the cell without limit.
        textView.setMaxEms(8);
        textView.setEllipsize(TextUtils.TruncateAt.END);
        addView(textView);

        delImage = new ImageView(context);
        RelativeLayout.LayoutParams delImageLayoutParams = new RelativeLayout.LayoutParams(TrackingCodes.dpInPixels.get(16), TrackingCodes.dpInPixels.get(16));
        // The icon's right edge is aligned with the label's right edge, and the negative right
        // margin then pushes it 8 further right, so it overhangs the label's corner.
        delImageLayoutParams.addRule(RelativeLayout.ALIGN_RIGHT, R.id.tag_text);
        delImageLayoutParams.rightMargin = ScreenUtils2.dp2px(context, -8);
        delImage.setLayoutParams(delImageLayoutParams);
        delImage.setImageResource(R.mipmap.biao_qian_shan);
        // The icon stays GONE until a binder such as SearchNewAdapter.getView makes it visible for
        // a named custom tag.
        delImage.setVisibility(View.GONE);
        addView(delImage);
    }
}
