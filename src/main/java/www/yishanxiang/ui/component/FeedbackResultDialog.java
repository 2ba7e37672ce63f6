/*
 * Sets MessageDialog's text at size 17 in dark grey, with a confirm button that closes the dialog.
 */
package www.yishanxiang.ui.component;

import android.content.Context;

/**
 * Thanks the user after a feedback on a help article was sent.
 */
public class FeedbackResultDialog extends MessageDialog {

    public FeedbackResultDialog(Context context) {
        super(context, "感谢您的反馈", 17, 0xff222222, "确定");
    }
}
