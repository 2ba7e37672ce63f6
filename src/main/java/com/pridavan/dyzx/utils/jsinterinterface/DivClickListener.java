/*
 * Passes element clicks and drawer state changes reported by page JavaScript to an
 * OnDivClickCallback, always invoking the callback on the Android main thread. Calls that arrive
 * on another thread are posted through the Activity's runOnUiThread.
 */
package com.pridavan.dyzx.utils.jsinterinterface;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.util.Log;
import android.webkit.JavascriptInterface;

public class DivClickListener {
    private Context context;
    private OnDivClickCallback callback;

    public interface OnDivClickCallback {
        void onDivClick2(String className);

        void onDrawerStateChanged2(String drawerClass, long timestamp, int state);
    }

    /**
     * Whenever a call arrives off the main thread, the context is cast to Activity, so any other
     * Context type fails there with a ClassCastException.
     */
    public DivClickListener(Context context, OnDivClickCallback callback) {
        this.context = context;
        this.callback = callback;
    }

    @JavascriptInterface
    public void onDivClick(final String className) {
        // Only this off-thread branch logs the clicked class name.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // 如果当前不是主线程，切换到主线程
            ((Activity) context).runOnUiThread(() -> {
                Log.d("DivClick", "Class 为「" + className + "」的 div 被点击");
                callback.onDivClick2(className);
            });
        } else {
            // 已经在主线程，直接执行
            callback.onDivClick2(className);
        }
    }

    @JavascriptInterface
    public void onDrawerStateChanged(final String drawerClass, final long timestamp, final int state) {
        // The drawer class, timestamp and state reach the callback unchanged.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // 如果当前不是主线程，切换到主线程
            ((Activity) context).runOnUiThread(() -> {
                callback.onDrawerStateChanged2(drawerClass, timestamp, state);
            });
        } else {
            // 已经在主线程，直接执行
            callback.onDrawerStateChanged2(drawerClass, timestamp, state);
        }
    }

}
