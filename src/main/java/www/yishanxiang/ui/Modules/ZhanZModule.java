/*
 * Shows a bold white label reading "站桩" centred over BaseModule's background image and close
 * button.
 */
package www.yishanxiang.ui.Modules;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import www.yishanxiang.core.base.LayoutHelper;

public class ZhanZModule extends BaseModule {
    public ZhanZModule(Context context) {
        super(context);

        TextView msg = new TextView(context);
        msg.setText("站桩");
        msg.setTextColor(Color.WHITE);
        msg.setTypeface(Typeface.DEFAULT_BOLD);
        // With WRAP_CONTENT and Gravity.CENTER, the label stays centred whatever the text length.
        addView(msg, LayoutHelper.createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }
}
