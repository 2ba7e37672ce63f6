/*
 * Shows a white rounded card confirming a received gift: two lines of text, a divider and a
 * confirm button. Touching outside does not close the dialog. Tapping the button calls the
 * listener's onReceive and does not dismiss the dialog here, so the listener decides when it
 * closes.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.AppFonts;
import www.yishanxiang.core.base.BaseDialog;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.AndroidUtilities;

public class ReceiveNewGiftDialog extends BaseDialog {

    /**
     * Must be set before the confirm button is tapped, because the click handler calls it without
     * a null check.
     */
    private OnReceiveClickListener listener;

    public ReceiveNewGiftDialog(Context context) {
        super(context);
    }

    public void setOnReceiveClickListener(OnReceiveClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected View onCreateView(Context context) {
        setCanceledOnTouchOutside(false);
        // Clears the container background so only the card's own rounded white background shows.
        container.setBackgroundResource(0);

        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        // All four corner values go through dp(3), so the rounding scales with screen density.
        AndroidUtilities.setCornerBackground(linearLayout, AndroidUtilities.dp(3),
                AndroidUtilities.dp(3), AndroidUtilities.dp(3), AndroidUtilities.dp(3),
                Color.WHITE);

        TextView textView = new TextView(context);
        textView.setText("您已成功领取新手礼包");
        textView.setTextSize(19);
        textView.setTextColor(Color.BLACK);
        textView.setTypeface(AppFonts.textTypeface);
        linearLayout.addView(textView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,
                LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 20, 20, 20, 0));

        TextView sureView = new TextView(context);
        sureView.setText("可在学习里面查看");
        sureView.setTextSize(19);
        sureView.setTextColor(0xFFFF8700);
        sureView.setTypeface(AppFonts.textTypeface);
        linearLayout.addView(sureView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT,
                LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL,
                0, 15, 0, 0));
        // Full-width line one unit high, 30 below the second text line, separating the message
        // from the button.
        DivLinView divLinView = new DivLinView(context);
        linearLayout.addView(divLinView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,
                1, Gravity.CENTER_HORIZONTAL,
                0, 30, 0, 0));
        TextView receiveView = new TextView(context);
        receiveView.setText("确定");
        receiveView.setTextSize(17);
        receiveView.setTextColor(Color.RED);
        receiveView.setTypeface(AppFonts.textTypeface);
        receiveView.setGravity(Gravity.CENTER);
        // The button spans the full width with centred text, and its 15 top and bottom margins set
        // the spacing around it.
        linearLayout.addView(receiveView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT,
                LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL,
                0, 15, 0, 15));


        receiveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only this button reports to the listener; the dialog has no other callback.
                listener.onReceive();
            }
        });

        return linearLayout;
    }

    @Override
    protected void onDismissed() {
        dismiss();
    }

    /**
     * Single callback for the confirm button.
     */
    public interface OnReceiveClickListener {
        void onReceive();
    }
}
