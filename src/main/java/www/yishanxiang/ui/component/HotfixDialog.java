/*
 * Sets MessageDialog's text at size 16 in mid grey, with a 知道了 button that closes the dialog.
 */
package www.yishanxiang.ui.component;

import android.content.Context;

/**
 * Tells the user that a downloaded fix takes effect once the app is restarted.
 */
public class HotfixDialog extends MessageDialog {

    public HotfixDialog(Context context) {
        super(context, "新的修复已下载，重新启动应用后生效", 16, 0xff4e4e4e, "知道了");
    }
}
