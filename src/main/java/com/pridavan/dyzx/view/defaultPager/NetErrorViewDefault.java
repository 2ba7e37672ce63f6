/*
 * Lays out a vertical, horizontally centred group of an icon, a large black heading and a rounded
 * orange retry button, all built in code. Tapping the button reports the click to the GrowingIO
 * autotrack injector, then calls the listener stored by BaseDefaultPageView if one has been set.
 * Unlike the other pages, it keeps no fields and offers no setters, so its texts and image are
 * fixed once it is constructed.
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

/**
 * 默认提示 网络错误画面
 */
public class NetErrorViewDefault extends BaseDefaultPageView{



    public NetErrorViewDefault(Context context) {
        super(context);
        setOrientation(LinearLayout.VERTICAL);

        ImageView imageView = new ImageView(context);
        // CENTER draws the icon unscaled inside a wrap-content view.
        imageView.setScaleType(ImageView.ScaleType.CENTER);
        imageView.setImageResource(R.mipmap.neterror_icon);
        addView(imageView, LayoutParamsUtils.linearLayoutParamsGravity(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,Gravity.CENTER_HORIZONTAL));

        TextView textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        textView.setText("网络已断开");
        textView.setTextColor(0xff000000);
        addView(textView, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL
                ,0, 30, 0, 0));

        TextView retryNetView  = new TextView(context);
        retryNetView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        retryNetView.setTextColor(0xffffffff);
        retryNetView.setText("刷新网络");
        retryNetView.setBackgroundColor(0xffff7000);
        retryNetView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The injector call comes first, so the tap is recorded even when no listener is
                // set.
                ViewClickInjector.viewOnClick(this, v);
                if (onDefaultPageClickListener != null) {
                    onDefaultPageClickListener.onClick();
                }
            }
        });
        retryNetView.setPadding(TrackingCodes.dpInPixels.get(20),TrackingCodes.dpInPixels.get(5),TrackingCodes.dpInPixels.get(20),TrackingCodes.dpInPixels.get(5));
        GradientDrawable bgDrawable = new GradientDrawable();
        bgDrawable.setCornerRadius(TrackingCodes.dpInPixels.get(20));
        bgDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
        // The two colours run top to bottom as a vertical gradient under the rounded corners.
        bgDrawable.setColors(new int[]{0xffffa423, 0xffff7000});
        retryNetView.setBackground(bgDrawable);
        // The top margin of 25 separates the button from the heading above it.
        addView(retryNetView, LayoutParamsUtils.linearLayoutParamsGravityAndMargins(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL
                ,0, 25, 0, 0));

    }
}
