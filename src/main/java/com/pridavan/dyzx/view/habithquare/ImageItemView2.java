/*
 * Wraps one square ImageView, created by initView from every constructor, so a caller can bind a
 * picture through the public image field.
 */
package com.pridavan.dyzx.view.habithquare;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.pridavan.dyzx.base.TrackingCodes;

public class ImageItemView2 extends RelativeLayout {

    public ImageView image;

    public ImageItemView2(Context context) {
        super(context);
        initView(context);
    }

    public ImageItemView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public ImageItemView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public ImageItemView2(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        image = new ImageView(context);
        // Size and padding come from TrackingCodes.dpInPixels. A 100-unit square minus 10 on each
        // side leaves an 80-unit area. CENTER_CROP scales the picture until it covers that area,
        // then crops the overflow.
        image.setLayoutParams(new ViewGroup.LayoutParams(TrackingCodes.dpInPixels.get(100), TrackingCodes.dpInPixels.get(100)));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        image.setPadding(TrackingCodes.dpInPixels.get(10), TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(10),TrackingCodes.dpInPixels.get(10));
        addView(image);
    }
}
