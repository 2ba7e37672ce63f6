/*
 * Abstract subclass of BaseDialog that adds no behaviour; subclasses still implement onCreateView.
 */
package www.yishanxiang.core.base;

import android.content.Context;

/**
 * Centred dialog built from a view, as BaseDialog.
 */
public abstract class BaseViewDialog extends BaseDialog {

    public BaseViewDialog(Context context) {
        super(context);
    }
}
