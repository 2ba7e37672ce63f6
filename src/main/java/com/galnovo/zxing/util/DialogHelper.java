/*
 * Builds a two-button confirmation dialog around a DialogBaseView, fills in its texts, and routes
 * both buttons to one DialogClickListener. The window is sized to the screen width, and back
 * presses and outside touches are turned off. That leaves a button tap as the only way the dialog
 * closes and the only way the listener hears back.
 */
package com.galnovo.zxing.util;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.galnovo.zxing.DialogClickListener;
import com.galnovo.zxing.R;
import com.galnovo.zxing.view.DialogBaseView;

public class DialogHelper {

    /**
     * Shows a two-button dialog that only the buttons close. The left button reports which == 0,
     * the right one which == 1, after the dialog is dismissed. Empty title or button texts keep
     * the defaults of DialogBaseView.
     */
    public static Dialog showDialog(Activity activity, String title, String text, String leftBtnText,
                                    String rightBtnText, final DialogClickListener listener) {
        final Dialog dialog = new Dialog(activity, R.style.default_dialog_style);
        DialogBaseView dialogView = new DialogBaseView(activity);
        dialog.setContentView(dialogView);
        // 70% of the screen width.
        dialog.getWindow().setLayout((int) (activity.getResources().getDisplayMetrics().widthPixels * 0.7),
                LinearLayout.LayoutParams.WRAP_CONTENT);
        if (!TextUtils.isEmpty(title)) {
            dialogView.titleText.setText(title);
        }
        // The message is always set, even when empty, unlike the title and button labels, which
        // keep their defaults when empty.
        dialogView.contentText.setText(text);
        if (!TextUtils.isEmpty(leftBtnText)) {
            dialogView.cancleText.setText(leftBtnText);
        }
        if (!TextUtils.isEmpty(rightBtnText)) {
            dialogView.sureText.setText(rightBtnText);
        }
        dialogView.cancleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons dismiss before calling back, so the listener never needs to close
                // the dialog itself.
                dialog.dismiss();
                if (listener != null) {
                    listener.click(0, dialog);
                }
            }
        });
        dialogView.sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.click(1, dialog);
                }
            }
        });
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // When the activity is finishing or destroyed, the dialog is built but never shown. It is
        // still returned, so callers get a non-null dialog either way.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            dialog.show();
        }
        return dialog;
    }
}
