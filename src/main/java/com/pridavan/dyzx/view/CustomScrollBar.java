/*
 * Draws a vertical scroll indicator driven by a NestedScrollView. setNestedScrollView stores the
 * scroll view, registers a scroll listener and computes the thumb once. On each scroll,
 * updateScrollBarPosition derives the thumb height and offset from the scroll view and its first
 * child, and invalidate triggers onDraw. onDraw paints a rounded track filling this view, then the
 * thumb. Nothing is drawn until a scroll view has been set.
 */
package com.pridavan.dyzx.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.pridavan.dyzx.base.TrackingCodes;

import www.yishanxiang.R;

public class CustomScrollBar extends View {

    private Paint scrollBarPaint;

    private Paint scrollBarBgPaint;

    private float scrollBarTop;

    private float scrollBarHeight;

    private NestedScrollView nestedScrollView;

    public CustomScrollBar(Context context) {
        this(context, null);
    }

    public CustomScrollBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomScrollBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        scrollBarBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        scrollBarBgPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_fff6ef));
        scrollBarBgPaint.setStyle(Paint.Style.FILL);

        scrollBarPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        scrollBarPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_eb4035));
        scrollBarPaint.setStyle(Paint.Style.FILL);
    }

    private void updateScrollBarPosition() {
        if (nestedScrollView == null) return;

        // The visible height used for the calculations is the scroll view's height minus 14dp.
        int scrollViewHeight = nestedScrollView.getHeight() - TrackingCodes.dpInPixels.get(14);
        // Requires the scroll view to have a first child; content height is taken from it.
        int contentHeight = nestedScrollView.getChildAt(0).getHeight();

        int scrollRange = contentHeight - scrollViewHeight;

        // When the content fits, the thumb has zero height, so only the track is drawn.
        if (scrollRange <= 0) {
            scrollBarTop = 0;
            scrollBarHeight = 0;
            return;
        }

        // Thumb height is visible height squared divided by content height. Example: 600 visible
        // over 1800 content gives 200.
        scrollBarHeight = ((float) scrollViewHeight * scrollViewHeight) / (float) nestedScrollView.getChildAt(0).getHeight();

        // Maps scroll offset 0..scrollRange onto thumb top 0..(visible - thumb). Example: range
        // 1200 with scrollY 600 gives 200; at scrollY 1200 it gives 400, so the thumb's bottom
        // reaches 600.
        scrollBarTop = (nestedScrollView.getScrollY() * (scrollViewHeight - scrollBarHeight)) / scrollRange;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (nestedScrollView == null) return;

        int viewWidth = getWidth();
        int viewHeight = getHeight();

        // 绘制背景
        RectF bgRect = new RectF(0, 0, viewWidth, viewHeight);
        // A corner radius of half the width gives both the track and the thumb fully rounded ends.
        canvas.drawRoundRect(bgRect, viewWidth / 2f, viewWidth / 2f, scrollBarBgPaint);

        // 绘制滚动条
        RectF scrollBarRect = new RectF(0, scrollBarTop, viewWidth, scrollBarTop + scrollBarHeight);
        canvas.drawRoundRect(scrollBarRect, viewWidth / 2f, viewWidth / 2f, scrollBarPaint);
    }

    public void setNestedScrollView(NestedScrollView scrollView) {
        this.nestedScrollView = scrollView;

        // 监听滚动变化
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            updateScrollBarPosition();
            invalidate();
        });

        // 初始更新
        updateScrollBarPosition();
        invalidate();
    }
}
