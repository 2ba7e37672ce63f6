/*
 * Keeps at most one loading dialog in a static field. Every show variant ends in
 * showLoadingWithFlag, which closes the current dialog before opening a new one. Every hide
 * variant ends in dismiss, so callers can mix the names freely. showHeadPortraits does not touch
 * the dialog; it lays overlapping round portraits into a FrameLayout and loads them with Glide.
 */
package com.pridavan.dyzx.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.pridavan.dyzx.view.CircleImageView;

import java.util.List;

import www.yishanxiang.ui.component.LoadingDialog;

/**
 * One loading dialog for the whole app (www.yishanxiang's LoadingDialog: a spinner and a line of
 * text). Showing it again replaces the one on screen; the dismiss methods close it if it is open.
 * Nothing is shown over a finishing or destroyed activity.
 */
public class LoadingUtils {

    /**
     * Holds a dialog bound to an Activity; dismiss drops the reference so the activity can be
     * released.
     */
    private static LoadingDialog dialog;

    /**
     * Default text, and the back key cannot close it.
     */
    public static void showLoading(Activity activity) {
        showLoading(activity, null);
    }

    public static void showLoading(Activity activity, String message) {
        showLoadingWithFlag(activity, message, false);
    }

    /**
     * cancelable lets the back key close the dialog.
     */
    public static void showLoadingWithFlag(Activity activity, boolean cancelable) {
        showLoadingWithFlag(activity, null, cancelable);
    }

    private static void showLoadingWithFlag(Activity activity, String message, boolean cancelable) {
        // Showing a dialog over a finishing or destroyed window would throw, so the call does
        // nothing then.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        // Ensures the field never loses track of a dialog still on screen.
        dismiss();
        dialog = message == null ? new LoadingDialog(activity) : new LoadingDialog(activity, message);
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public static void show(Activity activity) {
        showLoading(activity);
    }

    public static void showLoadingDialog(Activity activity) {
        showLoading(activity);
    }

    public static void showWithMessage(Activity activity, String message) {
        showLoading(activity, message);
    }

    public static void showLoadingWithMessage(Activity activity, String message) {
        showLoading(activity, message);
    }

    public static void showLoadingWithText(Activity activity, String message) {
        showLoading(activity, message);
    }

    public static void showLoadingText(Activity activity, String message) {
        showLoading(activity, message);
    }

    public static void showLoadingMessage(Activity activity, String message) {
        showLoading(activity, message);
    }

    public static void showMessage(Activity activity, String message) {
        showLoading(activity, message);
    }

    public static void dismiss() {
        if (dialog != null) {
            LoadingDialog shown = dialog;
            // Cleared before dismissing, so a throw leaves no stale reference and repeated calls
            // do nothing.
            dialog = null;
            try {
                if (shown.isShowing()) {
                    shown.dismiss();
                }
            } catch (IllegalArgumentException e) {
                // the window's activity is already gone
            }
        }
    }

    public static void dismissLoading() {
        dismiss();
    }

    public static void hideLoading() {
        dismiss();
    }

    public static void hide() {
        dismiss();
    }

    /**
     * Overlapping round portraits, size dp each, each shifted right by two thirds of a portrait.
     */
    public static void showHeadPortraits(Context context, FrameLayout frame, List<String> urls, int size) {
        // Clears the old portraits so repeated calls replace them rather than stacking.
        frame.removeAllViews();
        if (urls == null) {
            return;
        }
        // size is in dp and is converted to pixels, rounding up.
        int px = AndroidUtilities.dpToPxCeil(size);
        for (int i = 0; i < urls.size(); i++) {
            CircleImageView head = new CircleImageView(context);
            head.setScaleType(ImageView.ScaleType.CENTER_CROP);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(px, px, Gravity.START | Gravity.CENTER_VERTICAL);
            // Integer arithmetic, multiplying before dividing. At 90 px the third portrait (i = 2)
            // sits 120 px in, overlapping the one before it by 30 px.
            params.leftMargin = i * px * 2 / 3;
            frame.addView(head, params);
            // Each portrait loads asynchronously, tied to the given context.
            Glide.with(context).load(urls.get(i)).into(head);
        }
    }

    public static void loadImages(Context context, FrameLayout frame, List<String> urls, int size) {
        showHeadPortraits(context, frame, urls, size);
    }
}
