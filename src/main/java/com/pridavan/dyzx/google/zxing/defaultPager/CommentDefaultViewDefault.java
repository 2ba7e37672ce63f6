/*
 * Shows a fixed-size picture, a description and an outlined rounded button for the empty-comments
 * state. setData replaces both texts, and showCommentBtn hides the button without leaving a gap.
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
import com.pridavan.dyzx.view.student.OnViewClickListener;

import www.yishanxiang.R;

public class CommentDefaultViewDefault extends BaseDefaultPageView {
	private final TextView descView;
	private final TextView commentBtn;
	public CommentDefaultViewDefault(Context context) {
		super(context);
		setOrientation(LinearLayout.VERTICAL);
		ImageView iv_errorCode = new ImageView(context);
		iv_errorCode.setScaleType(ImageView.ScaleType.FIT_XY);
		iv_errorCode.setImageResource(R.mipmap.comment_error_icon);
		// FIT_XY stretches the image to fill the fixed 215 by 154 box, ignoring its aspect ratio.
		addView(iv_errorCode, LayoutParamsFactory.createLinear(215, 154, Gravity.CENTER_HORIZONTAL));

		descView = new TextView(context);
		descView.setTextSize(16);
		descView.setTextColor(0xFFB3B3B3);
		descView.setText("还没有评论，赶紧来占领");
		addView(descView, LayoutParamsFactory.createLinearMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 20, 0, 0));

		commentBtn = new TextView(context);
		commentBtn.setTextSize(14);
		commentBtn.setTextColor(0xFFBA9D64);
		commentBtn.setText("我要发布评论");
		commentBtn.setPadding(DimenList.dp.get(15), DimenList.dp.get(5), DimenList.dp.get(15), DimenList.dp.get(5));
		GradientDrawable drawable = new GradientDrawable();
		// setStroke takes its width in pixels, so the outline is one pixel thick at every density,
		// while the padding and corner radius come from DimenList.dp.
		drawable.setStroke(1, 0xFFCFBE84);
		drawable.setCornerRadius(DimenList.dp.get(15));
		commentBtn.setBackground(drawable);
		// Clicks go through OnViewClickListener's click method and reach the page listener only if
		// one has been set.
		commentBtn.setOnClickListener(new OnViewClickListener(context) {
			@Override
			public void click(View view) {
				if (onDefaultPageClickListener != null) {
					onDefaultPageClickListener.onClick();
				}
			}
		});
		addView(commentBtn, LayoutParamsFactory.createLinearMargins(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 30, 0, 0));
	}

	public void setData(String decs, String commentBtnStr) {
		descView.setText(decs);
		commentBtn.setText(commentBtnStr);
	}

	public void showCommentBtn(boolean visible) {
		// GONE, not INVISIBLE, so the layout closes up the space the button used.
		commentBtn.setVisibility(visible ? View.VISIBLE : View.GONE);
	}
}
