/*
 * Keeps a TextView scrollable and selectable, and selects all its text after a 500 ms press. Each
 * down posts a delayed check and each up or cancel removes it. If the view is still pressed when
 * the check runs, the whole text is selected and the context menu is shown. Every event goes to
 * ArrowKeyMovementMethod first and falls back to scrolling only when that did not handle it and no
 * long press fired. getInstance hands out one shared instance, so isLongPress and the pending
 * runnable are shared by every TextView using it.
 */
package com.pridavan.dyzx.view;

import android.text.Selection;
import android.text.Spannable;
import android.text.method.ArrowKeyMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.MotionEvent;
import android.widget.TextView;

//TextView longClick 持续一段时间并全选文本
public class ScrollableTextSelectionMethod extends ScrollingMovementMethod {

    private static ScrollableTextSelectionMethod sInstance;
    private boolean isLongPress = false;
    private Runnable longPressCheck;

    public static ScrollableTextSelectionMethod getInstance() {
        if (sInstance == null) {
            sInstance = new ScrollableTextSelectionMethod();
        }
        return sInstance;
    }

    @Override
    public void initialize(TextView widget, Spannable text) {
        super.initialize(widget, text);
        // These flags are applied to the widget each time this method is attached to it.
        widget.setTextIsSelectable(true);
        widget.setFocusable(true);
        widget.setFocusableInTouchMode(true);
        widget.setLongClickable(true);
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable text, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            isLongPress = false;
            // 设置长按定时器
            longPressCheck = () -> {
                if (widget.isPressed() && !isLongPress) {
                    // The flag is set first, so the scrolling fallback is skipped for the rest of
                    // this press.
                    isLongPress = true;
                    // 选中TextView内的所有文本
                    Selection.setSelection(text, 0, text.length());
                    // 显示上下文菜单
                    widget.showContextMenu();
                }
            };
            widget.postDelayed(longPressCheck, 500);
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            widget.removeCallbacks(longPressCheck);
            isLongPress = false;
        }

        // 先交给ArrowKeyMovementMethod处理
        boolean handled = ArrowKeyMovementMethod.getInstance().onTouchEvent(widget, text, event);

        // 如果没有处理事件，继续传递给父类处理
        if (!handled && !isLongPress) {
            handled = super.onTouchEvent(widget, text, event);
        }

        return handled;
    }

    @Override
    public boolean canSelectArbitrarily() {
        // Returning true allows selection anywhere in the text. ScrollingMovementMethod alone
        // reports false.
        return true;
    }
}
