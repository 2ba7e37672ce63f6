/*
 * Builds the no-data page from an image, a centred description and an action button that starts
 * hidden, so showBtn(true) must be called before the button appears. Callers change each part
 * through the setters. A tap on the button is passed to the listener from the base class when one
 * is set.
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

public class NoDataErrorViewDefault extends BaseDefaultPageView {

	private final ImageView imageView;
	private final TextView descView;
	private final TextView retryNetView;

	public NoDataErrorViewDefault(Context context) {
		super(context);
		setOrientation(LinearLayout.VERTICAL);
		imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.CENTER);
		imageView.setImageResource(R.mipmap.perseonal_page_default);
		addView(imageView, LayoutParamsFactory.createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL));

		descView = new TextView(context);
		descView.setTextSize(16);
		descView.setText("还没有课程");
		descView.setTextColor(0xFFB3B3B3);
		// Centre gravity keeps each line of a multi-line description centred.
		descView.setGravity(Gravity.CENTER);
		addView(descView, LayoutParamsFactory.createLinearMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 20, 0, 0));

		retryNetView = new TextView(context);
		retryNetView.setVisibility(View.GONE);
		retryNetView.setTextSize(20);
		retryNetView.setTextColor(0xFFFFFFFF);
		retryNetView.setText("免费课");
		retryNetView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without a listener the tap is ignored.
				if (onDefaultPageClickListener != null) {
					onDefaultPageClickListener.onClick();
				}
			}
		});
		// This flat colour is replaced by the gradient drawable set a few lines later.
		retryNetView.setBackgroundColor(0xFFFF7000);
		retryNetView.setPadding(DimenList.dp.get(20), DimenList.dp.get(5), DimenList.dp.get(20), DimenList.dp.get(5));
		GradientDrawable drawable = new GradientDrawable();
		drawable.setCornerRadius(DimenList.dp.get(20));
		drawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
		drawable.setColors(new int[]{0xFFFFA423, 0xFFFF7000});
		retryNetView.setBackground(drawable);
		addView(retryNetView, LayoutParamsFactory.createLinearMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 25, 0, 0));

	}

	/**
	 * 设置按钮文字
	 * 
	 * @param text
	 */
	public void setBtnText(String text) {
		retryNetView.setText(text);
	}

	/***
	 * 底部提示文字的大小
	 */
	public void setDescSize(int size) {
		// The size is read in scaled pixels, the default unit for setTextSize.
		descView.setTextSize(size);
	}

	/***
	 * 通过外部设置文字
	 * 
	 * @param text
	 */
	public void setDescView(String text) {
		descView.setText(text);
	}

	public void setNoDataImg(int resId) {
		// Only the image changes and its visibility is kept, so a hidden image stays hidden.
		imageView.setImageResource(resId);
	}

	public void showBtn(boolean visible) {
		retryNetView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	/**
	 * 根据不同的需求来显示是否有图片
	 * 
	 * @param visible
	 */

	public void showNoDataImg(boolean visible) {
		// GONE removes the image from the layout, so the description moves up to the top.
		imageView.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}
