/*
 * Adapts the parent scroll view's listener to a local interface: setOnScrollChangeListener wraps
 * the caller's listener in the parent's listener type and forwards each callback unchanged, with
 * onChange renamed to onScrolled.
 */
package com.pridavan.dyzx.utils;

import android.content.Context;

/**
 * A scroll view that reports its scrolling (www.yishanxiang's CusScrollView): the new position,
 * the old one and whether a finger drives it, and the end of each fling step.
 */
public class CusScrollView extends www.yishanxiang.ui.component.CusScrollView {

    public CusScrollView(Context context) {
        super(context);
    }

    /**
     * Replaces any earlier listener. The wrapper calls listener without a check, so a null
     * listener throws on the first scroll event.
     */
    public void setOnScrollChangeListener(OnScrollChangeListener listener) {
        super.setOnScrollChangeListener(new www.yishanxiang.ui.component.CusScrollView.OnScrollChangeListener() {
            @Override
            public void onChange(int t, int oldt, boolean isScroll) {
                listener.onScrolled(t, oldt, isScroll);
            }

            @Override
            public void onComputeScroll() {
                listener.onComputeScroll();
            }
        });
    }

    public interface OnScrollChangeListener {
        void onScrolled(int scrollY, int oldScrollY, boolean isTouch);

        void onComputeScroll();
    }
}
