/*
 * Base for the default pages: holds one optional click listener that each subclass calls from its
 * button after checking it for null.
 */
package com.pridavan.dyzx.google.zxing.defaultPager;

import android.content.Context;
import android.widget.LinearLayout;

public abstract class BaseDefaultPageView extends LinearLayout {

	protected OnDefaultPageClickListener onDefaultPageClickListener;

	public BaseDefaultPageView(Context context) {
		super(context);
	}

	public void setOnDefaultPageClickListener(
			OnDefaultPageClickListener onDefaultPageClickListener) {
		this.onDefaultPageClickListener = onDefaultPageClickListener;
	}
}
