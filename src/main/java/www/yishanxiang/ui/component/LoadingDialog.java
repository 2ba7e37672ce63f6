/*
 * Shows a small spinner box: an indeterminate circular progress view above a line of white text,
 * on a rounded translucent dark background, centred with no dimming and not closed by outside
 * touches. All views are built in the constructor, so setLoadingText works even before the dialog
 * is shown. show() and dismiss() start and stop the spinner's animation around the base calls.
 */
package www.yishanxiang.ui.component;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.ui.component.circularProgress.CircularProgressView;
import www.yishanxiang.utils.AndroidUtilities;

public class LoadingDialog extends Dialog {

    private final CircularProgressView circularProgressView;
    private final TextView loadingText;

    public LoadingDialog(Context context) {
        // Passes the text with trailing dots; an empty or null message given to the other
        // constructor falls back to the same word without the dots.
        this(context, "加载中...");
    }

    public void setLoadingText(String str) {
        loadingText.setText(str);
    }

    public LoadingDialog(Context context, String message) {
        super(context, R.style.ProgressDialog);

        LinearLayout v = new LinearLayout(context);
        v.setOrientation(LinearLayout.VERTICAL);
        AndroidUtilities.setCornerBackground(v, 5, 5, 5, 5, 0x66000000);

        v.setPadding(AndroidUtilities.dp(30), AndroidUtilities.dp(20), AndroidUtilities.dp(30),
                AndroidUtilities.dp(20));
        v.setLayoutParams(
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        circularProgressView = new CircularProgressView(context);
        circularProgressView.setIndeterminate(true);
        v.addView(circularProgressView, LayoutHelper.createFrame(40, 40, Gravity.CENTER_HORIZONTAL));

        loadingText = new TextView(context);
        loadingText.setText(TextUtils.isEmpty(message) ? "加载中" : message);
        loadingText.setTextSize(14);
        loadingText.setTextColor(0xffffffff);
        v.addView(loadingText, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 10, 0, 0));

        setContentView(v);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // Zero dim amount leaves the screen behind the box undimmed.
        lp.dimAmount = 0f;
        // This writes to the same attributes object as lp, so the centre gravity takes effect
        // through the setAttributes call below.
        getWindow().getAttributes().gravity = Gravity.CENTER;
        getWindow().setAttributes(lp);
        setCanceledOnTouchOutside(false);

        // Calls dismiss() once more so the spinner animation is stopped on any path that closes
        // the dialog, then notifies the listener if one is set.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override public void onDismiss(DialogInterface dialog) {
                dismiss();
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
    }

    private OnLoagindListener dismissListener;


    @Override public void dismiss() {
        circularProgressView.stopAnimation();
        super.dismiss();
    }

    @Override public void show() {
        circularProgressView.startAnimation();
        super.show();
    }

    public abstract interface OnLoagindListener {
        void onDismiss();
    }
}
