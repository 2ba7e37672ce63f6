/*
 * Every plain variant funnels into show, so the tip, error and ordinary forms look identical.
 * success and showSuccess go to ToastHelper instead.
 */
package com.pridavan.dyzx.utils;

import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

import com.pridavan.dyzx.base.MyApplication;

/**
 * Short centred toasts with the application context. Empty messages show nothing.
 */
public class ToastUtils {

    public static void show(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        // Using the application context lets callers without an activity show a toast, including
        // after an activity has finished.
        Toast toast = Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showTipToast(String message) {
        show(message);
    }

    public static void showToast(String message) {
        show(message);
    }

    public static void error(String message) {
        show(message);
    }

    public static void success(String message) {
        ToastHelper.showSuccessToast(message);
    }

    public static void showSuccess(String message) {
        ToastHelper.showSuccessToast(message);
    }
}
