/*
 * Builds the dialog's whole view tree in the constructor: a rounded white FrameLayout wraps
 * whatever the subclass returns from onCreateView. The constructor then sizes the window and hooks
 * dismissal to onDismissed. Subclasses supply the content and may override onDismissed; setWindow
 * can be called again to reapply the sizing.
 */
package www.yishanxiang.core.base;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import www.yishanxiang.utils.AndroidUtilities;

/**
 * Centred dialog: the content from onCreateView sits in a white rounded card (container), built
 * when the dialog is constructed, so setters can reach the views at once. onDismissed is called
 * when the dialog closes.
 */
public abstract class BaseDialog extends Dialog {

    protected Context mContext;
    protected FrameLayout container;

    public BaseDialog(Context context) {
        super(context);
        mContext = context;
        // This must come before setContentView, because Android rejects window features requested
        // after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        container = new FrameLayout(context);
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.WHITE);
        background.setCornerRadius(AndroidUtilities.dp(8));
        container.setBackground(background);
        // onCreateView runs inside the superclass constructor, before subclass field initializers
        // have run, so it must not depend on them. A null return leaves the card empty.
        View content = onCreateView(context);
        if (content != null) {
            container.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        setContentView(container);
        setWindow();
        // Dialog keeps one dismiss listener. A caller that sets its own listener replaces this
        // one, and onDismissed then stops being called.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                onDismissed();
            }
        });
    }

    protected abstract View onCreateView(Context context);

    protected void onDismissed() {
    }

    /**
     * The portrait window: transparent, centred, 80 % of the screen width, height wrapping the
     * content.
     */
    public void setWindow() {
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // The window background is made transparent so that only the card's rounded corners show.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams params = window.getAttributes();
        // For example, a display 1080 pixels wide gives a width of 864.
        params.width = (int) (mContext.getResources().getDisplayMetrics().widthPixels * 0.8f);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);
    }
}
