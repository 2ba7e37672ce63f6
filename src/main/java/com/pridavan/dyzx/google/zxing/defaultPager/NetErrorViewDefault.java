/*
 * Builds the network-error page from an icon, a large message and a rounded gradient retry button.
 * A tap on the button is forwarded to the listener held by the base class.
 */
package com.pridavan.dyzx.google.zxing.defaultPager;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pridavan.dyzx.base.DimenList;
import com.pridavan.dyzx.base.LayoutParamsFactory;

import www.yishanxiang.R;

public class NetErrorViewDefault extends BaseDefaultPageView {
	public NetErrorViewDefault(Context context) {
		super(context);
		setOrientation(LinearLayout.VERTICAL);
		ImageView iv_errorCode = new ImageView(context);
		iv_errorCode.setScaleType(ImageView.ScaleType.CENTER);
		iv_errorCode.setImageResource(R.mipmap.neterror_icon);
		// CENTER scaling shows the icon at its own size, without stretching it.
		addView(iv_errorCode, LayoutParamsFactory.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

		TextView textView = new TextView(context);
		textView.setTextSize(24);
		textView.setText("网络已断开");
		textView.setTextColor(0xFF000000);
		addView(textView, LayoutParamsFactory.createLinearMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 30, 0, 0));

		TextView retryNetView = new TextView(context);
		retryNetView.setTextSize(20);
		retryNetView.setTextColor(0xFFFFFFFF);
		retryNetView.setText("刷新网络");
		// This flat background is replaced by the gradient drawable set below, so only the
		// gradient is seen.
		retryNetView.setBackgroundColor(0xFFFF7000);
		retryNetView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no listener set, the tap does nothing.
				if (onDefaultPageClickListener != null) {
					onDefaultPageClickListener.onClick();
				}
			}
		});

		retryNetView.setPadding(DimenList.dp.get(20), DimenList.dp.get(5), DimenList.dp.get(20), DimenList.dp.get(5));
		GradientDrawable drawable = new GradientDrawable();
		drawable.setCornerRadius(DimenList.dp.get(20));
		// The gradient runs top to bottom between the two colours, and the 20dp corner radius
		// rounds the button's ends.
		drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
		drawable.setColors(new int[]{0xFFFFA423, 0xFFFF7000});
		retryNetView.setBackground(drawable);
		addView(retryNetView, LayoutParamsFactory.createLinearMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 25, 0, 0));
	}
}
