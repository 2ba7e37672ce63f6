/*
 * Overlays one of four centred state views on its area: a loading spinner, a network-error page, a
 * no-data page and a no-comments page. show first calls dismiss, which hides all four and the
 * container itself. It then makes the container visible and reveals only the view that matches the
 * type, so at most one shows at a time. The other methods pass texts, images, sizes, button
 * visibility and a single click listener through to the child pages.
 */
package com.pridavan.dyzx.google.zxing.defaultPager;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.pridavan.dyzx.base.LayoutParamsFactory;
import com.pridavan.dyzx.view.student.circularProgress.CircularProgressView;
import com.pridavan.dyzx.view.student.shopping.DefaultPageView;

public class DefaultView extends FrameLayout {
	private final CircularProgressView circularProgressView;
	private final NetErrorViewDefault netErrorView;
	private final NoDataErrorViewDefault noDataErrorView;
	private final CommentDefaultViewDefault commentDefaultView;
	public DefaultView(Context context) {
		super(context);
		setBackgroundColor(Color.TRANSPARENT);

		/** 加载动画 **/
		circularProgressView = new CircularProgressView(context);
		// The spinner starts hidden and idle; only show with LOADING starts its animation, and
		// dismiss stops it.
		circularProgressView.setVisibility(View.INVISIBLE);
		circularProgressView.setIndeterminate(true);
		addView(circularProgressView, LayoutParamsFactory.createFrameGravity(40, 40, Gravity.CENTER));

		/** 网络错误默认页 **/
		netErrorView = new NetErrorViewDefault(context);
		netErrorView.setVisibility(View.GONE);
		addView(netErrorView, LayoutParamsFactory.createFrameGravity(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

		/** 无数据默认页 **/
		noDataErrorView = new NoDataErrorViewDefault(context);
		noDataErrorView.setVisibility(View.GONE);
		addView(noDataErrorView, LayoutParamsFactory.createFrameGravity(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

		/** 评论默认页 **/
		commentDefaultView = new CommentDefaultViewDefault(context);
		commentDefaultView.setVisibility(View.GONE);
		addView(commentDefaultView, LayoutParamsFactory.createFrameGravity(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

	}

	/**
	 * Also hides the container itself, so after dismiss the whole view stays GONE until the next
	 * show with a non-null type.
	 */
	public void dismiss() {
		if (circularProgressView != null) {
			circularProgressView.stopAnimation();
			circularProgressView.setVisibility(View.INVISIBLE);
		}
		if (netErrorView != null) {
			netErrorView.setVisibility(View.GONE);
		}
		if (noDataErrorView != null) {
			noDataErrorView.setVisibility(View.GONE);
		}
		if (commentDefaultView != null) {
			commentDefaultView.setVisibility(View.GONE);
		}
		setVisibility(View.GONE);
	}

	public void setBGColor(int color) {
		setBackgroundColor(color);
	}

	/**
	 * 设置按钮显示的文字
	 * 
	 * @param text
	 */
	public void setBtnText(String text) {
		// This setter, and the no-data description, image, size, button and image-visibility
		// methods below, act on the no-data page only.
		noDataErrorView.setBtnText(text);
	}

	/**
	 * 设置需要从新评论的界面文字
	 * 
	 * @param desc
	 * @param commentBtn
	 */
	public void setCommentDefaultDesc(String desc, String commentBtn) {
		commentDefaultView.setData(desc, commentBtn);
	}

	/**
	 * 设置没有数据时的描述
	 * 
	 * @param desc
	 */
	public void setNoDataDesc(String desc) {
		noDataErrorView.setDescView(desc);
	}

	/**
	 * 设置没有数据时显示的图片
	 * 
	 * @param resId
	 */
	public void setNoDataImg(int resId) {
		noDataErrorView.setNoDataImg(resId);
	}

	/***
	 * 设置字体大小
	 * 
	 * @param size
	 */
	public void setNoDataSize(int size) {
		noDataErrorView.setDescSize(size);
	}

	/**
	 * One listener is shared by the three pages and the spinner gets none; onClick takes no
	 * argument, so the callback cannot tell which page was tapped.
	 */
	public void setOnDefaultPageClickListener(OnDefaultPageClickListener onDefaultPageClickListener) {
		netErrorView.setOnDefaultPageClickListener(onDefaultPageClickListener);
		noDataErrorView.setOnDefaultPageClickListener(onDefaultPageClickListener);
		commentDefaultView.setOnDefaultPageClickListener(onDefaultPageClickListener);
	}

	public void show(DefaultPageView.DefaultType type) {
		dismiss();
		// A null type leaves everything hidden, because dismiss has already run.
		if (type == null) {
			return;
		}
		setVisibility(View.VISIBLE);
		if (type == DefaultPageView.DefaultType.NETERROR) {
			netErrorView.setVisibility(View.VISIBLE);
		} else if (type == DefaultPageView.DefaultType.LOADING) {
			circularProgressView.setVisibility(View.VISIBLE);
			circularProgressView.startAnimation();
		} else if (type == DefaultPageView.DefaultType.NONETDATA) {
			noDataErrorView.setVisibility(View.VISIBLE);
		} else if (type == DefaultPageView.DefaultType.NOCOMMENT) {
			// A type that matches none of these branches leaves the container visible with no
			// child shown.
			commentDefaultView.setVisibility(View.VISIBLE);
		}
	}
	
	/**
	 * 显示或者隐藏 按钮
	 * @param visible
	 */
	public void showBtn(boolean visible) {
		this.noDataErrorView.showBtn(visible);
	}
	
	/**
	 * 显示或者隐藏 评论按钮
	 * @param visible
	 */
	public void showCommentBtn(boolean visible) {
		this.commentDefaultView.showCommentBtn(visible);
	}

	/***
	 * 显示或隐藏图片
	 * 
	 * @param visible
	 */

	public void showNoDataImg(boolean visible) {
		noDataErrorView.showNoDataImg(visible);
	}

}
