/*
 * Builds a confirm dialog around a DialogBaseView, fills its texts from the arguments and routes
 * both button taps to one DialogClickListener, reporting 0 for the left button and 1 for the
 * right. The dialog is shown only while the activity is alive, and it is returned in either case.
 */
package com.luck.picture.lib.tools;

import android.app.Activity;
import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.growingio.android.sdk.autotrack.inject.ViewClickInjector;
import com.luck.picture.lib.R;
import com.luck.picture.lib.listener.DialogClickListener;
import com.luck.picture.lib.widget.DialogBaseView;

public class DialogUtils {

    public static Dialog createDialogWithoutsideClick(final Activity mContext, String title, String content, String leftBtnText, String rightBtnText, final DialogClickListener listener) {
        final Dialog dialog = new Dialog(mContext, R.style.default_dialog_style);
        // Width is 70% of the screen width, truncated to int, so a 1080 px screen gives 756 px;
        // height wraps the content.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (ScreenUtils.getScreenWidth(mContext) * .7), LinearLayout.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setLayout(params.width, params.height);

        DialogBaseView dialogBaseView = new DialogBaseView(mContext);
        dialog.setContentView(dialogBaseView);
        // A null or empty title, left label or right label keeps the view's built-in default; the
        // message is always set, even when null.
        if(!TextUtils.isEmpty(title)) {
            dialogBaseView.titleText.setText(title);
        }
        dialogBaseView.contentText.setText(content);
        if(!TextUtils.isEmpty(leftBtnText)) {
            dialogBaseView.cancleText.setText(leftBtnText);
        }
        if(!TextUtils.isEmpty(rightBtnText)) {
            dialogBaseView.sureText.setText(rightBtnText);
        }
        dialogBaseView.cancleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                // Dismissing before the callback means the listener receives an already dismissed
                // dialog, and with a null listener the tap only closes it.
                dialog.dismiss();
                if(null!=listener) {
                    listener.click(0,dialog);
                }
            }
        });
        dialogBaseView.sureText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewClickInjector.viewOnClick(this, v);
                dialog.dismiss();
                if(null!=listener) {
                    listener.click(1,dialog);
                }
            }
        });

        // Only this exact literal as the right-button text leaves back-key cancelling on; any
        // other text, null included, turns it off.
        if(!"去开启".equals(rightBtnText)) {
            dialog.setCancelable(false);
        }
        // Touches outside the window never close the dialog, whatever the button text.
        dialog.setCanceledOnTouchOutside(false);
        // Showing on a finishing or destroyed activity would throw a window token error, so in
        // that case the dialog is returned unshown.
        if (!mContext.isFinishing() && !mContext.isDestroyed()) {
            dialog.show();
        }
        return dialog;
    }


}
