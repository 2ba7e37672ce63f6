/*
 * Builds and shows a two-button confirm dialog on a DialogBaseView, sized to 70% of the screen
 * width. Either button dismisses the dialog first and then reports to the listener, with 0 for the
 * left button and 1 for the right.
 */
package com.milavia.pickcity.util;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.milavia.pickcity.DialogBaseView;
import com.milavia.pickcity.R;
import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;

public class DialogUtils {
    public static Dialog createDialogWithoutsideClick(Activity mContext, String title,
                                                      String text, String leftBtnText,
                                                      String rightBtnText, DialogClickListener listener) {
        final Dialog dialog = new Dialog(mContext, R.style.default_dialog_style);
        // Example: a screen width of 1080 gives (int)(1080*0.7) = 756; the height wraps the
        // content.
        dialog.getWindow().setLayout((int) (Utils.getScreenWidth(mContext)*0.7), LinearLayout.LayoutParams.WRAP_CONTENT);
        DialogBaseView dialogBaseView = new DialogBaseView(mContext);
        dialog.setContentView(dialogBaseView);
        // An empty or null title or button label leaves the view's default text; the content text
        // is set in every case.
        if (!TextUtils.isEmpty(title)){
            dialogBaseView.titleText.setText(title);
        }
        dialogBaseView.contentText.setText(text);

        if (!TextUtils.isEmpty(leftBtnText)) {
            dialogBaseView.cancleText.setText(leftBtnText);
        }
        if (!TextUtils.isEmpty(rightBtnText)) {
            dialogBaseView.sureText.setText(rightBtnText);
        }

        dialogBaseView.cancleText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // Dismissal happens before the callback, so the listener receives an already
                // dismissed dialog; with a null listener the click only closes it.
                dialog.dismiss();
                if (listener != null)
                    listener.click(0,dialog);
            }
        });

        dialogBaseView.sureText.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                dialog.dismiss();
                if (listener != null)
                    listener.click(1,dialog);
                }
        });


        // The back press can cancel the dialog only when the right label equals this exact string;
        // touching outside never cancels it.
        if (!"去开启".equals(rightBtnText))
            dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // For a finishing or destroyed activity the dialog is not shown, but it is still returned.
        if (!mContext.isFinishing() && !mContext.isDestroyed())
            dialog.show();
        return dialog;
    }
}
