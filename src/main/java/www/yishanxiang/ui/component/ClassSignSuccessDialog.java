/*
 * Sets MessageDialog's text at size 18 in dark grey, with a confirm button that closes the dialog.
 */
package www.yishanxiang.ui.component;

import android.content.Context;

/**
 * Confirms that the class check-in succeeded.
 */
public class ClassSignSuccessDialog extends MessageDialog {

    public ClassSignSuccessDialog(Context context) {
        super(context, "签到成功", 18, 0xff222222, "确定");
    }
}
