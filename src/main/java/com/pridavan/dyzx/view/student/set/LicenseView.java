/*
 * Shows one license image near the top of a white page, as wide as the screen, with a height
 * derived from that width. Every constructor stores the context and then builds the view.
 */
package com.pridavan.dyzx.view.student.set;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.pridavan.dyzx.base.TrackingCodes;
import com.pridavan.dyzx.utils.ScreenUtils2;

import www.yishanxiang.R;

/**
 * Describe:执照图片展示
 */

public class LicenseView extends RelativeLayout {
    private Context mContext;
    public LinearLayout parentLlay;

    private void createView() {
        setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        // Height is width times 1656 over 2338 in integer math, multiplying first to keep
        // precision: a width of 1080 gives 1788480 / 2338 = 764 after truncation.
        int width = ScreenUtils2.getScreenWidth(mContext);
        //比例1656*2338
        int height = (width *1656/2338);
        ImageView imageView= new ImageView(mContext);
        imageView.setBackgroundResource(R.mipmap.license_img);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        LayoutParams layout=new LayoutParams(width,height);
        // The gap above the image uses the index-10 entry of TrackingCodes.dpInPixels.
        layout.topMargin=TrackingCodes.dpInPixels.get(10);
        addView(imageView,layout);
    }

    private void init(Context context) {
        // Stored before createView, which reads it.
        this.mContext = context;
        createView();
    }

    public LicenseView(Context context) {
        super(context);
        init(context);
    }

    public LicenseView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LicenseView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public LicenseView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

}
