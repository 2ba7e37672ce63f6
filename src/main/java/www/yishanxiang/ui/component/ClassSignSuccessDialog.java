package www.yishanxiang.ui.component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.BaseDialog;
import www.yishanxiang.core.base.LayoutHelper;

/**
 * Confirms that the class check-in succeeded.
 */
public class ClassSignSuccessDialog extends BaseDialog {

    public ClassSignSuccessDialog(Context context) {
        super(context);
    }

    @Override
    protected View onCreateView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(context);
        message.setText("签到成功");
        message.setTextSize(18);
        message.setTextColor(0xff222222);
        message.setGravity(Gravity.CENTER);
        layout.addView(message, LayoutHelper.createLinear(-1, -2, 20, 25, 20, 25));
        layout.addView(new DivLinView(context), LayoutHelper.createLinear(-1, -2));
        TextView ok = new TextView(context);
        ok.setText("确定");
        ok.setTextSize(17);
        ok.setTextColor(0xffff7800);
        ok.setGravity(Gravity.CENTER);
        ok.setOnClickListener(v -> dismiss());
        layout.addView(ok, LayoutHelper.createLinear(-1, 48));
        return layout;
    }
}
