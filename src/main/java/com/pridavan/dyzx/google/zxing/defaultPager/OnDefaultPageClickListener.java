/*
 * Callback fired when a default page's action button is tapped.
 */
package com.pridavan.dyzx.google.zxing.defaultPager;

/**
 * 默认页 点击事件
 */
public interface OnDefaultPageClickListener {
	void onClick();
}
