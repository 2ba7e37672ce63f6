/*
 * Builds the placeholder shown when there is no content: an image, a centred grey description and
 * a gradient button that starts hidden. Owners change these through setters that act directly on
 * the three stored child views. showBtn and showNoDataImg switch between VISIBLE and GONE, so a
 * hidden child also gives up its layout space. A tap on the button is reported to the GrowingIO
 * injector and then passed to the listener held by BaseDefaultPageView.
 */
package com.pridavan.dyzx.view.defaultPager;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.pridavan.dyzx.base.LayoutParamsUtils;
import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class NoDataErrorViewDefault extends BaseDefaultPageView{

    private final TextView descView;
    private final TextView retryNetView;
    /**
     * The image is kept as a field so setNoDataImg and showNoDataImg can swap or hide it later.
     */
    private final ImageView imageView;

    public NoDataErrorViewDefault(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);

        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setImageResource(R.mipmap.perseonal_page_default);
        addView(imageView, LayoutParamsUtils.linearLayoutParamsGravity(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL));

         descView = new TextView(context);
        descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        descView.setText("还没有课程");
        descView.setTextColor(0xffb3b3b3);
        // Centre gravity keeps multi-line text set through setDescView centred; otherwise it would
        // align to the start inside the wrapped width.
        descView.setGravity(Gravity.CENTER);
        addView(descView, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL
                ,0, 20, 0, 0));

        retryNetView  = new TextView(context);
        // Hidden by default; a caller must call showBtn(true) before this button can be tapped.
        retryNetView.setVisibility(View.GONE);
        retryNetView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        retryNetView.setTextColor(0xffffffff);
        retryNetView.setText("免费课");
        retryNetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // The listener is looked up at click time, so a null one simply skips the
                // callback.
                if (onDefaultPageClickListener != null) {
                    onDefaultPageClickListener.onClick();
                }
            }
        });
        retryNetView.setBackgroundColor(0xffff7000);
        retryNetView.setPadding(TrackingCodes.dpInPixels.get(20),TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(20),TrackingCodes.dpInPixels.get(5));
        GradientDrawable bgDrawable = new GradientDrawable();
        bgDrawable.setCornerRadius(TrackingCodes.dpInPixels.get(20));
        bgDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        bgDrawable.setColors(new int[]{0xffffa423, 0xffff7000});
        retryNetView.setBackground(bgDrawable);
        addView(retryNetView, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL
                ,0, 25, 0, 0));

    }

    public void setDescView(String text) {
        descView.setText(text);
    }

    /**
     * The single-argument setTextSize takes the value in sp, the same unit as the default 16
     * above.
     */
    public void setDescSize(int textSize) {
        descView.setTextSize(textSize);
    }

    public void setBtnText(String btnText) {
        retryNetView.setText(btnText);
    }

    public void showBtn(boolean show) {
        retryNetView.setVisibility(show ? VISIBLE : GONE);

    }

    public void setNoDataImg(int resId) {
        imageView.setImageResource(resId);
    }

    public void showNoDataImg(boolean show) {
        imageView.setVisibility(show ? VISIBLE : GONE);
    }
}
