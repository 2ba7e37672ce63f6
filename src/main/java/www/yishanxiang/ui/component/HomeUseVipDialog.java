/*
 * A two-button dialog asking whether to use something right away, with an optional orange sub-tip
 * line below the title. The whole layout is built in onCreateView. Both buttons dismiss the dialog
 * first and then notify the ConfirmDialog.OnComfirmDialogListener if one is set. changeScreechange
 * switches the window between setWindow and a layout as wide as the screen height.
 */
package www.yishanxiang.ui.component;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import www.yishanxiang.core.base.BaseDialog;
import www.yishanxiang.core.base.LayoutHelper;
import www.yishanxiang.utils.ScreenUtils;

public class HomeUseVipDialog extends BaseDialog {

    /**
     * Assigned only in onCreateView, so setokViewText works only after the view has been created.
     */
    private TextView okView;
    private ConfirmDialog.OnComfirmDialogListener confirmListener;
    /**
     * Same rule as okView: setSubTipText needs onCreateView to have run first.
     */
    private TextView subTipView;
    private TextView cancelView;

    public HomeUseVipDialog(Context context) {
        super(context);
    }

    public void setOnComfirmDialogListener(ConfirmDialog.OnComfirmDialogListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    protected View onCreateView(Context context) {
        // Taps outside the dialog do not close it, so it ends through its buttons or an explicit
        // dismiss.
        setCanceledOnTouchOutside(false);
        LinearLayout rootLayout = new LinearLayout(context);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        TextView textView = new TextView(context);
        textView.setText("是否立即使用");
        textView.setTextSize(16);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(Color.BLACK);
        rootLayout.addView(textView, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 32, 32, 32, 0));

        subTipView = new TextView(context);
        // Stays empty until setSubTipText supplies text, which keeps the line in the layout with
        // no visible content.
        subTipView.setText("");
        subTipView.setTextSize(14);
        subTipView.setGravity(Gravity.CENTER);
        subTipView.setTextColor(0XFFFF7800);
        rootLayout.addView(subTipView, LayoutHelper.createLinear(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 32, 15, 32, 0));

        DivLinView divLinView = new DivLinView(context);
        rootLayout.addView(divLinView, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout allActionLayout = new LinearLayout(context);
        // Button row 48 units high: two weight-1 buttons with a 1 px grey bar between them.
        rootLayout.addView(allActionLayout, LayoutHelper.createLinear(ViewGroup.LayoutParams.MATCH_PARENT, 48));

        cancelView = new TextView(context);
        cancelView.setText("取消");
        cancelView.setTextColor(0X904D4D4D);
        cancelView.setTextSize(17);
        cancelView.setGravity(Gravity.CENTER);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before the callback, so the listener acts on an already closed
                // dialog.
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onCancle();
                }
            }
        });

        allActionLayout.addView(cancelView, LayoutHelper.createLinear(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));

        View divView = new View(context);
        divView.setBackgroundColor(0XFFE3E3E5);
        // Plain ViewGroup.LayoutParams give the bar a fixed 1 px width and the full row height.
        allActionLayout.addView(divView, new ViewGroup.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));

        okView = new TextView(context);
        okView.setTextSize(17);
        okView.setText("立即查看");
        okView.setTextColor(0XFFFF002C);
        okView.setGravity(Gravity.CENTER);
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (confirmListener != null) {
                    confirmListener.onOkClick();
                }
            }
        });
        allActionLayout.addView(okView, LayoutHelper.createLinear(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));

        return rootLayout;
    }

    /**
     * A value of 1 delegates to setWindow. Any other value sets the width to the screen height,
     * wraps the height and centres the window.
     */
    public void changeScreechange(int newConfig) {
        if (newConfig == 1) {
            setWindow();
        }else {
            Window window = getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ScreenUtils.getScreenHeight(mContext);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }

    /**
     * Takes a SpannableStringBuilder so that parts of the tip can carry their own styles.
     */
    public void setSubTipText(SpannableStringBuilder text) {
         subTipView.setText(text);
    }

    public void setokViewText(String text) {
        okView.setText(text);
    }

    @Override
    protected void onDismissed() {
        dismiss();
    }

    public interface OnComfirmDialogListener {

        void onCancle();
        void onOkClick();
    }
}
