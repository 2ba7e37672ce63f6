/*
 * Adds nothing to BaseDialog: subclasses still supply onCreate() and get its full-width bottom
 * window.
 */
package www.yishanxiang.ui.component;

import android.content.Context;

/**
 * Bottom dialog built in onCreate(), as BaseDialog.
 */
public abstract class CustomDialog extends BaseDialog {

    public CustomDialog(Context context) {
        super(context);
    }
}
