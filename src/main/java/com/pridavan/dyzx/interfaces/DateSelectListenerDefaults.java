/*
 * Provides a static cancel handler for an OnDateSelectListener whose body is empty, so calling it
 * does nothing.
 */
package com.pridavan.dyzx.interfaces;

import android.view.View;

/**
 * OnDateSelectListener 取消回调的默认空实现
 */
public final class DateSelectListenerDefaults {
    public static void onCancel(OnDateSelectListener listener, View v) {
    }
}
