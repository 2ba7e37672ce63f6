/*
 * Builds a one-button message dialog on BaseDialog. onCreateView assembles a "提示" header, a
 * centered message, a divider and a single confirm button that dismisses the dialog and then
 * notifies the listener. The view fields are assigned only in onCreateView, so the setters below
 * work only after it has run.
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

public class AlterDialog extends BaseDialog {

    private TextView cancelView;

    private TextView flagTv;
    private TextView tipView;

    private OnAlterDialogClickListener listener;

    public void setOnAlterDialogClickListener(OnAlterDialogClickListener listener) {
        this.listener = listener;
    }


    public AlterDialog(Context context) {
        super(context);
    }

    public void setCanceledOnTouch(boolean canceledOnTouch) {
        setCanceledOnTouchOutside(canceledOnTouch);
    }

    /**
     * Nothing is held that needs releasing on dismiss.
     */
    @Override
    protected void onDismissed() {

    }

    @Override
    protected View onCreateView(Context context) {
        LinearLayout mContainer = new LinearLayout(context);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        flagTv = new TextView(context);
        flagTv.setText("提示");
        flagTv.setTextColor(0xFF000000);
        flagTv.setTextSize(18);
        mContainer.addView(flagTv, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, 10f, 5f, 0f, 0f));


        tipView = new TextView(context);
        tipView.setTextSize(18);
        tipView.setTextColor(0xFF4E4E4E);
        tipView.setGravity(Gravity.CENTER);
        // The minimum height of 50 dp keeps the dialog from collapsing when the message is short
        // or empty.
        tipView.setMinHeight(AndroidUtilities.dp(50));
        mContainer.addView(tipView, LayoutHelper.createLinear(LayoutHelper.WRAP_CONTENT, LayoutHelper.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 15, 15, 15, 15));
        mContainer.addView(new DivLinView(context), LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.WRAP_CONTENT));
        LinearLayout buttonLayout = new LinearLayout(context);
        // The button row has a fixed height of 48.
        mContainer.addView(buttonLayout, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, 48));
        cancelView = new TextView(context);
        cancelView.setText("确定");
        cancelView.setTextColor(0xFF000000);
        cancelView.setTextSize(20);
        cancelView.setGravity(Gravity.CENTER);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback, so the listener runs with the
                // dialog already closed.
                dismiss();
                if (listener != null) {
                    listener.onClick();
                }
            }
        });
        buttonLayout.addView(cancelView, LayoutHelper.createLinear(LayoutHelper.MATCH_PARENT, LayoutHelper.MATCH_PARENT));
        return mContainer;
    }

    public interface OnAlterDialogClickListener {
        void onClick();
    }

    /**
     * Both overloads replace the message; the CharSequence one keeps any styling spans.
     */
    public void setTipText(String tip) {
        tipView.setText(tip);
    }

    public void setTipText(CharSequence text) {
        tipView.setText(text);
    }

    public void setTipTextSize(int tipTextSize) {
        tipView.setTextSize(tipTextSize);
    }

    public void setCancleViewText(String text) {
        // Null or empty text falls back to the default "确定", so the button never shows a blank
        // label.
        if (text == null || text.isEmpty())
            cancelView.setText("确定");
        else
            cancelView.setText(text);
    }


    public void setCancleViewTextColor(int color) {
        cancelView.setTextColor(color);
    }

    public void showFlagTv(boolean show) {
        // GONE also removes the header's space, so the message moves up.
        flagTv.setVisibility(show ? View.VISIBLE : View.GONE);
    }

}
