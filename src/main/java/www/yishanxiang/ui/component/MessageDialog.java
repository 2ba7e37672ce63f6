/*
 * Fills in the message and button label after BaseDialog has built the views. The button's colour
 * and size are fixed here, and tapping it dismisses the dialog.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.BaseDialog;
import www.yishanxiang.core.base.LayoutHelper;

/**
 * One message over a divider and a button that closes the dialog; the views are built in the
 * super constructor, so the texts and look are set after it.
 */
public class MessageDialog extends BaseDialog {

    private TextView message;
    private TextView ok;

    public MessageDialog(Context context, String text, int textSize, int textColor, String okText) {
        super(context);
        message.setText(text);
        // textSize is read as sp, TextView's default unit, so 18 means 18sp.
        message.setTextSize(textSize);
        message.setTextColor(textColor);
        ok.setText(okText);
    }

    @Override
    protected View onCreateView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The text is centred even across several lines. Its text, size and colour come from the
        // constructor.
        message = new TextView(context);
        message.setGravity(Gravity.CENTER);
        layout.addView(message, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 20, 25, 20, 25));
        layout.addView(new DivLinView(context), LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        ok = new TextView(context);
        ok.setTextSize(17);
        ok.setTextColor(0xffff7800);
        ok.setGravity(Gravity.CENTER);
        // The button's only action is to dismiss the dialog; there is no callback.
        ok.setOnClickListener(v -> dismiss());
        layout.addView(ok, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 48));
        return layout;
    }
}
