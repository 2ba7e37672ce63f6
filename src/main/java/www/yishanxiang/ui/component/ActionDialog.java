/*
 * Builds a vertical stack: a title, a message, an orange rounded join button and a close text. The
 * close text dismisses the dialog. The join button does nothing until setClickListener gives it a
 * listener.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.BaseDialog;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;

/**
 * Invitation to the running invite-friends activity: "立即参与" goes to the click listener,
 * "关闭" closes the dialog.
 */
public class ActionDialog extends BaseDialog {

    private TextView joinButton;

    public ActionDialog(Context context) {
        super(context);
    }

    @Override
    protected View onCreateView(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(context);
        title.setText("邀请好友活动进行中");
        title.setTextSize(18);
        title.setTextColor(0xff222222);
        title.setGravity(Gravity.CENTER);
        layout.addView(title, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 20, 25, 20, 10));
        TextView message = new TextView(context);
        message.setText("邀请好友一起学习，赢取活动奖励");
        message.setTextSize(14);
        message.setTextColor(0xff4e4e4e);
        message.setGravity(Gravity.CENTER);
        layout.addView(message, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT, 20, 0, 20, 20));
        // Kept as a field so setClickListener can reach it after the view is built.
        joinButton = new TextView(context);
        joinButton.setText("立即参与");
        joinButton.setTextSize(16);
        joinButton.setTextColor(0xffffffff);
        joinButton.setGravity(Gravity.CENTER);
        // The same 20dp radius on all four corners, filled orange, with white text over it.
        AndroidUtilities.setCornerBackground(joinButton, AndroidUtilities.dp(20), AndroidUtilities.dp(20), AndroidUtilities.dp(20), AndroidUtilities.dp(20), 0xffff7800);
        layout.addView(joinButton, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 40, 30, 0, 30, 10));
        TextView close = new TextView(context);
        close.setText("关闭");
        close.setTextSize(14);
        close.setTextColor(0xff999999);
        close.setGravity(Gravity.CENTER);
        // Only the close text dismisses here. A join tap does not, unless the given listener does.
        close.setOnClickListener(v -> dismiss());
        layout.addView(close, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 40, 0, 0, 0, 10));
        return layout;
    }

    public void setClickListener(View.OnClickListener listener) {
        // joinButton is set in onCreateView, so that must have run first. A later call replaces
        // the listener.
        joinButton.setOnClickListener(listener);
    }
}
