/*
 * Detects the soft keyboard opening and closing by comparing the root view height with the visible
 * window frame on every global layout pass. A gap above 200 dp counts as open; listeners hear only
 * state changes, with the gap in pixels as the keyboard height.
 */
package com.pridavan.dyzx.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import java.util.LinkedList;
import java.util.List;

public class SoftKeyboardStateWatcher implements ViewTreeObserver.OnGlobalLayoutListener {
    private final View rootView;
    private final List<SoftKeyboardStateListener> listeners = new LinkedList<SoftKeyboardStateListener>();
    private boolean keyboardOpen = false;
    private Context context;

    /**
     * context is stored after registration but before any layout pass, where dpToPx needs it
     * non-null.
     */
    public SoftKeyboardStateWatcher(View contentView, Context context) {
        this(contentView, false);
        this.context = context;
    }

    private SoftKeyboardStateWatcher(View contentView, boolean keyboardOpen) {
        this.rootView = contentView;
        this.keyboardOpen = keyboardOpen;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public void addListener(SoftKeyboardStateListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onGlobalLayout() {
        Rect supposedContentSize = new Rect();
        rootView.getWindowVisibleDisplayFrame(supposedContentSize);
        final int contentHeight = supposedContentSize.bottom - supposedContentSize.top;
        // The root view height equals to the window height (including the status bar and the action bar) but the 'usable' screen height does not. We use their comparison to determine when the keyboard is open.
        final int rootViewHeight = rootView.getRootView().getHeight();
        // Example: root 2400 px, visible frame 1500 px gives 900; at density 3 the threshold is
        // 600 px, so the keyboard counts as open with height 900.
        int heightDiff = rootViewHeight - contentHeight;
        if (!keyboardOpen && heightDiff > dpToPx(context, 200)) { // if more than 200 dp, it's likely a keyboard.
            keyboardOpen = true;
            notifyKeyboardOpened(heightDiff);
        } else if (keyboardOpen && heightDiff < dpToPx(context, 200)) {
            keyboardOpen = false;
            notifyKeyboardClosed();
        }
    }

    private void notifyKeyboardOpened(int keyboardHeightInPx) {
        // Null entries added through addListener are skipped.
        for (SoftKeyboardStateListener listener : listeners) {
            if (listener != null) {
                listener.onSoftKeyboardOpened(keyboardHeightInPx);
            }
        }
    }

    private void notifyKeyboardClosed() {
        for (SoftKeyboardStateListener listener : listeners) {
            if (listener != null) {
                listener.onSoftKeyboardClosed();
            }
        }
    }

    public interface SoftKeyboardStateListener {
        void onSoftKeyboardOpened(int keyboardHeightInPx);

        void onSoftKeyboardClosed();
    }

    private static float dpToPx(Context context, float dp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
    }
}
