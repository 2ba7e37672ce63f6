/*
 * Lays out child views left to right and wraps them onto new rows when a row is full, like a flow
 * of tags. Its children come from a BaseAdapter. drawLayout throws away all the children and asks
 * the adapter for a new view at each position. It runs when an adapter is set and whenever the
 * registered DataChangeObserver hears onChanged. onMeasure works out the total height from the row
 * breaks, and onLayout places each child with the same wrap test. The gaps between tags and
 * between rows come from FlowTagConfig or the setters.
 */
package com.pridavan.dyzx.view.tag;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;

public class FlowTagView extends ViewGroup {

	private BaseAdapter mAdapter;
	private DataChangeObserver mObserver;
	private int mLineSpacing;
	private int mTagSpacing;
	private TagItemClickListener mListener;

	public FlowTagView(Context context) {
		super(context);
		init(context, null, 0);
	}

	public FlowTagView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0);
	}

	public FlowTagView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs, defStyle);
	}

	/**
	 * Each call rebuilds every child from scratch, so the number and order of children always
	 * match the adapter's positions. A null adapter leaves the current children as they are.
	 */
	private void drawLayout() {


		if (mAdapter == null) {
			return;
		}

		// An empty adapter only clears the children. The loop below would add nothing anyway.
		if (mAdapter.getCount() == 0 && getChildCount() > 0) {
			removeAllViews();
			return;
		}

		removeAllViews();
		for (int i = 0; i < mAdapter.getCount(); i++) {

			// Null is passed as both convertView and parent, so the adapter builds a new view each
			// time instead of reusing one.
			View child = mAdapter.getView(i, null, null);

			final int position = i;
			// This listener replaces any click listener the adapter set on the child itself. It
			// reports the child's adapter position as captured in the loop.
			child.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ViewClickInjector.viewOnClick(this, v);
					if (mListener != null)
						mListener.itemClick(position);
				}
			});
			addView(child);
		}
	}


	/**
	 * The line and tag spacings are read once from the XML attributes through FlowTagConfig.
	 */
	private void init(Context context, AttributeSet attrs, int defStyle) {
		FlowTagConfig config = new FlowTagConfig(context, attrs);
		mLineSpacing = config.getLineSpacing();
		mTagSpacing = config.getTagSpacing();
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		// These are plain ViewGroup.LayoutParams, so children declared in XML need layout_width
		// and layout_height.
		return new LayoutParams(getContext(), attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		View child;
		int width = r - l;

		int x = getPaddingLeft();
		int y = getPaddingTop();

		int childHeight;
		int childWidth;
		int row_height = 0;

		for (int i = 0; i < getChildCount(); i++) {
			child = getChildAt(i);
			if (child.getVisibility() == GONE)
				continue;

			// Example: width 300, left and right padding 10, tag spacing 10, and each child 120
			// wide. The first child goes at 10–130 and the second at 140–260. The third needs 270
			// + 120 + 10 = 400 > 300, so it starts a new row at x = 10.
			childWidth = child.getMeasuredWidth();
			childHeight = child.getMeasuredHeight();

			row_height = Math.max(childHeight, row_height);

			// 换行处理
			if (x + childWidth + getPaddingRight() > width) {
				y += row_height + mLineSpacing;
				row_height = childHeight;
				x = getPaddingLeft();
			}

			child.layout(x, y, x + childWidth, y + childHeight);

			x += childWidth + mTagSpacing;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

		View child;
		// The spec size whatever the mode, so wrap_content fills the width allowed. An UNSPECIFIED
		// spec's size is only a hint, often 0; with 0, every child starts a new row.
		int measuredWidth = MeasureSpec.getSize(widthMeasureSpec);

		int x = getPaddingLeft();
		int y = getPaddingTop();

		int childWidth;
		int childHeight;
		int row_height = 0;

		for (int i = 0; i < getChildCount(); i++) {
			child = getChildAt(i);
			// Each child is measured against this view's spec with the padding taken off, so a
			// match_parent child fills the space inside the padding.
			LayoutParams lp = child.getLayoutParams();
			// 1. 测量child
			child.measure(
					ViewGroup.getChildMeasureSpec(widthMeasureSpec,
							getPaddingLeft() + getPaddingRight(), lp.width),
					ViewGroup.getChildMeasureSpec(heightMeasureSpec,
							getPaddingTop() + getPaddingBottom(), lp.height));

			childWidth = child.getMeasuredWidth();
			childHeight = child.getMeasuredHeight();

			// 取子控件中最高的高度作为当前行高
			row_height = Math.max(childHeight, row_height);

			// 换行处理
			if (x + childWidth + getPaddingRight() > measuredWidth) {
				y += childHeight + mLineSpacing;
				row_height = childHeight;
				x = getPaddingLeft();
			}

			x += childWidth + mTagSpacing;
		}

		int realWidth = measuredWidth;
		// The total height is the last row's top plus its tallest child plus the bottom padding.
		// resolveSize then limits it under AT_MOST and replaces it under EXACTLY.
		int realHeight = (y + row_height + getPaddingBottom());

		// 设置measure尺寸
		setMeasuredDimension(realWidth,
				ViewGroup.resolveSize(realHeight,
						heightMeasureSpec));
	}


	/**
	 * onChanged rebuilds the children through drawLayout. onInvalidated only calls the base class,
	 * so the children stay as they are.
	 */
	class DataChangeObserver extends DataSetObserver {
		@Override
		public void onChanged() {
			drawLayout();
		}

		@Override
		public void onInvalidated() {
			super.onInvalidated();
		}
	}

	public void setItemClickListener(TagItemClickListener listener) {
		mListener = listener;
	}

	/**
	 * The observer is created and registered only once, on the first adapter given. A later
	 * adapter passed here is drawn right away, but its notifyDataSetChanged does not reach this
	 * view.
	 */
	public void setNewAdapter(BaseAdapter adapter) {
		mAdapter = adapter;
		if (mObserver == null) {
			mObserver = new DataChangeObserver();
			mAdapter.registerDataSetObserver(mObserver);
		}
		drawLayout();
	}

	/**
	 * Only the first adapter is accepted. Once an adapter is set, later calls are ignored, and
	 * setNewAdapter must be used to replace it.
	 */
	public void setAdapter(BaseAdapter adapter) {

		if (mAdapter == null) {

			mAdapter = adapter;

			if (mObserver == null) {
				mObserver = new DataChangeObserver();
				mAdapter.registerDataSetObserver(mObserver);
			}

			drawLayout();
		}
	}

	public interface TagItemClickListener {
		public void itemClick(int position);
	}

	/**
	 * Changing the spacing does not request a new layout. It takes effect at the next measure and
	 * layout pass.
	 */
	public void setmLineSpacing(int mLineSpacing) {
		this.mLineSpacing = mLineSpacing;
	}

	public void setmTagSpacing(int mTagSpacing) {
		this.mTagSpacing = mTagSpacing;
	}
}
