/*
 * Builds a tip dialog with a message, a divider and one button, extending Dialog directly. The
 * constructor creates the content through onCreateView, wraps it in a frame and sets it as the
 * content. It then sizes the window to the screen width minus dp(65), centred. setTipText and
 * setCancleViewText fill in the texts afterwards. Tapping the button dismisses the dialog first
 * and then notifies the optional listener. A touch outside also closes the dialog, but that path
 * does not go through the button, so the listener is not called.
 */
package www.yishanxiang.ui.component;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.R;
import www.yishanxiang.alibaba.utils.DisplayUtils;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;

/**
 *
 * 推荐绑定dialog
 */

public class ReferralRelationshipDialog extends Dialog {

    /**
     * Kept so setWindow can measure the screen after construction.
     */
    protected final Context mContext;
    private TextView cancelView;
    private OnAlterDialogClickListener listener;
    private TextView tipView;

    public void setOnAlterDialogClickListener(OnAlterDialogClickListener listener) {
        this.listener = listener;
    }

    public ReferralRelationshipDialog(Context context) {
        super(context, R.style.ProgressDialog);
        setCanceledOnTouchOutside(true);
        // Assigned before setWindow runs, since setWindow reads it for the width.
        mContext = context;

        FrameLayout frameLayout = new FrameLayout(context);
        // onCreateView runs inside the constructor. A subclass override therefore executes before
        // the subclass's own field initialisers.
        frameLayout.addView(onCreateView(context), LayoutHelper.createFrame(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT,
                Gravity.CENTER));
        setContentView(frameLayout);
        // 设置window属性
        setWindow();
    }

    // 设置dialog的尺寸大小
    public void setWindow() {
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // For example, if DisplayUtils reports 1080 px and dp(65) is 195 px, the window is 885 px
        // wide.
        lp.width = DisplayUtils.getWidth(mContext) - AndroidUtilities.dp(65);
        // Height follows the content, so long tip text grows the dialog.
        lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
    }

    protected View onCreateView(Context context) {


        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setBackgroundResource(R.drawable.rectangle_white_radius);

        tipView = new TextView(context);
        tipView.setTextSize(18);
        tipView.setTextColor(0xFF4E4E4E);
        tipView.setGravity(Gravity.CENTER);
        // A minimum height of dp(50) keeps a short or empty tip from collapsing the top area.
        tipView.setMinHeight(AndroidUtilities.dp(50));
        linearLayout.addView(tipView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL,
                10, 15, 10, 15));

        linearLayout.addView(new DivLinView(context), LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));

        LinearLayout bottom = new LinearLayout(context);

        // Fixed row height of 48 for the single button.
        linearLayout.addView(bottom, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 48));

        cancelView = new TextView(context);
        cancelView.setText("确定");
        cancelView.setTextColor(Color.BLACK);
        cancelView.setTextSize(20);
        cancelView.setGravity(Gravity.CENTER);

        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dismissal happens before the callback, so the listener runs with the dialog
                // already closed. With no listener the tap only closes the dialog.
                dismiss();
                if (listener != null) {
                    listener.onClick();
                }

            }
        });

        bottom.addView(cancelView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        return linearLayout;
    }

    /**
     * tipView exists from the constructor, so this can be called right after construction.
     */
    public void setTipText(String text) {
        tipView.setText(text);
    }

    /**
     * Null or empty text restores the default label "确定" instead of leaving the button blank.
     */
    public void setCancleViewText(String text) {
        if (text == null || text.isEmpty()) {
            cancelView.setText("确定");
            return;
        }
        cancelView.setText(text);

    }

    public void setCancleViewTextColor(int color) {
        cancelView.setTextColor(color);
    }

    public interface OnAlterDialogClickListener {
        void onClick();
    }
}
