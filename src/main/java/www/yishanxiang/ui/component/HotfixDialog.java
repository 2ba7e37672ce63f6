package www.yishanxiang.ui.component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.BaseDialog;
import www.yishanxiang.core.base.LayoutHelper;

/**
 * Tells the user that a downloaded fix takes effect once the app is restarted.
 */
public class HotfixDialog extends BaseDialog {

    public HotfixDialog(Context context) {
        super(context);
    }

    @Override
    protected View onCreateView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(context);
        message.setText("新的修复已下载，重新启动应用后生效");
        message.setTextSize(16);
        message.setTextColor(0xff4e4e4e);
        message.setGravity(Gravity.CENTER);
        layout.addView(message, LayoutHelper.createLinear(-1, -2, 20, 25, 20, 25));
        layout.addView(new DivLinView(context), LayoutHelper.createLinear(-1, -2));
        TextView ok = new TextView(context);
        ok.setText("知道了");
        ok.setTextSize(17);
        ok.setTextColor(0xffff7800);
        ok.setGravity(Gravity.CENTER);
        ok.setOnClickListener(v -> dismiss());
        layout.addView(ok, LayoutHelper.createLinear(-1, 48));
        return layout;
    }
}
